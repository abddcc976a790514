/*
 * Decides what happens once the say-hi entitlement loads for the hot screen. An active status with
 * header content gathers the today list's non-empty nicknames and opens the say-hi dialog, which
 * reports back through the fragment's onSayHiSent. An active status without header content shows a
 * toast saying the greeting was already used. An inactive status, or a load error with any code,
 * opens the exposure dialog instead.
 */
package home.hot;

import android.text.TextUtils;

import com.quavarix.module_home.dialog.ExposureDialogFragment;
import com.quavarix.module_home.dialog.SayHiDialogFragment;
import com.quavarix.module_home.fragment.HotFragment;

import app.browser.ItemLoader;
import app.remote.model.UserProfile;
import app.response.session.TokenStatus;

import app.core.base.ui.toast.ToastUtils;

import java.util.ArrayList;

public class HotSayHiListener implements ItemLoader.LoadCallback {

    public final HotFragment fragment;

    public HotSayHiListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        ExposureDialogFragment.showExposure(fragment.getChildFragmentManager());
    }

    @Override
    public void onLoaded(TokenStatus planStatus) {
        // planStatus is read directly, so a null status throws here.
        if (planStatus.active) {
            if (fragment.hasHeaderContent) {
                ArrayList<String> names = new ArrayList<>();
                for (UserProfile userProfile : fragment.todayAdapter.getData()) {
                    // Empty or null nicknames are skipped, so the dialog may get fewer names than
                    // there are rows, or none at all.
                    if (!TextUtils.isEmpty(userProfile.getNickname())) {
                        names.add(userProfile.getNickname());
                    }
                }
                SayHiDialogFragment.showSayHi(fragment.getChildFragmentManager(), names, fragment::onSayHiSent);
            } else {
                ToastUtils.makeText(fragment.getActivity(), fragment.getString(home.ModuleRes.StringRes.home_hot_say_hello_already_used_prompt)).show();
            }
        } else {
            ExposureDialogFragment.showExposure(fragment.getChildFragmentManager());
        }
    }
}
