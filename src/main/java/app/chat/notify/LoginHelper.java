/*
 * Thin wrapper over the NIM AuthService. login builds a LoginInfo from account and token and
 * relays the SDK's success, failure code or exception to a RequestCallback2; logout calls the
 * service directly.
 */
package app.chat.notify;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.net.callback.RequestCallback2;

public class LoginHelper {

    public static void login(String account, String token, RequestCallback2 callback) {
        LoginInfo loginInfo = new LoginInfo(account, token, null, 0);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // A null callback is allowed; the result is then ignored in all three outcomes.
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if(callback != null){
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if(callback != null){
                    callback.onException(exception);
                }
            }
        });
    }
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

}
