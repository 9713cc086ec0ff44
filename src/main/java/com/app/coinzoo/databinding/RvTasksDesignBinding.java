/*
 * Wraps the rv_tasks_design layout. inflate builds the view tree and hands its root to bind, which
 * finds the single tasksImage child and keeps it with the CardView root in final fields.
 */
package com.app.coinzoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.coinzoo.R;

public final class RvTasksDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout tasksImage;

  private RvTasksDesignBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout tasksImage) {
    this.rootView = rootView;
    this.tasksImage = tasksImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTasksDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTasksDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_tasks_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTasksDesignBinding bind(@NonNull View rootView) {
    int id;
    // If tasksImage is absent, the break skips construction and falls through to the error path
    // with id already set to the missing ID.
    missingId: {
      id = R.id.tasksImage;
      ConstraintLayout tasksImage = ViewBindings.findChildViewById(rootView, id);
      if (tasksImage == null) {
        break missingId;
      }

      return new RvTasksDesignBinding((CardView) rootView, tasksImage);
    }
    // getResourceName converts the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
