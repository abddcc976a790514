/*
 * Static wrappers that build MainApi once from the default Retrofit client on first use. Each one
 * enqueues an interface call with the given LifecycleOwner and callback and returns the call. The
 * wrapper names are crossed with the interface names, so each wrapper reaches the endpoint of the
 * other name.
 */
package main.repository;

import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import app.core.common.callback.Callback;
import app.net.ApiClients;
import app.response.BasicResponse;
import app.response.chat.ChatMessage;
import app.response.chat.ChatThread;

import main.api.MainApi;

/**
 * @ClassName MainRepository
 */
public class MainRepository {

    public static MainApi api;

    public static MainApi getApi() {
        if (api == null) {
            api = ApiClients.getDefaultRetrofit().create(MainApi.class);
        }
        return api;
    }


    /**
     * Calls the interface's fetchMainConfig, so the result is a ChatThread.
     */
    public static LifecycleCall<BasicResponse<ChatThread>> fetchMainTabs(LifecycleOwner lifecycleOwner, Callback<BasicResponse<ChatThread>> callback) {
        LifecycleCall<BasicResponse<ChatThread>> call = getApi().fetchMainConfig();
        call.enqueue(lifecycleOwner, callback);
        return call;
    }

    /**
     * Calls the interface's fetchMainTabs, so the result is a ChatMessage.
     */
    public static LifecycleCall<BasicResponse<ChatMessage>> fetchMainConfig(LifecycleOwner lifecycleOwner, Callback<BasicResponse<ChatMessage>> callback) {
        LifecycleCall<BasicResponse<ChatMessage>> call = getApi().fetchMainTabs();
        call.enqueue(lifecycleOwner, callback);
        return call;
    }

}
