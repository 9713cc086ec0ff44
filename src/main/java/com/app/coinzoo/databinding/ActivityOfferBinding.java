/*
 * Gives typed access to the offers screen, built from R.layout.activity_offer: a ConstraintLayout
 * root with a back button, an ad FrameLayout, a coins text, a GIF view, a RecyclerView and a
 * toolbar. inflate builds the tree and calls bind. bind looks up each required id in order and
 * throws on the first one missing, so a returned binding never holds a null view.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Bound from the id bannerAd, whereas the leaderboard layout binds its ad FrameLayout from
   * ad_container. Code shared between the two screens must use each binding's own field.
   */
  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerOffers;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only once every view is found, passing arguments in this exact order.
   */
  private ActivityOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout bannerAd, @NonNull TextView coins, @NonNull ConstraintLayout cons,
      @NonNull GifImageView gifImageView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerOffers, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.coins = coins;
    this.cons = cons;
    this.gifImageView = gifImageView;
    this.main = main;
    this.recyclerOffers = recyclerOffers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout's root is returned, and the parent, if given, still
   * supplies LayoutParams. attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it runs, so on break it names the first view missing, checked
    // in the order backBtn, bannerAd, coins, cons, gif_image_view, recyclerOffers, toolbar.
    missingId: {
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

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException before
      // recyclerOffers and toolbar are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerOffers;
      RecyclerView recyclerOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOffers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null.
      return new ActivityOfferBinding((ConstraintLayout) rootView, backBtn, bannerAd, coins, cons,
          gifImageView, main, recyclerOffers, toolbar);
    }
    // Resolves the failing id to its resource name, for example one ending in id/recyclerOffers
    // when the list is absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
