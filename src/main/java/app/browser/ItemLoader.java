/*
 * Lazily created singleton that requests a TokenStatus through ApiClient and caches the last
 * non-null result, so getData and hasData read that cache without a new request. Results reach the
 * caller through LoadCallback.
 */
package app.browser;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quavarix.module_base.MyApplication;

import retrofit2.Response;

import com.quavarix.module_common.api.ApiClient;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.response.session.TokenStatus;

public class ItemLoader {

    public TokenStatus data;
    public static ItemLoader instance;

    public static ItemLoader getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ItemLoader.class) {
                if (instance == null) {
                    instance = new ItemLoader();
                }
            }
        }
        return instance;
    }

    @Nullable
    public TokenStatus getData() {
        return data;
    }

    public boolean hasData() {
        if (data != null)
            return data.active;
        return false;
    }

    public void load(LoadCallback callback) {
        load(null, callback);
    }

    public void load(LifecycleOwner owner, final LoadCallback callback) {
        ApiClient.request(owner, new Callback<BasicResponse<TokenStatus>>(MyApplication.getInstance()) {
            @Override
            public void onSuccess(Response<BasicResponse<TokenStatus>> response) {
                super.onSuccess(response);
                // A missing response, body or payload is reported as error code -1 and leaves the
                // previously cached data in place.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    data = response.body().getData();
                    callback.onLoaded(data);
                } else {
                    callback.onError(-1);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                callback.onError(code);
            }
        });
    }

    public interface LoadCallback {
        void onLoaded(TokenStatus data);

        /**
         * Empty by default, so callers may handle only success.
         */
        default void onError(int code) {
        }
    }
}
