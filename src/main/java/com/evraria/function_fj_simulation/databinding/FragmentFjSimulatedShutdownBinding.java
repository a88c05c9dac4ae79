/*
 * Binds the fragment_fj_simulated_shutdown layout. Its ConstraintLayout root holds a banner image,
 * a top image, a NestedScrollView, a RecyclerView and a start TextView. inflate builds the tree
 * and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the five
 * children by id one after another. It builds the binding only when none is missing, and otherwise
 * throws with the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.function_fj_simulation.R;

public final class FragmentFjSimulatedShutdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivShutdownTop;

  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Only the RecyclerView itself is exposed. This class sets no adapter or layout manager on it,
   * so the caller must supply them.
   */
  @NonNull
  public final RecyclerView rvShutdown;

  @NonNull
  public final TextView tvStart;

  private FragmentFjSimulatedShutdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivShutdownTop,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rvShutdown,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivShutdownTop = ivShutdownTop;
    this.nsvMain = nsvMain;
    this.rvShutdown = rvShutdown;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFjSimulatedShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFjSimulatedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root. If attachToParent is true, the parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_fj_simulated_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFjSimulatedShutdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The ids mix styles, such as iv_banner and nsv_main beside ivShutdownTop, and each must match
    // the layout exactly. If iv_banner is absent, the break comes at once, the message names
    // iv_banner, and the other four are left unchecked.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivShutdownTop;
      ImageView ivShutdownTop = ViewBindings.findChildViewById(rootView, id);
      if (ivShutdownTop == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rvShutdown;
      RecyclerView rvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (rvShutdown == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentFjSimulatedShutdownBinding((ConstraintLayout) rootView, ivBanner,
          ivShutdownTop, nsvMain, rvShutdown, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
