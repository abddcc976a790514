/*
 * Links Play Billing to the server's orders. The constructor connects at once. Product ids
 * requested before the connection is ready are remembered in productIds and queried once setup
 * succeeds, and their details are cached in products. pay stores orderId and launches the Play
 * flow, first fetching the product's details if they are not cached. Play's purchase callback
 * feeds verify, which sends the order and purchase token to the server; on success it consumes the
 * purchase and reports the server's data. Every failure path goes through fail.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.model.request.MessageRequest;
import app.api.service.ServiceApi;
import app.core.common.callback.Callback;
import app.remote.model.SortSpec;
import app.response.BasicResponse;
import retrofit2.Response;

/**
 * Google Play purchases of the store's goods. pay() buys a product for one of the server's orders
 * (the order id travels as the purchase's obfuscated account id); a purchase that Play reports is
 * verified by the server, which grants it, and then consumed so the goods can be bought again. The
 * listener hears the granted result, or a failure when the user leaves the purchase unpaid or the
 * server refuses it.
 */
public class GooglePayManager {

    public interface PayListener {
        void onSuccess(SortSpec result);

        /**
         * Called when the client is not connected, the product has no details, the launch is
         * refused, Play reports a non-OK result or no purchases, or the server refuses
         * verification.
         */
        void onFailure();
    }

    public Activity activity;
    public PayListener listener;
    public BillingClient billingClient;
    /**
     * True only while the latest setup succeeded; pay fails at once while it is false.
     */
    public boolean connected;
    /**
     * Every id ever passed to queryProducts, replayed in one query on a successful setup so that
     * requests made before the connection are not lost.
     */
    public final List<String> productIds = new ArrayList<>();
    public final Map<String, ProductDetails> products = new HashMap<>();
    /** The order of the purchase in progress. */
    public String orderId;

    public GooglePayManager(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                connected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (connected && !productIds.isEmpty()) {
                    queryProducts(new ArrayList<>(productIds), null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    /**
     * Late results from Play or the server then reach no listener and are dropped.
     */
    public void clearListener() {
        listener = null;
        billingClient.endConnection();
    }

    /** Looks the products up in the store, once connected. */
    public void queryProducts(ArrayList<String> ids) {
        productIds.addAll(ids);
        if (connected) {
            // Only the new ids are queried now; the whole list is queried again on the next
            // successful setup.
            queryProducts(ids, null);
        }
    }

    private void queryProducts(List<String> ids, Runnable then) {
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        for (String id : ids) {
            list.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.INAPP).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build(),
                (billingResult, detailsList) -> {
                    // An id Play does not know produces no entry, so a later launch for it finds
                    // no details and fails.
                    for (ProductDetails details : detailsList) {
                        products.put(details.getProductId(), details);
                    }
                    // then runs even when the query failed, leaving launch to decide by whether
                    // details arrived.
                    if (then != null) {
                        then.run();
                    }
                });
    }

    /** Buys the product for the server's order. */
    public void pay(String productId, String orderId) {
        this.orderId = orderId;
        if (!connected) {
            fail();
        } else if (products.containsKey(productId)) {
            launch(productId);
        } else {
            // Example: pay("gem_100", "A1") with no cached details queries that one id and then
            // launches; if Play has no such product, launch fails.
            queryProducts(Collections.singletonList(productId), () -> launch(productId));
        }
    }

    private void launch(String productId) {
        ProductDetails details = products.get(productId);
        if (details == null) {
            fail();
            return;
        }
        // The order id travels on the purchase itself, so verify can match it to its order even if
        // orderId has changed since.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .setObfuscatedAccountId(orderId)
                .build();
        // Only a refused launch fails here; the purchase outcome arrives later through
        // onPurchasesUpdated.
        if (billingClient.launchBillingFlow(activity, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            fail();
        }
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A user cancelling the purchase also arrives here with a non-OK code and is reported as a
        // failure.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            fail();
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped and cause neither success nor failure here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                verify(purchase);
            }
        }
    }

    /** The server checks the purchase with Play and grants the order. */
    private void verify(Purchase purchase) {
        String order = purchase.getAccountIdentifiers().getObfuscatedAccountId();
        ServiceApi.fetchByQuery(new MessageRequest(order != null ? order : orderId, purchase.getPurchaseToken()),
                new Callback<BasicResponse<SortSpec>>(activity) {
                    @Override
                    public void onSuccess(Response<BasicResponse<SortSpec>> response) {
                        // Consuming only after the server accepts lets the same product be bought
                        // again; the consume result is not checked.
                        billingClient.consumeAsync(ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> {
                        });
                        if (listener != null) {
                            listener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        // A refused purchase stays unconsumed.
                        fail();
                    }
                });
    }

    private void fail() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
