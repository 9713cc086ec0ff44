/*
 * Gives typed access to the views of the leaderboard screen so callers need no id lookups of their
 * own. Either inflate overload builds the tree from R.layout.activity_leaderboard and passes the
 * root to bind. bind finds each required child by id and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. On success, the private constructor stores
 * every view in a final field, so a binding never holds a null view and stays tied to one view
 * tree. The root is a ConstraintLayout, reachable both through getRoot and through the main field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLeaderboardBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind passes the same cast root for main,
   * so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id LottieAnimation; the field keeps that id's capitalised spelling, so at call
   * sites it reads like a type name.
   */
  @NonNull
  public final LottieAnimationView LottieAnimation;

  /**
   * Bound from the id ad_container: snake_case ids become camelCase fields, as gif_image_view
   * becomes gifImageView.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backBtn;

  /**
   * The first, second and third places each have their own card, avatar, rank image and name and
   * coin texts. Each view is looked up separately in bind, so renaming one place's id means
   * editing only that lookup.
   */
  @NonNull
  public final CardView cardFirstPlace;

  @NonNull
  public final CardView cardSecondPlace;

  @NonNull
  public final CardView cardThirdPlace;

  @NonNull
  public final ConstraintLayout cardsContainer;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView crownFirstUser;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final CircleImageView imgFirstUser;

  @NonNull
  public final CircleImageView imgSecondUser;

  @NonNull
  public final CircleImageView imgThirdUser;

  /**
   * Not found by id: bind casts the root itself to ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView rankFirst;

  @NonNull
  public final ImageView rankSecond;

  @NonNull
  public final ImageView rankThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFirstUserCoins;

  @NonNull
  public final TextView txtFirstUserName;

  @NonNull
  public final TextView txtSecondUserCoins;

  @NonNull
  public final TextView txtSecondUserName;

  @NonNull
  public final TextView txtThirdUserCoins;

  @NonNull
  public final TextView txtThirdUserName;

  @NonNull
  public final View view8;

  /**
   * Private, so instances come only from bind after every view has passed its null check. Many
   * parameters share a type, such as the six TextViews, so a swapped argument would still compile
   * and wire the wrong view.
   */
  private ActivityLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView LottieAnimation, @NonNull FrameLayout adContainer,
      @NonNull ImageView backBtn, @NonNull CardView cardFirstPlace,
      @NonNull CardView cardSecondPlace, @NonNull CardView cardThirdPlace,
      @NonNull ConstraintLayout cardsContainer, @NonNull TextView coins,
      @NonNull ConstraintLayout cons, @NonNull ImageView crownFirstUser,
      @NonNull GifImageView gifImageView, @NonNull CircleImageView imgFirstUser,
      @NonNull CircleImageView imgSecondUser, @NonNull CircleImageView imgThirdUser,
      @NonNull ConstraintLayout main, @NonNull ImageView rankFirst, @NonNull ImageView rankSecond,
      @NonNull ImageView rankThird, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView txtFirstUserCoins, @NonNull TextView txtFirstUserName,
      @NonNull TextView txtSecondUserCoins, @NonNull TextView txtSecondUserName,
      @NonNull TextView txtThirdUserCoins, @NonNull TextView txtThirdUserName, @NonNull View view8) {
    this.rootView = rootView;
    this.LottieAnimation = LottieAnimation;
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.cardFirstPlace = cardFirstPlace;
    this.cardSecondPlace = cardSecondPlace;
    this.cardThirdPlace = cardThirdPlace;
    this.cardsContainer = cardsContainer;
    this.coins = coins;
    this.cons = cons;
    this.crownFirstUser = crownFirstUser;
    this.gifImageView = gifImageView;
    this.imgFirstUser = imgFirstUser;
    this.imgSecondUser = imgSecondUser;
    this.imgThirdUser = imgThirdUser;
    this.main = main;
    this.rankFirst = rankFirst;
    this.rankSecond = rankSecond;
    this.rankThird = rankThird;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtFirstUserCoins = txtFirstUserCoins;
    this.txtFirstUserName = txtFirstUserName;
    this.txtSecondUserCoins = txtSecondUserCoins;
    this.txtSecondUserName = txtSecondUserName;
    this.txtThirdUserCoins = txtThirdUserCoins;
    this.txtThirdUserName = txtThirdUserName;
    this.view8 = view8;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment, so the root's own XML layout params get no parent
   * to resolve against.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's root rather than
   * parent, while a non-null parent still supplies its LayoutParams. If attachToParent is true,
   * parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing an id throws after its root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout holding every required id. It
   * throws rather than returning null.
   */
  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves id holding the
    // lookup that failed, and no later lookup runs.
    missingId: {
      // Lookups run in this order. For example, if both coins and toolbar were absent, coins is
      // checked first, so the error names only coins.
      id = R.id.LottieAnimation;
      LottieAnimationView LottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (LottieAnimation == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardFirstPlace;
      CardView cardFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstPlace == null) {
        break missingId;
      }

      id = R.id.cardSecondPlace;
      CardView cardSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondPlace == null) {
        break missingId;
      }

      id = R.id.cardThirdPlace;
      CardView cardThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdPlace == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      ConstraintLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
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

      id = R.id.crownFirstUser;
      ImageView crownFirstUser = ViewBindings.findChildViewById(rootView, id);
      if (crownFirstUser == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imgFirstUser;
      CircleImageView imgFirstUser = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstUser == null) {
        break missingId;
      }

      id = R.id.imgSecondUser;
      CircleImageView imgSecondUser = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondUser == null) {
        break missingId;
      }

      id = R.id.imgThirdUser;
      CircleImageView imgThirdUser = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdUser == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type fails here with ClassCastException, not with
      // the missing-view exception below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rankFirst;
      ImageView rankFirst = ViewBindings.findChildViewById(rootView, id);
      if (rankFirst == null) {
        break missingId;
      }

      id = R.id.rankSecond;
      ImageView rankSecond = ViewBindings.findChildViewById(rootView, id);
      if (rankSecond == null) {
        break missingId;
      }

      id = R.id.rankThird;
      ImageView rankThird = ViewBindings.findChildViewById(rootView, id);
      if (rankThird == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtFirstUserCoins;
      TextView txtFirstUserCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstUserCoins == null) {
        break missingId;
      }

      id = R.id.txtFirstUserName;
      TextView txtFirstUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstUserName == null) {
        break missingId;
      }

      id = R.id.txtSecondUserCoins;
      TextView txtSecondUserCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondUserCoins == null) {
        break missingId;
      }

      id = R.id.txtSecondUserName;
      TextView txtSecondUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondUserName == null) {
        break missingId;
      }

      id = R.id.txtThirdUserCoins;
      TextView txtThirdUserCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdUserCoins == null) {
        break missingId;
      }

      id = R.id.txtThirdUserName;
      TextView txtThirdUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdUserName == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView and also
      // passed as main.
      return new ActivityLeaderboardBinding((ConstraintLayout) rootView, LottieAnimation,
          adContainer, backBtn, cardFirstPlace, cardSecondPlace, cardThirdPlace, cardsContainer,
          coins, cons, crownFirstUser, gifImageView, imgFirstUser, imgSecondUser, imgThirdUser,
          main, rankFirst, rankSecond, rankThird, recyclerView, toolbar, txtFirstUserCoins,
          txtFirstUserName, txtSecondUserCoins, txtSecondUserName, txtThirdUserCoins,
          txtThirdUserName, view8);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing coins
    // view yields a message ending in id/coins.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required id surfaces to the caller as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
