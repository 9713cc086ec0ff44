/*
 * Holds typed references to the ten views of activity_captcha and its LinearLayout root. Callers
 * either use inflate, which inflates the layout unattached and passes it on, or call bind on a
 * view they already hold. bind looks up each id in turn inside the labelled block missingId and
 * builds the binding only when every lookup succeeds. The first id not found skips the rest and
 * becomes an exception naming it, so a binding never holds a null view.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Typed references to the views of activity_captcha that CaptchaActivity uses.
 */
public final class ActivityCaptchaBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot; bind casts the given view to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final AppCompatButton btnRefresh;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView currentSc;

  @NonNull
  public final EditText etCaptchaInput;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TextView scratchTime;

  @NonNull
  public final TextView tvCaptchaTimer;

  /**
   * Private so every instance comes from bind, after all ten views have been found.
   */
  private ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout bannerAd, @NonNull AppCompatButton btnRefresh,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView coins, @NonNull TextView currentSc,
      @NonNull EditText etCaptchaInput, @NonNull ImageView ivCaptcha, @NonNull TextView scratchTime,
      @NonNull TextView tvCaptchaTimer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.btnRefresh = btnRefresh;
    this.btnSubmit = btnSubmit;
    this.coins = coins;
    this.currentSc = currentSc;
    this.etCaptchaInput = etCaptchaInput;
    this.ivCaptcha = ivCaptcha;
    this.scratchTime = scratchTime;
    this.tvCaptchaTimer = tvCaptchaTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only lends layout parameters; attaching,
    // when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // Always holds the id last tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both backBtn and coins were
      // absent, the message would name backBtn.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.currentSc;
      TextView currentSc = ViewBindings.findChildViewById(rootView, id);
      if (currentSc == null) {
        break missingId;
      }

      id = R.id.etCaptchaInput;
      EditText etCaptchaInput = ViewBindings.findChildViewById(rootView, id);
      if (etCaptchaInput == null) {
        break missingId;
      }

      id = R.id.ivCaptcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.scratchTime;
      TextView scratchTime = ViewBindings.findChildViewById(rootView, id);
      if (scratchTime == null) {
        break missingId;
      }

      id = R.id.tvCaptchaTimer;
      TextView tvCaptchaTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaTimer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityCaptchaBinding((LinearLayout) rootView, backBtn, bannerAd, btnRefresh,
          btnSubmit, coins, currentSc, etCaptchaInput, ivCaptcha, scratchTime, tvCaptchaTimer);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a layout error, when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
