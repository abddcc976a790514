/*
 * Sends four custom messages from another account before the chat is opened: a gift built from
 * CustomMessage, a text note, a StrategyAttachment and an UnlockPicAttachment. The test checks
 * that the chat adapter gives each its own view type and that each row draws its content. The chat
 * is opened from the message list's first row, and frames are passed so the rows are laid out
 * before they are read.
 */
package com.quavarix.module_chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.chat.attachment.StrategyAttachment;
import app.chat.attachment.TextAttachment;
import app.chat.attachment.UnlockPicAttachment;
import app.chat.message.CustomMessage;
import chat.config.R2;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class MsgAdapterTest {
    @Test
    public void eachCustomKindIsDrawnByItsOwnRow() throws Exception {
        ChatBackend.setPaidVip("10000007");
        MainActivity main = ChatTests.openMessages("10000007", "654321");
        // This CustomMessage carries the gift name Rose and the greeting With love, and the gift
        // row must show both.
        ChatTests.receive("10000002", "Priya", "10000007", new CustomMessage("Rose", null, 1, 10, 0, 0, "With love", null, null));
        TextAttachment note = new TextAttachment();
        note.text = "A note for you";
        ChatTests.receive("10000002", "Priya", "10000007", note);
        ChatTests.receive("10000002", "Priya", "10000007", new StrategyAttachment());
        ChatTests.receive("10000002", "Priya", "10000007", new UnlockPicAttachment());
        SocialContactActivity chat = (SocialContactActivity) ChatTests.openRow(ChatTests.list(main).binding.rvMsgList, 0);
        ChatTests.frame();

        // No opening text was sent, so the chat holds only these four messages, and positions 0 to
        // 3 follow their arrival order.
        int[] types = new int[4];
        for (int i = 0; i < 4; i++) {
            types[i] = chat.adapter.getItemViewType(i);
        }
        assertEquals("[112, 104, 117, 118]", java.util.Arrays.toString(types));
        assertTrue(AppHost.visibleText(chat).containsAll(List.of("A note for you", "Private photo unlocked")));
        // The StrategyAttachment row at position 2 must show its location frame and keep its
        // unlock area hidden.
        View map = chat.binding.messageList.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, map.findViewById(R2.id.fl_location).getVisibility());
        assertEquals(View.GONE, map.findViewById(R2.id.ll_unlock).getVisibility());
        // Scrolling back to position 0 and passing a frame makes sure the top gift row has a bound
        // view holder to read.
        chat.binding.messageList.scrollToPosition(0);
        ChatTests.frame();
        List<String> gift = AppHost.visibleText(chat.binding.messageList.findViewHolderForAdapterPosition(0).itemView);
        // The gift row's text must name the sender's nick together with the gift name, and must
        // also show the greeting.
        assertTrue(gift.toString(), gift.containsAll(List.of("Priya gave you Rose", "With love")));
    }
}
