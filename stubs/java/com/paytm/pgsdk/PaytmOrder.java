/* Stand-in for the Paytm All-in-One SDK (see TransactionManager): the order a payment is for. */
package com.paytm.pgsdk;

public class PaytmOrder {
    private final String orderId;
    private final String mid;
    private final String txnToken;

    /** amount and callbackUrl are not kept: the payment runs in the Paytm cloud by orderId, mid and txnToken. */
    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMid() {
        return mid;
    }

    public String getTxnToken() {
        return txnToken;
    }
}
