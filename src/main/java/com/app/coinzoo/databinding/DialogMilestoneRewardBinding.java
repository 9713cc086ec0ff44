/*
 * Holds typed references to the views of the dialog_milestone_reward layout, whose root is a
 * CardView. Both inflate overloads end in bind. bind finds the button, the Lottie animation view
 * and the message text by id under the root. It then passes them to the private constructor, or
 * throws a NullPointerException naming the first one that is absent.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.R;

public final class DialogMilestoneRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView. bind casts the root to that type, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvMilestoneMsg;

  private DialogMilestoneRewardBinding(@NonNull CardView rootView, @NonNull Button btnGotIt,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvMilestoneMsg) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.lottieAnim = lottieAnim;
    this.tvMilestoneMsg = tvMilestoneMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMilestoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater returns this layout's root, not the parent.
   * A given parent only supplies layout params. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogMilestoneRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_milestone_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out with id naming the missing view.
   */
  @NonNull
  public static DialogMilestoneRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      // The lookup casts to LottieAnimationView. A view with this id but another class throws
      // ClassCastException, not the missing-view error.
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tvMilestoneMsg;
      TextView tvMilestoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestoneMsg == null) {
        break missingId;
      }

      return new DialogMilestoneRewardBinding((CardView) rootView, btnGotIt, lottieAnim,
          tvMilestoneMsg);
    }
    // Resolves the id to its package:type/entry name, for example com.app.coinzoo:id/lottieAnim.
    // Only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
