/*
 * Holds typed references to the views of the activity_fj_simlation_call_incoming layout. These are
 * four check boxes, the hang-up and caller images, two containers, four text views, and a nested
 * binding for the included phone-operation layout. Both inflate methods end in bind, and bind can
 * also wrap a root that was inflated elsewhere. bind looks up every required child by id and
 * builds an instance only when all of them are found. Otherwise it throws, naming the first id
 * that is missing. Every field is final, so an instance never changes after bind returns it.
 */
package com.evraria.function_fj_simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.function_fj_simulation.R;

public final class ActivityFjSimlationCallIncomingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out only through getRoot. bind casts the root it is given
   * to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHold;

  @NonNull
  public final CheckBox cbMute;

  @NonNull
  public final CheckBox cbRecording;

  @NonNull
  public final CheckBox cbSpeaker;

  @NonNull
  public final ConstraintLayout clCommunicate;

  /**
   * Kept as a nested binding rather than a raw View. It is built by
   * ViewFjSimulationPhoneOperationBinding.bind on the view whose id is include.
   */
  @NonNull
  public final ViewFjSimulationPhoneOperationBinding include;

  @NonNull
  public final ImageView ivCallHangUp;

  @NonNull
  public final ShapeableImageView ivCallHead;

  @NonNull
  public final LinearLayout llIncoming;

  @NonNull
  public final TextView tvAddCall;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShowCallerKeyboard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFjSimlationCallIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHold, @NonNull CheckBox cbMute, @NonNull CheckBox cbRecording,
      @NonNull CheckBox cbSpeaker, @NonNull ConstraintLayout clCommunicate,
      @NonNull ViewFjSimulationPhoneOperationBinding include, @NonNull ImageView ivCallHangUp,
      @NonNull ShapeableImageView ivCallHead, @NonNull LinearLayout llIncoming,
      @NonNull TextView tvAddCall, @NonNull TextView tvAddress, @NonNull TextView tvNumber,
      @NonNull TextView tvShowCallerKeyboard) {
    this.rootView = rootView;
    this.cbHold = cbHold;
    this.cbMute = cbMute;
    this.cbRecording = cbRecording;
    this.cbSpeaker = cbSpeaker;
    this.clCommunicate = clCommunicate;
    this.include = include;
    this.ivCallHangUp = ivCallHangUp;
    this.ivCallHead = ivCallHead;
    this.llIncoming = llIncoming;
    this.tvAddCall = tvAddCall;
    this.tvAddress = tvAddress;
    this.tvNumber = tvNumber;
    this.tvShowCallerKeyboard = tvShowCallerKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFjSimlationCallIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFjSimlationCallIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root's layout attributes. Attaching is then done by hand, so bind receives root itself and
    // not the parent. attachToParent true needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_fj_simlation_call_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFjSimlationCallIncomingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it holds
    // the first id not found. For example, with cb_hold present and cb_mute absent, the break at
    // the cb_mute check leaves id equal to R.id.cb_mute, and the rest are never searched.
    missingId: {
      id = R.id.cb_hold;
      CheckBox cbHold = ViewBindings.findChildViewById(rootView, id);
      if (cbHold == null) {
        break missingId;
      }

      id = R.id.cb_mute;
      CheckBox cbMute = ViewBindings.findChildViewById(rootView, id);
      if (cbMute == null) {
        break missingId;
      }

      id = R.id.cb_recording;
      CheckBox cbRecording = ViewBindings.findChildViewById(rootView, id);
      if (cbRecording == null) {
        break missingId;
      }

      id = R.id.cb_speaker;
      CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeaker == null) {
        break missingId;
      }

      id = R.id.clCommunicate;
      ConstraintLayout clCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (clCommunicate == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound only after it has been found, so a missing include breaks out
      // like any other view instead of handing null to the nested bind.
      ViewFjSimulationPhoneOperationBinding binding_include = ViewFjSimulationPhoneOperationBinding.bind(include);

      id = R.id.ivCallHangUp;
      ImageView ivCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHangUp == null) {
        break missingId;
      }

      id = R.id.ivCallHead;
      ShapeableImageView ivCallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHead == null) {
        break missingId;
      }

      id = R.id.llIncoming;
      LinearLayout llIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llIncoming == null) {
        break missingId;
      }

      id = R.id.tv_add_call;
      TextView tvAddCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCall == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_show_caller_keyboard;
      TextView tvShowCallerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCallerKeyboard == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityFjSimlationCallIncomingBinding((ConstraintLayout) rootView, cbHold, cbMute,
          cbRecording, cbSpeaker, clCommunicate, binding_include, ivCallHangUp, ivCallHead,
          llIncoming, tvAddCall, tvAddress, tvNumber, tvShowCallerKeyboard);
    }
    // The label and this local can share the name missingId because Java keeps labels apart from
    // variables. getResourceName turns the int id into its full resource name, ending in
    // id/cb_mute in the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
