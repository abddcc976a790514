/*
 * Hook for setting up and customising an OkHttp client builder.
 */
package app.http.plugin;

import android.content.Context;

import okhttp3.OkHttpClient;

public interface HttpPlugin {

    void init(Context context);

    OkHttpClient.Builder configureClient(OkHttpClient.Builder builder);

}
