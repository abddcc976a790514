/*
 * Keeps a concurrent map from IM account to profile, filled by put and by successful fetches.
 * loadProfile answers at once from the map when it can. Otherwise it asks the chat API for that
 * one account, caches a profile that is found, and answers when the response comes.
 */
package app.chat.util;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.model.session.SessionBatch;
import app.core.common.callback.Callback;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import chat.api.ChatRepository;
import retrofit2.Response;

/** Profiles by IM account: those seen in the conversation list, else fetched from the server. */
public class UserRepository {
    private static final UserRepository INSTANCE = new UserRepository();
    private final Map<String, UserProfile> cache = new ConcurrentHashMap<>();

    public static UserRepository getInstance() {
        return INSTANCE;
    }

    public void put(String account, UserProfile profile) {
        cache.put(account, profile);
    }

    /** The profile reaches the callback, or null when the server knows none. */
    public void loadProfile(String account, Context context, LifecycleOwner owner, ProfileCallback callback) {
        // A null account skips the map, because ConcurrentHashMap rejects null keys, and goes
        // straight to the server.
        UserProfile cached = account == null ? null : cache.get(account);
        if (cached != null) {
            callback.onLoaded(cached);
            return;
        }
        ChatRepository.fetchSessionsByIds(owner, new SessionBatch(Collections.singletonList(account)),
                new Callback<BasicResponse<List<UserProfile>>>(context) {
                    @Override
                    public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
                        super.onSuccess(response);
                        List<UserProfile> users = response.body().getData();
                        // Only the first profile of the answer is used; a null or empty list
                        // yields null and nothing is cached.
                        UserProfile user = users == null || users.isEmpty() ? null : users.get(0);
                        if (user != null) {
                            put(account, user);
                        }
                        callback.onLoaded(user);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On a failed request the callback still runs, with null, so the caller
                        // hears back on failure as well as on success.
                        callback.onLoaded(null);
                    }
                });
    }

    public interface ProfileCallback {
        void onLoaded(UserProfile profile);
    }
}
