/*
 * Encrypts outgoing request bodies and decrypts successful responses with CipherHelper. intercept
 * reads a non-multipart body into a UTF-8 string, and encryptRequest sends its bytes encrypted as
 * an application/json POST. decryptResponse then replaces the body of a 200 response with its
 * decrypted bytes. Requests with no body or a multipart body are sent unchanged, but their 200
 * responses are still decrypted.
 */
package app.net.intercept;

import android.text.TextUtils;

import app.client.common.core.net.agent.CipherHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * <p> Title: 加密解密拦截器
 * 在发起请求时，根据约定规则对参数进行加密；
 * 后台返回响应时，根据约定规则对响应数据进行解密；
 *
 */
public class EncryptInterceptor implements Interceptor {

    /**
     * Reads the whole body into memory, which consumes the original body, then rebuilds the
     * response with the decrypted bytes under the original content type.
     */
    private Response decryptResponse(Response response) throws IOException {
        MediaType type = response.body().contentType();
        byte[] srcData = response.body().bytes();
        byte[] decryptData = CipherHelper.getInstance().decrypt(srcData);
        ResponseBody decryptBody = ResponseBody.create(type, decryptData);
        return response.newBuilder().body(decryptBody).build();
    }

    /**
     * The request is always rebuilt as POST with an application/json body, so a PUT or PATCH that
     * has a body reaches the server as POST. Headers and URL carry over unchanged.
     */
    private Request encryptRequest(byte[] srcData, Request request) {
        byte[] encryptData = CipherHelper.getInstance().encrypt(srcData);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), encryptData);
        HttpUrl httpUrl = request.url().newBuilder().build();
        return request.newBuilder().post(requestBody).url(httpUrl).build();
    }

    /**
     * 将RequestBody读取为字符串
     */
    private String bodyToString(final RequestBody request) throws IOException {
        final RequestBody copy = request;
        // Writing the body into an in-memory Buffer is how its bytes are read here without any
        // network stream.
        final Buffer buffer = new Buffer();
        copy.writeTo(buffer);
        String value = buffer.readUtf8();
        buffer.close();
        return value;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        String requestValue;
        MediaType type = requestBody == null ? null : requestBody.contentType();
        //识别上传文件或者图片
        boolean isMultiPart = false;
        // Requests without a body and bodies whose content type contains "multipart/form-data"
        // skip encryption. Their response is still decrypted.
        if (type != null) {
            String mediaType = type.toString();
            if (!TextUtils.isEmpty(mediaType)) {
                if (mediaType.contains("multipart/form-data")) isMultiPart = true;
            }

        }
        if (requestBody == null || isMultiPart) {
            //上传文件时请求体不加密，原样发送
            Response srcResponse = chain.proceed(request);
            // Any non-200 response, other 2xx codes included, is returned as received and is not
            // decrypted.
            if (srcResponse.code() != 200) return srcResponse;
            return decryptResponse(srcResponse);
        } else {
            //其他请求加密请求体
            requestValue = bodyToString(requestBody);
            // getBytes uses the platform default charset, which on Android is UTF-8, so it matches
            // the readUtf8 decode in bodyToString.
            request = encryptRequest(requestValue.getBytes(), request);
            Response srcResponse = chain.proceed(request);
            if (srcResponse.code() != 200) return srcResponse;

            return decryptResponse(srcResponse);
        }
    }
}
