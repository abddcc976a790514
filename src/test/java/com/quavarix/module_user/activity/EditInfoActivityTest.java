/*
 * Edits the profile from the Me tab. Tapping the nickname opens EditInfoActivity with height 176
 * prefilled. An improper nickname is refused with a toast and the screen stays open. Valid values
 * close it, and a fresh meTab() lookup checks that the new nickname and signature show.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.fragment.MineFragment;
import com.quavarix.module_user.fragment.MineFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.user.Resources;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
    @Test
    public void editedInfoIsSavedAndTheMeTabShowsIt() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        AppHost.tap(MineFragmentTest.meTab().binding.nicknameText);
        EditInfoActivity edit = (EditInfoActivity) AppHost.open(AppHost.nextStarted());
        assertEquals("176", edit.binding.heightInput.getText().toString());

        edit.binding.nicknameInput.setText("scam king");
        // The save action is the title bar's right image button; the nickname is checked before
        // the screen can close.
        AppHost.tap(edit.getTitleBar().getRightImgBtn());
        assertEquals(edit.getString(Resources.Strings.Improper_Nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        edit.binding.nicknameInput.setText("Arjun K");
        edit.binding.signInput.setText("Tea now");
        edit.binding.heightInput.setText("177");
        AppHost.tap(edit.getTitleBar().getRightImgBtn());
        assertTrue(edit.isFinishing());

        // The Me tab is looked up again after saving, so its view is read in the state that
        // follows the edit.
        MineFragment me = MineFragmentTest.meTab();
        assertTrue(AppHost.visibleText(me.getView()).containsAll(List.of("Arjun K", "Tea now")));
    }
}
