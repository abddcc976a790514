/*
 * Default HttpPlugin that does nothing on init and returns null from configureClient instead of
 * the given builder.
 */
package app.http.plugin.impl;

import android.content.Context;

import app.http.plugin.HttpPlugin;

import okhttp3.OkHttpClient;

public class DefaultHttpPlugin implements HttpPlugin {

    @Override
    public void init(Context context){


    }

    @Override
    public OkHttpClient.Builder configureClient(OkHttpClient.Builder builder){

        return null;
    }

}
