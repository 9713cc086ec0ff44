/*
 * Holds typed references to the views of the activity_scratch_card layout, so callers skip
 * repeated id lookups and casts. Both inflate overloads end in bind. A caller can also pass bind a
 * tree that was inflated elsewhere. bind finds eighteen views by id under the root, takes the root
 * itself as main, and hands everything to the private constructor. Every field is final and set
 * once. If a required view is missing, bind throws instead of returning a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.app.coinzoo.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityScratchCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so this
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout SpinContainer;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final TextView currentSc;

  /**
   * Looked up under the id gif_image_view; the field name is its camel-case form, the same pattern
   * as nativeAdContainer (native_ad_container) and scratchView (scratch_view).
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView imageView6;

  /**
   * Always the same object as rootView. bind assigns it from the cast root with no id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final TextView scratchCoin;

  @NonNull
  public final ImageView scratchOverlayImage;

  @NonNull
  public final TextView scratchTime;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, which has already checked every argument for null. The constructor
   * itself just stores the references.
   */
  private ActivityScratchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout SpinContainer, @NonNull ImageView backBtn,
      @NonNull FrameLayout bannerAd, @NonNull CardView cardView4, @NonNull TextView coins,
      @NonNull ConstraintLayout cons, @NonNull TextView currentSc, @NonNull GifImageView gifImageView,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout main,
      @NonNull FrameLayout nativeAdContainer, @NonNull TextView scratchCoin,
      @NonNull ImageView scratchOverlayImage, @NonNull TextView scratchTime,
      @NonNull ScratchView scratchView, @NonNull TextView textView16, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.SpinContainer = SpinContainer;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.cardView4 = cardView4;
    this.coins = coins;
    this.cons = cons;
    this.currentSc = currentSc;
    this.gifImageView = gifImageView;
    this.imageView6 = imageView6;
    this.main = main;
    this.nativeAdContainer = nativeAdContainer;
    this.scratchCoin = scratchCoin;
    this.scratchOverlayImage = scratchOverlayImage;
    this.scratchTime = scratchTime;
    this.scratchView = scratchView;
    this.textView16 = textView16;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent. The root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, because with true the inflater would return the
   * parent instead of this layout's root. When a parent is given, it only supplies layout params;
   * attaching is then done by hand. Passing true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scratch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, id is set to the id about to be looked up. When a lookup returns null, the
   * break therefore leaves id naming exactly the view that was missing.
   */
  @NonNull
  public static ActivityScratchCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // error path after the block.
    missingId: {
      id = R.id.SpinContainer;
      // findChildViewById searches the root's descendants and takes its return type from the
      // variable. A view that has the right id but an incompatible class throws ClassCastException
      // here instead of reaching the missing-view error.
      ConstraintLayout SpinContainer = ViewBindings.findChildViewById(rootView, id);
      if (SpinContainer == null) {
        break missingId;
      }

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

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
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

      id = R.id.currentSc;
      TextView currentSc = ViewBindings.findChildViewById(rootView, id);
      if (currentSc == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value. A root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.scratchCoin;
      TextView scratchCoin = ViewBindings.findChildViewById(rootView, id);
      if (scratchCoin == null) {
        break missingId;
      }

      id = R.id.scratchOverlayImage;
      ImageView scratchOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (scratchOverlayImage == null) {
        break missingId;
      }

      id = R.id.scratchTime;
      TextView scratchTime = ViewBindings.findChildViewById(rootView, id);
      if (scratchTime == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The root is cast again for
      // the private rootView field.
      return new ActivityScratchCardBinding((ConstraintLayout) rootView, SpinContainer, backBtn,
          bannerAd, cardView4, coins, cons, currentSc, gifImageView, imageView6, main,
          nativeAdContainer, scratchCoin, scratchOverlayImage, scratchTime, scratchView,
          textView16, textView4, textView7, toolbar);
    }
    // Turns the numeric id into its full package:type/entry resource name, so a missing backBtn is
    // reported as com.app.coinzoo:id/backBtn instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in declaration order, so only the first absent view is reported; restoring it may
    // expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
