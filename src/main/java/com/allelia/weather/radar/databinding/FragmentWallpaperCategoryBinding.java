/*
 * Binds the fragment_wallpaper_category layout through view binding, with no variables or
 * rebinding. Both inflate overloads inflate the layout and pass the view to bind. bind looks up
 * backBtn and categoryListView under the root, then either builds the binding from them or throws
 * an exception that names the first id it could not find.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class FragmentWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView categoryListView;

  private FragmentWallpaperCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView categoryListView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryListView = categoryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and added by hand. This keeps root as the inflated
    // LinearLayout, because inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_wallpaper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      // backBtn is checked first, so when both views are missing the exception names backBtn.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.categoryListView;
      RecyclerView categoryListView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentWallpaperCategoryBinding((LinearLayout) rootView, backBtn,
          categoryListView);
    }
    // This line is reached only through a break, and at that point id holds the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
