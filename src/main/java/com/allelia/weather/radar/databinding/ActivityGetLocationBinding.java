/*
 * Wraps the activity_get_location layout in one object whose final fields hold five child views
 * and the ConstraintLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id under that root, then either fills the private constructor or
 * throws on the first child not found. Callers use getRoot() as the screen's view and reach the
 * children through the fields.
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

public final class ActivityGetLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivDefApp;

  @NonNull
  public final TextView tvGetLocal;

  @NonNull
  public final TextView tvMakeDef;

  private ActivityGetLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnSkip, @NonNull ImageView ivDefApp,
      @NonNull TextView tvGetLocal, @NonNull TextView tvMakeDef) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivDefApp = ivDefApp;
    this.tvGetLocal = tvGetLocal;
    this.tvMakeDef = tvMakeDef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, because inflate with attach true
    // returns the parent rather than the layout root that bind needs. Passing parent still gives
    // the root layout params for that container. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first absent child.
    // If btnSkip is absent, for example, the exception names btnSkip, and tv_get_local and the ids
    // after it are never checked.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivDefApp;
      ImageView ivDefApp = ViewBindings.findChildViewById(rootView, id);
      if (ivDefApp == null) {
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

      return new ActivityGetLocationBinding((ConstraintLayout) rootView, btnContinue, btnSkip,
          ivDefApp, tvGetLocal, tvMakeDef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
