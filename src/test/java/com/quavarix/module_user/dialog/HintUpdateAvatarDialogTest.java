/*
 * A Facebook account with no photo sees a hint dialog on the Me tab. Tapping the hint's button
 * opens the avatar page and dismisses the dialog.
 */
package com.quavarix.module_user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.activity.UpdateAvatarActivity;
import com.quavarix.module_user.fragment.MineFragment;
import com.quavarix.module_user.fragment.MineFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintUpdateAvatarDialogTest {
    @Test
    public void aUserWithoutAPhotoIsAskedForOneAndTheHintOpensTheAvatarPage() {
        UserSeed.signInWithFacebook("300000000000001");
        MineFragment me = MineFragmentTest.meTab();
        // The hint is shown through the fragment's child fragment manager, so it is looked up
        // there by its tag.
        HintUpdateAvatarDialog hint = (HintUpdateAvatarDialog) me.getChildFragmentManager().findFragmentByTag("hintUpdateAvatarDialog");

        AppHost.tap(hint.binding.tvSwitch);

        assertEquals(UpdateAvatarActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertFalse(hint.isAdded());
    }
}
