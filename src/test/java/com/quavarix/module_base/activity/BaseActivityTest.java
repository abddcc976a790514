/*
 * Exercises BaseActivity through two subclasses. Screen supplies a binding, a title, an EventBus
 * subscriber method and the permission callbacks. PlainScreen returns no binding, sets its own
 * content and has no subscriber. The tests drive them with Robolectric's activity controller and
 * check the title bar's buttons and hiding, the loading dialog, EventBus registration over the
 * screen's life, and how a permission result is split into granted and denied lists.
 */
package com.quavarix.module_base.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.permission.core.helper.PermissionHelper;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.view.SuperActionBar;
import com.quavarix.module_common.databinding.CommonImageBrowserIndicatorBinding;
import com.quavarix.module_main.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /** A screen as the app's screens are written: its binding, a title, an event it subscribes to. */
    public static class Screen extends BaseActivity<CommonImageBrowserIndicatorBinding> {
        /**
         * Filled only by onEvent, so it holds exactly the events that reached the screen while it
         * was registered.
         */
        final List<Object> events = new ArrayList<>();
        /**
         * Both arrays stay null until BaseActivity passes a permission result to the matching
         * callback.
         */
        String[] granted;
        String[] denied;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that any views built there use the app's
            // theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // This title is the text bindingShowsUnderTitleBarWhoseBackFinishes looks for among
            // the visible text.
            getTitleBar().setTitle("Settings");
        }

        @Override
        public CommonImageBrowserIndicatorBinding createBinding() {
            return CommonImageBrowserIndicatorBinding.inflate(getLayoutInflater());
        }

        /**
         * The String parameter means posting any String on the default EventBus reaches this
         * method.
         */
        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }

        @Override
        public void onPermissionsGranted(String[] permissions) {
            granted = permissions;
        }

        @Override
        public void onPermissionsDenied(String[] permissions) {
            denied = permissions;
        }
    }

    /** A screen that sets its own content and subscribes to nothing. */
    public static class PlainScreen extends BaseActivity<CommonImageBrowserIndicatorBinding> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // With createBinding returning null, this layout is the screen's only content; the
            // test still expects a title bar.
            setContentView(R.layout.common_image_browser_indicator);
        }

        @Override
        public CommonImageBrowserIndicatorBinding createBinding() {
            return null;
        }
    }

    @Test
    public void bindingShowsUnderTitleBarWhoseBackFinishes() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertTrue(screen.binding.getRoot().isShown());
        assertTrue(AppHost.visibleText(screen).contains("Settings"));
        // With no back listener set, tapping the left button finishes the screen.
        screen.getTitleBar().getLeftImgBtn().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void titleBarActionsAndHiding() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        SuperActionBar bar = screen.getTitleBar();
        List<String> clicks = new ArrayList<>();

        // The right button stays hidden until setRightAction gives it an action.
        assertFalse(bar.getRightImgBtn().isShown());
        bar.setRightAction("Edit", R.drawable.common_data_no, v -> clicks.add("save"));
        // A back listener replaces the default finish, which is why the screen is still running
        // after the left tap.
        bar.setTitleWithBackListener("Edit", 0, v -> clicks.add("back"));
        bar.getRightImgBtn().performClick();
        bar.getLeftImgBtn().performClick();

        // Both listeners fired, in tap order: right button first, then left.
        assertEquals(List.of("save", "back"), clicks);
        assertFalse(screen.isFinishing());
        screen.showTitleBar(false);
        // Hiding the title bar must make the bar itself not shown.
        assertFalse(bar.isShown());
    }

    @Test
    public void loadingDialogShowsAndHides() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        screen.showLoading();
        // The dialog that showLoading opened is the latest one that Robolectric recorded.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(AppHost.visibleText(loading.getWindow().getDecorView()).contains(screen.getString(R.string.common_progress_dialog_loading)));
        screen.hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void subscribersGetEventsWhileAliveOthersAreNotRegistered() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        PlainScreen plain = Robolectric.buildActivity(PlainScreen.class).setup().get();

        // Posted while the screen is alive; the post after destroy must not reach it.
        EventBus.getDefault().post("blocked");
        controller.destroy();
        EventBus.getDefault().post("after");

        assertEquals(List.of("blocked"), screen.events);
        assertFalse(EventBus.getDefault().isRegistered(screen));
        // The screen without a subscriber method is not registered, yet it still has a title bar.
        assertFalse(EventBus.getDefault().isRegistered(plain));
        assertNotNull(plain.getTitleBar());
    }

    @Test
    public void permissionResultsAreSplitIntoGrantedAndDenied() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        String[] asked = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

        PermissionHelper.with(screen).request(asked);
        // The result is fed in directly with the request code PermissionHelper uses: the first
        // permission granted, the second denied.
        screen.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertArrayEquals(new String[]{asked[0]}, screen.granted);
        assertArrayEquals(new String[]{asked[1]}, screen.denied);
        // Both permissions went out in a single request.
        assertEquals(asked.length, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
    }
}
