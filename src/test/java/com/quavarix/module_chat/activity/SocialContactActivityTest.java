/*
 * Exercises the one-to-one chat screen, which is opened from the message list after another
 * account sends a text. The tests cover sending a text, an emoji and an album picture, and the VIP
 * gate on sending. They also cover lifting that gate with a Google Play purchase, unlocking a paid
 * private picture, answering a question panel, buying a requested gift, and the settings screen's
 * report and block. Several tests first make 10000007 a paid VIP, while 10000001 without VIP is
 * stopped before sending. Sent items are checked on screen and in NimCloud.inbox, which holds what
 * reached the other account.
 */
package com.quavarix.module_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.cloud.PlayUser;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_chat.dialog.PriPhotoDialog;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.Store;
import com.quavarix.module_user.activity.PayActivity;
import com.quavarix.module_user.activity.PayActivityTest;
import com.quavarix.module_user.activity.ReportActivity;
import com.quavarix.module_user.activity.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.auth.BlockEvent;
import app.chat.attachment.GiftAttachment;
import app.chat.attachment.ImageAttachment;
import app.chat.attachment.RequestGiftAttachment;
import app.chat.attachment.SystemAttachment;
import app.chat.model.GiftItem;
import app.chat.model.QuizAnswer;
import chat.config.R2;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class SocialContactActivityTest {
    @Test
    public void theHistoryShowsAndASentTextIsStoredAndShownAsSent() throws Exception {
        // The account is made a paid VIP so the send goes through; the non-VIP test below shows
        // the VIP store opening instead.
        ChatBackend.setPaidVip("10000007");
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Hi, how are you?");
        assertTrue(AppHost.visibleText(chat).contains("Hi, how are you?"));

        chat.binding.textInput.setText("Fine, thanks");
        AppHost.tap(chat.binding.sendLayout);

        // The other account's inbox receives the reply last, so only its newest entry is compared.
        List<IMMessage> sent = NimCloud.inbox("10000002");
        assertEquals("Fine, thanks", sent.get(sent.size() - 1).getContent());
        // The adapter's last item is the message just sent. Its success status shows the cloud
        // accepted it, not merely that it was drawn.
        IMMessage last = chat.adapter.getItem(chat.adapter.getItemCount() - 1);
        assertEquals(MsgStatusEnum.success, last.getStatus());
        assertTrue(AppHost.visibleText(chat).contains("Fine, thanks"));
    }

    @Test
    public void anEmojiAndAPictureFromTheAlbumAreSent() throws Exception {
        ChatBackend.setPaidVip("10000007");
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Hi, how are you?");
        // This tap opens the emoji panel, and frame lets its pager lay out so that the page's view
        // holder exists before it is looked up.
        AppHost.tap(chat.binding.actionText);
        ChatTests.frame();
        // The pager's first child is a RecyclerView of pages. Page 0 holds the rv_expression grid,
        // and its first item is the emoji that gets tapped into the input.
        RecyclerView page = (RecyclerView) ((RecyclerView) chat.binding.expressionPager.getChildAt(0))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R2.id.rv_expression);
        AppHost.tap(page.findViewHolderForAdapterPosition(0).itemView);
        AppHost.tap(chat.binding.sendLayout);

        // The more panel's first entry starts the picture pick, which MeHost.pickPicture then
        // completes for this chat.
        AppHost.tap(chat.binding.inputMoreIcon);
        ChatTests.frame();
        AppHost.tap(chat.binding.inputMoreList.findViewHolderForAdapterPosition(0).itemView);
        MeHost.pickPicture(chat);
        AppHost.settle();

        List<IMMessage> sent = NimCloud.inbox("10000002");
        // The emoji was sent before the picture, so it is second to last in the inbox and the
        // image message is last.
        assertEquals("\uD83D\uDE00", sent.get(sent.size() - 2).getContent());
        assertEquals(MsgTypeEnum.image, sent.get(sent.size() - 1).getMsgType());
    }

    @Test
    public void aUserWithoutVipIsSentToTheVipStoreInsteadOfSending() throws Exception {
        // 10000001 is not made VIP, so the unlock prompt is visible and sending must be blocked.
        SocialContactActivity chat = ChatTests.openChat("10000001", "123456", "Hi, how are you?");
        assertEquals(View.VISIBLE, chat.binding.unlockVipText.getVisibility());

        chat.binding.textInput.setText("Hello");
        AppHost.tap(chat.binding.sendLayout);

        // The opening text went the other way, so the other account's inbox is empty only if Hello
        // was never sent.
        assertEquals(0, NimCloud.inbox("10000002").size());
        assertEquals(VipActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void vipBoughtOnGooglePlayLiftsTheChatLimitWithoutARefresh() throws Exception {
        PlayUser.pays();
        SocialContactActivity chat = ChatTests.openChat("10000001", "123456", "Hi, how are you?");
        // The unlock prompt opens the VIP store, and PayActivityTest.openPaySheet reaches the
        // payment sheet from there.
        AppHost.tap(chat.binding.unlockVipText);
        PayActivity pay = PayActivityTest.openPaySheet((VipActivity) AppHost.open(AppHost.nextStarted()));

        Store.tap(pay.binding.payList, 0); // Google Play
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the server's message follows its answer
        AppHost.settle();

        // The chat screen was never reopened, so a hidden unlock prompt shows the open screen
        // reacted to the new VIP state.
        assertEquals(View.GONE, chat.binding.unlockVipText.getVisibility());
    }

    @Test
    public void aLockedPrivatePictureAsksForItsFeeAndShowsOncePaid() throws Exception {
        ChatBackend.setPaidVip("10000007");
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Hi, how are you?");
        ImageAttachment picture = new ImageAttachment();
        picture.picUrl = "http://127.0.0.1/media/u10002-p1.png";
        picture.locked = true;
        // This price has to appear in the unlock dialog as 30 diamonds.
        picture.price = 30;
        ChatTests.receive("10000002", "Priya", "10000007", picture);

        RecyclerView list = chat.binding.messageList;
        // The picture arrives after the opening text, so it is the adapter's last item, and its
        // unlock area is tapped.
        View row = list.findViewHolderForAdapterPosition(chat.adapter.getItemCount() - 1).itemView;
        AppHost.tap(row.findViewById(R2.id.ll_unlock));
        PriPhotoDialog dialog = (PriPhotoDialog) chat.getSupportFragmentManager().findFragmentByTag("private_photo");
        assertTrue(dialog.binding.description.getText().toString().contains("30 diamonds"));
        // Confirming pays the fee. Afterwards the message's local extension must hold the picture
        // URL under privatePhotoUrl, and a freshly fetched row must hide its unlock area.
        AppHost.tap(dialog.binding.confirm);

        IMMessage message = chat.adapter.getItem(chat.adapter.getItemCount() - 1);
        assertEquals(picture.picUrl, message.getLocalExtension().get("privatePhotoUrl"));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(chat.adapter.getItemCount() - 1).itemView.findViewById(R2.id.ll_unlock).getVisibility());
    }

    @Test
    public void aQuestionIsAnsweredFromItsPanel() throws Exception {
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Hi, how are you?");
        SystemAttachment question = new SystemAttachment();
        question.text = "Do you like music?";
        QuizAnswer yes = new QuizAnswer();
        yes.answer = "Yes, a lot";
        question.answers = List.of(yes);
        // A SystemAttachment with a question and an answer list also shows the separate question
        // panel above the input.
        ChatTests.receive("10000002", "Priya", "10000007", question);

        assertEquals(View.VISIBLE, chat.binding.qaMessageLayout.getVisibility());
        // A frame is passed so the panel is laid out before its question text and answer list are
        // read.
        ChatTests.frame();
        assertEquals("Do you like music?", chat.binding.questionText.getText().toString());
        AppHost.tap(chat.binding.answerList.findViewHolderForAdapterPosition(0).itemView);

        // Tapping an answer hides the panel and sends that answer's text to the other account as a
        // plain message.
        assertEquals(View.GONE, chat.binding.qaMessageLayout.getVisibility());
        List<IMMessage> sent = NimCloud.inbox("10000002");
        assertEquals("Yes, a lot", sent.get(sent.size() - 1).getContent());
    }

    @Test
    public void aRequestedGiftIsBoughtAndSentAsAGiftMessage() throws Exception {
        ChatBackend.setPaidVip("10000007");
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Hi, how are you?");
        RequestGiftAttachment request = new RequestGiftAttachment();
        GiftItem rose = new GiftItem();
        rose.giftId = 1;
        rose.userGiftName = "Rose";
        rose.diamondNumber = 10;
        request.gifts = List.of(rose);
        // The request row lists this one gift in its rv_gift list. Tapping it buys the gift and
        // sends a GiftAttachment whose gift name must be Rose.
        ChatTests.receive("10000002", "Priya", "10000007", request);

        RecyclerView gifts = chat.binding.messageList.findViewHolderForAdapterPosition(chat.adapter.getItemCount() - 1)
                .itemView.findViewById(R2.id.rv_gift);
        AppHost.tap(gifts.findViewHolderForAdapterPosition(0).itemView);

        List<IMMessage> sent = NimCloud.inbox("10000002");
        GiftAttachment gift = (GiftAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("Rose", gift.getGiftName());
    }

    @Test
    public void theSettingsReportAndBlockTheUserAndTheBlockClosesTheChat() throws Exception {
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Hi, how are you?");
        // The title bar's right image button opens SocialSettingActivity.
        AppHost.tap(chat.getTitleBar().getRightImgBtn());
        SocialSettingActivity settings = (SocialSettingActivity) AppHost.open(AppHost.nextStarted());
        AppHost.tap(settings.binding.reportLayout);
        Intent report = AppHost.nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the other user's string id, u10002, rather than the account
        // number 10000002.
        assertEquals("u10002", report.getStringExtra("userStringId"));
        // The listener is registered only around the switch change, so it captures the BlockEvent
        // that change posts, and it is removed before the asserts.
        BlockListener listener = new BlockListener();
        EventBus.getDefault().register(listener);

        settings.binding.blockSwitch.setChecked(true);
        AppHost.settle();
        EventBus.getDefault().unregister(listener);

        assertEquals("u10002", listener.blocked.userStringId);
        // Blocking must finish both the settings screen and the chat screen behind it.
        assertTrue(settings.isFinishing());
        assertTrue(chat.isFinishing());
    }

    public static class BlockListener {
        BlockEvent blocked;

        @Subscribe
        public void on(BlockEvent event) {
            blocked = event;
        }
    }
}
