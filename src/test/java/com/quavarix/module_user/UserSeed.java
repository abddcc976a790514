package com.quavarix.module_user;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;

import java.util.function.Consumer;

import app.api.model.request.NoteRequest;
import app.api.model.request.PairRequest;
import app.api.service.ServiceApi;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.remote.model.Product;
import app.response.BasicResponse;
import retrofit2.Response;

/** A signed-in user for tests and the start: the backend login, stored in UserManager as the app stores it. */
public final class UserSeed {
    private UserSeed() {
    }

    public static Product signIn(String account, String password) {
        return store(cb -> ServiceApi.fetchProfile(null, new PairRequest(account, password), cb));
    }

    /** A Facebook user's login (a new account when that Facebook user has none). */
    public static Product signInWithFacebook(String userId) {
        return store(cb -> ServiceApi.fetchItem(null, new NoteRequest("EAA" + userId, userId), cb));
    }

    private static Product store(Consumer<Callback<BasicResponse<Product>>> call) {
        Product[] product = new Product[1];
        call.accept(new Callback<BasicResponse<Product>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                product[0] = response.body().getData();
            }
        });
        AppHost.settle();
        UserManager.getInstance().saveLoginResult(product[0], true);
        return product[0];
    }
}
