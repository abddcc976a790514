/*
 * Hosts a one-shot permission request through EasyFloat's PermissionUtils. start launches the
 * activity, and its first gain of window focus triggers the request. The result callback marks
 * CallNotifier as in-call only when permission is granted, then closes the activity whether or not
 * it was granted.
 */
package com.quavarix.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;

import app.call.rtc.CallNotifier;

public class SmallScreenPermissionActivity extends AppCompatActivity {

    /**
     * 防止重复请求
     */
    public boolean permissionRequested = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, SmallScreenPermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The request waits for window focus instead of running in onCreate. The flag is set
        // before the request so that later focus gains in this instance send no second request.
        if (hasFocus && !permissionRequested) {
            permissionRequested = true;

            PermissionUtils.requestPermission(this, new OnPermissionResult() {
                @Override
                public void permissionResult(boolean granted) {
                    if (granted) {
                        CallNotifier.getInstance().setInCall(true);
                    }
                    // The activity is closed on both outcomes, so nothing stays on screen after
                    // the request ends.
                    SmallScreenPermissionActivity.this.finish();
                }
            });
        }
    }
}
