/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), a store service that can't be had
 * here. The client connects at once; every product the app asks for is listed; a purchase flow runs in
 * the Play cloud (com.android.billingclient.cloud.PlayCloud) and ends unpaid (USER_CANCELED) unless a
 * test made the user pay, when the listener gets a Purchase with a token the cloud issued. Results come
 * on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.cloud.PlayCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Reports OK at once on the main thread and never calls onBillingServiceDisconnected. The
     * library binds to the Play service asynchronously, can report a failed setup and reports a
     * lost connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Each requested id comes back as a ProductDetails that holds only that id, with no price,
     * title or offers. The library answers only for products set up in the Play Console, with
     * their offer details.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.products) {
                details.add(new ProductDetails(product.productId));
            }
        }
        BillingResult result = ready ? result(BillingResponseCode.OK) : disconnected();
        post(() -> responseListener.onProductDetailsResponse(result, details));
    }

    /** Starts the purchase of the first product; its end reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.products.isEmpty() || params.products.get(0).productDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        String productId = params.products.get(0).productDetails.getProductId();
        BillingResult outcome;
        List<Purchase> purchases = null;
        if (PlayCloud.owns(productId)) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED);
        } else {
            Purchase purchase = PlayCloud.purchase(context.getPackageName(), productId, params.obfuscatedAccountId);
            outcome = purchase != null ? result(BillingResponseCode.OK)
                    : result(BillingResponseCode.USER_CANCELED);
            purchases = purchase != null ? Collections.singletonList(purchase) : null;
        }
        BillingResult ended = outcome;
        List<Purchase> bought = purchases;
        post(() -> listener.onPurchasesUpdated(ended, bought));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = !ready ? disconnected()
                : PlayCloud.consume(params.purchaseToken) ? result(BillingResponseCode.OK)
                : result(BillingResponseCode.ITEM_NOT_OWNED);
        post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, whereas in the library this call turns on support for pending
         * purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
