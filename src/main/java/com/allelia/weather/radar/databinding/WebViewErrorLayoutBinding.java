/*
 * Looks up the two button views of web_view_error_layout by ID and keeps them with the root, which
 * is a LinearLayoutCompat. Both inflate methods build the tree and pass it to bind, which stops at
 * the first child it cannot find and throws with that child's resource name.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class WebViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  private WebViewErrorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnSkip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and the root is then added by hand. LayoutInflater
    // returns the parent when it attaches, so inflating this way hands bind the layout's own root
    // instead. Precondition: parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.web_view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewErrorLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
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

      // The layout's root element must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new WebViewErrorLayoutBinding((LinearLayoutCompat) rootView, btnContinue, btnSkip);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // missing view, for example btnSkip, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
