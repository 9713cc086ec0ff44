/*
 * Gives typed access to three views of activity_forget: the BacktoLogin text, the btnForget button
 * and the edtForgetEmail field, under a LinearLayout root. inflate inflates the layout unattached
 * and passes the root to bind. bind checks the three ids in that order. It either returns a
 * binding holding all three or throws a NullPointerException naming the first missing id.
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
 * Typed references to the views of activity_forget. The id BacktoLogin keeps its capital letter in
 * the field name.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BacktoLogin;

  @NonNull
  public final AppCompatButton btnForget;

  @NonNull
  public final EditText edtForgetEmail;

  /**
   * Private; bind is the only caller, and only after all three views are found.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull TextView BacktoLogin,
      @NonNull AppCompatButton btnForget, @NonNull EditText edtForgetEmail) {
    this.rootView = rootView;
    this.BacktoLogin = BacktoLogin;
    this.btnForget = btnForget;
    this.edtForgetEmail = edtForgetEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The id last looked up; after a break it is the one reported.
    int id;
    missingId: {
      id = R.id.BacktoLogin;
      TextView BacktoLogin = ViewBindings.findChildViewById(rootView, id);
      if (BacktoLogin == null) {
        break missingId;
      }

      id = R.id.btnForget;
      AppCompatButton btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.edtForgetEmail;
      EditText edtForgetEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetEmail == null) {
        break missingId;
      }

      // The cast requires the top view of activity_forget to be a LinearLayout.
      return new ActivityForgetBinding((LinearLayout) rootView, BacktoLogin, btnForget,
          edtForgetEmail);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
