/*
 * Wraps the trans_history layout in a typed holder with a ConstraintLayout root. inflate builds
 * the view tree and passes its root to bind, which looks up seven children by ID: coins, date,
 * desc, earn, logo, payMethod and payStatus. The binding is built only when every lookup succeeds;
 * otherwise bind throws, so a constructed instance never has a null field.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

public final class TransHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView earn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView payMethod;

  @NonNull
  public final TextView payStatus;

  private TransHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coins,
      @NonNull TextView date, @NonNull TextView desc, @NonNull TextView earn,
      @NonNull ImageView logo, @NonNull ImageView payMethod, @NonNull TextView payStatus) {
    this.rootView = rootView;
    this.coins = coins;
    this.date = date;
    this.desc = desc;
    this.earn = earn;
    this.logo = logo;
    this.payMethod = payMethod;
    this.payStatus = payStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is detached and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs;
    // addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one overwrites id before searching, so a break
    // leaves id naming the first missing view; if both date and logo were absent, only date would
    // be reported.
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.earn;
      TextView earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.payMethod;
      ImageView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.payStatus;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new TransHistoryBinding((ConstraintLayout) rootView, coins, date, desc, earn, logo,
          payMethod, payStatus);
    }
    // Reached only through a break; the resource name makes the message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
