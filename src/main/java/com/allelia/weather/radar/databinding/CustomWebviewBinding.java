/*
 * Abstract data-binding holder for the custom_webview layout, exposing a back button, a WebView
 * and the top LinearLayout, with no bindable variables. Every static `inflate` and `bind` overload
 * passes `R.layout.custom_webview` and a binding component to ViewDataBinding. The non-deprecated
 * overloads supply `DataBindingUtil.getDefaultComponent()`, and a subclass provides the views
 * through the protected constructor.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

public abstract class CustomWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewTopLayout;

  /**
   * The views are taken by position, so a subclass must pass them as back button, WebView, then
   * top layout; `_localFieldCount` is handed to ViewDataBinding unchanged.
   */
  protected CustomWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, WebView webview, LinearLayout webviewTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.webview = webview;
    this.webviewTopLayout = webviewTopLayout;
  }

  @NonNull
  public static CustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards `attachToRoot` as given, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomWebviewBinding>inflateInternal(inflater, R.layout.custom_webview, root, attachToRoot, component);
  }

  @NonNull
  public static CustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is false, so the returned root belongs to no container.
    return ViewDataBinding.<CustomWebviewBinding>inflateInternal(inflater, R.layout.custom_webview, null, false, component);
  }

  public static CustomWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding that `ViewDataBinding.bind` returns for this layout id is cast to
    // CustomWebviewBinding.
    return (CustomWebviewBinding)bind(component, view, R.layout.custom_webview);
  }
}
