/*
 * Asks for a rating in a horizontal list and sends high ratings to this app's Play Store listing.
 * Tapping an item selects it, and tapping the selected item again moves the selection back one.
 * Submit turns the selected position into a rating, opens the store only for ratings above 3, and
 * dismisses in every case. openStore tries the Play Store app first and falls back to the web
 * page.
 */
package com.quavarix.module_user.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_user.adapter.RateUSAdapter;
import com.quavarix.module_user.databinding.UserPopRateUsBinding;

public class RateUSDialog extends BaseDialogFragment<UserPopRateUsBinding> {

    private void openStore(Context context) {
        try {
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
            // The link is built from the running app's package name, so it points at this app's
            // own listing.
            playStoreIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            playStoreIntent.setPackage("com.android.vending"); // 指定使用 Google Play Store 应用程序

            // resolveActivity returns null when no installed app handles the intent, for example
            // without the Play Store, and control then falls to the browser URL. If that does not
            // resolve either, nothing opens.
            if (playStoreIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(playStoreIntent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(browserIntent);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RateUSAdapter adapter = new RateUSAdapter();
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // If position 3 is selected, tapping it again selects 2. Tapping 0 while 0 is selected
            // sets -1.
            if (position == adapter.getSelectedPosition()) {
                adapter.setSelectedPosition(position - 1);
            } else {
                adapter.setSelectedPosition(position);
            }
            // Refreshing the whole list redraws both the previously selected item and the new one.
            adapter.notifyDataSetChanged();
        });
        binding.rvRate.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvRate.setAdapter(adapter);

        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            // Positions are zero-based, so +1 gives the rating. Position 3 gives 4 and opens the
            // store, position 2 gives 3 and only dismisses, and -1 gives 0.
            if (adapter.getSelectedPosition() + 1 > 3) {
                openStore(requireContext());
            }
            dismiss();
        });
    }

    @Override
    public UserPopRateUsBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopRateUsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getAnimationRes() {
        return 0;
    }
}
