/*
 * Binds the fragment_fj_simulated_call layout. Its ConstraintLayout root holds an ad frame, two
 * images, a bottom container, a scroll view, two text views, and an included call-content section
 * exposed as its own IncludeFjSimulationCallContentBinding. bind checks the eight children in
 * field order and binds the included section as soon as it is found. It builds the instance only
 * after every lookup succeeds. A single bind call therefore also checks the included layout's five
 * children, through the nested bind.
 */
package com.evraria.function_fj_simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.function_fj_simulation.R;

public final class FragmentFjSimulatedCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Typed access to the included section goes through this nested binding, for example
   * include.etAddress, and not through lookups on this root.
   */
  @NonNull
  public final IncludeFjSimulationCallContentBinding include;

  @NonNull
  public final ImageView ivCallTop;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final TextView tvSimulation;

  @NonNull
  public final TextView tvStart;

  private FragmentFjSimulatedCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull IncludeFjSimulationCallContentBinding include,
      @NonNull ImageView ivCallTop, @NonNull ImageView ivSelect, @NonNull ConstraintLayout llBottom,
      @NonNull NestedScrollView nvContent, @NonNull TextView tvSimulation,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.include = include;
    this.ivCallTop = ivCallTop;
    this.ivSelect = ivSelect;
    this.llBottom = llBottom;
    this.nvContent = nvContent;
    this.tvSimulation = tvSimulation;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFjSimulatedCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFjSimulatedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only provides layout params for the root. Attaching happens below and
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fj_simulated_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFjSimulatedCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookup order decides the error. For example, with flAd present and include absent, id is
    // R.id.include at the break, and the remaining six views are not searched.
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // IncludeFjSimulationCallContentBinding.bind casts include to LinearLayout and needs
      // etAddress, etContacts, etTelephone, etTinkle and ivHead under it. If one is missing, it
      // throws its own NullPointerException naming that id. That exception leaves this method
      // directly instead of going through missingId.
      IncludeFjSimulationCallContentBinding binding_include = IncludeFjSimulationCallContentBinding.bind(include);

      id = R.id.ivCallTop;
      ImageView ivCallTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCallTop == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nvContent;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.tvSimulation;
      TextView tvSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulation == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. rootView must be a ConstraintLayout for the
      // cast.
      return new FragmentFjSimulatedCallBinding((ConstraintLayout) rootView, flAd, binding_include,
          ivCallTop, ivSelect, llBottom, nvContent, tvSimulation, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
