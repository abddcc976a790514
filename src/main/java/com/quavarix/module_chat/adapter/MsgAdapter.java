/*
 * Binds NIM SDK chat messages into a RecyclerView list, using a different view binding for each
 * kind of message. The constructor stores both users' profiles and registers the item types.
 * convert then sends each row, by its view type number, to a binder for that kind and always
 * finishes with bindCommon, which sets avatars, the time label and send status, and hides draft or
 * flagged rows. Media binders show a thumbnail, local file or placeholder, and start an attachment
 * download when nothing local exists. Async callbacks check the activity or the row's position
 * before they touch views. Voice rows share the AudioPlayer singleton, whose current path and
 * playing state set each row's animation.
 */
package com.quavarix.module_chat.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.activity.ChatVideoPlayerActivity;
import com.quavarix.module_chat.databinding.ChatItemAskTributeAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemCallBillAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemCallBillCustomerBinding;
import com.quavarix.module_chat.databinding.ChatItemFakeVideoBinding;
import com.quavarix.module_chat.databinding.ChatItemMapAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemPicAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemPicCustomerBinding;
import com.quavarix.module_chat.databinding.ChatItemPriPicAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemTextAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemTextCustomerBinding;
import com.quavarix.module_chat.databinding.ChatItemTributeCustomerBinding;
import com.quavarix.module_chat.databinding.ChatItemVideoAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemVoiceAnchorBinding;
import com.quavarix.module_chat.databinding.ChatItemVoiceCustomerBinding;
import com.quavarix.module_common.view.RoundImageView;

import app.lib.base.R;
import app.lib.base.attachment.AskTributeAttachment;
import app.lib.base.attachment.FakeVideoAttachment;
import app.lib.base.attachment.GiftAttachment;
import app.lib.base.attachment.PrivatePicAttachment;
import app.lib.base.attachment.TextAttachment;
import chat.message.MarkReadCallback;
import chat.message.MessageRefreshCallback;
import app.chat.notify.ChatAdapterTypes;
import app.lib.base.util.AudioConfig;
import app.lib.base.util.AudioPlayer;
import app.lib.base.util.ChatActionListener;
import app.lib.base.util.TimeFormatter;
import app.remote.model.UserProfile;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.browser.ItemLoader;
import app.browser.UserManager;
import app.imageviewer.ImageBrowser;
import app.ui.options.DisplayOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.Map;

/**
 * 消息列表的适配器
 */
public class MsgAdapter extends BaseDelegateMultiAdapter<IMMessage, BaseViewHolder> {
    /**
     * Context for every ImageLoader and Glide call and for starting the video player and image
     * browser; async callbacks check it for finishing or destroyed before loading into views.
     */
    public Activity activity;
    /**
     * Receives gift picks from ask-tribute rows and pending asks from type 103 rows; it is read at
     * call time, so a listener set after binding still gets later clicks.
     */
    public ChatActionListener listener;
    /**
     * Current user, captured once in the constructor; supplies the right-hand avatar and the
     * account id that picks this user's entry out of call durations.
     */
    public UserProfile selfProfile;
    /**
     * Other side of the chat; supplies the left-hand avatar, the name in gift rows and the account
     * compared against the rAccId extension that hides a row.
     */
    public UserProfile peerProfile;

    /**
     * Both profiles must be ready before the first bind: binders such as bindMapAnchor and the
     * gift binders dereference peerProfile without a null check.
     */
    public MsgAdapter(UserProfile peerProfile, Activity activity) {
        this.peerProfile = peerProfile;
        this.activity = activity;
        // Read once here, so if the current user changes later, rows still show the profile held
        // at construction.
        this.selfProfile = UserManager.getInstance().getCurrentUser();
        // Registers the view type numbers that convert switches on; the numbers returned per
        // message must match the cases below.
        ChatAdapterTypes.registerItemTypes(this);
    }

    /**
     * Runs after the kind-specific binder for every row, so the visibility and height it sets
     * override anything set earlier. It also undoes state that a recycled holder may carry from a
     * previous message: a zero height, a hidden itemView, stale status icons.
     */
    private void bindCommon(BaseViewHolder holder, IMMessage item) {
        // getViewOrNull is used because not every layout has both avatars; a missing view or an
        // empty getProvince value leaves the ImageView as it was.
        RoundImageView rivAvatar = holder.getViewOrNull(R.id.iv_avatar);
        if (rivAvatar != null && peerProfile != null && !TextUtils.isEmpty(peerProfile.getProvince())) {
        	ImageLoader.with(activity).load(peerProfile.getProvince()).apply(ImageOptions.avatar(peerProfile.getIntro())).into(rivAvatar);
        }

        RoundImageView rivMAvatar = holder.getViewOrNull(R.id.iv_mAvatar);
        if (rivMAvatar != null && selfProfile != null && !TextUtils.isEmpty(selfProfile.getProvince())) {
        	ImageLoader.with(activity).load(selfProfile.getProvince()).apply(ImageOptions.avatar(selfProfile.getIntro())).into(rivMAvatar);
        }

        // Time header rule: the first row always shows it, and later rows show it only when more
        // than five minutes have passed since the previous message.
        TextView timeTextView = holder.getViewOrNull(R.id.tv_msgComingTime);
        if (timeTextView != null) {
            if (holder.getAdapterPosition() > 0) {
                IMMessage preMsg = getItem(holder.getAdapterPosition() - 1);
                // 5 * 60 * 1000 = 300000 ms and the test is strict, so a gap of exactly five
                // minutes hides the label. Example: previous message at t = 1,000,000 and this one
                // at t = 1,360,000 gives a gap of 360000 > 300000, so the label is shown.
                if (item.getTime() - preMsg.getTime() > 5 * 60 * 1000) {
                    timeTextView.setText(TimeFormatter.format(item.getTime(), false));
                    timeTextView.setVisibility(View.VISIBLE);
                } else {
                    timeTextView.setVisibility(View.GONE);
                }
            } else {
                // Position 0 has no previous message to compare with, so the time is always shown
                // there.
                timeTextView.setText(TimeFormatter.format(item.getTime(), false));
                timeTextView.setVisibility(View.VISIBLE);
            }
        }

        // Drafts are hidden by visibility only and keep their height; every other status makes the
        // row visible again, which undoes a hide left over from recycling.
        MsgStatusEnum status = item.getStatus();
        if (status.getValue() == MsgStatusEnum.draft.getValue()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Only layouts that have both the progress bar and the failed icon are updated. fail shows
        // only the icon, sending shows only the progress bar, and any other status hides both.
        if (holder.getViewOrNull(R.id.pb_sending) != null && holder.getViewOrNull(R.id.iv_failed) != null) {
            switch (status) {
                case fail:
                    holder.setGone(R.id.pb_sending, true);
                    holder.setGone(R.id.iv_failed, false);
                    break;
                case sending:
                    holder.setGone(R.id.pb_sending, false);
                    holder.setGone(R.id.iv_failed, true);
                    break;
                default:
                    holder.setGone(R.id.pb_sending, true);
                    holder.setGone(R.id.iv_failed, true);
                    break;
            }
        }

        // A recycled holder may still have height 0 from a row collapsed below, so it is restored
        // to WRAP_CONTENT before the check that may collapse it again.
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        if (itemParams != null && itemParams.height == 0) {
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(itemParams);
        }
        // A row is collapsed to zero height and GONE only when the local extension has isShow set
        // to false and an rAccId equal to the peer's getPhone value; a missing or null isShow
        // leaves the row shown.
        Map<String, Object> map = item.getLocalExtension();
        if (map != null) {
            if (map.containsKey("isShow") && map.get("isShow") != null && !(boolean) map.get("isShow") && map.containsKey("rAccId") && map.get("rAccId").equals(peerProfile.getPhone())) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = 0;
                holder.itemView.setLayoutParams(layoutParams);
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Formats a length in seconds. Zero or negative gives "00:00", under an hour gives mm:ss, and
     * longer gives hh:mm:ss, capped at "99:59:59".
     */
    private String formatDuration(int duration) {
        if (duration <= 0) {
            return "00:00";
        }
        // Example: 75 s gives min 1 and sec 15, so the result is "01:15"; 3599 s gives "59:59".
        int min = duration / 60;
        if (min < 60) {
            int sec = duration % 60;
            return padTwo(min) + ":" + padTwo(sec);
        }
        // Example: 3725 s gives min 62 and hour 1, then min becomes 2 and seconds are 3725 - 3600
        // - 120 = 5, so the result is "01:02:05".
        int hour = min / 60;
        // hour above 99 means duration is at least 360000 s (100 hours); anything that long prints
        // the fixed cap.
        if (hour > 99) {
            return "99:59:59";
        }
        min = min % 60;
        return padTwo(hour) + ":" + padTwo(min) + ":" + padTwo(duration - hour * 3600 - min * 60);
    }

    /**
     * Adds a leading zero to values 0 through 9 only; 10 and above, and negatives, are printed as
     * they are.
     */
    private String padTwo(int second) {
        if (second >= 0 && second < 10) {
            return "0" + second;
        }
        return "" + second;
    }

    /**
     * Refreshes the failed icon and progress bar on a customer picture row. It is called at the
     * end of bindPicCustomer and again after a thumbnail download succeeds.
     */
    private void updatePicCustomerState(ChatItemPicCustomerBinding binding, IMMessage item) {
        FileAttachment attachment = (FileAttachment) item.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();

        // The failed icon is only set when there is neither a local path nor a thumbnail; if
        // either exists, the icon keeps its current visibility.
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(thumbPath)) {
            if (item.getAttachStatus() == AttachStatusEnum.fail ||
                    item.getStatus() == MsgStatusEnum.fail) {
                binding.ivFailed.setVisibility(View.VISIBLE);
            } else {
                binding.ivFailed.setVisibility(View.GONE);
            }
        }

        // The progress bar shows while the message is sending or its attachment is transferring,
        // whichever is true.
        if (item.getStatus() == MsgStatusEnum.sending ||
                item.getAttachStatus() == AttachStatusEnum.transferring) {
            binding.pbSending.setVisibility(View.VISIBLE);
        } else {
            binding.pbSending.setVisibility(View.GONE);
        }
    }

    /**
     * Anchor picture rows have only a loading indicator, shown under the same
     * sending-or-transferring rule as the customer rows.
     */
    private void updatePicAnchorState(ChatItemPicAnchorBinding binding, IMMessage item) {
        if (item.getStatus() == MsgStatusEnum.sending ||
                item.getAttachStatus() == AttachStatusEnum.transferring) {
            binding.pbPicLoading.setVisibility(View.VISIBLE);
        } else {
            binding.pbPicLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The loading view and the play button are shown one at a time: loading while sending or
     * transferring, the play button otherwise.
     */
    private void updateVideoAnchorState(ChatItemVideoAnchorBinding binding, IMMessage item) {
        if (item.getStatus() == MsgStatusEnum.sending ||
                item.getAttachStatus() == AttachStatusEnum.transferring) {
            binding.videoLoading.setVisibility(View.VISIBLE);
            binding.playVideo.setVisibility(View.GONE);
        } else {
            binding.videoLoading.setVisibility(View.GONE);
            binding.playVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing message, attachment or peer profile leaves the row as laid out, with no gift grid
     * bound.
     */
    private void bindAskTribute(BaseViewHolder holder, IMMessage item) {
        if (item == null || item.getAttachment() == null) {
            return;
        }
        if (peerProfile == null) {
            return;
        }

        ChatItemAskTributeAnchorBinding binding = ChatItemAskTributeAnchorBinding.bind(holder.itemView);
        AskTributeAttachment askTributeAttachment = (AskTributeAttachment) item.getAttachment();
        // A new three-column grid manager and a new adapter are built on every bind, so the gift
        // list always reflects this message's attachment.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        binding.gift.setLayoutManager(layoutManager);
        AskForTributeAdapter askForTributeAdapter = new AskForTributeAdapter(askTributeAttachment.getGifts());
        binding.gift.setAdapter(askForTributeAdapter);
        // The clicked gift is looked up from this row's own adapter by position and passed to the
        // listener, if one is set.
        askForTributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    listener.onGiftSelected(askForTributeAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * Fills a call record row for the anchor layout: the icon by call type, and the text by the
     * numeric status in the NetCallAttachment.
     */
    private void bindCallBillAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemCallBillAnchorBinding binding = ChatItemCallBillAnchorBinding.bind(holder.itemView);
        // 通话信息
        NetCallAttachment callAttachment = (NetCallAttachment) item.getAttachment();
        // Any type other than the AUDIO channel value gets the video icon.
        if (callAttachment.getType() == ChannelType.AUDIO.getValue()) {
            binding.call.setImageResource(R.mipmap.chat_icon_audio_call_bill_anchor);
        } else {
            binding.call.setImageResource(R.mipmap.chat_icon_video_call_bill_anchor);
        }

        // Status 1 shows the duration recorded for this user's account. If there is no durations
        // list, or no entry matches, the text is not set here.
        if (callAttachment.getStatus() == 1) {
            if (callAttachment.getDurations() != null) {
                // Every entry whose account id matches selfProfile's getPhone value is written, so
                // if several match, the last one wins. Durations go through formatDuration as
                // seconds.
                for (NetCallAttachment.Duration duration : callAttachment.getDurations()) {
                    if (TextUtils.equals(duration.getAccid(), selfProfile.getPhone())) {
                        binding.content.setText(formatDuration(duration.getDuration()));
                    }
                }
            }
        } else if (callAttachment.getStatus() == 2) {
            binding.content.setText(R.string.call_bill_cancel);
        } else if (callAttachment.getStatus() == 3) {
            binding.content.setText(R.string.call_bill_reject);
        } else if (callAttachment.getStatus() == 4) {
            binding.content.setText(R.string.call_bill_no_answer);
        } else if (callAttachment.getStatus() == 5) {
            binding.content.setText(R.string.call_bill_no_answer);
        } else {
            binding.content.setText("");
        }
    }

    /**
     * Same status mapping as bindCallBillAnchor, written into the customer layout's ivCall and
     * tvContent views.
     */
    private void bindCallBillCustomer(BaseViewHolder holder, IMMessage item) {
        ChatItemCallBillCustomerBinding binding = ChatItemCallBillCustomerBinding.bind(holder.itemView);
        // 通话信息
        NetCallAttachment callAttachment = (NetCallAttachment) item.getAttachment();
        if (callAttachment.getType() == ChannelType.AUDIO.getValue()) {
            binding.ivCall.setImageResource(R.mipmap.chat_icon_audio_call_bill_customer);
        } else {
            binding.ivCall.setImageResource(R.mipmap.chat_icon_video_call_bill_customer);
        }

        if (callAttachment.getStatus() == 1) {
            if (callAttachment.getDurations() != null) {
                for (NetCallAttachment.Duration duration : callAttachment.getDurations()) {
                    if (TextUtils.equals(duration.getAccid(), selfProfile.getPhone())) {
                        binding.tvContent.setText(formatDuration(duration.getDuration()));
                    }
                }
            }
        } else if (callAttachment.getStatus() == 2) {
            binding.tvContent.setText(R.string.call_bill_cancel);
        } else if (callAttachment.getStatus() == 3) {
            binding.tvContent.setText(R.string.call_bill_reject);
        } else if (callAttachment.getStatus() == 4) {
            binding.tvContent.setText(R.string.call_bill_no_answer);
        } else if (callAttachment.getStatus() == 5) {
            binding.tvContent.setText(R.string.call_bill_other_busy);
        } else {
            binding.tvContent.setText("");
        }
    }

    /**
     * View type 104 reuses the customer text layout, but the text comes from a TextAttachment
     * rather than from the message content.
     */
    private void bindTextAttachment(BaseViewHolder holder, IMMessage item) {
        ChatItemTextCustomerBinding chatItemTextCustomerBinding = ChatItemTextCustomerBinding.bind(holder.itemView);
        TextAttachment attachment = (TextAttachment) item.getAttachment();
        chatItemTextCustomerBinding.content.setText(attachment.getText());
    }

    /**
     * Call-invitation card. A callType of 1 gets the audio text, color, background and icon; any
     * other value gets the video style.
     */
    private void bindFakeVideo(BaseViewHolder holder, IMMessage item) {
        ChatItemFakeVideoBinding chatItemFakeVideoBinding = ChatItemFakeVideoBinding.bind(holder.itemView);
        FakeVideoAttachment fakeVideoAttachment = (FakeVideoAttachment) item.getAttachment();
        // Each branch sets all four properties, so a recycled row never mixes audio and video
        // styling.
        if (fakeVideoAttachment.getCallType() == 1) {
            chatItemFakeVideoBinding.tvInvitation.setText(R.string.audio_invitation);
            chatItemFakeVideoBinding.tvInvitation.setTextColor(getContext().getResources().getColor(R.color.color_575fcc));
            chatItemFakeVideoBinding.flMsgFakeVideoBottom.setBackgroundResource(R.drawable.chat_bg_bottom_fake_audio);
            chatItemFakeVideoBinding.ivCallType.setImageResource(R.mipmap.chat_icon_audio_fake_video);
        } else {
            chatItemFakeVideoBinding.tvInvitation.setText(R.string.video_invitation);
            chatItemFakeVideoBinding.tvInvitation.setTextColor(getContext().getResources().getColor(R.color.color_ff3b97));
            chatItemFakeVideoBinding.flMsgFakeVideoBottom.setBackgroundResource(R.drawable.chat_bg_bottom_fake_video);
            chatItemFakeVideoBinding.ivCallType.setImageResource(R.mipmap.chat_icon_video_fake_video);
        }
    }

    /**
     * View type 119 always gets the video invitation style without reading the attachment, so it
     * works whatever attachment the message carries.
     */
    private void bindFakeVideoDefault(BaseViewHolder holder, IMMessage item) {
        ChatItemFakeVideoBinding chatItemFakeVideoBinding = ChatItemFakeVideoBinding.bind(holder.itemView);
        chatItemFakeVideoBinding.tvInvitation.setText(R.string.video_invitation);
        chatItemFakeVideoBinding.tvInvitation.setTextColor(getContext().getResources().getColor(R.color.color_ff3b97));
        chatItemFakeVideoBinding.flMsgFakeVideoBottom.setBackgroundResource(R.drawable.chat_bg_bottom_fake_video);
        chatItemFakeVideoBinding.ivCallType.setImageResource(R.mipmap.chat_icon_video_fake_video);
    }

    /**
     * Location card whose state depends only on ItemLoader.getInstance().hasData(). When it is
     * true, the location panel and peer avatar show; when false, the unlock panel shows instead.
     */
    private void bindMapAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemMapAnchorBinding binding = ChatItemMapAnchorBinding.bind(holder.itemView);
        if (ItemLoader.getInstance().hasData()) {
            binding.ivLocation.setImageResource(R.mipmap.chat_map_has_vip);
            binding.llUnlock.setVisibility(View.GONE);
            binding.flLocation.setVisibility(View.VISIBLE);
            ImageLoader.with(activity).load(peerProfile.getProvince()).apply(ImageOptions.avatar(peerProfile.getIntro())).into(binding.ivAnchor);
        } else {
            binding.ivLocation.setImageResource(R.mipmap.chat_map_no_vip);
            binding.llUnlock.setVisibility(View.VISIBLE);
            binding.flLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Picture shown by the customer layout. It prefers the thumbnail path, then the full local
     * path, and otherwise shows a placeholder and may start a download.
     */
    private void bindPicCustomer(BaseViewHolder holder, IMMessage item) {
        ChatItemPicCustomerBinding binding = ChatItemPicCustomerBinding.bind(holder.itemView);
        FileAttachment attachment = (FileAttachment) item.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            ImageLoader.with(activity).load(thumbPath).apply(ImageOptions.picture()).into(binding.ivPic);
        } else if (!TextUtils.isEmpty(path)) {
            ImageLoader.with(activity).load(path).apply(ImageOptions.picture()).into(binding.ivPic);
        } else {
            // With no local file, a download starts only when the attachment status is transferred
            // or def, so sending, transferring or failed messages are not fetched again.
            binding.ivPic.setImageResource(R.mipmap.common_img_place_holder);
            if ((item.getAttachStatus() == AttachStatusEnum.transferred ||
                    item.getAttachStatus() == AttachStatusEnum.def)
                    && item.getAttachment() != null && item.getAttachment() instanceof FileAttachment) {
                // After a successful download, the thumbnail path is read again from the same
                // attachment object and the status views are refreshed.
                NIMClient.getService(MsgService.class)
                        .downloadAttachment(item, true)
                        .setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                // The download may finish after the screen is gone. Loading into a
                                // finishing or destroyed activity, or into a row now bound to
                                // another message, is skipped.
                                if (activity == null || activity.isFinishing() ||
                                        activity.isDestroyed() ||
                                        getItemPosition(item) != holder.getAdapterPosition()) {
                                    return;
                                }
                                ImageLoader.with(activity).load(attachment.getThumbPath()).apply(ImageOptions.picture()).into(binding.ivPic);
                                updatePicCustomerState(binding, item);
                            }

                            @Override
                            public void onFailed(int code) {
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
            }
        }

        // The click opens the image browser with the local path, or with the remote URL when the
        // path is null; an empty but non-null path is passed as it is.
        binding.ivPic.setOnClickListener(v -> {
            String path1 = ((ImageAttachment) item.getAttachment()).getPath();
            String url = path1 == null
                    ? ((ImageAttachment) item.getAttachment()).getUrl() : path1;
            ImageBrowser.showImage(activity, binding.ivPic, url);
        });

        // Called on every bind, not only after downloads, so the status views match the message
        // even when the image came straight from a local path.
        updatePicCustomerState(binding, item);
    }

    /**
     * Anchor-side picture, bound with the same thumbnail, path, placeholder and download order as
     * bindPicCustomer.
     */
    private void bindPicAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemPicAnchorBinding binding = ChatItemPicAnchorBinding.bind(holder.itemView);
        FileAttachment attachment = (FileAttachment) item.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
        	ImageLoader.with(activity).load(thumbPath).apply(ImageOptions.picture()).into(binding.ivPic);
        } else if (!TextUtils.isEmpty(path)) {
        	ImageLoader.with(activity).load(path).apply(ImageOptions.picture()).into(binding.ivPic);
        } else {
            binding.ivPic.setImageResource(R.mipmap.common_img_place_holder);
            // Same download rule as the customer row: only transferred or def attachments with no
            // local file are fetched.
            if ((item.getAttachStatus() == AttachStatusEnum.transferred ||
                    item.getAttachStatus() == AttachStatusEnum.def)
                    && item.getAttachment() != null && item.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class)
                        .downloadAttachment(item, true)
                        .setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                // Before loading, the callback checks only whether the activity is
                                // still alive. It then loads the thumbnail path read from the
                                // attachment object captured at bind time.
                                if (activity == null || activity.isFinishing() ||
                                        activity.isDestroyed()) {
                                    return;
                                }
                                ImageLoader.with(activity).load(attachment.getThumbPath()).apply(ImageOptions.picture()).into(binding.ivPic);
                                updatePicAnchorState(binding, item);
                            }

                            @Override
                            public void onFailed(int code) {
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
            }
        }

        binding.ivPic.setOnClickListener(v -> {
            String path1 = ((ImageAttachment) item.getAttachment()).getPath();
            String url = path1 == null
                    ? ((ImageAttachment) item.getAttachment()).getUrl() : path1;
            ImageBrowser.showImage(activity, binding.ivPic, url);
        });

        updatePicAnchorState(binding, item);
    }

    /**
     * Private picture row. The URL is the attachment's picture URL, unless the attachment is
     * locked and the local extension has a privatePhotoUrl, in which case that URL is used and the
     * picture counts as unlocked.
     */
    private void bindPriPicAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemPriPicAnchorBinding binding = ChatItemPriPicAnchorBinding.bind(holder.itemView);
        PrivatePicAttachment privatePicAttachment = (PrivatePicAttachment) item.getAttachment();
        String pic = privatePicAttachment.getPicUrl();
        boolean isUnlocked = false;
        // The local extension is only consulted for locked attachments; an unlocked attachment
        // always uses getPicUrl.
        if (privatePicAttachment.isLocked() && item.getLocalExtension() != null) {
            Map<String, Object> map = item.getLocalExtension();
            if (map.containsKey("privatePhotoUrl")) {
                pic = (String) map.get("privatePhotoUrl");
                isUnlocked = true;
            }
        }
        binding.loading.setVisibility(View.VISIBLE);
        // The unlock overlay is hidden when the attachment is not locked or has been unlocked, and
        // shown only for a locked picture with no stored URL.
        binding.unlock.setVisibility(!privatePicAttachment.isLocked() || isUnlocked ? View.GONE : View.VISIBLE);
        // The picture is fetched to a File first and then displayed from that file. The loading
        // view is hidden when the file is ready or fails to load.
        Glide.with(activity).asFile().load(pic).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The holder may have been rebound to another message while the file downloaded;
                // comparing this message's position with the holder's current position stops the
                // wrong picture from appearing in the row.
                if (getItemPosition(item) != holder.getAdapterPosition()) {
                    return;
                }
            	ImageLoader.with(activity).load(resource).apply(ImageOptions.picture()).into(binding.pic);
                binding.loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The same position check guards the failure path, so a late failure does not hide
                // the loading view of another message's row.
                if (getItemPosition(item) != holder.getAdapterPosition()) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * View type 103 binds no views. It only tells the listener about asks whose local extension
     * lacks answered=true.
     */
    private void handleUnanswered(BaseViewHolder holder, IMMessage item) {
        Map<String, Object> map = item.getLocalExtension();
        // A missing map or a missing answered key counts as not answered.
        boolean isAnswered = map != null && map.containsKey("answered") ?
                (boolean) map.get("answered") : false;
        // This runs on every bind of the row, so the listener can be called more than once for the
        // same message as it scrolls back into view.
        if (!isAnswered && this.listener != null) {
            this.listener.onAskPending(item);
        }
    }

    /**
     * Video row: the cover comes from the thumbnail, then the local path, else a placeholder plus
     * a download. Tapping the cover opens the player for this message.
     */
    private void bindVideoAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemVideoAnchorBinding binding = ChatItemVideoAnchorBinding.bind(holder.itemView);
        FileAttachment attachment = (FileAttachment) item.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
        	ImageLoader.with(activity).load(thumbPath).apply(ImageOptions.picture()).into(binding.videoCover);
        } else if (!TextUtils.isEmpty(path)) {
        	ImageLoader.with(activity).load(path).apply(ImageOptions.picture()).into(binding.videoCover);
        } else {
            binding.videoCover.setImageResource(R.mipmap.common_img_place_holder);
            // Same download rule as the picture rows; on success the cover is reloaded from the
            // thumbnail path and the loading state is refreshed.
            if ((item.getAttachStatus() == AttachStatusEnum.transferred ||
                    item.getAttachStatus() == AttachStatusEnum.def) && item.getAttachment() != null &&
                    item.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(item, true)
                        .setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                if (activity == null ||
                                        activity.isFinishing() ||
                                        activity.isDestroyed()) {
                                    return;
                                }
                                //加载显示缩略图
                                ImageLoader.with(activity).load(attachment.getThumbPath()).apply(ImageOptions.picture()).into(binding.videoCover);
                                updateVideoAnchorState(binding, item);
                            }

                            @Override
                            public void onFailed(int code) {
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
            }
        }

        // The player gets the whole message, so the video can be played from the message whichever
        // local path exists.
        binding.videoCover.setOnClickListener(v -> {
            ChatVideoPlayerActivity.start(activity, item);
        });

        // Sets the loading view and play button from the message status on every bind, independent
        // of the download above.
        updateVideoAnchorState(binding, item);
    }

    /**
     * Anchor text row; a translation from the remote extension's transformContent appears under a
     * divider when it is non-empty.
     */
    private void bindTextAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemTextAnchorBinding binding = ChatItemTextAnchorBinding.bind(holder.itemView);
        binding.content.setText(item.getContent());


        // Each path sets both the divider and the translation view, so a recycled row never keeps
        // an earlier message's translation.
        Map<String, Object> extensionData = item.getRemoteExtension();
        if (extensionData != null) {
            String transformContent = (String) extensionData.get("transformContent");
            if (TextUtils.isEmpty(transformContent)) {
                binding.splitLine.setVisibility(View.GONE);
                binding.translate.setVisibility(View.GONE);
            } else {
                binding.translate.setText(transformContent);
                binding.splitLine.setVisibility(View.VISIBLE);
                binding.translate.setVisibility(View.VISIBLE);
            }
        } else {
            binding.splitLine.setVisibility(View.GONE);
            binding.translate.setVisibility(View.GONE);
        }
    }

    /**
     * Customer text rows show only the message content, with no translation.
     */
    private void bindTextCustomer(BaseViewHolder holder, IMMessage item) {
        ChatItemTextCustomerBinding binding = ChatItemTextCustomerBinding.bind(holder.itemView);
        binding.content.setText(item.getContent());
    }

    /**
     * Received gift. The format string is filled with the peer's name and the gift name, each with
     * its own radius and color, and the icon is loaded from the attachment URL.
     */
    private void bindGiftReceived(BaseViewHolder holder, IMMessage item) {
        ChatItemTributeCustomerBinding binding = ChatItemTributeCustomerBinding.bind(holder.itemView);
        GiftAttachment giftAttachment = (GiftAttachment) item.getAttachment();
        String giftIcon = giftAttachment.getIconUrl();

        ImageLoader.with(activity).load(giftIcon).into(binding.giftIcon);
        // The array order gives the order in which the arguments fill the other_give_you format.
        binding.giveGift.setFormatText(R.string.other_give_you, new DisplayOptions[]{
                DisplayOptions.create()
                        .setText(peerProfile.getName())
                        .setRadius(12)
                        .setColorRes(R.color.theme_black_333333),
                DisplayOptions.create()
                        .setText(giftAttachment.getGiftName())
                        .setRadius(15)
                        .setColorRes(R.color.color_575fcc)
        });

        // The description is only written when non-empty; an empty one leaves the view's text as
        // it was.
        if (!TextUtils.isEmpty(giftAttachment.getDescription())) {
            binding.des.setText(giftAttachment.getDescription());
        }
    }

    /**
     * Sent gift. Same layout and styling as bindGiftReceived, but uses the you_give_other format;
     * the peer's name still fills the first argument.
     */
    private void bindGiftSent(BaseViewHolder holder, IMMessage item) {
        ChatItemTributeCustomerBinding binding = ChatItemTributeCustomerBinding.bind(holder.itemView);
        GiftAttachment giftAttachment = (GiftAttachment) item.getAttachment();
        String giftIcon = giftAttachment.getIconUrl();

        ImageLoader.with(activity).load(giftIcon).into(binding.giftIcon);
        // The first option is the peer's name and the second the gift name, matching the order
        // used for received gifts.
        binding.giveGift.setFormatText(R.string.you_give_other, new DisplayOptions[]{
                DisplayOptions.create()
                        .setText(peerProfile.getName())
                        .setRadius(12)
                        .setColorRes(R.color.theme_black_333333),
                DisplayOptions.create()
                        .setText(giftAttachment.getGiftName())
                        .setRadius(15)
                        .setColorRes(R.color.color_575fcc)
        });

        if (!TextUtils.isEmpty(giftAttachment.getDescription())) {
            binding.des.setText(giftAttachment.getDescription());
        }
    }

    /**
     * Anchor voice row: duration label, unread dot, a click handler that downloads or plays, and
     * the wave animation set from the shared player.
     */
    private void bindVoiceAnchor(BaseViewHolder holder, IMMessage item) {
        ChatItemVoiceAnchorBinding binding = ChatItemVoiceAnchorBinding.bind(holder.itemView);
        AudioAttachment attachment = (AudioAttachment) item.getAttachment();
        // The attachment duration is in milliseconds and integer division drops the remainder, so
        // 2500 ms shows 2".
        binding.content.setText(attachment.getDuration() / 1000 + "\"");

        // The unread dot shows only once the attachment has transferred and the message is not yet
        // read.
        if (item.getAttachStatus() == AttachStatusEnum.transferred && item.getStatus() != MsgStatusEnum.read) {
            binding.unread.setVisibility(View.VISIBLE);
        } else {
            binding.unread.setVisibility(View.GONE);
        }

        // The tap checks the file at getPathForSave. If it is missing, the tap starts a download
        // and plays nothing, so the user must tap again after it finishes.
        binding.voice.setOnClickListener(v -> {
            FileAttachment fileAttachment = (AudioAttachment) item.getAttachment();
            File file = new File(fileAttachment.getPathForSave());
            if (!file.exists()) {
                if (item.getAttachment() != null && item.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(item, false);
                }
                return;
            }

            // When audio is disabled by AudioConfig, a tap on a downloaded file does nothing.
            if (!AudioConfig.enabled) {
                return;
            }

            // The dot is hidden at once on tap; marking the message read is left to
            // MarkReadCallback on the player.
            if (item.getStatus() != MsgStatusEnum.read) {
                binding.unread.setVisibility(View.GONE);
            }

            // The playback path is getPath, while the existence check used getPathForSave; the
            // callback is set on the player right after play starts.
            AudioPlayer.getInstance(v.getContext().getApplicationContext()).play(fileAttachment.getPath());
            AudioPlayer.getInstance(v.getContext().getApplicationContext()).
                    setCallback(new MarkReadCallback(MsgAdapter.this, v, item));
            // Rebinding this row makes the isCurrent/isPlaying check below switch the animation to
            // its playing state.
            notifyItemChanged(getItemPosition(item));
        });

        // Every bind sets the animation from the player singleton: it animates only when this
        // attachment's path is the current track and it is playing.
        AudioAttachment fileAttachment = (AudioAttachment) item.getAttachment();
        if (AudioPlayer.getInstance(MyApplication.getInstance()).isCurrent(fileAttachment.getPath())) {
            if (AudioPlayer.getInstance(MyApplication.getInstance()).isPlaying()) {
                startAnchorVoiceAnim(binding.call);
            } else {
                stopAnchorVoiceAnim(binding.call);
            }
        } else {
            stopAnchorVoiceAnim(binding.call);
        }
    }

    /**
     * Customer voice row: the same click and animation flow as the anchor row, plus failed and
     * sending indicators, and a MessageRefreshCallback instead of marking the message read.
     */
    private void bindVoiceCustomer(BaseViewHolder holder, IMMessage item) {
        ChatItemVoiceCustomerBinding binding = ChatItemVoiceCustomerBinding.bind(holder.itemView);
        AudioAttachment attachment = (AudioAttachment) item.getAttachment();
        binding.content.setText(attachment.getDuration() / 1000 + "\"");
        // Same rules as the anchor tap: a missing file starts a download and returns, and disabled
        // audio returns without playing.
        binding.voice.setOnClickListener(v -> {
            FileAttachment fileAttachment = (AudioAttachment) item.getAttachment();
            File file = new File(fileAttachment.getPathForSave());
            if (!file.exists()) {
                if (item.getAttachment() != null && item.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(item, false);
                }
                return;
            }

            if (!AudioConfig.enabled) {
                return;
            }

            // The refresh callback receives the adapter, the tapped view and the message;
            // notifyItemChanged then rebinds the row so the animation state updates.
            AudioPlayer.getInstance(v.getContext().getApplicationContext()).play(fileAttachment.getPath());
            AudioPlayer.getInstance(v.getContext().getApplicationContext()).setCallback(new MessageRefreshCallback(MsgAdapter.this, v, item));
            notifyItemChanged(getItemPosition(item));
        });

        // Animation state comes only from the shared player, so scrolling a playing row back into
        // view restarts its animation.
        AudioAttachment fileAttachment = (AudioAttachment) item.getAttachment();
        if (AudioPlayer.getInstance(MyApplication.getInstance()).isCurrent(fileAttachment.getPath())) {
            if (AudioPlayer.getInstance(MyApplication.getInstance()).isPlaying()) {
                startCustomerVoiceAnim(binding.call);
            } else {
                stopCustomerVoiceAnim(binding.call);
            }
        } else {
            stopCustomerVoiceAnim(binding.call);
        }

        MsgStatusEnum status = item.getStatus();
        AttachStatusEnum attachStatus = item.getAttachStatus();

        // The failed icon is only set when there is no local path; with a path present, its
        // visibility is left as it was.
        if (TextUtils.isEmpty(attachment.getPath())) {
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                binding.failed.setVisibility(View.VISIBLE);
            } else {
                binding.failed.setVisibility(View.GONE);
            }
        }

        // The sending indicator follows the same sending-or-transferring rule as the picture rows.
        if (status == MsgStatusEnum.sending ||
                attachStatus == AttachStatusEnum.transferring) {
            binding.sending.setVisibility(View.VISIBLE);
        } else {
            binding.sending.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps in the animation-list background and starts it. The instanceof check skips start if
     * the resource does not inflate to an AnimationDrawable.
     */
    private void startAnchorVoiceAnim(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.chat_voice_animation_list_anchor);
        if (imageView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
            drawable.start();
        }
    }

    private void startCustomerVoiceAnim(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.chat_voice_animation_list_customer);
        if (imageView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
            drawable.start();
        }
    }

    /**
     * Acts only when an animation is running as the background: it stops it and restores the
     * static icon, and a static background is left untouched.
     */
    private void stopAnchorVoiceAnim(ImageView imageView) {
        if (imageView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
            drawable.stop();
            imageView.setBackgroundResource(R.mipmap.chat_icon_voice_anchor);
        }
    }

    /**
     * Customer-side twin of stopAnchorVoiceAnim, restoring the customer voice icon.
     */
    private void stopCustomerVoiceAnim(ImageView imageView) {
        if (imageView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
            drawable.stop();
            imageView.setBackgroundResource(R.mipmap.chat_icon_voice_customer);
        }
    }

    /**
     * Called for every row. The kind-specific binder runs first, then bindCommon, so the shared
     * avatar, time, status and hide rules always apply last.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, IMMessage item) {
        // View types that match no case, such as 118, skip kind-specific binding and get only
        // bindCommon.
        switch (holder.getItemViewType()) {
            case 101:
                bindTextAnchor(holder, item);
                break;
            case 102:
                bindTextCustomer(holder, item);
                break;
            // Type 103 calls the listener and binds no views of its own.
            case 103:
                handleUnanswered(holder, item);
                break;
            case 104:
                bindTextAttachment(holder, item);
                break;

            case 105:
                bindPicAnchor(holder, item);
                break;
            case 106:
                bindPicCustomer(holder, item);
                break;

            case 107:
                bindCallBillAnchor(holder, item);
                break;
            case 108:
                bindCallBillCustomer(holder, item);
                break;
            //自定义的视频信息
            case 109:
                bindFakeVideo(holder, item);
                break;
            // 119 sits between 109 and 110 in the switch and always gets the video-style
            // invitation.
            case 119:
                bindFakeVideoDefault(holder, item);
                break;
            case 110:
                bindVoiceAnchor(holder, item);
                break;
            case 111:
                bindVoiceCustomer(holder, item);
                break;
            //自定义的收到礼物信息
            case 112:
                bindGiftReceived(holder, item);
                break;
            //自定义的赠送礼物信息
            case 113:
                bindGiftSent(holder, item);
                break;
            case 114:
                bindPriPicAnchor(holder, item);
                break;
            case 115:
                bindAskTribute(holder, item);
                break;
            case 116:
                bindVideoAnchor(holder, item);
                break;
            case 117:
                bindMapAnchor(holder, item);
                break;
        }

        // Runs even for types with no case, so every row gets its avatars, time label, status
        // views and hide checks.
        bindCommon(holder, item);
    }

    /**
     * Can be called after rows are bound, because click handlers and handleUnanswered read the
     * listener field when they run.
     */
    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }
}
