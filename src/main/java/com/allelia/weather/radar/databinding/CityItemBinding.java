/*
 * Binds the city row layout, whose root ConstraintLayout doubles as the `btnLoc` field, plus three
 * children found by id. The flow is the same as in the other view bindings: `inflate` produces the
 * root, `bind` resolves the children and calls the private constructor, and a missing child raises
 * NullPointerException naming its id.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnLoc;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final RadioButton rbCity;

  @NonNull
  public final TextView tvCityName;

  private CityItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnLoc,
      @NonNull ImageView icHome, @NonNull RadioButton rbCity, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.btnLoc = btnLoc;
    this.icHome = icHome;
    this.rbCity = rbCity;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching is done through `addView`, so passing
    // true for `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the three child lookups can break out of this block. The block is left with `id` set to
    // the first of `ic_home`, `rbCity` or `tvCityName` that is absent.
    missingId: {
      // `btnLoc` is the root itself, not a child lookup, so it cannot trigger `missingId`;
      // `rootView` and `btnLoc` end up referring to the same object.
      ConstraintLayout btnLoc = (ConstraintLayout) rootView;

      id = R.id.ic_home;
      ImageView icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.rbCity;
      RadioButton rbCity = ViewBindings.findChildViewById(rootView, id);
      if (rbCity == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Both the root argument and `btnLoc` come from the same cast, so a root that is not a
      // ConstraintLayout fails before any lookup runs.
      return new CityItemBinding((ConstraintLayout) rootView, btnLoc, icHome, rbCity, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
