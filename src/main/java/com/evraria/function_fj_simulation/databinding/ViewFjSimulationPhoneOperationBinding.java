/*
 * Holds typed references to the phone operation layout's LinearLayout root and to six views inside
 * it. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds every child by id before calling the private constructor, so each public field
 * is non-null once an instance exists. bind can also be used on a view tree inflated elsewhere.
 */
package com.evraria.function_fj_simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.function_fj_simulation.R;

public final class ViewFjSimulationPhoneOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHandUp;

  @NonNull
  public final ImageView ivWaveInner;

  @NonNull
  public final ImageView ivWaveOuter;

  @NonNull
  public final RelativeLayout tlPickUp;

  @NonNull
  public final LinearLayout tvPhoneHangUp;

  @NonNull
  public final LinearLayout tvPhonePickUp;

  private ViewFjSimulationPhoneOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHandUp, @NonNull ImageView ivWaveInner, @NonNull ImageView ivWaveOuter,
      @NonNull RelativeLayout tlPickUp, @NonNull LinearLayout tvPhoneHangUp,
      @NonNull LinearLayout tvPhonePickUp) {
    this.rootView = rootView;
    this.ivHandUp = ivHandUp;
    this.ivWaveInner = ivWaveInner;
    this.ivWaveOuter = ivWaveOuter;
    this.tlPickUp = tlPickUp;
    this.tvPhoneHangUp = tvPhoneHangUp;
    this.tvPhonePickUp = tvPhonePickUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFjSimulationPhoneOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFjSimulationPhoneOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters and inflate returns
    // the layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_fj_simulation_phone_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFjSimulationPhoneOperationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the view that failed. For example, if
    // iv_hand_up is found but iv_wave_inner is not, the exception below names iv_wave_inner and
    // the later views are never looked up.
    missingId: {
      id = R.id.iv_hand_up;
      ImageView ivHandUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.iv_wave_inner;
      ImageView ivWaveInner = ViewBindings.findChildViewById(rootView, id);
      if (ivWaveInner == null) {
        break missingId;
      }

      id = R.id.iv_wave_outer;
      ImageView ivWaveOuter = ViewBindings.findChildViewById(rootView, id);
      if (ivWaveOuter == null) {
        break missingId;
      }

      id = R.id.tlPickUp;
      RelativeLayout tlPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tlPickUp == null) {
        break missingId;
      }

      id = R.id.tv_phone_hang_up;
      LinearLayout tvPhoneHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHangUp == null) {
        break missingId;
      }

      id = R.id.tv_phone_pick_up;
      LinearLayout tvPhonePickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePickUp == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ViewFjSimulationPhoneOperationBinding((LinearLayout) rootView, ivHandUp,
          ivWaveInner, ivWaveOuter, tlPickUp, tvPhoneHangUp, tvPhonePickUp);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
