/*
 * Stand-in for the Paytm payment cloud (see com.paytm.pgsdk.TransactionManager), server side, in memory.
 * The merchant's backend (here the backend replacement) initiates a transaction for its order
 * (initiateTransaction -> txnToken, handed to the app), the app's TransactionManager pays it (pay), and
 * the backend verifies the outcome with transactionStatus(mid, orderId), as with Paytm's status API:
 * STATUS TXN_SUCCESS with the TXNID the cloud issued, TXN_FAILURE, or PENDING before the payment ran.
 * The user never pays here: every payment ends unpaid, unless a test calls the package-private
 * userPays(true) (from test code in this package; nothing in the app can).
 */
package com.paytm.pgsdk.cloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PaytmCloud {
    public static final String TXN_SUCCESS = "TXN_SUCCESS";
    public static final String TXN_FAILURE = "TXN_FAILURE";
    public static final String PENDING = "PENDING";

    /** Each order's transaction, by mid + "/" + orderId. */
    private static final Map<String, Map<String, String>> TRANSACTIONS = new HashMap<>();
    private static boolean userPays;

    private PaytmCloud() {
    }

    /** The test hook: whether the user pays the next payments. */
    static synchronized void userPays(boolean pays) {
        userPays = pays;
    }

    /** The merchant starts a transaction for its order; returns the txnToken for the app. */
    public static synchronized String initiateTransaction(String mid, String orderId, String amount) {
        Map<String, String> txn = new LinkedHashMap<>();
        txn.put("MID", mid);
        txn.put("ORDERID", orderId);
        txn.put("TXNAMOUNT", amount);
        txn.put("STATUS", PENDING);
        txn.put("txnToken", UUID.randomUUID().toString().replace("-", ""));
        TRANSACTIONS.put(mid + "/" + orderId, txn);
        return txn.get("txnToken");
    }

    /** The app's payment of the order; null when the txnToken is not the order's. */
    public static synchronized Map<String, String> pay(String mid, String orderId, String txnToken) {
        Map<String, String> txn = TRANSACTIONS.get(mid + "/" + orderId);
        if (txn == null || !txn.get("txnToken").equals(txnToken)) {
            return null;
        }
        if (TXN_SUCCESS.equals(txn.get("STATUS"))) {
            return response(txn);
        }
        if (userPays) {
            txn.put("STATUS", TXN_SUCCESS);
            txn.put("TXNID", UUID.randomUUID().toString().replace("-", ""));
            txn.put("RESPCODE", "01");
            txn.put("RESPMSG", "Txn Success");
        } else {
            txn.put("STATUS", TXN_FAILURE);
            txn.put("RESPCODE", "141");
            txn.put("RESPMSG", "User has not completed transaction.");
        }
        return response(txn);
    }

    /** The order's transaction as the merchant sees it (no txnToken), or null for an unknown order. */
    public static synchronized Map<String, String> transactionStatus(String mid, String orderId) {
        Map<String, String> txn = TRANSACTIONS.get(mid + "/" + orderId);
        return txn == null ? null : response(txn);
    }

    public static synchronized void reset() {
        TRANSACTIONS.clear();
        userPays = false;
    }

    private static Map<String, String> response(Map<String, String> txn) {
        Map<String, String> copy = new LinkedHashMap<>(txn);
        copy.remove("txnToken");
        return copy;
    }
}
