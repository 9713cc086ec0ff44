/*
 * Holds typed references to ten views of activity_refer (buttons, text views and backBtn) and its
 * LinearLayout root. inflate inflates the layout unattached and hands it to bind. bind looks up
 * backBtn, coins, copyCode, redeemCode, referCode, the two stats texts, shareBtn, textView3 and
 * textView6 in that order. It builds the binding only when every lookup succeeds. The first absent
 * id ends the search and is named in a NullPointerException, so no field of a built binding is
 * null.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

/**
 * Typed references to the views of activity_refer that ReferActivity uses through the binding; the
 * milestone views and the banner container are found by id.
 */
public final class ActivityReferBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the cast in bind needs it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView coins;

  @NonNull
  public final AppCompatButton copyCode;

  @NonNull
  public final AppCompatButton redeemCode;

  @NonNull
  public final TextView referCode;

  @NonNull
  public final TextView referralCoinStats;

  @NonNull
  public final TextView referralCountStats;

  @NonNull
  public final AppCompatButton shareBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  /**
   * Private so the only way to get one is through bind, after all ten lookups have succeeded.
   */
  private ActivityReferBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView coins, @NonNull AppCompatButton copyCode,
      @NonNull AppCompatButton redeemCode, @NonNull TextView referCode,
      @NonNull TextView referralCoinStats, @NonNull TextView referralCountStats,
      @NonNull AppCompatButton shareBtn, @NonNull TextView textView3, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coins = coins;
    this.copyCode = copyCode;
    this.redeemCode = redeemCode;
    this.referCode = referCode;
    this.referralCoinStats = referralCoinStats;
    this.referralCountStats = referralCountStats;
    this.shareBtn = shareBtn;
    this.textView3 = textView3;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only lends layout parameters; the addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order, so the earliest missing id in this sequence is the one
      // reported even if later ones are absent too.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.copyCode;
      AppCompatButton copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.redeemCode;
      AppCompatButton redeemCode = ViewBindings.findChildViewById(rootView, id);
      if (redeemCode == null) {
        break missingId;
      }

      id = R.id.referCode;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = R.id.referralCoinStats;
      TextView referralCoinStats = ViewBindings.findChildViewById(rootView, id);
      if (referralCoinStats == null) {
        break missingId;
      }

      id = R.id.referralCountStats;
      TextView referralCountStats = ViewBindings.findChildViewById(rootView, id);
      if (referralCountStats == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      AppCompatButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // textView3 and textView6 are checked last; a layout without them fails here after every
      // earlier view was found.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new ActivityReferBinding((LinearLayout) rootView, backBtn, coins, copyCode, redeemCode,
          referCode, referralCoinStats, referralCountStats, shareBtn, textView3, textView6);
    }
    // Reached only by a break; the missing id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
