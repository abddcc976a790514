package com.quavarix.module_common.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavarix.module_common.R;
import com.quavarix.module_common.dialog.UPIDialogFragment;

import app.core.base.ui.toast.ToastUtils;

import java.util.Iterator;
import java.util.List;

@Route(path = "/common/web/activity", name = "Web")
public class WebActivity extends BaseWebActivity {

    /**
     * Request code for the payment launch. The base onActivityResult forwards every result to the
     * chrome client without checking this code.
     */
    public final int requestCode = 1002;

    public void launchUpiPayment() {
        // Nothing happens without a deepLink extra.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        for (Iterator<ResolveInfo> iterator = list.iterator(); iterator.hasNext(); ) {
            ResolveInfo info = iterator.next();
            String packageName = info.activityInfo.packageName;
            if ("com.upi.axispay".equals(packageName) || "com.google.android.apps.nbu.paisa.user".equals(packageName) || "com.phonepe.app".equals(packageName) || "net.one97.paytm".equals(packageName)) {
                iterator.remove();
            }
        }
        // With three handlers of which one is listed, two remain and the dialog shows them. When
        // no handler remains, a no_more toast is shown instead.
        if (list.size() > 0) {
            UPIDialogFragment fragment = new UPIDialogFragment();
            fragment.setSelectListener((name) -> {
                try {
                    // The intent targets the selected package directly. Any exception from
                    // starting it, such as no matching activity, is caught and ignored.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    i.setData(Uri.parse(deepLink));
                    i.setPackage(name);
                    startActivityForResult(i, requestCode);
                } catch (Exception e) {
                }
            });
            fragment.setApps(list);
            fragment.show(getSupportFragmentManager(), fragment.toString());
        } else {
            ToastUtils.showToast(R.string.no_more);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; parsing the extras and loading the page happen in
        // BaseWebActivity.onCreate.
        super.onCreate(savedInstanceState);
    }
}
