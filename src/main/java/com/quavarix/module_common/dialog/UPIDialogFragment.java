/*
 * Lists apps given as ResolveInfo entries in a horizontal row and reports the package name of the
 * tapped app to a listener. The app list and the listener are static, so every instance shares
 * them for as long as the process lives. setApps and setSelectListener write them, and setupList
 * reads them when the view is created. onDestroy clears the static listener only when this
 * instance was the one that set it, so a listener set by a newer instance is left in place.
 */
package com.quavarix.module_common.dialog;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_common.adapter.UpiAdapter;
import com.quavarix.module_common.databinding.CommonDialogUpiBinding;

import java.util.List;

public class UPIDialogFragment extends BaseDialogFragment<CommonDialogUpiBinding> {

    public interface OnAppSelectedListener {
        void onAppSelected(String packageName);
    }

    public static OnAppSelectedListener selectListener;
    public static List<ResolveInfo> appList;
    public UpiAdapter adapter;
    /**
     * Remembers the listener this instance installed, so onDestroy can tell whether the shared one
     * is still its own.
     */
    private OnAppSelectedListener ownListener;

    public UPIDialogFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares by reference; a different listener set later through another instance is kept.
        if (ownListener == selectListener) {
            selectListener = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.rvUpi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new UpiAdapter();
        binding.rvUpi.setAdapter(adapter);
        // A null or empty list leaves the adapter empty; a later setApps call fills it.
        if (appList != null && appList.size() > 0) {
            adapter.setNewInstance(appList);
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the static listener at tap time, so a listener set after the view exists still
            // receives the tap.
            if (selectListener != null) {
                selectListener.onAppSelected(adapter.getItem(position).activityInfo.packageName);
            }
        });
    }

    /**
     * Before the view exists, the list is only stored and setupList picks it up; after that, it
     * also goes straight into the adapter.
     */
    public void setApps(List<ResolveInfo> appList) {
        UPIDialogFragment.appList = appList;
        if (adapter != null) {
            adapter.setNewInstance(appList);
        }
    }

    public void setSelectListener(OnAppSelectedListener listener) {
        selectListener = listener;
        ownListener = listener;
    }

    @Override
    public CommonDialogUpiBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonDialogUpiBinding.inflate(inflater);
    }
}
