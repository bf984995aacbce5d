/*
 * Binds the privacy-page layout: one button and a WebView under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up the two ids and builds the binding only when both
 * are present. If either is missing, bind throws a NullPointerException whose message carries the
 * full resource name of the missing view.
 */
package com.norviren.AIgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norviren.AIgeo.R;

public final class ActivityMainActivity7PrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMain;

  @NonNull
  public final WebView webPrivacyId;

  /**
   * Called only from bind once both lookups have succeeded.
   */
  private ActivityMainActivity7PrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMain, @NonNull WebView webPrivacyId) {
    this.rootView = rootView;
    this.buttonMain = buttonMain;
    this.webPrivacyId = webPrivacyId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActivity7PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActivity7PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, not in the inflater. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_activity7_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActivity7PrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // buttonMain is checked first. When both views are absent, only buttonMain is named in the
    // exception.
    missingId: {
      id = R.id.buttonMain;
      Button buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.webPrivacyId;
      // The lookup result is cast to WebView at this assignment, so the view with this id must be
      // a WebView or a subclass.
      WebView webPrivacyId = ViewBindings.findChildViewById(rootView, id);
      if (webPrivacyId == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityMainActivity7PrivacyBinding((ConstraintLayout) rootView, buttonMain,
          webPrivacyId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
