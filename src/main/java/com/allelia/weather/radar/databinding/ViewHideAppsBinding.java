/*
 * Binds the view_hide_apps layout: a CoordinatorLayout root containing a ListView, a
 * FloatingActionButton, a ProgressBar, a TextView and a ViewSwitcher, each found by id. Both
 * inflate overloads create the view detached, optionally add it to the given parent, and then call
 * bind. bind resolves the five children in declaration order and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException that carries the resource name
 * of the first missing id.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allelia.weather.radar.R;

public final class ViewHideAppsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView appGrid;

  @NonNull
  public final FloatingActionButton fabRq;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textRequest;

  @NonNull
  public final ViewSwitcher viewSwitcherLoadingMain;

  private ViewHideAppsBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView appGrid,
      @NonNull FloatingActionButton fabRq, @NonNull ProgressBar progressBar,
      @NonNull TextView textRequest, @NonNull ViewSwitcher viewSwitcherLoadingMain) {
    this.rootView = rootView;
    this.appGrid = appGrid;
    this.fabRq = fabRq;
    this.progressBar = progressBar;
    this.textRequest = textRequest;
    this.viewSwitcherLoadingMain = viewSwitcherLoadingMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHideAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHideAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the CoordinatorLayout itself; attaching here would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.view_hide_apps, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHideAppsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report exactly which view was
    // missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: app_grid, fab_rq, progress_bar, text_request, then
      // viewSwitcherLoadingMain.
      id = R.id.app_grid;
      ListView appGrid = ViewBindings.findChildViewById(rootView, id);
      if (appGrid == null) {
        break missingId;
      }

      id = R.id.fab_rq;
      FloatingActionButton fabRq = ViewBindings.findChildViewById(rootView, id);
      if (fabRq == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_request;
      TextView textRequest = ViewBindings.findChildViewById(rootView, id);
      if (textRequest == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all five children exist under rootView.
      id = R.id.viewSwitcherLoadingMain;
      ViewSwitcher viewSwitcherLoadingMain = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherLoadingMain == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ViewHideAppsBinding((CoordinatorLayout) rootView, appGrid, fabRq, progressBar,
          textRequest, viewSwitcherLoadingMain);
    }
    // For example, a layout without progress_bar passes the first two lookups, breaks at the
    // third, and reports progress_bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
