/*
 * Static entry point for the home endpoints. Each method takes a request from the lazily built
 * HomeApi, enqueues it with the given LifecycleOwner and callback, and returns the call to the
 * caller. Results arrive only through the callback. The methods reach the interface through getApi
 * rather than the field, because the field starts out null.
 */
package home.repository;

import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import app.api.model.profile.ProfileNote;
import app.api.model.profile.ProfileRank;
import app.api.model.profile.ProfileStats;
import app.api.model.profile.ProfileTags;
import app.core.common.callback.Callback;
import app.net.ApiClients;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import app.response.content.LinkItem;
import app.response.content.Section;

import home.api.HomeApi;

import java.util.List;

public class HomeRepository {

    /**
     * Stays null until getApi first runs. Once set, the same instance serves every later call.
     */
    public static HomeApi api;

    public static HomeApi getApi() {
        if (api == null) {
            // Built from the shared default Retrofit client, so the base URL the relative paths
            // resolve against comes from that client.
            api = ApiClients.getDefaultRetrofit().create(HomeApi.class);
        }
        return api;
    }


    /**
     * Reads the home configuration endpoint and sends no request body.
     */
    public static LifecycleCall<BasicResponse<Section>> fetchBanner(LifecycleOwner lifecycleOwner, Callback<BasicResponse<Section>> callback) {
        LifecycleCall<BasicResponse<Section>> call = getApi().fetchHomeConfig();
        // Enqueued before it is returned, so the caller gets a request already in flight rather
        // than one it must start.
        call.enqueue(lifecycleOwner, callback);
        return call;
    }
    public static LifecycleCall<BasicResponse<List<UserProfile>>> fetchRecommendList(LifecycleOwner lifecycleOwner, ProfileRank params, Callback<BasicResponse<List<UserProfile>>> callback) {
        LifecycleCall<BasicResponse<List<UserProfile>>> call = getApi().fetchRecommendList(params);
        call.enqueue(lifecycleOwner, callback);
        return call;
    }
    public static LifecycleCall<BasicResponse<List<UserProfile>>> fetchHotList(LifecycleOwner lifecycleOwner, ProfileStats params, Callback<BasicResponse<List<UserProfile>>> callback) {
        LifecycleCall<BasicResponse<List<UserProfile>>> call = getApi().fetchHotList(params);
        call.enqueue(lifecycleOwner, callback);
        return call;
    }
    public static LifecycleCall<BasicResponse<List<LinkItem>>> fetchTags(LifecycleOwner lifecycleOwner, ProfileNote params, Callback<BasicResponse<List<LinkItem>>> callback) {
        LifecycleCall<BasicResponse<List<LinkItem>>> call = getApi().fetchTags(params);
        call.enqueue(lifecycleOwner, callback);
        return call;
    }

    /**
     * The payload type is Void, so only the BasicResponse wrapper carries a result.
     */
    public static LifecycleCall<BasicResponse<Void>> submitAction(LifecycleOwner lifecycleOwner, ProfileTags params, Callback<BasicResponse<Void>> callback) {
        LifecycleCall<BasicResponse<Void>> call = getApi().submitAction(params);
        call.enqueue(lifecycleOwner, callback);
        return call;
    }

}
