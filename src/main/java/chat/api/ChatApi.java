/*
 * Declares the chat module's Retrofit endpoints: every method POSTs to a fixed path and yields a
 * LifecycleCall of a BasicResponse, which ChatRepository creates from the default Retrofit
 * instance and enqueues. The repository uses other names for them: allowCall backs queryMessage,
 * loadToken backs fetchMessageStatus, costDiamonds backs fetchRoomDetail, listUsers backs
 * fetchRecentContacts and fetchSessionsByIds, listHosts backs fetchBlacklist, and checkVip backs
 * fetchAnnouncement.
 */
package chat.api;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import java.util.List;

import app.api.model.session.SessionBatch;
import app.api.model.session.SessionRange;
import app.api.model.session.SessionRefresh;
import app.api.model.session.SessionTokenBody;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import app.response.profile.FeatureFlags;
import app.response.profile.Label;
import app.response.profile.PageRange;
import app.response.profile.Toggle;
import core.app.common.net.request.body.CostDiamondsBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoints of the chat and call module.
 */
public interface ChatApi {
    @POST("/chat/call/permission")
    LifecycleCall<BasicResponse<FeatureFlags>> allowCall(@Body SessionTokenBody param);

    @POST("/chat/call/token")
    LifecycleCall<BasicResponse<Label>> loadToken(@Body SessionRefresh param);

    @POST("/chat/call/charge")
    LifecycleCall<BasicResponse<PageRange>> costDiamonds(@Body CostDiamondsBody param);

    @POST("/chat/users")
    LifecycleCall<BasicResponse<List<UserProfile>>> listUsers(@Body SessionBatch param);

    @POST("/chat/hosts")
    LifecycleCall<BasicResponse<List<UserProfile>>> listHosts(@Body SessionRange param);

    /**
     * Neither this nor heartbeat takes a parameter, so no request body is declared.
     */
    @POST("/chat/video-call/permission")
    LifecycleCall<BasicResponse<Toggle>> checkVip();

    @POST("/chat/video-call/heartbeat")
    LifecycleCall<BasicResponse<Void>> heartbeat();
}
