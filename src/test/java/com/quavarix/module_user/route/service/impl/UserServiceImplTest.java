/*
 * Blocks a user through the user service obtained from ARouter, then lists all users from the
 * server. This checks that the blocked one no longer appears.
 */
package com.quavarix.module_user.route.service.impl;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.route.service.interfaces.user.UserService;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.model.request.RequestPayload;
import app.api.service.ServiceApi;
import app.core.common.callback.Callback;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class UserServiceImplTest {
    @Test
    public void aBlockedUserLeavesTheVisitors() {
        UserSeed.signIn("10000001", "123456");
        // The service implementation is reached through its route path, not constructed directly.
        UserService service = (UserService) ARouter.getInstance().build("/user/service").navigation();

        // Settling runs the block request before the list is fetched, so the listing sees the
        // block.
        service.blockUser(null, new RequestPayload("u10003"), new Callback<>(MyApplication.getContext()));
        AppHost.settle();

        // The callback adds to this list, which is declared before the request so the anonymous
        // class can reach it.
        List<String> visitors = new ArrayList<>();
        ServiceApi.fetchAllUsers(null, new Callback<BasicResponse<List<UserProfile>>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
                response.body().getData().forEach(user -> visitors.add(user.getNickname()));
            }
        });
        AppHost.settle();
        // The server's order is kept as returned; u10003 is absent, and here the nicknames are the
        // user ids.
        assertEquals(List.of("u10005", "u10002", "u10004", "u10006"), visitors);
    }
}
