package com.quavarix.module_user;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;

import app.api.model.request.PairRequest;
import app.api.service.ServiceApi;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.remote.model.Product;
import app.response.BasicResponse;
import retrofit2.Response;

/** A seed account signed in as the app stores a login: the backend's login result, saved by UserManager. */
public final class SignedIn {
    private SignedIn() {
    }

    public static void as(String account, String password) {
        Product[] login = new Product[1];
        ServiceApi.fetchProfile(null, new PairRequest(account, password), new Callback<BasicResponse<Product>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                login[0] = response.body().getData();
            }
        });
        AppHost.settle();
        UserManager.getInstance().saveLoginResult(login[0], true);
    }
}
