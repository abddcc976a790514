/*
 * Uploads a picked picture through UpdateAvatarActivity, then reads the user's profile back from
 * the server. This shows the new picture was stored and not just shown locally.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.api.service.ServiceApi;
import app.core.common.callback.Callback;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class UpdateAvatarActivityTest {
    @Test
    public void aPickedPictureIsUploadedAsTheAvatar() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateAvatarActivity screen = (UpdateAvatarActivity) AppHost.open(new Intent(MyApplication.getContext(), UpdateAvatarActivity.class));

        AppHost.tap(screen.binding.ivHead);
        MeHost.pickPicture(screen);
        AppHost.tap(screen.binding.tvUpdateAvatar);
        // Submitting closes the screen once the upload is sent.
        assertTrue(screen.isFinishing());

        // A one-element array lets the anonymous callback hand the profile out, since captured
        // locals must be effectively final.
        UserProfile[] me = new UserProfile[1];
        ServiceApi.fetchUserInfo(null, new Callback<BasicResponse<UserProfile>>(screen) {
            @Override
            public void onSuccess(Response<BasicResponse<UserProfile>> response) {
                me[0] = response.body().getData();
            }
        });
        // Settling runs the request and its callback, so me[0] is set before the assertion.
        AppHost.settle();
        // The uploaded picture's path comes back in the profile's province field.
        assertTrue(me[0].getProvince().contains("/media/upload-"));
    }
}
