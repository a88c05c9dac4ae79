/*
 * Binds one item of the turntable content list: a LinearLayout root holding an ImageView ivCompile
 * and a TextView tvTitle. Both inflate overloads build the item from its layout resource and route
 * it through bind. bind resolves the two children by id before constructing, so a built instance
 * never has a null field.
 */
package com.evraria.turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.turntable.R;

public final class AdapterFjTurntableContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompile;

  @NonNull
  public final TextView tvTitle;

  private AdapterFjTurntableContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCompile = ivCompile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFjTurntableContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFjTurntableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item root itself rather than parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.adapter_fj_turntable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFjTurntableContentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // If ivCompile is found but tvTitle is not, the exception names tvTitle.
    missingId: {
      id = R.id.ivCompile;
      ImageView ivCompile = ViewBindings.findChildViewById(rootView, id);
      if (ivCompile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children exist.
      return new AdapterFjTurntableContentBinding((LinearLayout) rootView, ivCompile, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
