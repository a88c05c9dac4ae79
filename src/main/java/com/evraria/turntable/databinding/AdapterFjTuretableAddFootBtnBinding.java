/*
 * Wraps a footer layout whose only referenced view is its LinearLayout root. inflate builds the
 * view from the layout resource and bind wraps it without any child lookups, so no missing-view
 * error can arise here.
 */
package com.evraria.turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evraria.turntable.R;

public final class AdapterFjTuretableAddFootBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterFjTuretableAddFootBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFjTuretableAddFootBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFjTuretableAddFootBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fj_turetable_add_foot_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFjTuretableAddFootBtnBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException whose message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new AdapterFjTuretableAddFootBtnBinding((LinearLayout) rootView);
  }
}
