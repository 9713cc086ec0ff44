/*
 * Gives typed access to the main screen layout: a CoordinatorLayout root holding a bottom
 * navigation bar, a LottieAnimationView, a fragment container and a MaterialCardView. inflate
 * builds the tree from R.layout.activity_main and passes it to bind. bind checks every required id
 * in order and throws on the first one missing; otherwise it builds the binding with all fields
 * non-null.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final LottieAnimationView centerFab;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The root itself, the same object as rootView and getRoot, not found by id.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final MaterialCardView navContainer;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull LottieAnimationView centerFab,
      @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout mainContainer,
      @NonNull MaterialCardView navContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.centerFab = centerFab;
    this.fragmentContainer = fragmentContainer;
    this.mainContainer = mainContainer;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater. It is added only through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the most recent lookup, so a break names that view. If both bottom_nav and
    // nav_container were missing, only bottom_nav would be reported.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.center_fab;
      LottieAnimationView centerFab = ViewBindings.findChildViewById(rootView, id);
      if (centerFab == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException here.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      // Checked after the root cast, so a wrong root type is reported before a missing
      // nav_container.
      id = R.id.nav_container;
      MaterialCardView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNav, centerFab,
          fragmentContainer, mainContainer, navContainer);
    }
    // Turns the failing id into its package:type/entry name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
