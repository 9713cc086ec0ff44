/*
 * Binds backBtn, coins and the LinearLayout root of activity_checkin. inflate inflates the layout
 * without attaching and hands it to bind. bind looks up backBtn and then coins, and returns a
 * binding only when both are found. Otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

/**
 * Typed references to the views of activity_checkin that CheckinActivity reaches through the
 * binding; it finds the others by id.
 */
public final class ActivityCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView coins;

  private ActivityCheckinBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView coins) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coins = coins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends its layout parameters here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the block can name it; with both views
    // absent it names backBtn.
    int id;
    missingId: {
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

      // The cast needs the top view of activity_checkin to be a LinearLayout.
      return new ActivityCheckinBinding((LinearLayout) rootView, backBtn, coins);
    }
    // Reached only by a break, when one lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
