/*
 * Checks that EncryptInterceptor encrypts request bodies on the wire and decrypts answers for the
 * caller, against the backend replacement that HostApplication starts. The client runs
 * EncryptInterceptor as an application interceptor and a capturing lambda as a network
 * interceptor. For a request, application interceptors run before network interceptors, and for a
 * response they run after, so the lambda records exactly the bytes that travel. CipherHelper then
 * decrypts the captured bytes, and the results are compared with what the caller sent and read.
 */
package app.net.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.api.model.request.PairRequest;
import app.client.common.core.net.agent.CipherHelper;
import app.config.HttpConstants;
import app.response.BasicResponse;
import app.user.api.UserApi;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class EncryptInterceptorTest {
    @Test
    public void bodiesTravelEncryptedAndAnswersArriveDecrypted() throws Exception {
        AtomicReference<byte[]> sent = new AtomicReference<>();
        AtomicReference<byte[]> received = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new EncryptInterceptor())
                .addNetworkInterceptor(chain -> {
                    Buffer body = new Buffer();
                    // The body is copied into a buffer so its wire bytes can be kept before the
                    // request is sent on.
                    chain.request().body().writeTo(body);
                    sent.set(body.readByteArray());
                    Response response = chain.proceed(chain.request());
                    // peekBody copies the whole body without consuming it, so EncryptInterceptor
                    // and the caller can still read the response.
                    received.set(response.peekBody(Long.MAX_VALUE).bytes());
                    return response;
                })
                .build();
        String json = new Gson().toJson(new PairRequest("10000001", "123456"));
        // The path is read from the POST annotation on UserApi.saveUser, and its first character
        // is dropped before it is appended to API_URL.
        String path = UserApi.class.getMethod("saveUser", PairRequest.class).getAnnotation(POST.class).value();
        Request request = new Request.Builder().url(HttpConstants.API_URL + path.substring(1))
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();

        try (Response response = client.newCall(request).execute()) {
            String answer = response.body().string();

            // The account number must not appear in the sent bytes as plain text.
            assertFalse(new String(sent.get(), StandardCharsets.UTF_8).contains("10000001"));
            // Decrypting the captured request gives back the exact JSON the caller built.
            assertEquals(json, new String(CipherHelper.getInstance().decrypt(sent.get()), StandardCharsets.UTF_8));
            // The answer the caller read must equal the decryption of the bytes that arrived.
            assertEquals(answer, new String(CipherHelper.getInstance().decrypt(received.get()), StandardCharsets.UTF_8));
            // The decrypted answer must parse as a BasicResponse with code 0.
            assertEquals(0, new Gson().fromJson(answer, BasicResponse.class).getCode());
        }
    }
}
