/*
 * Binds the adapter_fj_simulation_shutdown layout, a ConstraintLayout root holding two images, a
 * text view and a plain background view. inflate builds a fresh tree and hands it to bind, which
 * can also be called on a tree inflated elsewhere. bind resolves the four children by id in
 * declaration order and returns a binding only if all of them exist. A missing child ends the
 * lookup at once, and the error names that child's id.
 */
package com.evraria.function_fj_simulation.databinding;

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

import com.evraria.function_fj_simulation.R;

public final class AdapterFjSimulationShutdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvChannel;

  /**
   * Held as a plain View, so only base View methods can be used on it without a cast.
   */
  @NonNull
  public final View viewBg;

  private AdapterFjSimulationShutdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannel, @NonNull ImageView ivSelect, @NonNull TextView tvChannel,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.ivSelect = ivSelect;
    this.tvChannel = tvChannel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFjSimulationShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFjSimulationShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its type produce layout params for the root. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_fj_simulation_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFjSimulationShutdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so after a break id is the first missing one. For
    // example, if ivChannel and ivSelect are found but tvChannel is absent, the error names
    // tvChannel and viewBg is never checked.
    missingId: {
      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new AdapterFjSimulationShutdownBinding((ConstraintLayout) rootView, ivChannel, ivSelect,
          tvChannel, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
