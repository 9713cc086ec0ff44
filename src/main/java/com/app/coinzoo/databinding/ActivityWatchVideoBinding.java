/*
 * Holds typed references to the views of the activity_watch_video layout. inflate turns the layout
 * resource into a view tree and delegates to bind. bind finds eight views by id under the root, in
 * field order, then passes them and the root to the private constructor. Unlike the scratch card
 * and splash layouts, this binding has no field for the root besides rootView. If a required view
 * is missing, bind throws a NullPointerException naming it, instead of returning a partly filled
 * object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityWatchVideoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts it to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout cons;

  /**
   * Looked up under the id gif_image_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton watchVideo;

  /**
   * Called only by bind, after all eight lookups succeeded. It performs no checks of its own.
   */
  private ActivityWatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout bannerAd, @NonNull CardView cardView11, @NonNull TextView coins,
      @NonNull ConstraintLayout cons, @NonNull GifImageView gifImageView,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton watchVideo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.cardView11 = cardView11;
    this.coins = coins;
    this.cons = cons;
    this.gifImageView = gifImageView;
    this.toolbar = toolbar;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, because true would make the inflater return the parent. A
   * given parent only supplies layout params for the root, and attaching happens afterwards with
   * addView. attachToParent true with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id before searching, so if that lookup returns null the break leaves id
   * pointing at the absent view.
   */
  @NonNull
  public static ActivityWatchVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Labeled block used as a forward jump: every break skips the return and falls through to the
    // error path.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the root's descendants and casts its result to the variable's
      // type. A view with this id but the wrong class throws ClassCastException, not the
      // missing-view error.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cardView11;
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watchVideo;
      AppCompatButton watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      return new ActivityWatchVideoBinding((ConstraintLayout) rootView, backBtn, bannerAd,
          cardView11, coins, cons, gifImageView, toolbar, watchVideo);
    }
    // Converts the numeric id to its package:type/entry name, for example
    // com.app.coinzoo:id/watchVideo, so the message is readable. Only the first missing view in
    // check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
