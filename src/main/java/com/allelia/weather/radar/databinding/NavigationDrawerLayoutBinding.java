/*
 * Holds direct, typed references to the eleven child views of the navigation_drawer_layout
 * resource: one LinearLayout, five RelativeLayouts, one ImageView, three RadioButtons and one
 * RecyclerView, all under a LinearLayout root. The inflate overloads build the view tree and hand
 * it to bind, and bind can also be called on a root inflated elsewhere. Because bind throws unless
 * every child is found, each public field is non-null for the object's whole life.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class NavigationDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNewLoc;

  @NonNull
  public final RelativeLayout btnCurrentLoc;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnSupport;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final RelativeLayout lvCel;

  @NonNull
  public final RelativeLayout lvFaren;

  @NonNull
  public final RadioButton rbCel;

  @NonNull
  public final RadioButton rbCurrentCity;

  @NonNull
  public final RadioButton rbFaren;

  @NonNull
  public final RecyclerView rvCities;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private NavigationDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNewLoc, @NonNull RelativeLayout btnCurrentLoc,
      @NonNull RelativeLayout btnPrivacy, @NonNull RelativeLayout btnSupport,
      @NonNull ImageView imgPrivacy, @NonNull RelativeLayout lvCel,
      @NonNull RelativeLayout lvFaren, @NonNull RadioButton rbCel,
      @NonNull RadioButton rbCurrentCity, @NonNull RadioButton rbFaren,
      @NonNull RecyclerView rvCities) {
    this.rootView = rootView;
    this.addNewLoc = addNewLoc;
    this.btnCurrentLoc = btnCurrentLoc;
    this.btnPrivacy = btnPrivacy;
    this.btnSupport = btnSupport;
    this.imgPrivacy = imgPrivacy;
    this.lvCel = lvCel;
    this.lvFaren = lvFaren;
    this.rbCel = rbCel;
    this.rbCurrentCity = rbCurrentCity;
    this.rbFaren = rbFaren;
    this.rvCities = rvCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters, and attaching
    // is done by hand below. Passing attachToParent as true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.navigation_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // not found.
      id = R.id.addNewLoc;
      LinearLayout addNewLoc = ViewBindings.findChildViewById(rootView, id);
      if (addNewLoc == null) {
        break missingId;
      }

      id = R.id.btnCurrentLoc;
      RelativeLayout btnCurrentLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLoc == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      RelativeLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.imgPrivacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.lvCel;
      RelativeLayout lvCel = ViewBindings.findChildViewById(rootView, id);
      if (lvCel == null) {
        break missingId;
      }

      id = R.id.lvFaren;
      RelativeLayout lvFaren = ViewBindings.findChildViewById(rootView, id);
      if (lvFaren == null) {
        break missingId;
      }

      id = R.id.rbCel;
      RadioButton rbCel = ViewBindings.findChildViewById(rootView, id);
      if (rbCel == null) {
        break missingId;
      }

      id = R.id.rbCurrentCity;
      RadioButton rbCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrentCity == null) {
        break missingId;
      }

      id = R.id.rbFaren;
      RadioButton rbFaren = ViewBindings.findChildViewById(rootView, id);
      if (rbFaren == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new NavigationDrawerLayoutBinding((LinearLayout) rootView, addNewLoc, btnCurrentLoc,
          btnPrivacy, btnSupport, imgPrivacy, lvCel, lvFaren, rbCel, rbCurrentCity, rbFaren,
          rvCities);
    }
    // Turns the numeric ID into its resource name, of the form package:id/name, so the message
    // names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
