/*
 * Holds typed references to three views of activity_promo_code (the apply button, the coins text
 * and the code field) and its LinearLayout root. inflate builds the view tree unattached and
 * passes it to bind. bind finds each id in order and returns a binding only when all three are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

/**
 * Typed references to the views of activity_promo_code that PromoCode uses; the banner container
 * is found by id.
 */
public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyPromo;

  @NonNull
  public final TextView coins;

  @NonNull
  public final EditText etPromoCode;

  /**
   * Private so every binding comes from bind with non-null views.
   */
  private ActivityPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyPromo, @NonNull TextView coins,
      @NonNull EditText etPromoCode) {
    this.rootView = rootView;
    this.btnApplyPromo = btnApplyPromo;
    this.coins = coins;
    this.etPromoCode = etPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so any attaching happens through the addView below, after inflation.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which id was not found.
    int id;
    missingId: {
      id = R.id.btnApplyPromo;
      AppCompatButton btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views; the root must be a LinearLayout for
      // the cast.
      return new ActivityPromoCodeBinding((LinearLayout) rootView, btnApplyPromo, coins,
          etPromoCode);
    }
    // Only a break out of the block reaches here; getResourceName turns the id into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
