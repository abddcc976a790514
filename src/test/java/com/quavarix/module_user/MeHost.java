package com.quavarix.module_user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.model.request.PairRequest;
import app.api.service.ServiceApi;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.remote.model.Product;
import app.response.BasicResponse;
import retrofit2.Response;

/** The user's side of the Me tab tests: a signed-in seed account, taps a person makes. */
public final class MeHost {
    public static final String USER = "10000001", USER_PASSWORD = "123456", VIP = "10000007", VIP_PASSWORD = "654321";

    /** The screen the VIP route ("/user/login/vip/activity") opens. */
    public static final String VIP_STORE = "com.quavarix.module_user.activity.VipActivity";

    private MeHost() {
    }

    /** A tap as a person makes it, a moment after the last one (the app drops double taps). */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.settle();
    }

    /** Answers the photo picker that the screen opened with one picture (of three bytes). */
    public static void pickPicture(Activity screen) throws IOException {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("picked", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    /** A lifecycle that stays resumed, for calls made outside a screen. */
    public static LifecycleOwner owner() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    /** Signs a seed account in as the app keeps a login: the backend's login result, stored by UserManager. */
    public static Product signIn(String account, String password) {
        Product[] login = new Product[1];
        ServiceApi.fetchProfile(owner(), new PairRequest(account, password), new Callback<BasicResponse<Product>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                login[0] = response.body().getData();
            }
        });
        AppHost.settle();
        UserManager.getInstance().saveLoginResult(login[0], true);
        return login[0];
    }
}
