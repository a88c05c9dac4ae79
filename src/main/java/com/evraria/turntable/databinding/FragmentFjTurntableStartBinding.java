/*
 * Binds the turntable start screen: a ConstraintLayout root holding two ImageViews, an
 * FjTurntableLuckPanLayout, an FjTurntableRotatePan and three TextViews. inflate builds the view
 * tree from the layout resource and passes it to bind. bind finds the seven children in field
 * order and constructs the binding only when all are present, so each public field is non-null
 * afterwards. Callers reach the turntable views through luckpanLayout and rotatePan with their
 * declared types, with no cast of their own.
 */
package com.evraria.turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.turntable.R;
import com.evraria.turntable.view.FjTurntableLuckPanLayout;
import com.evraria.turntable.view.FjTurntableRotatePan;

public final class FragmentFjTurntableStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FjTurntableLuckPanLayout luckpanLayout;

  @NonNull
  public final FjTurntableRotatePan rotatePan;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private FragmentFjTurntableStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPointer, @NonNull ImageView ivTop,
      @NonNull FjTurntableLuckPanLayout luckpanLayout, @NonNull FjTurntableRotatePan rotatePan,
      @NonNull TextView tvResult, @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.ivTop = ivTop;
    this.luckpanLayout = luckpanLayout;
    this.rotatePan = rotatePan;
    this.tvResult = tvResult;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFjTurntableStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFjTurntableStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true, addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fj_turntable_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFjTurntableStartBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first null. If the first five views are present
    // but tvSetting is missing, id equals tvSetting when the break fires, and tvTitle is never
    // checked.
    missingId: {
      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.luckpan_layout;
      // The result is cast to FjTurntableLuckPanLayout on assignment, so a view with this id of
      // another type throws ClassCastException instead of being reported as missing.
      FjTurntableLuckPanLayout luckpanLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckpanLayout == null) {
        break missingId;
      }

      id = R.id.rotatePan;
      FjTurntableRotatePan rotatePan = ViewBindings.findChildViewById(rootView, id);
      if (rotatePan == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentFjTurntableStartBinding((ConstraintLayout) rootView, ivPointer, ivTop,
          luckpanLayout, rotatePan, tvResult, tvSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
