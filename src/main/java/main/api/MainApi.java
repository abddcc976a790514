/*
 * Retrofit interface for the main module's two POST endpoints, neither of which takes a request
 * body. fetchMainTabs answers with a ChatMessage and fetchMainConfig with a ChatThread, each
 * wrapped in a BasicResponse.
 */
package main.api;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import app.response.BasicResponse;
import app.response.chat.ChatMessage;
import app.response.chat.ChatThread;

import retrofit2.http.POST;

/**
 * @ClassName MainApi
 */
public interface MainApi {

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/AsiCCRm1wf0UrcFN-6SybLvJ4oBIv-vV8HMVJhJxWM8=")
    LifecycleCall<BasicResponse<ChatMessage>> fetchMainTabs();
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/wNFCpPLI-LMLgULAMFizAxHRRFKJIQdwh-2ya8Kr0_k=")
    LifecycleCall<BasicResponse<ChatThread>> fetchMainConfig();
}
