/*
 * Checks the order in which BaseFragment calls its hooks as a page is added, hidden, shown and
 * removed. Page records every call in the calls list, including each String event from the default
 * EventBus. The test compares the whole sequence at the end and then checks that the page is
 * unregistered from EventBus. Each transaction uses commitNow, so every step takes effect before
 * the next line runs.
 */
package com.quavarix.module_base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.quavarix.module_common.databinding.CommonImageBrowserIndicatorBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    /** A tab page as the app's pages are written: its binding, data loaded with the view, page hooks, an event. */
    public static class Page extends BaseFragment<CommonImageBrowserIndicatorBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public CommonImageBrowserIndicatorBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            return CommonImageBrowserIndicatorBinding.inflate(inflater, container, false);
        }

        @Override
        public void initData() {
            // Records whether the view already exists when initData runs; the expected value is
            // true.
            calls.add("initData:" + (getView() != null));
        }

        @Override
        public void onPageStart() {
            // Recorded as "leave": the test expects this hook when the page is hidden or removed.
            calls.add("leave");
        }

        @Override
        public void onPageResume() {
            // Recorded as "enter": expected when the page is added and each time it is shown
            // again.
            calls.add("enter");
        }

        @Subscribe
        public void onEvent(String event) {
            calls.add(event);
        }
    }

    @Test
    public void pageInflatesLoadsFollowsVisibilityAndEvents() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // After adding, the page's binding root is on screen.
        assertTrue(page.binding.getRoot().isShown());
        host.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        EventBus.getDefault().post("blocked");
        // Removing the page ends its subscription, so the "after" post is not recorded.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        EventBus.getDefault().post("after");

        // The expected sequence: load with the view, enter on add, leave on hide, enter on show,
        // the event, then leave on remove.
        assertEquals(List.of("initData:true", "enter", "leave", "enter", "blocked", "leave"), page.calls);
        assertFalse(EventBus.getDefault().isRegistered(page));
    }
}
