/*
 * Handles the confirm and cancel buttons of a CommonDialogFragment for one OrderForm. On confirm
 * it resolves the user service via ARouter, drops the item from the fragment's list at once, then
 * asks the service to block the item owner's nickname. Success shows a toast and posts a
 * BlockEvent on the EventBus; failure shows an error toast. Cancel does nothing.
 */
package app.show.ui;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

import com.quavarix.module_common.dialog.CommonDialogFragment;
import com.quavarix.module_common.route.service.interfaces.user.UserService;
import com.quavarix.module_show.fragment.ShowFragment;

import app.core.base.ui.toast.ToastUtils;
import app.api.model.request.RequestPayload;
import app.response.BasicResponse;
import app.response.order.OrderForm;
import app.auth.BlockEvent;
import app.core.common.callback.Callback;
import app.show.R;

import retrofit2.Response;

public class BlockUserListener implements CommonDialogFragment.Listener {

  public final ShowFragment fragment;
  public final OrderForm item;

  public BlockUserListener(ShowFragment fragment, OrderForm item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onConfirm() {
    // Look up the user service through the router
    UserService userService = (UserService) ARouter.getInstance().build("/user/service").navigation(fragment.requireActivity());
    // If the router returns no service, neither the list nor the server is touched.
    if (userService != null) {
      // The row is removed before the request is sent, so it stays gone even when onError runs.
      fragment.removeItemById(item.id);
      userService.blockUser(fragment.requireActivity(), new RequestPayload(item.owner.getNickname()),
          new Callback<BasicResponse<Void>>(fragment.requireActivity()) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
              super.onSuccess(response);
              ToastUtils.showSuccess(R.string.block_success);
              // Post the block event on the event bus
              EventBus.getDefault().post(new BlockEvent(item.owner.getNickname(), true));
            }

            @Override
            public void onError(int code, String message) {
              super.onError(code, message);
              ToastUtils.showError(R.string.block_failure);
            }
          });
    }
  }

  @Override
  public void onCancel() {

  }
}
