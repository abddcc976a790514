package com.quavarix.module_main;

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

/** Signs a seed account in at the backend and stores the login as the app does (login, or registration). */
public final class TestLogin {
    private TestLogin() {
    }

    /** A lifecycle owner that stays resumed, for calls made outside a screen. */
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

    public static void signIn(String account, String password, boolean login) {
        Product[] product = new Product[1];
        ServiceApi.fetchProfile(owner(), new PairRequest(account, password), new Callback<BasicResponse<Product>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                product[0] = response.body().getData();
            }
        });
        AppHost.settle();
        UserManager.getInstance().saveLoginResult(product[0], login);
    }
}
