/*
 * Inflates or wraps the fragment_weather_home layout and looks up eight required child views by
 * id, keeping them as public final fields beside the RelativeLayout root. Both inflate forms end
 * in bind. bind either returns a fully populated binding or throws NullPointerException naming the
 * first id it could not find.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.allelia.weather.radar.R;

public final class FragmentWeatherHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final LinearLayout customWebLayout;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerWeather;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWeatherHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDrawer,
      @NonNull LinearLayout customWebLayout, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout errorLayout, @NonNull EditText etSearch, @NonNull NavigationView navView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerWeather) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.customWebLayout = customWebLayout;
    this.drawer = drawer;
    this.errorLayout = errorLayout;
    this.etSearch = etSearch;
    this.navView = navView;
    this.tabLayout = tabLayout;
    this.viewPagerWeather = viewPagerWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's layout_ attributes get no parent to turn
   * them into layout params.
   */
  @NonNull
  public static FragmentWeatherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a non-null parent still lets the parent build the root's
    // layout params. Attaching is done by addView instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weather_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break straight to the exception below, with id
    // still holding the resource id of the lookup that failed.
    missingId: {
      id = R.id.btnDrawer;
      // findChildViewById searches below rootView; the order of the lookups decides only which
      // missing id is reported first.
      ImageView btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.custom_web_layout;
      LinearLayout customWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (customWebLayout == null) {
        break missingId;
      }

      id = R.id.drawer;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerWeather;
      ViewPager2 viewPagerWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeather == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException.
      return new FragmentWeatherHomeBinding((RelativeLayout) rootView, btnDrawer, customWebLayout,
          drawer, errorLayout, etSearch, navView, tabLayout, viewPagerWeather);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
