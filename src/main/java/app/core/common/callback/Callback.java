package app.core.common.callback;

import android.content.Context;

import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import retrofit2.Response;

/**
 * The one callback of every backend call (ServiceApi, ApiClient, the repositories). Each hook does
 * nothing here; subclasses override the ones they need and call super.
 */
public class Callback<T> implements ErrorHandlingCallAdapter.ApiCallback<T> {

    public final Context context;

    public Callback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onError(int status, String message) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }
}
