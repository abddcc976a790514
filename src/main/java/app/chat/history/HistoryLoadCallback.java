/*
 * A network callback for a batch profile request. When the answer arrives, it hands two things to
 * MessageListFragment.mergeContacts: the conversations it was built with and the returned
 * profiles. It does so only while the fragment's view still exists.
 */
package app.chat.history;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quavarix.module_chat.fragment.MessageListFragment;

import java.util.List;

import app.core.common.callback.Callback;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import retrofit2.Response;

/** Merges changed conversations, with their users' profiles, into the conversation list. */
public class HistoryLoadCallback extends Callback<BasicResponse<List<UserProfile>>> {
    private final MessageListFragment fragment;
    private final List<RecentContact> contacts;

    public HistoryLoadCallback(MessageListFragment fragment, Context context, List<RecentContact> contacts) {
        super(context);
        this.fragment = fragment;
        this.contacts = contacts;
    }

    @Override
    public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
        super.onSuccess(response);
        // A null binding means the fragment's view is gone, so nothing is merged. A null data list
        // is skipped too, while an empty list still reaches the merge.
        if (fragment.binding != null && response.body().getData() != null) {
            MessageListFragment.mergeContacts(fragment, contacts, response.body().getData());
        }
    }
}
