package chat.api;

import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter.LifecycleCall;

import java.util.List;

import app.api.model.session.SessionBatch;
import app.api.model.session.SessionCountBody;
import app.api.model.session.SessionRange;
import app.api.model.session.SessionRefresh;
import app.api.model.session.SessionTokenBody;
import app.api.service.ServiceApi;
import app.core.common.callback.Callback;
import app.net.ApiClients;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import app.response.profile.AccountInfo;
import app.response.profile.FeatureFlags;
import app.response.profile.Label;
import app.response.profile.PageRange;
import app.response.profile.Toggle;
import core.app.common.net.request.body.CostDiamondsBody;

/**
 * Static calls of the chat endpoints, in the style of the other repositories: each one enqueues
 * its call bound to the owner (none where the owner is null) and returns it.
 */
public class ChatRepository {
    public static ChatApi api;

    public static ChatApi getApi() {
        if (api == null) {
            api = ApiClients.getDefaultRetrofit().create(ChatApi.class);
        }
        return api;
    }

    /** May the user call this account: see FeatureFlags. */
    public static LifecycleCall<BasicResponse<FeatureFlags>> queryMessage(LifecycleOwner owner, SessionTokenBody body, Callback<BasicResponse<FeatureFlags>> callback) {
        LifecycleCall<BasicResponse<FeatureFlags>> call = getApi().allowCall(body);
        call.enqueue(owner, callback);
        return call;
    }

    /** The RTC token of a channel. */
    public static LifecycleCall<BasicResponse<Label>> fetchMessageStatus(SessionRefresh body, Callback<BasicResponse<Label>> callback) {
        LifecycleCall<BasicResponse<Label>> call = getApi().loadToken(body);
        call.enqueue(callback);
        return call;
    }

    /** Charges a call minute: code 9 when the diamonds run short, 35 when VIP has expired. */
    public static LifecycleCall<BasicResponse<PageRange>> fetchRoomDetail(LifecycleOwner owner, CostDiamondsBody body, Callback<BasicResponse<PageRange>> callback) {
        LifecycleCall<BasicResponse<PageRange>> call = getApi().costDiamonds(body);
        call.enqueue(owner, callback);
        return call;
    }

    /** Profiles of the conversation list's IM accounts. */
    public static LifecycleCall<BasicResponse<List<UserProfile>>> fetchRecentContacts(LifecycleOwner owner, SessionBatch body, Callback<BasicResponse<List<UserProfile>>> callback) {
        LifecycleCall<BasicResponse<List<UserProfile>>> call = getApi().listUsers(body);
        call.enqueue(owner, callback);
        return call;
    }

    /** Profiles of the given IM accounts (the same endpoint as the conversation list's). */
    public static LifecycleCall<BasicResponse<List<UserProfile>>> fetchSessionsByIds(LifecycleOwner owner, SessionBatch body, Callback<BasicResponse<List<UserProfile>>> callback) {
        return fetchRecentContacts(owner, body, callback);
    }

    /** Banners at a position (the same endpoint as the VIP page's). */
    public static LifecycleCall<BasicResponse<List<AccountInfo>>> fetchMemberList(LifecycleOwner owner, SessionCountBody body, Callback<BasicResponse<List<AccountInfo>>> callback) {
        return ServiceApi.fetchTagsByFilter(owner, body, callback);
    }

    /** A page of hosts to call, shown to VIP users. */
    public static LifecycleCall<BasicResponse<List<UserProfile>>> fetchBlacklist(LifecycleOwner owner, SessionRange body, Callback<BasicResponse<List<UserProfile>>> callback) {
        LifecycleCall<BasicResponse<List<UserProfile>>> call = getApi().listHosts(body);
        call.enqueue(owner, callback);
        return call;
    }

    /** Whether the user may answer a host's video call (VIP). */
    public static LifecycleCall<BasicResponse<Toggle>> fetchAnnouncement(LifecycleOwner owner, Callback<BasicResponse<Toggle>> callback) {
        LifecycleCall<BasicResponse<Toggle>> call = getApi().checkVip();
        call.enqueue(owner, callback);
        return call;
    }

    /** Sent while a host's video call plays. */
    public static LifecycleCall<BasicResponse<Void>> sendHeartbeat(LifecycleOwner owner, Callback<BasicResponse<Void>> callback) {
        LifecycleCall<BasicResponse<Void>> call = getApi().heartbeat();
        call.enqueue(owner, callback);
        return call;
    }
}
