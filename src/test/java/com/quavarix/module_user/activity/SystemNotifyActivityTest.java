/*
 * Opens the system notices screen for a signed-in user and lays out its list. It checks that the
 * first notice is the welcome text and that the notice's clickable span starts the VIP store.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.Resources;

@RunWith(RobolectricTestRunner.class)
public class SystemNotifyActivityTest {
    @Test
    public void noticesShowAndTheirVipLinkOpensTheVipStore() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        SystemNotifyActivity screen = (SystemNotifyActivity) AppHost.open(new Intent(MyApplication.getContext(), SystemNotifyActivity.class));

        RecyclerView list = screen.binding.rvNotify;
        // Measure and layout create the list's rows, so the first notice's view exists to inspect.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView content = list.getChildAt(0).findViewById(Resources.Id.tv_content);
        assertTrue(content.getText().toString().startsWith("Welcome to Quavarix!"));

        // The notice text is a Spanned, and its first ClickableSpan is the VIP link; clicking it
        // starts the activity named by MeHost.VIP_STORE.
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(MeHost.VIP_STORE, AppHost.nextStarted().getComponent().getClassName());
    }
}
