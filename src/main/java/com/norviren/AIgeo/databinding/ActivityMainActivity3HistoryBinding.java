/*
 * Binds the history-screen layout: twenty-two buttons, one MyCustomSimpleView and three text views
 * inside a ConstraintLayout root. Each of these views becomes a public final field, so callers
 * reach views through the binding instead of looking them up by id themselves. Either inflate
 * overload creates the tree and then hands it to bind. bind checks all twenty-six ids one after
 * another, stops at the first that is absent, and builds the binding through the private
 * constructor only when none is missing. Holding a binding therefore means every field refers to a
 * live view in that one tree.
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

/**
 * Instances exist only through bind, because the constructor is private, and the class is final,
 * so no subclass can add fields that skip the lookups.
 */
public final class ActivityMainActivity3HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddid;

  @NonNull
  public final Button buttonClrid;

  @NonNull
  public final Button buttonDeleteid;

  @NonNull
  public final Button buttonDrawInferBack;

  @NonNull
  public final Button buttonDrawProb;

  @NonNull
  public final Button buttonDrawProof;

  @NonNull
  public final Button buttonEightid;

  @NonNull
  public final Button buttonFiveid;

  @NonNull
  public final Button buttonFourid;

  @NonNull
  public final Button buttonIndicatorid;

  /**
   * The buttonMain id also appears in the problem, help and privacy bindings. Each binding
   * searches only under its own root, so the shared name doesn't make them pick up each other's
   * views.
   */
  @NonNull
  public final Button buttonMain;

  @NonNull
  public final Button buttonMinusid;

  @NonNull
  public final Button buttonMultiplyid;

  @NonNull
  public final Button buttonNineid;

  @NonNull
  public final Button buttonOKid;

  @NonNull
  public final Button buttonOneid;

  @NonNull
  public final Button buttonProveid;

  @NonNull
  public final Button buttonSevenid;

  @NonNull
  public final Button buttonSixid;

  @NonNull
  public final Button buttonThreeid;

  @NonNull
  public final Button buttonTwoid;

  @NonNull
  public final Button buttonZeroid;

  @NonNull
  public final MyCustomSimpleView mycustomsimpleviewid;

  @NonNull
  public final TextView textPropViewid;

  @NonNull
  public final TextView textViewNotProvedid;

  @NonNull
  public final TextView textViewprobid;

  /**
   * All twenty-two Button parameters share one type and are matched by position. If two are
   * swapped here or in the call inside bind, the code still compiles, but the fields point at the
   * wrong buttons.
   */
  private ActivityMainActivity3HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddid, @NonNull Button buttonClrid, @NonNull Button buttonDeleteid,
      @NonNull Button buttonDrawInferBack, @NonNull Button buttonDrawProb,
      @NonNull Button buttonDrawProof, @NonNull Button buttonEightid, @NonNull Button buttonFiveid,
      @NonNull Button buttonFourid, @NonNull Button buttonIndicatorid, @NonNull Button buttonMain,
      @NonNull Button buttonMinusid, @NonNull Button buttonMultiplyid, @NonNull Button buttonNineid,
      @NonNull Button buttonOKid, @NonNull Button buttonOneid, @NonNull Button buttonProveid,
      @NonNull Button buttonSevenid, @NonNull Button buttonSixid, @NonNull Button buttonThreeid,
      @NonNull Button buttonTwoid, @NonNull Button buttonZeroid,
      @NonNull MyCustomSimpleView mycustomsimpleviewid, @NonNull TextView textPropViewid,
      @NonNull TextView textViewNotProvedid, @NonNull TextView textViewprobid) {
    // Every field is final and set exactly once here. Replacing a view in the tree later is not
    // reflected in the binding.
    this.rootView = rootView;
    this.buttonAddid = buttonAddid;
    this.buttonClrid = buttonClrid;
    this.buttonDeleteid = buttonDeleteid;
    this.buttonDrawInferBack = buttonDrawInferBack;
    this.buttonDrawProb = buttonDrawProb;
    this.buttonDrawProof = buttonDrawProof;
    this.buttonEightid = buttonEightid;
    this.buttonFiveid = buttonFiveid;
    this.buttonFourid = buttonFourid;
    this.buttonIndicatorid = buttonIndicatorid;
    this.buttonMain = buttonMain;
    this.buttonMinusid = buttonMinusid;
    this.buttonMultiplyid = buttonMultiplyid;
    this.buttonNineid = buttonNineid;
    this.buttonOKid = buttonOKid;
    this.buttonOneid = buttonOneid;
    this.buttonProveid = buttonProveid;
    this.buttonSevenid = buttonSevenid;
    this.buttonSixid = buttonSixid;
    this.buttonThreeid = buttonThreeid;
    this.buttonTwoid = buttonTwoid;
    this.buttonZeroid = buttonZeroid;
    this.mycustomsimpleviewid = mycustomsimpleviewid;
    this.textPropViewid = textPropViewid;
    this.textViewNotProvedid = textViewNotProvedid;
    this.textViewprobid = textViewprobid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivity3HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root is created detached, with no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivity3HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, and the addView call below does
    // the attaching. That keeps both paths returning the same root view that bind then checks.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_activity3_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivity3HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in character-code order of the id names, from buttonAddid to textViewprobid,
    // with buttonOKid before buttonOneid. So when several views are absent, only the first one in
    // that order is reported. For example, with buttonClrid and buttonZeroid both gone, the
    // message names buttonClrid.
    missingId: {
      id = R.id.buttonAddid;
      Button buttonAddid = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddid == null) {
        break missingId;
      }

      id = R.id.buttonClrid;
      Button buttonClrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonClrid == null) {
        break missingId;
      }

      id = R.id.buttonDeleteid;
      Button buttonDeleteid = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteid == null) {
        break missingId;
      }

      id = R.id.buttonDrawInferBack;
      Button buttonDrawInferBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawInferBack == null) {
        break missingId;
      }

      id = R.id.buttonDrawProb;
      Button buttonDrawProb = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawProb == null) {
        break missingId;
      }

      id = R.id.buttonDrawProof;
      Button buttonDrawProof = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawProof == null) {
        break missingId;
      }

      id = R.id.buttonEightid;
      Button buttonEightid = ViewBindings.findChildViewById(rootView, id);
      if (buttonEightid == null) {
        break missingId;
      }

      id = R.id.buttonFiveid;
      Button buttonFiveid = ViewBindings.findChildViewById(rootView, id);
      if (buttonFiveid == null) {
        break missingId;
      }

      id = R.id.buttonFourid;
      Button buttonFourid = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourid == null) {
        break missingId;
      }

      id = R.id.buttonIndicatorid;
      Button buttonIndicatorid = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndicatorid == null) {
        break missingId;
      }

      id = R.id.buttonMain;
      Button buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.buttonMinusid;
      Button buttonMinusid = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinusid == null) {
        break missingId;
      }

      id = R.id.buttonMultiplyid;
      Button buttonMultiplyid = ViewBindings.findChildViewById(rootView, id);
      if (buttonMultiplyid == null) {
        break missingId;
      }

      id = R.id.buttonNineid;
      Button buttonNineid = ViewBindings.findChildViewById(rootView, id);
      if (buttonNineid == null) {
        break missingId;
      }

      id = R.id.buttonOKid;
      Button buttonOKid = ViewBindings.findChildViewById(rootView, id);
      if (buttonOKid == null) {
        break missingId;
      }

      id = R.id.buttonOneid;
      Button buttonOneid = ViewBindings.findChildViewById(rootView, id);
      if (buttonOneid == null) {
        break missingId;
      }

      id = R.id.buttonProveid;
      Button buttonProveid = ViewBindings.findChildViewById(rootView, id);
      if (buttonProveid == null) {
        break missingId;
      }

      id = R.id.buttonSevenid;
      Button buttonSevenid = ViewBindings.findChildViewById(rootView, id);
      if (buttonSevenid == null) {
        break missingId;
      }

      id = R.id.buttonSixid;
      Button buttonSixid = ViewBindings.findChildViewById(rootView, id);
      if (buttonSixid == null) {
        break missingId;
      }

      id = R.id.buttonThreeid;
      Button buttonThreeid = ViewBindings.findChildViewById(rootView, id);
      if (buttonThreeid == null) {
        break missingId;
      }

      id = R.id.buttonTwoid;
      Button buttonTwoid = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwoid == null) {
        break missingId;
      }

      id = R.id.buttonZeroid;
      Button buttonZeroid = ViewBindings.findChildViewById(rootView, id);
      if (buttonZeroid == null) {
        break missingId;
      }

      id = R.id.mycustomsimpleviewid;
      // The generic return of findChildViewById is cast at this assignment. The view carrying this
      // id must therefore be a MyCustomSimpleView or a subclass, or a ClassCastException is thrown
      // here rather than the missing-view exception.
      MyCustomSimpleView mycustomsimpleviewid = ViewBindings.findChildViewById(rootView, id);
      if (mycustomsimpleviewid == null) {
        break missingId;
      }

      id = R.id.textPropViewid;
      TextView textPropViewid = ViewBindings.findChildViewById(rootView, id);
      if (textPropViewid == null) {
        break missingId;
      }

      id = R.id.textViewNotProvedid;
      TextView textViewNotProvedid = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotProvedid == null) {
        break missingId;
      }

      id = R.id.textViewprobid;
      TextView textViewprobid = ViewBindings.findChildViewById(rootView, id);
      if (textViewprobid == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups above, which is also the constructor's
      // parameter order. The cast requires bind's root to be a ConstraintLayout.
      return new ActivityMainActivity3HistoryBinding((ConstraintLayout) rootView, buttonAddid,
          buttonClrid, buttonDeleteid, buttonDrawInferBack, buttonDrawProb, buttonDrawProof,
          buttonEightid, buttonFiveid, buttonFourid, buttonIndicatorid, buttonMain, buttonMinusid,
          buttonMultiplyid, buttonNineid, buttonOKid, buttonOneid, buttonProveid, buttonSevenid,
          buttonSixid, buttonThreeid, buttonTwoid, buttonZeroid, mycustomsimpleviewid,
          textPropViewid, textViewNotProvedid, textViewprobid);
    }
    // getResourceName gives the full name, for example "com.norviren.AIgeo:id/buttonClrid". It is
    // appended to the message so the failing view can be read from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so this failure travels out through both inflate
    // overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
