/*
 * Covers the other-user profile screen. open() lays it out so taps on the photo list and buttons
 * reach real child views. The tests check what a non-VIP and a VIP can see in the photo gallery,
 * and how saying hi is limited to a fixed number of free greetings. They also check that blocking
 * after confirmation closes the profile. ReportActivityTest reuses open() to reach the same
 * screen.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.imageviewer.ImageViewerDialogFragment;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.api.ApiClient;
import com.quavarix.module_common.dialog.CommonDialogFragment;
import com.quavarix.module_common.dialog.VipInterceptDialog;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.model.account.AccountToken;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.response.session.Session;
import app.user.Resources;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    /**
     * Measures the root at exactly 1080 by 4000 and lays it out so every section, including the
     * photo list, has its children created before tests tap them.
     */
    public static UserDetailActivity open(String userStringId) throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), UserDetailActivity.class).putExtra("userStringId", userStringId);
        UserDetailActivity screen = (UserDetailActivity) AppHost.open(intent);
        View root = screen.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return screen;
    }

    @Test
    public void aNonVipSeesTheFirstPhotoAndTheSecondLeadsToTheVipStore() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        UserDetailActivity screen = open("u10002");
        // visibleText collects the texts on screen, here the name, intro and job lines.
        assertTrue(AppHost.visibleText(screen).containsAll(List.of("Priya", "Let's talk about art", "Job: Designer")));

        RecyclerView photos = screen.binding.llPhoto.photo;
        // For a non-VIP the second photo carries the VIP mark and leads to the VIP store, while
        // the first opens the image viewer.
        assertEquals(View.VISIBLE, photos.getChildAt(1).findViewById(Resources.Id.iv_vip).getVisibility());
        AppHost.tap(photos.getChildAt(1));
        assertEquals(MeHost.VIP_STORE, AppHost.nextStarted().getComponent().getClassName());
        AppHost.tap(photos.getChildAt(0));
        ImageViewerDialogFragment viewer = AppHost.shown(screen.getSupportFragmentManager(), ImageViewerDialogFragment.class);
        assertTrue(viewer.getDialog().isShowing());
    }

    @Test
    public void aVipOpensTheWholeGalleryAtTheTappedPhoto() throws Exception {
        // The account is made a paid VIP before signing in, so the session starts as VIP.
        ChatBackend.setPaidVip(MeHost.VIP);
        UserSeed.signIn(MeHost.VIP, MeHost.VIP_PASSWORD);
        UserDetailActivity screen = open("u10002");

        AppHost.tap(screen.binding.llPhoto.photo.getChildAt(1));
        ImageViewerDialogFragment viewer = AppHost.shown(screen.getSupportFragmentManager(), ImageViewerDialogFragment.class);
        // Tapping the photo at index 1 opens the viewer on the second of three, shown as "2/3".
        assertTrue(AppHost.visibleText(viewer).contains("2/3"));
    }

    @Test
    public void sayingHiSwapsToChatAndWithoutFreeGreetingsOffersVip() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        UserDetailActivity screen = open("u10002");
        AppHost.tap(screen.binding.ivHi);
        // Saying hi hides the hi button and shows the message button in its place.
        assertEquals(View.GONE, screen.binding.ivHi.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.ivMsg.getVisibility());

        // Four more greetings sent straight through the API, each settled, bring the total to five
        // with the one to u10002. The sixth, to u10007, then brings up the VIP offer instead.
        for (String other : new String[]{"u10003", "u10004", "u10005", "u10006"}) {
            ApiClient.sayHi(null, new AccountToken(other), new Callback<BasicResponse<Session>>(screen));
            AppHost.settle();
        }
        screen = open("u10007");
        AppHost.tap(screen.binding.ivHi);
        VipInterceptDialog offer = AppHost.shown(screen.getSupportFragmentManager(), VipInterceptDialog.class);
        assertTrue(AppHost.visibleText(offer).contains(screen.getString(Resources.Strings.five_say_hello_to_recharge)));
    }

    @Test
    public void blockingAfterConfirmingClosesTheProfile() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        UserDetailActivity screen = open("u10003");

        AppHost.tap(screen.getTitleBar().getRightImgBtn());
        AppHost.tap(screen.binding.llMorePopup.block);
        // The block needs confirming in the common dialog; settling lets the request finish before
        // the toast and finish checks.
        AppHost.shown(screen.getSupportFragmentManager(), CommonDialogFragment.class).binding.btnConfirm.performClick();
        AppHost.settle();

        assertEquals(screen.getString(Resources.Strings.block_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
