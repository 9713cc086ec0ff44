/*
 * Holds typed references to the views of the dialog_offer_popup layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and delegate to bind. bind finds four views
 * by id under the root, in field order, and hands them to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that view instead of returning.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

public final class DialogOfferPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupClaim;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final TextView tvPopupDesc;

  @NonNull
  public final TextView tvPopupTitle;

  private DialogOfferPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnPopupClaim,
      @NonNull ImageView imgPopup, @NonNull TextView tvPopupDesc, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnPopupClaim = btnPopupClaim;
    this.imgPopup = imgPopup;
    this.tvPopupDesc = tvPopupDesc;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false because true would make the inflater return the parent. A
   * given parent only supplies layout params, and attaching is done afterwards. Passing true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogOfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so when one returns null the break leaves id naming the
   * absent view.
   */
  @NonNull
  public static DialogOfferPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and reaches the
    // error path.
    missingId: {
      id = R.id.btnPopupClaim;
      Button btnPopupClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupClaim == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.tvPopupDesc;
      TextView tvPopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDesc == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      return new DialogOfferPopupBinding((LinearLayout) rootView, btnPopupClaim, imgPopup,
          tvPopupDesc, tvPopupTitle);
    }
    // Resolves the id to its package:type/entry name, for example com.app.coinzoo:id/imgPopup.
    // Only the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
