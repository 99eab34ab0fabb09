/*
 * Declares the view references and the bindable article for the news_item layout, plus the static
 * factories that produce a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding's internal inflate or bind keyed on R.layout.news_item, with the default binding
 * component filled in when the caller gives none. A concrete subclass, such as
 * NewsItemBindingImpl, supplies setModel and the work of pushing article text into the views.
 * Unlike the without-ad variant, this type also carries an ad container frame.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.weather.home.models.ArticlesItem;
import com.allelia.weather.radar.R;

public abstract class NewsItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvNewsChannel;

  @NonNull
  public final TextView tvSponsoredByTaboola;

  /**
   * The article being shown; null until setModel is first called, and read by getModel and by the
   * subclass when bindings run.
   */
  @Bindable
  protected ArticlesItem mModel;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is the number of
   * observable fields the base class tracks, which NewsItemBindingImpl passes as 0.
   */
  protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CardView imageCard, ImageView ivWeather,
      ConstraintLayout mainLayout, TextView tvHeadline, TextView tvNewsChannel,
      TextView tvSponsoredByTaboola) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imageCard = imageCard;
    this.ivWeather = ivWeather;
    this.mainLayout = mainLayout;
    this.tvHeadline = tvHeadline;
    this.tvNewsChannel = tvNewsChannel;
    this.tvSponsoredByTaboola = tvSponsoredByTaboola;
  }

  /**
   * Implementations store the article, flag it as changed and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable ArticlesItem Model);

  @Nullable
  public ArticlesItem getModel() {
    return mModel;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component let the caller choose which binding component the layout
   * uses; the others pass the default.
   */
  @Deprecated
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.news_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.news_item, null, false, component);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemBinding)bind(component, view, R.layout.news_item);
  }
}
