/*
 * Binds the activity_fj_simulation_shutdown layout, whose RelativeLayout root holds one required
 * ImageView, ivShutdown. inflate builds the view tree and passes it to bind. bind finds ivShutdown
 * by id and wraps both views, or throws a NullPointerException naming the id when it is absent.
 */
package com.evraria.function_fj_simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.function_fj_simulation.R;

public final class ActivityFjSimulationShutdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShutdown;

  private ActivityFjSimulationShutdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShutdown) {
    this.rootView = rootView;
    this.ivShutdown = ivShutdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFjSimulationShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFjSimulationShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the check below. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_fj_simulation_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFjSimulationShutdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivShutdown;
      ImageView ivShutdown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutdown == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityFjSimulationShutdownBinding((RelativeLayout) rootView, ivShutdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
