/*
 * A Retrofit interface whose methods each POST to one path and return a LifecycleCall, the call
 * type of ErrorHandlingCallAdapter, which the caller then enqueues against a lifecycle owner.
 * ApiClient creates it from the default Retrofit and wraps each method in a static call that
 * enqueues it.
 */
package com.quavarix.module_common.api;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import java.util.List;

import app.analytics.EventBatch;
import app.api.model.account.AccountCredential;
import app.api.model.account.AccountRecord;
import app.api.model.account.AccountToken;
import app.response.BasicResponse;
import app.response.session.ArticleDetail;
import app.response.session.FileRecord;
import app.response.session.Session;
import app.response.session.TokenStatus;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoints shared by several modules: gifts, VIP status, say-hi and event reports.
 */
public interface CommonApi {
    @POST("/common/gift/list")
    LifecycleCall<BasicResponse<List<FileRecord>>> getGiftList(@Body AccountRecord param);

    @POST("/common/gift/send")
    LifecycleCall<BasicResponse<ArticleDetail>> sendGift(@Body AccountCredential param);

    @POST("/common/vip/status")
    LifecycleCall<BasicResponse<TokenStatus>> getVipStatus();

    @POST("/common/user/say-hi")
    LifecycleCall<BasicResponse<Session>> sayHi(@Body AccountToken param);

    /**
     * The Void data means the caller learns only whether the report succeeded, with no payload.
     */
    @POST("/common/event/report")
    LifecycleCall<BasicResponse<Void>> reportEvents(@Body EventBatch param);
}
