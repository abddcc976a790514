package com.quavarix.module_common.api;

import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import java.util.List;

import app.analytics.EventBatch;
import app.api.model.account.AccountCredential;
import app.api.model.account.AccountRecord;
import app.api.model.account.AccountToken;
import app.api.service.ServiceApi;
import app.core.common.callback.Callback;
import app.net.ApiClients;
import app.remote.model.Count;
import app.response.BasicResponse;
import app.response.session.ArticleDetail;
import app.response.session.FileRecord;
import app.response.session.Session;
import app.response.session.TokenStatus;

/**
 * Static calls of the shared endpoints, in ServiceApi's style: each one enqueues its call bound to
 * the owner and returns it.
 */
public class ApiClient {
    public static CommonApi api;

    public static CommonApi getApi() {
        if (api == null) {
            api = ApiClients.getDefaultRetrofit().create(CommonApi.class);
        }
        return api;
    }

    /** The diamond balance, from the same endpoint as the diamond store's. */
    public static LifecycleCall<BasicResponse<Count>> getBalance(LifecycleOwner owner, Callback<BasicResponse<Count>> callback) {
        return ServiceApi.fetchSummary(owner, callback);
    }

    public static LifecycleCall<BasicResponse<List<FileRecord>>> getGiftList(LifecycleOwner owner, AccountRecord record, Callback<BasicResponse<List<FileRecord>>> callback) {
        LifecycleCall<BasicResponse<List<FileRecord>>> call = getApi().getGiftList(record);
        call.enqueue(owner, callback);
        return call;
    }

    /** Fails with code 9 when the diamonds do not cover the gift. */
    public static LifecycleCall<BasicResponse<ArticleDetail>> sendGift(LifecycleOwner owner, AccountCredential credential, Callback<BasicResponse<ArticleDetail>> callback) {
        LifecycleCall<BasicResponse<ArticleDetail>> call = getApi().sendGift(credential);
        call.enqueue(owner, callback);
        return call;
    }

    /** The VIP status. */
    public static LifecycleCall<BasicResponse<TokenStatus>> request(LifecycleOwner owner, Callback<BasicResponse<TokenStatus>> callback) {
        LifecycleCall<BasicResponse<TokenStatus>> call = getApi().getVipStatus();
        call.enqueue(owner, callback);
        return call;
    }

    /** Fails with code 14 when the free greetings are used up, 27 when already greeted. */
    public static LifecycleCall<BasicResponse<Session>> sayHi(LifecycleOwner owner, AccountToken token, Callback<BasicResponse<Session>> callback) {
        LifecycleCall<BasicResponse<Session>> call = getApi().sayHi(token);
        call.enqueue(owner, callback);
        return call;
    }

    public static LifecycleCall<BasicResponse<Void>> reportEvents(LifecycleOwner owner, EventBatch batch, Callback<BasicResponse<Void>> callback) {
        LifecycleCall<BasicResponse<Void>> call = getApi().reportEvents(batch);
        call.enqueue(owner, callback);
        return call;
    }
}
