package com.quavarix.module_user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;

import app.api.model.request.PairRequest;
import app.api.service.ServiceApi;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.remote.model.Product;
import app.response.BasicResponse;
import retrofit2.Response;

/** Signs a seed account in as the app keeps a login: the backend's login result, stored by UserManager. */
public final class SignedIn {
    public static final String USER = "10000001", USER_PASSWORD = "123456", VIP = "10000007", VIP_PASSWORD = "654321";

    /** The screen the VIP route ("/user/login/vip/activity") opens. */
    public static final String VIP_STORE = "com.quavarix.module_user.activity.VipActivity";

    private SignedIn() {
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

    public static Product as(String account, String password) {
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
