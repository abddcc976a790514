package com.quavarix.module_base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's tab pages. The view is the subclass's binding; initData runs once the view exists.
 * onPageResume runs whenever the page comes into view (resumed or shown), onPageStart whenever it leaves
 * it (paused or hidden). The page is registered with EventBus when it subscribes to events.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /** Registered with EventBus from creation to destruction: by default, when the class has @Subscribe methods. */
    public boolean usesEventBus() {
        return BaseActivity.hasSubscriberMethods(getClass());
    }

    /** Swiping between pages is the host's decision; pages state their wish here. */
    public boolean isSwipeEnabled() {
        return false;
    }

    public void initData() {
    }

    public void onPageStart() {
    }

    public void onPageResume() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onPageResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onPageStart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPageStart();
        } else {
            onPageResume();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
