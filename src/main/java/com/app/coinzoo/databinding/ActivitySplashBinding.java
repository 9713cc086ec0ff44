/*
 * Holds typed references to the views of the activity_splash layout. bind finds four views by id
 * under the root, takes the root itself as main, and passes them to the private constructor. Both
 * inflate overloads end in bind, so any instance has all of its fields set. A missing view makes
 * bind throw rather than return.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is always the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinZooText;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ProgressBar integratedProgressBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView progressPercentage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinZooText,
      @NonNull ImageView imageView9, @NonNull ProgressBar integratedProgressBar,
      @NonNull ConstraintLayout main, @NonNull TextView progressPercentage) {
    this.rootView = rootView;
    this.coinZooText = coinZooText;
    this.imageView9 = imageView9;
    this.integratedProgressBar = integratedProgressBar;
    this.main = main;
    this.progressPercentage = progressPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater returns this layout's root, not the parent.
   * A given parent only supplies layout params, and attaching is done by hand. A true flag with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching. A null result breaks out of the labeled block with
   * id still naming the absent view.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.coinZooText;
      TextView coinZooText = ViewBindings.findChildViewById(rootView, id);
      if (coinZooText == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.integratedProgressBar;
      ProgressBar integratedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (integratedProgressBar == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is unchanged. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressPercentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, coinZooText, imageView9,
          integratedProgressBar, main, progressPercentage);
    }
    // Resolves the numeric id to its package:type/entry name, for example
    // com.app.coinzoo:id/progressPercentage, so the exception names the view. Only the first
    // missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
