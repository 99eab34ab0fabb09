/*
 * Binds the fragment_wallpaper_details layout through view binding, with no variables or
 * rebinding. The inflate overloads inflate the layout and hand the view to bind. bind looks up two
 * ImageViews, a ProgressBar and a TextView under the root. It returns a binding when all four are
 * found, and otherwise throws an exception that names the first missing id.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class FragmentWallpaperDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView wallpaperBtn;

  private FragmentWallpaperDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull TextView wallpaperBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.wallpaperBtn = wallpaperBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the inflated FrameLayout.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order (imageView, backBtn, progressBar, wallpaperBtn) decides which id is
      // reported when several are missing. For example, if backBtn and wallpaperBtn are both
      // absent, backBtn is named. This order differs from the constructor's argument order.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wallpaperBtn;
      TextView wallpaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, and the arguments are reordered to fit
      // the constructor.
      return new FragmentWallpaperDetailsBinding((FrameLayout) rootView, backBtn, imageView,
          progressBar, wallpaperBtn);
    }
    // Only a break reaches this line, so id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
