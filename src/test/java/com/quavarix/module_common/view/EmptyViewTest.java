/*
 * Steps one EmptyView through the loading, error, no-data and hidden states, checking each state's
 * prompt text and the loading image and animation. The view is tapped once in each shown state.
 * The listener records the status passed with each tap, so the final list shows that the loading
 * tap was dropped and the error and no-data taps came through.
 */
package com.quavarix.module_common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavarix.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {
    @Test
    public void statesShowTheirTextAndOnlyNonLoadingStatesTakeTaps() {
        EmptyView view = new EmptyView(RuntimeEnvironment.getApplication());
        List<EmptyView.Status> taps = new ArrayList<>();
        view.setOnClickStatusListener((v, status) -> taps.add(status));

        view.showLoading();
        assertEquals(view.getContext().getString(R.string.common_data_loading), view.promptView.getText().toString());
        assertEquals(View.VISIBLE, view.loadingImage.getVisibility());
        assertTrue(view.loadingAnim.isRunning());
        // This tap while loading must not reach the listener; the final list holds no loading
        // status.
        view.performClick();

        view.showError();
        assertEquals(view.getContext().getString(R.string.common_data_error), view.promptView.getText().toString());
        // Leaving the loading state hides the image and stops its animation.
        assertEquals(View.GONE, view.loadingImage.getVisibility());
        assertFalse(view.loadingAnim.isRunning());
        view.performClick();

        view.showNoDataDefault();
        assertEquals(view.getContext().getString(R.string.common_data_no), view.promptView.getText().toString());
        view.performClick();

        view.hide();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(List.of(EmptyView.Status.error, EmptyView.Status.noData), taps);
    }
}
