/*
 * Wraps the activity_on_boarding layout in a holder whose six final fields reach children under a
 * ConstraintLayout root, alongside the root itself. inflate creates the tree and hands it to bind,
 * which looks each child up by id in field order. bind stops at the first absent child and throws
 * NullPointerException naming it; otherwise it builds the holder through the private constructor.
 * Several ids, such as btnContinue and tv_get_local, also appear in the get-location binding, but
 * each binding resolves them only inside its own root.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivDefApp;

  @NonNull
  public final LinearLayout lvPrivacy;

  @NonNull
  public final TextView tvGetLocal;

  @NonNull
  public final TextView tvMakeDef;

  @NonNull
  public final TextView tvfull;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivDefApp, @NonNull LinearLayout lvPrivacy,
      @NonNull TextView tvGetLocal, @NonNull TextView tvMakeDef, @NonNull TextView tvfull) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivDefApp = ivDefApp;
    this.lvPrivacy = lvPrivacy;
    this.tvGetLocal = tvGetLocal;
    this.tvMakeDef = tvMakeDef;
    this.tvfull = tvfull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView rather than by inflate, because inflate with attach true returns
    // parent. bind would then search for these ids under the wrong root.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the failing id. If lvPrivacy is
    // absent, btnContinue and ivDefApp have already been found, the message names lvPrivacy, and
    // tv_get_local, tvMakeDef and tvfull are not checked.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivDefApp;
      ImageView ivDefApp = ViewBindings.findChildViewById(rootView, id);
      if (ivDefApp == null) {
        break missingId;
      }

      id = R.id.lvPrivacy;
      LinearLayout lvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_get_local;
      TextView tvGetLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocal == null) {
        break missingId;
      }

      id = R.id.tvMakeDef;
      TextView tvMakeDef = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeDef == null) {
        break missingId;
      }

      id = R.id.tvfull;
      TextView tvfull = ViewBindings.findChildViewById(rootView, id);
      if (tvfull == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btnContinue, ivDefApp,
          lvPrivacy, tvGetLocal, tvMakeDef, tvfull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
