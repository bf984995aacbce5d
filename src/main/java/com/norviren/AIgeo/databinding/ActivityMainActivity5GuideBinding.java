/*
 * Binds the guide-screen layout: three buttons and a text view under a ConstraintLayout root.
 * Unlike the other screens' bindings, this one has no MyCustomSimpleView, and its main button id
 * is buttonMainid, not buttonMain. Both inflate overloads end in bind. bind resolves the four ids
 * in order and builds the binding through the private constructor only when all of them are
 * present. The final fields then stay tied to that one view tree for the life of the binding.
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

import com.norviren.AIgeo.R;

public final class ActivityMainActivity5GuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMainid;

  @NonNull
  public final Button buttonNextGuideid;

  @NonNull
  public final Button buttonPreviousGuideid;

  @NonNull
  public final TextView textGuideid;

  /**
   * The three Button parameters are matched only by position. Swapping buttonNextGuideid and
   * buttonPreviousGuideid here, or in bind's call, still compiles but would wire each field to the
   * other button.
   */
  private ActivityMainActivity5GuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMainid, @NonNull Button buttonNextGuideid,
      @NonNull Button buttonPreviousGuideid, @NonNull TextView textGuideid) {
    this.rootView = rootView;
    this.buttonMainid = buttonMainid;
    this.buttonNextGuideid = buttonNextGuideid;
    this.buttonPreviousGuideid = buttonPreviousGuideid;
    this.textGuideid = textGuideid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivity5GuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivity5GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree, and addView below does that instead. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main_activity5_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivity5GuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run buttonMainid, buttonNextGuideid, buttonPreviousGuideid, then textGuideid. The
    // first absent one ends the block, and the ones after it are skipped.
    missingId: {
      id = R.id.buttonMainid;
      Button buttonMainid = ViewBindings.findChildViewById(rootView, id);
      if (buttonMainid == null) {
        break missingId;
      }

      id = R.id.buttonNextGuideid;
      Button buttonNextGuideid = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextGuideid == null) {
        break missingId;
      }

      id = R.id.buttonPreviousGuideid;
      Button buttonPreviousGuideid = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousGuideid == null) {
        break missingId;
      }

      id = R.id.textGuideid;
      TextView textGuideid = ViewBindings.findChildViewById(rootView, id);
      if (textGuideid == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityMainActivity5GuideBinding((ConstraintLayout) rootView, buttonMainid,
          buttonNextGuideid, buttonPreviousGuideid, textGuideid);
    }
    // The message carries the full resource name, for example
    // "com.norviren.AIgeo:id/buttonNextGuideid".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of either inflate overload without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
