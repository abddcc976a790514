/*
 * Tests two dialogs shown on a plain activity with the app theme. CommonDialogFragment is opened
 * through showWithContent with a Listener that records each callback in calls; VipInterceptDialog
 * gets its listener through setListener. The checks cover several cases: confirm calls back and
 * closes the dialog, and empty text adds no dialog at all. A tap on the content area keeps the
 * dialog, while a tap on the root closes it with no callback. The VIP dialog's buttons only report
 * clicks.
 */
package com.quavarix.module_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogFragmentTest {
    /**
     * Callback names in arrival order; JUnit makes a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds and sets up a fresh Host on each call, so every test starts with a fragment manager
     * holding no dialogs.
     */
    private static FragmentManager host() {
        return Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager();
    }

    private final CommonDialogFragment.Listener listener = new CommonDialogFragment.Listener() {
        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }
    };

    @Test
    public void confirmDialogShowsTheQuestionAndConfirmCallsBackAndCloses() {
        FragmentManager fm = host();

        CommonDialogFragment.showWithContent(fm, "Block this user?", listener);
        AppHost.settle();
        CommonDialogFragment dialog = (CommonDialogFragment) fm.getFragments().get(0);
        assertTrue(AppHost.visibleText(dialog).contains("Block this user?"));
        dialog.binding.btnConfirm.performClick();
        AppHost.settle();

        assertEquals(List.of("confirm"), calls);
        assertTrue(fm.getFragments().isEmpty());
    }

    @Test
    public void tapOutsideClosesWithoutAnswerAndEmptyTextShowsNothing() {
        FragmentManager fm = host();

        CommonDialogFragment.showWithContent(fm, "", listener);
        AppHost.settle();
        assertTrue(fm.getFragments().isEmpty());
        CommonDialogFragment.showWithContent(fm, "Block this user?", listener);
        AppHost.settle();
        CommonDialogFragment dialog = (CommonDialogFragment) fm.getFragments().get(0);
        // The content area takes its own click, so the dialog is still added; only the tap on the
        // root dismisses it, and neither tap reaches the listener.
        dialog.binding.rlContent.performClick();
        assertEquals(1, fm.getFragments().size());
        dialog.binding.getRoot().performClick();
        AppHost.settle();

        assertTrue(calls.isEmpty());
        assertTrue(fm.getFragments().isEmpty());
    }

    @Test
    public void vipPromptButtonsOnlyNotify() {
        FragmentManager fm = host();
        VipInterceptDialog dialog = VipInterceptDialog.newInstance();
        dialog.setTitle("Say hello to more people");
        dialog.setListener(new VipInterceptDialog.VipInterceptListener() {
            @Override
            public void onConfirm() {
                calls.add("unlock");
            }

            @Override
            public void onClose() {
                calls.add("close");
            }
        });

        dialog.show(fm, "vip");
        AppHost.settle();
        assertEquals("Say hello to more people", dialog.binding.hint.getText().toString());
        dialog.binding.unlockVip.performClick();
        dialog.binding.closeIcon.performClick();

        assertEquals(List.of("unlock", "close"), calls);
        // The root is still visible after both clicks, so neither VIP button dismisses the dialog
        // by itself.
        assertEquals(View.VISIBLE, dialog.binding.getRoot().getVisibility());
    }

    /** An activity of the app's theme to show the dialogs on. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when the activity and the
            // dialogs shown on it are built.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
