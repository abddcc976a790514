package com.android.billingclient.cloud;

/** Test side of the Play cloud: the user pays the next purchase flows. */
public final class PlayUser {
    private PlayUser() {
    }

    public static void pays() {
        PlayCloud.userPays(true);
    }
}
