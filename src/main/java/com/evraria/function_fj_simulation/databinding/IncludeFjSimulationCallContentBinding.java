/*
 * Binds the include_fj_simulation_call_content layout, a LinearLayout root with two EditText
 * fields, two TextViews and a ShapeableImageView. It is used both on its own through inflate and
 * nested, where FragmentFjSimulatedCallBinding.bind hands it the view found under the include id.
 * bind resolves the five children in order and returns a binding only when all are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.evraria.function_fj_simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.function_fj_simulation.R;

public final class IncludeFjSimulationCallContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContacts;

  /**
   * Although named like the EditText fields, etTelephone and etTinkle are typed TextView, so only
   * TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView etTelephone;

  @NonNull
  public final TextView etTinkle;

  @NonNull
  public final ShapeableImageView ivHead;

  private IncludeFjSimulationCallContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etContacts, @NonNull TextView etTelephone,
      @NonNull TextView etTinkle, @NonNull ShapeableImageView ivHead) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etContacts = etContacts;
    this.etTelephone = etTelephone;
    this.etTinkle = etTinkle;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFjSimulationCallContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFjSimulationCallContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. With attachToParent true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.include_fj_simulation_call_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFjSimulationCallContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // For example, if etAddress and etContacts are found but etTelephone is absent, id is
    // R.id.etTelephone at the break, so the message ends in id/etTelephone.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etContacts;
      EditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      TextView etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.etTinkle;
      TextView etTinkle = ViewBindings.findChildViewById(rootView, id);
      if (etTinkle == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // When this is reached from a nested bind, rootView is the included view itself, so it must
      // be a LinearLayout or the cast fails.
      return new IncludeFjSimulationCallContentBinding((LinearLayout) rootView, etAddress,
          etContacts, etTelephone, etTinkle, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
