/*
 * Wraps the problem-screen layout, a ConstraintLayout holding a button, a MyCustomSimpleView and a
 * text view, in an object whose public final fields point at those views. Both inflate overloads
 * end in bind, and bind can also be called directly on a view tree that already exists. bind looks
 * up each id under the root and builds the binding only when all three are found. The fields are
 * set once in the private constructor, so each binding stays tied to the one tree it was made
 * from.
 */
package com.norviren.AIgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norviren.AIgeo.MyCustomSimpleView;
import com.norviren.AIgeo.R;

public final class ActivityMainActivity2ProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMain;

  @NonNull
  public final MyCustomSimpleView mycustomsimpleviewid;

  @NonNull
  public final TextView textViewprobid;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null.
   */
  private ActivityMainActivity2ProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMain, @NonNull MyCustomSimpleView mycustomsimpleviewid,
      @NonNull TextView textViewprobid) {
    this.rootView = rootView;
    this.buttonMain = buttonMain;
    this.mycustomsimpleviewid = mycustomsimpleviewid;
    this.textViewprobid = textViewprobid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivity2ProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivity2ProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is done by hand below.
    // When attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_main_activity2_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivity2ProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if buttonMain is found but mycustomsimpleviewid is not, the exception names
    // mycustomsimpleviewid, and textViewprobid is never looked up.
    missingId: {
      id = R.id.buttonMain;
      Button buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.mycustomsimpleviewid;
      MyCustomSimpleView mycustomsimpleviewid = ViewBindings.findChildViewById(rootView, id);
      if (mycustomsimpleviewid == null) {
        break missingId;
      }

      id = R.id.textViewprobid;
      TextView textViewprobid = ViewBindings.findChildViewById(rootView, id);
      if (textViewprobid == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout. Any other view type throws
      // ClassCastException at this cast, even when all three children exist.
      return new ActivityMainActivity2ProblemBinding((ConstraintLayout) rootView, buttonMain,
          mycustomsimpleviewid, textViewprobid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
