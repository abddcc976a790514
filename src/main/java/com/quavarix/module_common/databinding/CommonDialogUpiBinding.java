/*
 * Binds a layout whose RelativeLayout root holds an ImageView, a RecyclerView and a TextView.
 * inflate creates the layout and forwards the root to bind. bind resolves iv_close, rv_upi and
 * tv_payWith in that order and throws on the first that is absent, so a returned instance always
 * carries all four references.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.R;

public final class CommonDialogUpiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUpi;

  @NonNull
  public final TextView tvPayWith;

  public CommonDialogUpiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvUpi, @NonNull TextView tvPayWith) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvUpi = rvUpi;
    this.tvPayWith = tvPayWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and attachment is done by addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogUpiBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      // Only the reference is taken; bind attaches no adapter, so the list shows items only after
      // a caller sets one.
      RecyclerView rvUpi = rootView.findViewById(R.id.rv_upi);
      if (rvUpi == null) {
        id = R.id.rv_upi;
        break missingId;
      }
      TextView tvPayWith = rootView.findViewById(R.id.tv_payWith);
      if (tvPayWith == null) {
        id = R.id.tv_payWith;
        break missingId;
      }
      return new CommonDialogUpiBinding((RelativeLayout) rootView, ivClose, rvUpi, tvPayWith);
    }
    // Only the first missing ID is reported. If iv_close and tv_payWith are both absent, the
    // message names iv_close alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
