/*
 * Shows a dialog with two controls: one opens the fixed ARouter path "/user/login/vip/activity"
 * and then closes the dialog, the other only closes it. Callers open it through the static helper,
 * which uses the new instance's toString() as its fragment tag, so each instance is shown under
 * its own tag.
 */
package com.quavarix.module_home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_home.databinding.HomeDialogExposureBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExposureDialogFragment extends BaseDialogFragment<HomeDialogExposureBinding> {

    public static void showExposure(FragmentManager fragmentManager) {
        ExposureDialogFragment fragment = new ExposureDialogFragment();
        fragment.show(fragmentManager, fragment.toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnGo.setOnClickListener(v -> {
            // getActivity() is read here, before dismiss() runs, while the fragment is still
            // attached to its activity.
            ARouter.getInstance().build("/user/login/vip/activity").navigation(getActivity());
            dismiss();
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
    }


    @Override
    public HomeDialogExposureBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogExposureBinding.inflate(inflater);
    }
}
