/*
 * Looks up the five named children of the view_app_drawer_grid layout once and keeps them as final
 * fields beside a RelativeLayout root. Both inflate overloads funnel into bind. bind looks up the
 * ids in a fixed order and stops at the first one it cannot find, turning that id into its
 * resource name for the exception message. Callers then reach the search button, search field,
 * list, drag scroll bar and search row directly, without repeated lookups.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

public final class ViewAppDrawerGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etGridSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DragScrollBar scrollBar;

  @NonNull
  public final LinearLayout searchL;

  private ViewAppDrawerGridBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSearch,
      @NonNull EditText etGridSearch, @NonNull RecyclerView recyclerView,
      @NonNull DragScrollBar scrollBar, @NonNull LinearLayout searchL) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etGridSearch = etGridSearch;
    this.recyclerView = recyclerView;
    this.scrollBar = scrollBar;
    this.searchL = searchL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppDrawerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppDrawerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_app_drawer_grid, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppDrawerGridBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it identifies the missing
    // view.
    int id;
    // Labelled block: any break skips the return and lands on the error path, giving one failure
    // exit for all five lookups.
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etGridSearch;
      EditText etGridSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGridSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_bar;
      DragScrollBar scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.searchL;
      LinearLayout searchL = ViewBindings.findChildViewById(rootView, id);
      if (searchL == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewAppDrawerGridBinding((RelativeLayout) rootView, btnSearch, etGridSearch,
          recyclerView, scrollBar, searchL);
    }
    // getResourceName turns the numeric id into a string of the form package:id/entry, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
