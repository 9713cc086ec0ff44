/*
 * Holds typed references to the views of the claim_reward_popup layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind finds the button and both text views by
 * id under the root, then passes them to the private constructor. If any of the three is absent,
 * bind throws a NullPointerException naming it.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

public final class ClaimRewardPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClaimReward;

  @NonNull
  public final TextView tvClaimCoins;

  @NonNull
  public final TextView tvClaimTitle;

  private ClaimRewardPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClaimReward, @NonNull TextView tvClaimCoins,
      @NonNull TextView tvClaimTitle) {
    this.rootView = rootView;
    this.btnClaimReward = btnClaimReward;
    this.tvClaimCoins = tvClaimCoins;
    this.tvClaimTitle = tvClaimTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimRewardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater returns this layout's root, not the parent.
   * A given parent only supplies layout params. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ClaimRewardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.claim_reward_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each search, so a null result breaks out of the labeled block with id
   * naming the missing view.
   */
  @NonNull
  public static ClaimRewardPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.btnClaimReward;
      AppCompatButton btnClaimReward = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimReward == null) {
        break missingId;
      }

      id = R.id.tvClaimCoins;
      TextView tvClaimCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCoins == null) {
        break missingId;
      }

      id = R.id.tvClaimTitle;
      TextView tvClaimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ClaimRewardPopupBinding((LinearLayout) rootView, btnClaimReward, tvClaimCoins,
          tvClaimTitle);
    }
    // Resolves the id to its package:type/entry name, for example com.app.coinzoo:id/tvClaimTitle.
    // Only the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
