package com.paytm.pgsdk.cloud;

/** Test side of the Paytm cloud: the user pays the next payments. */
public final class PaytmUser {
    private PaytmUser() {
    }

    public static void pays() {
        PaytmCloud.userPays(true);
    }
}
