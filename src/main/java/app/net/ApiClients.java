/*
 * Builds two lazily created Retrofit singletons that share one base URL, one error-handling call
 * adapter and one converter chain, and differ only in the OkHttp client underneath. The default
 * instance uses HttpClients.getDefaultClient() and the secondary instance uses the short-timeout
 * client. Each getter uses double-checked locking on the ApiClients class, so the first caller
 * builds the instance and later callers reuse it. Response bodies go first to
 * ErrorSwallowingConverterFactory, which passes them to Gson and turns any conversion exception
 * into a null result.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavarix.module_common.api.ErrorHandlingCallAdapter;

import app.config.HttpConstants;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClients {

    public static Retrofit defaultRetrofit;
    public static Retrofit secondaryRetrofit;

    /**
     * Constructing this holder always throws; the Retrofit instances are reached only through the
     * static getters.
     */
    public ApiClients() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static Retrofit getDefaultRetrofit() {
        if (null == defaultRetrofit) {
            synchronized (ApiClients.class) {
                if (null == defaultRetrofit) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // serializeNulls makes Gson write null fields into request JSON instead of
                    // leaving them out.
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    // Converter factories are asked in the order they are added. The swallowing
                    // factory therefore wraps every response body and delegates to the Gson
                    // factory behind it. Request bodies go straight to Gson because the swallowing
                    // factory does not override requestBodyConverter.
                    defaultRetrofit = new Retrofit.Builder()
                            .baseUrl(HttpConstants.API_URL)
                            .addCallAdapterFactory(new ErrorHandlingCallAdapter.CallAdapterFactory())
                            .addConverterFactory(new ErrorSwallowingConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(HttpClients.getDefaultClient())
                            .build();
                }
            }
        }

        return defaultRetrofit;
    }

    public static Retrofit getSecondaryRetrofit() {
        if (null == secondaryRetrofit) {
            synchronized (ApiClients.class) {
                if (null == secondaryRetrofit) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    // Same setup as the default instance except the client, whose connect, read
                    // and write timeouts are 5000 ms instead of 10000 ms.
                    secondaryRetrofit = new Retrofit.Builder()
                            .baseUrl(HttpConstants.API_URL)
                            .addCallAdapterFactory(new ErrorHandlingCallAdapter.CallAdapterFactory())
                            .addConverterFactory(new ErrorSwallowingConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(HttpClients.getShortTimeoutClient())
                            .build();
                }
            }
        }

        return secondaryRetrofit;
    }

    /**
     * 响应体转换失败时返回null，不抛出异常
     */
    public static class ErrorSwallowingConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            // Looks up the converter that would be chosen after this factory, which is Gson here;
            // the unchecked cast lets the wrapper return its result as Object.
            Converter<ResponseBody, Object> converter = (Converter<ResponseBody, Object>) retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // Any exception from the delegate, malformed JSON included, becomes a null
                    // body, so callers must handle null results rather than expect a conversion
                    // error.
                    try {
                        return converter.convert(value);
                    } catch (Exception e) {
                        return null;
                    }
                }
            };
        }
    }
}
