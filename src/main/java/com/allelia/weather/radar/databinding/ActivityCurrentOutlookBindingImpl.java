/*
 * Binds the current-outlook layout to a weather period, an air-quality period, a unit string and a
 * location name, and sends taps on nine tiles to the listener activity. Except setViewmodel, each
 * setter stores its value, ORs its own bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits, builds display strings only for the
 * groups whose bits are set, and then writes them into the views. Bit 0x40 stands for a full
 * rebind, and it is the only bit that attaches the click listeners.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allelia.weather.radar.R;

public class ActivityCurrentOutlookBindingImpl extends ActivityCurrentOutlookBinding implements com.allelia.weather.radar.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * views to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. These ids take slots 20 to
        // 51, and executeBindings touches none of them; slots 0 to 19 hold the root and the views
        // that get bound text or clicks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchLayout, 20);
        sViewsWithIds.put(R.id.btnBack, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.tvTempDegree, 23);
        sViewsWithIds.put(R.id.ivWeatherType, 24);
        sViewsWithIds.put(R.id.adLayoutContainer, 25);
        sViewsWithIds.put(R.id.ivUvIndex, 26);
        sViewsWithIds.put(R.id.tvUV, 27);
        sViewsWithIds.put(R.id.tvUvValue, 28);
        sViewsWithIds.put(R.id.ivAqiLevel, 29);
        sViewsWithIds.put(R.id.tvAqi, 30);
        sViewsWithIds.put(R.id.ivSunrise, 31);
        sViewsWithIds.put(R.id.tvSunrise, 32);
        sViewsWithIds.put(R.id.tvSunriseValue, 33);
        sViewsWithIds.put(R.id.ivSunset, 34);
        sViewsWithIds.put(R.id.tvSunset, 35);
        sViewsWithIds.put(R.id.tvSunsetValue, 36);
        sViewsWithIds.put(R.id.ivPrecipitation, 37);
        sViewsWithIds.put(R.id.tvPrecipitation, 38);
        sViewsWithIds.put(R.id.ivHumidity, 39);
        sViewsWithIds.put(R.id.tvHumidity, 40);
        sViewsWithIds.put(R.id.ivWind, 41);
        sViewsWithIds.put(R.id.tvWind, 42);
        sViewsWithIds.put(R.id.ivVisibility, 43);
        sViewsWithIds.put(R.id.tvVisibility, 44);
        sViewsWithIds.put(R.id.ivMoonPhase, 45);
        sViewsWithIds.put(R.id.tvMoonPhase, 46);
        sViewsWithIds.put(R.id.tvMoonPhaseValue, 47);
        sViewsWithIds.put(R.id.ivPressure, 48);
        sViewsWithIds.put(R.id.tvPressure, 49);
        sViewsWithIds.put(R.id.loadingAnimation, 50);
        sViewsWithIds.put(R.id.lottieAnimation, 51);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The RelativeLayouts in slots 5, 6, 8, 9, 11, 13, 15, 17 and 18 are the tap targets wired in
     * executeBindings; mboundView4 and mboundView7 receive the feels-like and AQI text.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback is built once in the constructor with this binding and a fixed source id, and
     * it is reused for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * 52 is the size of the bindings array: slot 0 is the root FrameLayout and 51, the Lottie
     * view, is the highest slot used.
     */
    public ActivityCurrentOutlookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The views go to the parent constructor in the order of its parameters, so each slot and cast
     * must match the layout; a wrong type throws ClassCastException when the binding is built. The
     * 0 means no observable fields are tracked, which is why onFieldChange never reports a change.
     */
    private ActivityCurrentOutlookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[50]
            , (com.airbnb.lottie.LottieAnimationView) bindings[51]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            );
        // The bound views' tags are cleared once they sit in the array, and setRootTag then links
        // the root view to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCityNameCurrent.setTag(null);
        this.tvDateToobar.setTag(null);
        this.tvHumidityValue.setTag(null);
        this.tvPrecipitationValue.setTag(null);
        this.tvPressureValue.setTag(null);
        this.tvTempCurrent.setTag(null);
        this.tvVisibilityValue.setTag(null);
        this.tvWindValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 9);
        // mCallbackN is built with source id N minus 30. For example, mCallback36 gets 6, which
        // _internalCallbackOnClick maps to the wind screen.
        mCallback35 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 7);
        mCallback33 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 8);
        mCallback34 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 4);
        // This runs last so every field above is set before the first pass. The 0x40 bit it sets
        // makes that pass fill every view and attach the click listeners.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, because every mask in executeBindings includes 0x40, so that
     * bit alone redraws everything. The flags start with every bit set, and the constructor's call
     * narrows them to 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the 0x8 bit left by setListener.
     * executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id matches the one its setter passes to notifyPropertyChanged, except 12, whose setter
     * notifies nothing. An unknown id returns false and changes nothing; a known id with an object
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else if (1 == variableId) {
            setAqiItem((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else if (10 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setListener((com.privivia.weather.home.activities.CurrentOutlookActivity) variable);
        }
        else if (5 == variableId) {
            setLocation((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setViewmodel((com.privivia.weather.home.viewmodels.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 drives the feels-like, temperature, date, humidity, precipitation, pressure,
     * visibility and wind text. The field is stored before the bit is set, so the rebind that
     * follows reads the new model.
     */
    @Override
    public void setModel(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only drives the AQI text in mboundView7.
     */
    @Override
    public void setAqiItem(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem AqiItem) {
        this.mAqiItem = AqiItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns just the 0x45 group, because only the feels-like and temperature strings are
     * read with the unit.
     */
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x8 schedules a pass, but no mask in executeBindings tests it. A new listener still
     * takes effect because each click reads mListener at that moment.
     */
    @Override
    public void setListener(@Nullable com.privivia.weather.home.activities.CurrentOutlookActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested only by the 0x50 mask, which writes the string to tvCityNameCurrent as
     * given, null included.
     */
    @Override
    public void setLocation(@Nullable java.lang.String Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no bit, notification or rebind follows, and executeBindings never
     * reads mViewmodel.
     */
    @Override
    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Works in two phases: it builds every string for the dirty groups from local copies of the
     * fields, then writes the views. Each mask combines a field's bit with 0x40: 0x45 is model,
     * unit or full, 0x41 is model or full, 0x42 is AQI item or full, and 0x50 is location or full.
     * For example, after only setUnit the flags are 0x4, so only the feels-like and temperature
     * text are redrawn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass, rather than losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model or AQI item yields: numbers stay 0 and strings stay
        // null, and the formats below still run with them.
        java.lang.String feelsLikeText = null;
        java.lang.String humidityText = null;
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        com.privivia.weather.home.models.aeris.PeriodsItem aqiItem = mAqiItem;
        java.lang.String unit = mUnit;
        com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
        java.lang.String location = mLocation;
        java.lang.String visibilityText = null;
        java.lang.String precipitationText = null;
        float modelGetVisibilityMI = 0.0f;
        int modelGetHumidity = 0;
        java.lang.String modelPrecip = null;
        long modelTimestamp = 0;
        int modelGetWindSpeedMPH = 0;
        float modelGetPressureIN = 0f;
        java.lang.String pressureText = null;
        java.lang.String windText = null;
        java.lang.String modelWindDir = null;
        java.lang.String dateText = null;
        java.lang.String modelGetFeelsLikeMUnit = null;
        java.lang.String modelTempWithoutDecibelMUnit = null;
        boolean modelTempWithoutDecibelMUnitNull = false;
        java.lang.String tempText = null;
        java.lang.String aqiText = null;
        java.lang.String aqiItemAqiCategory = null;
        int aqiItemAqi = 0;

        if ((dirtyFlags & 0x45L) != 0) {


                // With a null model both strings stay null. The feels-like format still runs with
                // null, and the temperature gets its fallback further down.
                if (model != null) {
                    // read model.getFeelsLike(unit)
                    modelGetFeelsLikeMUnit = model.getFeelsLike(unit);
                    // read model.getTempWithoutDecibel(unit)
                    modelTempWithoutDecibelMUnit = model.getTempWithoutDecibel(unit);
                }


                // read String.format(@string/feels_like_temp_with_degree_sign, model.getFeelsLike(unit))
                feelsLikeText = java.lang.String.format(mboundView4.getResources().getString(R.string.feels_like_temp_with_degree_sign), modelGetFeelsLikeMUnit);
        }
        if ((dirtyFlags & 0x41L) != 0) {


                // Each format string is read from the resources of the view it will fill. With a
                // null model, humidity becomes "0" plus the percent string, visibility and
                // pressure are formatted from 0, and precipitation text is null, which empties
                // that view.
                if (model != null) {
                    // read model.getHumidity()
                    modelGetHumidity = model.getHumidity();
                    // read model.getPrecip()
                    modelPrecip = model.getPrecip();
                    // read model.getTimestamp()
                    modelTimestamp = model.getTimestamp();
                    // read model.getVisibilityMI()
                    modelGetVisibilityMI = model.getVisibilityMI();
                    // read model.getPressureIN()
                    modelGetPressureIN = model.getPressureIN();
                    // read model.getWindDir()
                    modelWindDir = model.getWindDir();
                    // read model.getWindSpeedMPH()
                    modelGetWindSpeedMPH = model.getWindSpeedMPH();
                }


                // read String.valueOf(model.getHumidity())
                java.lang.String humidityString = String.valueOf(modelGetHumidity);
                // read String.format(@string/x_y_miles, model.getVisibilityMI())
                visibilityText = java.lang.String.format(tvVisibilityValue.getResources().getString(R.string.x_y_miles), modelGetVisibilityMI);
                // read String.format(@string/x_yy_inHg, model.getPressureIN())
                pressureText = java.lang.String.format(tvPressureValue.getResources().getString(R.string.x_yy_inHg), modelGetPressureIN);
                // read String.format(@string/wind_speed_direction, model.getWindSpeedMPH(), model.getWindDir())
                windText = java.lang.String.format(tvWindValue.getResources().getString(R.string.wind_speed_direction), modelGetWindSpeedMPH, modelWindDir);
                // read com.privivia.weather.home.utils.DateUtils.getDateFromMilis(model.getTimestamp())
                dateText = com.privivia.weather.home.utils.DateUtils.getDateFromMilis(modelTimestamp);
                // read model.getPrecip() + @string/percen
                precipitationText = modelPrecip != null ? modelPrecip.concat(tvPrecipitationValue.getResources().getString(R.string.percen)) : null;
                // read String.valueOf(model.getHumidity()) + @string/percen
                humidityText = humidityString != null ? humidityString.concat(tvHumidityValue.getResources().getString(R.string.percen)) : null;
        }
        if ((dirtyFlags & 0x42L) != 0) {


                // An AQI of 42 with category "Good" gives "42 Good"; a null item gives "0 null",
                // because %s prints a null argument as that word.
                if (aqiItem != null) {
                    // read aqiItem.getAqiCategory()
                    aqiItemAqiCategory = aqiItem.getAqiCategory();
                    // read aqiItem.getAqi()
                    aqiItemAqi = aqiItem.getAqi();
                }


                // read String.format("%d %s", aqiItem.getAqi(), aqiItem.getAqiCategory())
                aqiText = java.lang.String.format("%d %s", aqiItemAqi, aqiItemAqiCategory);
        }
        if ((dirtyFlags & 0x45L) != 0) {



                // read model.getTempWithoutDecibel(unit) == null
                modelTempWithoutDecibelMUnitNull = (modelTempWithoutDecibelMUnit) == (null);
            if((dirtyFlags & 0x45L) != 0) {
                if(modelTempWithoutDecibelMUnitNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // a missing temperature is shown as "0"
                tempText = modelTempWithoutDecibelMUnitNull ? "0" : modelTempWithoutDecibelMUnit;
        }
        // Listeners are attached only on a full rebind, because the callback objects never change
        // after the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView11.setOnClickListener(mCallback35);
            this.mboundView13.setOnClickListener(mCallback36);
            this.mboundView15.setOnClickListener(mCallback37);
            this.mboundView17.setOnClickListener(mCallback38);
            this.mboundView18.setOnClickListener(mCallback39);
            this.mboundView5.setOnClickListener(mCallback31);
            this.mboundView6.setOnClickListener(mCallback32);
            this.mboundView8.setOnClickListener(mCallback33);
            this.mboundView9.setOnClickListener(mCallback34);
        }
        // These writes reuse the masks of the compute blocks above, so a view is only touched when
        // one of its inputs was marked dirty.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, feelsLikeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTempCurrent, tempText);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, aqiText);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityNameCurrent, location);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateToobar, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHumidityValue, humidityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrecipitationValue, precipitationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPressureValue, pressureText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisibilityValue, visibilityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWindValue, windText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 9 open, in order, the UV, air-quality, sun, precipitation, humidity,
        // wind, visibility, moon and pressure screens through the listener. If no listener is set,
        // or the id is unknown, the tap does nothing.
        switch(sourceId) {
            case 1: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.UV.INSTANCE);
                }
                break;
            }
            case 2: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.AirQuality.INSTANCE);
                }
                break;
            }
            case 3: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Sun.INSTANCE);
                }
                break;
            }
            case 4: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Precipitation.INSTANCE);
                }
                break;
            }
            case 5: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Humidity.INSTANCE);
                }
                break;
            }
            case 6: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Wind.INSTANCE);
                }
                break;
            }
            case 7: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Visibility.INSTANCE);
                }
                break;
            }
            case 8: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Moon.INSTANCE);
                }
                break;
            }
            case 9: {
                com.privivia.weather.home.activities.CurrentOutlookActivity listener = mListener;
                if (listener != null) {
                    listener.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Pressure.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Always false: the constructor registered zero observed fields, so this binding never has a
     * field change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
