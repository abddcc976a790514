/*
 * Prompts the user to change their avatar. The close icon only dismisses, while tvSwitch opens
 * UpdateAvatarActivity and then dismisses.
 */
package com.quavarix.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_user.activity.UpdateAvatarActivity;
import com.quavarix.module_user.databinding.UserPopUpdateAvatarHintBinding;

public class HintUpdateAvatarDialog extends BaseDialogFragment<UserPopUpdateAvatarHintBinding> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSwitch.setOnClickListener(v -> {
            // requireContext throws if the fragment is not attached, so the activity is started
            // before dismiss is requested.
            UpdateAvatarActivity.launch(requireContext());
            dismiss();
        });
    }

    @Override
    public UserPopUpdateAvatarHintBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopUpdateAvatarHintBinding.inflate(inflater, container, false);
    }
}
