/*
 * Stand-in for the Google Play billing cloud (see com.android.billingclient.api.BillingClient), server
 * side, in memory: the purchases it issued. The user never pays here: a purchase flow ends unpaid unless
 * a test calls the package-private userPays(true) (from test code in this package; nothing in the app
 * can). A paid purchase carries a purchase token and an order id ("GPA." ...) issued here and the app's
 * obfuscatedAccountId. The app's backend (the backend replacement) verifies a token it is sent with
 * getPurchase(productId, purchaseToken), as with the Play Developer API: null for a token not issued
 * for that product. A consumed product can be bought again.
 */
package com.android.billingclient.cloud;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PlayCloud {
    private static final Map<String, Purchase> PURCHASES = new LinkedHashMap<>();
    private static final Set<String> CONSUMED = new HashSet<>();
    private static boolean userPays;
    private static long nextOrder = 1000;

    private PlayCloud() {
    }

    /** The test hook: whether the user pays the next purchase flows. */
    static synchronized void userPays(boolean pays) {
        userPays = pays;
    }

    /** The user's purchase of the product in a flow; null when the user leaves it unpaid. */
    public static synchronized Purchase purchase(String packageName, String productId, String obfuscatedAccountId) {
        if (!userPays) {
            return null;
        }
        try {
            String token = UUID.randomUUID().toString().replace("-", "");
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + (nextOrder++))
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("quantity", 1);
            if (obfuscatedAccountId != null) {
                json.put("obfuscatedAccountId", obfuscatedAccountId);
            }
            Purchase purchase = new Purchase(json.toString(), "");
            PURCHASES.put(token, purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the user holds an unconsumed purchase of the product. */
    public static synchronized boolean owns(String productId) {
        for (Purchase purchase : PURCHASES.values()) {
            if (purchase.getProducts().contains(productId) && !CONSUMED.contains(purchase.getPurchaseToken())) {
                return true;
            }
        }
        return false;
    }

    /** False when the token is unknown or already consumed. */
    public static synchronized boolean consume(String purchaseToken) {
        return PURCHASES.containsKey(purchaseToken) && CONSUMED.add(purchaseToken);
    }

    /** The purchase issued for the product under the token, or null. */
    public static synchronized Purchase getPurchase(String productId, String purchaseToken) {
        Purchase purchase = PURCHASES.get(purchaseToken);
        return purchase != null && purchase.getProducts().contains(productId) ? purchase : null;
    }

    public static synchronized void reset() {
        PURCHASES.clear();
        CONSUMED.clear();
        userPays = false;
    }
}
