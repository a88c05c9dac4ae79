/*
 * Binds one row of the turntable add list: a LinearLayout root with an EditText etContent and an
 * ImageView ivDelete. inflate builds the row from its layout resource and hands it to bind. bind
 * looks up both children and throws if either is absent, so every constructed instance has
 * non-null fields.
 */
package com.evraria.turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.turntable.R;

public final class AdapterFjTurntableAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDelete;

  private AdapterFjTurntableAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFjTurntableAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFjTurntableAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row its container's layout parameters
    // without adding it. addView below attaches it only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_fj_turntable_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFjTurntableAddBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // When etContent is missing, the break happens with id equal to etContent, so ivDelete is
    // never checked.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The row root must be a LinearLayout or this cast throws ClassCastException.
      return new AdapterFjTurntableAddBinding((LinearLayout) rootView, etContent, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
