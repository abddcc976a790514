/*
 * Retrofit interface for the home screens' endpoints. Every one is sent as a POST and answered as
 * a BasicResponse wrapped in a LifecycleCall. Four of them take a request body, while the home
 * configuration call sends none. submitAction expects no payload, hence its Void type.
 * HomeRepository builds the implementation and enqueues each call.
 */
package home.api;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import app.api.model.profile.ProfileNote;
import app.api.model.profile.ProfileRank;
import app.api.model.profile.ProfileStats;
import app.api.model.profile.ProfileTags;
import app.response.BasicResponse;
import app.response.content.LinkItem;
import app.response.content.Section;
import app.remote.model.UserProfile;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {

    @POST("/U8JHQJzby7c08PoNGbpkRw==/NGX_pRxFABsgum9Nujgnz3yx_-0bHApD1TbR-oVJ7Mg=")
    LifecycleCall<BasicResponse<Section>> fetchHomeConfig();

    @POST("/U8JHQJzby7c08PoNGbpkRw==/hN8IR9aq5TD0k7BEQ0FH7lNp67k_AuDCBMg7fLA-M8Q=")
    LifecycleCall<BasicResponse<List<UserProfile>>> fetchHotList(@Body ProfileStats params);

    @POST("/U8JHQJzby7c08PoNGbpkRw==/laMlc0M6P77olVXuQMKDTCX8C-P-8CK3Y1SJHR4y_SQ=")
    LifecycleCall<BasicResponse<List<UserProfile>>> fetchRecommendList(@Body ProfileRank params);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/6nQ6p3XmtH3YsAKRD3mUwFNp67k_AuDCBMg7fLA-M8Q=")
    LifecycleCall<BasicResponse<List<LinkItem>>> fetchTags(@Body ProfileNote params);

    @POST("/U8JHQJzby7c08PoNGbpkRw==/JmetMKbffdSTZBHbz5QUMZpAz8i6Vtmh3sE4kzH8PtY=")
    LifecycleCall<BasicResponse<Void>> submitAction(@Body ProfileTags params);
}
