/*
 * Gives typed access to the privacy-agreement layout: two buttons and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the four ids in a fixed
 * order and throws on the first that is missing. Only a tree in which all four are present
 * produces a binding, and its final fields then refer to those views for the binding's lifetime.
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

public final class ActivityMainActivity6ReadprivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAgreeNotid;

  @NonNull
  public final Button buttonAgreeid;

  @NonNull
  public final TextView privacyAgreeTextid;

  @NonNull
  public final TextView welcome;

  /**
   * Both Button parameters and both TextView parameters are matched by position only. Swapping
   * buttonAgreeNotid and buttonAgreeid still compiles but would point each field at the other
   * button.
   */
  private ActivityMainActivity6ReadprivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAgreeNotid, @NonNull Button buttonAgreeid,
      @NonNull TextView privacyAgreeTextid, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.buttonAgreeNotid = buttonAgreeNotid;
    this.buttonAgreeid = buttonAgreeid;
    this.privacyAgreeTextid = privacyAgreeTextid;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivity6ReadprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no container, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivity6ReadprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView below. When
    // attachToParent is true, a null parent fails there.
    View root = inflater.inflate(R.layout.activity_main_activity6_readprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivity6ReadprivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go buttonAgreeNotid, buttonAgreeid, privacyAgreeTextid, welcome. If buttonAgreeid
    // and welcome are both absent, the block ends at buttonAgreeid and the message names only that
    // one.
    missingId: {
      id = R.id.buttonAgreeNotid;
      Button buttonAgreeNotid = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgreeNotid == null) {
        break missingId;
      }

      id = R.id.buttonAgreeid;
      Button buttonAgreeid = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgreeid == null) {
        break missingId;
      }

      id = R.id.privacyAgreeTextid;
      TextView privacyAgreeTextid = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreeTextid == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Requires bind's root to be a ConstraintLayout. Any other root throws ClassCastException
      // here.
      return new ActivityMainActivity6ReadprivacyBinding((ConstraintLayout) rootView,
          buttonAgreeNotid, buttonAgreeid, privacyAgreeTextid, welcome);
    }
    // getResourceName turns the failing id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
