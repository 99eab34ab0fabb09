/*
 * A view-binding holder for the fragment_sponcer_search layout: a LinearLayout root with one
 * RecyclerView. inflate creates the layout unattached, adds it to a parent if asked, and passes
 * the root to bind. bind requires rvSearches and otherwise throws a NullPointerException naming
 * that id.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class FragmentSponcerSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearches;

  private FragmentSponcerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearches) {
    this.rootView = rootView;
    this.rvSearches = rvSearches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponcerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponcerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own view, and adds it to the
    // parent below only on request.
    View root = inflater.inflate(R.layout.fragment_sponcer_search, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponcerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSearches;
      RecyclerView rvSearches = ViewBindings.findChildViewById(rootView, id);
      if (rvSearches == null) {
        // The break skips the return, and id still equals R.id.rvSearches for the message.
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSponcerSearchBinding((LinearLayout) rootView, rvSearches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
