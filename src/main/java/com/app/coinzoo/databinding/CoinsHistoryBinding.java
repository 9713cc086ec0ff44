/*
 * Holds typed references to the views of the coins_history layout, whose root is a
 * ConstraintLayout. The inflate overloads turn the layout into a tree and delegate to bind. bind
 * finds six views by id under the root, in field order, and passes them with the root to the
 * private constructor. A missing view stops bind at that view with a NullPointerException naming
 * it, so no partly filled binding exists.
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

public final class CoinsHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView historyCoins;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private CoinsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinsText,
      @NonNull TextView date, @NonNull TextView dateText, @NonNull TextView historyCoins,
      @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.coinsText = coinsText;
    this.date = date;
    this.dateText = dateText;
    this.historyCoins = historyCoins;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is this layout's root. When a
   * container is passed as parent, the root's layout width and height are resolved against it
   * without attaching. Attaching is then done by addView only when requested; requesting it with a
   * null parent throws a NullPointerException there.
   */
  @NonNull
  public static CoinsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coins_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id before the search, so a null result leaves id naming the view that
   * was not found.
   */
  @NonNull
  public static CoinsHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.coinsText;
      // findChildViewById searches the root's descendants and casts to the variable's type. A view
      // with this id but the wrong class throws ClassCastException instead of the missing-view
      // error.
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.historyCoins;
      TextView historyCoins = ViewBindings.findChildViewById(rootView, id);
      if (historyCoins == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CoinsHistoryBinding((ConstraintLayout) rootView, coinsText, date, dateText,
          historyCoins, logo, title);
    }
    // Converts the numeric id to its package:type/entry name, for example
    // com.app.coinzoo:id/historyCoins. Only the first absent view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
