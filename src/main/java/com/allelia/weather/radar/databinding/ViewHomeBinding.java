/*
 * Exposes the views of the view_home layout together with a bindable WeatherViewModel variable, as
 * an abstract data binding base. Sixteen final fields are set once in the protected constructor.
 * The viewmodel is read through getViewmodel and written only through the abstract setViewmodel,
 * which a subclass must implement. Every inflate and bind overload resolves to a ViewDataBinding
 * call with R.layout.view_home; the shorter ones supply DataBindingUtil's default component.
 * clockWidget is a nested binding rather than a View, so the views of that part are reached
 * through it.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.AppDrawerController;
import com.allelia.weather.radar.widget.Desktop;
import com.allelia.weather.radar.widget.DesktopOptionView;
import com.allelia.weather.radar.widget.Dock;
import com.allelia.weather.radar.widget.GroupPopupView;
import com.allelia.weather.radar.widget.ItemOptionView;
import com.allelia.weather.radar.widget.NavigationView;
import com.allelia.weather.radar.widget.PagerIndicator;
import com.allelia.weather.radar.widget.StatusView;

@SuppressWarnings("unused")
public abstract class ViewHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppDrawerController appDrawerController;

  @NonNull
  public final FrameLayout backgroundFrame;

  /**
   * Typed as a binding, not a View: the included layout's own views are accessed through this
   * object's fields.
   */
  @NonNull
  public final ClockWidgetLayoutBinding clockWidget;

  @NonNull
  public final Desktop desktop;

  @NonNull
  public final PagerIndicator desktopIndicator;

  @NonNull
  public final DesktopOptionView desktopOption;

  @NonNull
  public final Dock dock;

  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView fragmentGuided;

  @NonNull
  public final GroupPopupView groupPopup;

  @NonNull
  public final ItemOptionView itemOption;

  @NonNull
  public final View leftDragHandle;

  @NonNull
  public final NavigationView navigationFrame;

  @NonNull
  public final View rightDragHandle;

  @NonNull
  public final StatusView statusFrame;

  @Bindable
  protected WeatherViewModel mViewmodel;

  protected ViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppDrawerController appDrawerController, FrameLayout backgroundFrame,
      ClockWidgetLayoutBinding clockWidget, Desktop desktop, PagerIndicator desktopIndicator,
      DesktopOptionView desktopOption, Dock dock, View emptyView, EditText etSearch,
      FragmentContainerView fragmentGuided, GroupPopupView groupPopup, ItemOptionView itemOption,
      View leftDragHandle, NavigationView navigationFrame, View rightDragHandle,
      StatusView statusFrame) {
    // The superclass takes the component, root and local field count; the field assignments that
    // follow never change afterwards because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.appDrawerController = appDrawerController;
    this.backgroundFrame = backgroundFrame;
    this.clockWidget = clockWidget;
    this.desktop = desktop;
    this.desktopIndicator = desktopIndicator;
    this.desktopOption = desktopOption;
    this.dock = dock;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.fragmentGuided = fragmentGuided;
    this.groupPopup = groupPopup;
    this.itemOption = itemOption;
    this.leftDragHandle = leftDragHandle;
    this.navigationFrame = navigationFrame;
    this.rightDragHandle = rightDragHandle;
    this.statusFrame = statusFrame;
  }

  /**
   * Returns the stored reference as is, so it is null until setViewmodel has stored a value.
   */
  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Has no body here, so storing the viewmodel and reacting to it depend entirely on the concrete
   * subclass.
   */
  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to inflateInternal, so whether the view is added to root is decided
    // inside the library.
    return ViewDataBinding.<ViewHomeBinding>inflateInternal(inflater, R.layout.view_home, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view with no parent and no attachment, so the root's layout params from the XML
    // are not applied.
    return ViewDataBinding.<ViewHomeBinding>inflateInternal(inflater, R.layout.view_home, null, false, component);
  }

  public static ViewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with the view_home id; view must come from that
    // layout, and the result is cast to this type.
    return (ViewHomeBinding)bind(component, view, R.layout.view_home);
  }
}
