/*
 * Declares the view references and bindable article for the news_item_without_ad layout and the
 * static methods that create its binding. It mirrors the news_item binding but has no ad container
 * field, only the image card, image, main layout and three text views. The inflate and bind
 * overloads all reach ViewDataBinding's internal inflate or bind with
 * R.layout.news_item_without_ad, falling back to the default binding component; a subclass such as
 * NewsItemWithoutAdBindingImpl implements setModel.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class NewsItemWithoutAdBinding extends ViewDataBinding {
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
   * Null until setModel runs; getModel returns whatever was last set, including null.
   */
  @Bindable
  protected ArticlesItem mModel;

  /**
   * Receives the six views already resolved by the subclass, in the order the fields are declared.
   */
  protected NewsItemWithoutAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageCard, ImageView ivWeather, ConstraintLayout mainLayout, TextView tvHeadline,
      TextView tvNewsChannel, TextView tvSponsoredByTaboola) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCard = imageCard;
    this.ivWeather = ivWeather;
    this.mainLayout = mainLayout;
    this.tvHeadline = tvHeadline;
    this.tvNewsChannel = tvNewsChannel;
    this.tvSponsoredByTaboola = tvSponsoredByTaboola;
  }

  /**
   * Implementations record the article and schedule the views to be refreshed from it.
   */
  public abstract void setModel(@Nullable ArticlesItem Model);

  @Nullable
  public ArticlesItem getModel() {
    return mModel;
  }

  @NonNull
  public static NewsItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller name a binding component; the three-argument overload
   * passes the default one.
   */
  @Deprecated
  @NonNull
  public static NewsItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemWithoutAdBinding>inflateInternal(inflater, R.layout.news_item_without_ad, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemWithoutAdBinding>inflateInternal(inflater, R.layout.news_item_without_ad, null, false, component);
  }

  @NonNull
  public static NewsItemWithoutAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWithoutAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.news_item_without_ad and its result is cast to this type.
    return (NewsItemWithoutAdBinding)bind(component, view, R.layout.news_item_without_ad);
  }
}
