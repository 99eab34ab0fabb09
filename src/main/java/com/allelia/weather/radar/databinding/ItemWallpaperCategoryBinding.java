/*
 * Holds direct references to the four id views of the item_wallpaper_category layout, under a
 * LinearLayout root, with no binding variables. inflate creates the tree and hands it to bind.
 * bind looks up each view and either builds the holder or throws, naming the first id it could not
 * find. Callers use getRoot for the item view and the public fields for the child views.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ItemWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView viewMoreBtn;

  @NonNull
  public final RecyclerView wallpapersPreviewList;

  private ItemWallpaperCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView titleView, @NonNull TextView viewMoreBtn,
      @NonNull RecyclerView wallpapersPreviewList) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.titleView = titleView;
    this.viewMoreBtn = viewMoreBtn;
    this.wallpapersPreviewList = wallpapersPreviewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only for layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_wallpaper_category, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are checked in the order titleView, viewMoreBtn, wallpapersPreviewList, adContainer.
    // Example: if viewMoreBtn is absent, id still holds its id at the break, the last two are
    // never looked up, and the message names viewMoreBtn.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewMoreBtn;
      TextView viewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      id = R.id.wallpapersPreviewList;
      RecyclerView wallpapersPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersPreviewList == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new ItemWallpaperCategoryBinding((LinearLayout) rootView, adContainer, titleView,
          viewMoreBtn, wallpapersPreviewList);
    }
    // Turns the recorded id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
