/*
 * A view-binding holder for the fragment_on_boarding_notification layout, with a ConstraintLayout
 * root and ten child views. The static factories are the only way to build one: inflate creates
 * the layout unattached and can add it to a parent, and bind then looks up each required child by
 * id in a fixed order. The first missing view ends the labelled block and is reported as a
 * NullPointerException naming that resource, so every field of a returned binding is non-null.
 */
package com.allelia.weather.radar.databinding;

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

import com.allelia.weather.radar.R;

public final class FragmentOnBoardingNotificationBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivAlert1;

  @NonNull
  public final ImageView ivAlert2;

  @NonNull
  public final ImageView ivAlert3;

  @NonNull
  public final ImageView ivPlygon;

  @NonNull
  public final ImageView redAlert;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvNotificaiotnMsg;


  @NonNull
  public final TextView tvWeatherAlertLabel;

  /**
   * Only stores the references; the null checks all happen in bind.
   */
  private FragmentOnBoardingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnSkip, @NonNull ImageView ivAlert1,
      @NonNull ImageView ivAlert2, @NonNull ImageView ivAlert3, @NonNull ImageView ivPlygon,
      @NonNull ImageView redAlert, @NonNull TextView tvNearby, @NonNull TextView tvNotificaiotnMsg,
      @NonNull TextView tvWeatherAlertLabel) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivAlert1 = ivAlert1;
    this.ivAlert2 = ivAlert2;
    this.ivAlert3 = ivAlert3;
    this.ivPlygon = ivPlygon;
    this.redAlert = redAlert;
    this.tvNearby = tvNearby;
    this.tvNotificaiotnMsg = tvNotificaiotnMsg;
    this.tvWeatherAlertLabel = tvWeatherAlertLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root has no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the view
    // itself. This way root is always the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding_notification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingNotificationBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        // Jumps past the return to the throw; the lookups after this one are never done.
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_alert_1;
      ImageView ivAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert1 == null) {
        break missingId;
      }

      id = R.id.iv_alert_2;
      ImageView ivAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert2 == null) {
        break missingId;
      }

      id = R.id.iv_alert_3;
      ImageView ivAlert3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert3 == null) {
        break missingId;
      }

      id = R.id.iv_plygon;
      ImageView ivPlygon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlygon == null) {
        break missingId;
      }

      id = R.id.red_alert;
      ImageView redAlert = ViewBindings.findChildViewById(rootView, id);
      if (redAlert == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_notificaiotn_msg;
      TextView tvNotificaiotnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificaiotnMsg == null) {
        break missingId;
      }

      id = R.id.tv_weather_alert_label;
      TextView tvWeatherAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAlertLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound layout is not a ConstraintLayout.
      return new FragmentOnBoardingNotificationBinding((ConstraintLayout) rootView, btnContinue,
          btnSkip, ivAlert1, ivAlert2, ivAlert3, ivPlygon, redAlert, tvNearby, tvNotificaiotnMsg,
          tvWeatherAlertLabel);
    }
    // For example, if btnSkip is absent, id still equals R.id.btnSkip at the break, and the
    // message carries its full resource name. An id with no resource name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
