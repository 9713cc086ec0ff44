/*
 * Gives typed access to the views of the login screen, built from R.layout.activity_login. inflate
 * builds the tree and calls bind, which looks up each required child by id in a fixed order. bind
 * throws a NullPointerException naming the first id it cannot find. Otherwise it hands every view
 * to the private constructor, so each field is non-null and belongs to that one tree.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final TextView bySigning;

  @NonNull
  public final TextView coinZooText;

  @NonNull
  public final TextView edtForget;

  /**
   * The email and password inputs are EditText fields, while edtForget, despite its prefix, is
   * bound as a TextView; callers must use the type declared here.
   */
  @NonNull
  public final EditText edtLogEmail;

  @NonNull
  public final EditText edtLogPass;

  @NonNull
  public final CardView googleSignIn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView9;

  /**
   * The root itself, cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView pp;

  @NonNull
  public final TextView tNc;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, after all lookups succeed. Most parameters are TextViews, so argument
   * order must match the declaration exactly.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView and,
      @NonNull AppCompatButton btnSignIn, @NonNull TextView bySigning,
      @NonNull TextView coinZooText, @NonNull TextView edtForget, @NonNull EditText edtLogEmail,
      @NonNull EditText edtLogPass, @NonNull CardView googleSignIn, @NonNull ImageView imageView2,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout main, @NonNull TextView pp,
      @NonNull TextView tNc, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.and = and;
    this.btnSignIn = btnSignIn;
    this.bySigning = bySigning;
    this.coinZooText = coinZooText;
    this.edtForget = edtForget;
    this.edtLogEmail = edtLogEmail;
    this.edtLogPass = edtLogPass;
    this.googleSignIn = googleSignIn;
    this.imageView2 = imageView2;
    this.imageView9 = imageView9;
    this.main = main;
    this.pp = pp;
    this.tNc = tNc;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false keeps the inflated root as the return value; attaching
   * with a null parent is not possible, since addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so on break the error reports the first missing view in
    // this order: and, then btnSignIn, and so on down to textView3.
    missingId: {
      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.bySigning;
      TextView bySigning = ViewBindings.findChildViewById(rootView, id);
      if (bySigning == null) {
        break missingId;
      }

      id = R.id.coinZooText;
      TextView coinZooText = ViewBindings.findChildViewById(rootView, id);
      if (coinZooText == null) {
        break missingId;
      }

      id = R.id.edtForget;
      TextView edtForget = ViewBindings.findChildViewById(rootView, id);
      if (edtForget == null) {
        break missingId;
      }

      id = R.id.edtLogEmail;
      EditText edtLogEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtLogEmail == null) {
        break missingId;
      }

      id = R.id.edtLogPass;
      EditText edtLogPass = ViewBindings.findChildViewById(rootView, id);
      if (edtLogPass == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      CardView googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pp;
      TextView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.tNc;
      TextView tNc = ViewBindings.findChildViewById(rootView, id);
      if (tNc == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, and, btnSignIn, bySigning,
          coinZooText, edtForget, edtLogEmail, edtLogPass, googleSignIn, imageView2, imageView9,
          main, pp, tNc, textView3);
    }
    // Converts the failing id into its resource name for the message, for example a name ending in
    // id/tNc when tNc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
