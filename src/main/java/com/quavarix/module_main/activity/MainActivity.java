package com.quavarix.module_main.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_main.databinding.MainActivityMainBinding;

/**
 * The main screen: four tabs (home, show, messages, me), each a routed fragment that is created on
 * its first visit and then hidden and shown.
 */
@Route(path = "/main/activity")
public class MainActivity extends AppCompatActivity {
    private static final String[] TABS = {"/home/fragment", "/show/fragment", "/chat/list/fragment", "/user/mine/fragment"};

    public MainActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigation.setOnItemSelectedListener(item -> {
            showTab(indexOf(item));
            return true;
        });
        showTab(indexOf(binding.navigation.getMenu().findItem(binding.navigation.getSelectedItemId())));
    }

    private int indexOf(MenuItem item) {
        Menu menu = binding.navigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return 0;
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TABS[i]);
            if (i == index && fragment == null) {
                transaction.add(binding.fragmentContainer.getId(), (Fragment) ARouter.getInstance().build(TABS[i]).navigation(this), TABS[i]);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
}
