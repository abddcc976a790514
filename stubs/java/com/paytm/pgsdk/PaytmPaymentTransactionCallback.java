/* Stand-in for the Paytm All-in-One SDK (see TransactionManager): how a payment ended. */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    /** The payment ran; the bundle has STATUS (TXN_SUCCESS when paid), ORDERID, MID, TXNID, TXNAMOUNT, RESPCODE, RESPMSG. */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String error);

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    /** The user left the payment unpaid; the bundle has STATUS TXN_FAILURE. */
    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
