/*
 * Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk), a payment service that can't be had here.
 * startTransaction checks the order's txnToken with the Paytm cloud (cloud.PaytmCloud, where the
 * merchant's backend initiated the transaction) and runs the payment there: it answers unpaid
 * (onTransactionCancel, STATUS TXN_FAILURE) unless a test made the user pay. Callbacks come on the main
 * thread.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.paytm.pgsdk.cloud.PaytmCloud;

import java.util.Map;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Map<String, String> response = PaytmCloud.pay(order.getMid(), order.getOrderId(), order.getTxnToken());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response == null) {
                callback.clientAuthenticationFailed("Invalid txnToken for order " + order.getOrderId());
                return;
            }
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : response.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            if (PaytmCloud.TXN_SUCCESS.equals(response.get("STATUS"))) {
                callback.onTransactionResponse(bundle);
            } else {
                callback.onTransactionCancel(response.get("RESPMSG"), bundle);
            }
        });
    }
}
