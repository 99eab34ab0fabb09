/*
 * Binds a weather summary layout to a fragment that acts as the click listener, a
 * WeatherViewModel, a PeriodsItem model and the view model's aqiData LiveData. Setters and the
 * LiveData observer record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits and refreshes only the view groups whose masks
 * match. Humidity, UV, pressure, visibility, precipitation and wind come from the model, sunrise
 * and sunset text needs both model and view model, and the AQI number and category come from the
 * first period of the first response item in aqiData. Sixteen click wrappers, attached on a full
 * rebind, all funnel into _internalCallbackOnClick, which maps each source id to a forecast
 * screen, the launcher screen or the flash activity.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privivia.weather.home.activities.ui.Screens;
import com.allelia.weather.radar.R;

/**
 * Implements the callback listener interface so each click wrapper built in the constructor can
 * call back here with its numeric source id. The public view fields such as tvAqi and
 * flashlightLayout, and the variable fields mListener, mViewmodel and mModel that the setters
 * assign, are not declared here and so come from the superclass.
 */
public class WeatherMinusOneLayoutBindingImpl extends WeatherMinusOneLayoutBinding implements com.allelia.weather.radar.generated.callback.OnClickListener.Listener {

    /**
     * No layout is included into this one, so mapBindings receives a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views that have a resource id but no binding expression into array
     * slots 33 through 102.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and only read afterwards; the slot numbers must agree
        // with the indices the private constructor casts, such as slot 33 for adLayout1Container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adLayout1Container, 33);
        sViewsWithIds.put(R.id.sponsor_search_layout, 34);
        sViewsWithIds.put(R.id.searchFragment, 35);
        sViewsWithIds.put(R.id.img_ad_layout, 36);
        sViewsWithIds.put(R.id.view_more_outlook, 37);
        sViewsWithIds.put(R.id.outlook_container, 38);
        sViewsWithIds.put(R.id.ivPrecipitation_o, 39);
        sViewsWithIds.put(R.id.tvPrecipitation_o, 40);
        sViewsWithIds.put(R.id.ivHumidity, 41);
        sViewsWithIds.put(R.id.tvHumidity, 42);
        sViewsWithIds.put(R.id.ivWind, 43);
        sViewsWithIds.put(R.id.tvWind, 44);
        sViewsWithIds.put(R.id.taboolaAd, 45);
        sViewsWithIds.put(R.id.rvHourly, 46);
        sViewsWithIds.put(R.id.weather_details_title, 47);
        sViewsWithIds.put(R.id.ivSunrise, 48);
        sViewsWithIds.put(R.id.tvSunrise, 49);
        sViewsWithIds.put(R.id.ivUvIndex, 50);
        sViewsWithIds.put(R.id.tvUV, 51);
        sViewsWithIds.put(R.id.ivAqiLevel, 52);
        sViewsWithIds.put(R.id.tvAqi_D, 53);
        sViewsWithIds.put(R.id.ivWind_d, 54);
        sViewsWithIds.put(R.id.tvWind_d, 55);
        sViewsWithIds.put(R.id.ivHumidity_d, 56);
        sViewsWithIds.put(R.id.tvHumidity_d, 57);
        sViewsWithIds.put(R.id.ivPressure, 58);
        sViewsWithIds.put(R.id.tvPressure_d, 59);
        sViewsWithIds.put(R.id.ivMoonPhase, 60);
        sViewsWithIds.put(R.id.tvMoonPhase, 61);
        sViewsWithIds.put(R.id.radar_btn_new, 62);
        sViewsWithIds.put(R.id.icRadar, 63);
        sViewsWithIds.put(R.id.tvRadar, 64);
        sViewsWithIds.put(R.id.ivPrecipitation_D, 65);
        sViewsWithIds.put(R.id.tvPrecipitation, 66);
        sViewsWithIds.put(R.id.ivVisibility, 67);
        sViewsWithIds.put(R.id.tvVisibility, 68);
        sViewsWithIds.put(R.id.layoutAlert, 69);
        sViewsWithIds.put(R.id.ivAlert, 70);
        sViewsWithIds.put(R.id.tvAlert, 71);
        sViewsWithIds.put(R.id.huricane_btn, 72);
        sViewsWithIds.put(R.id.ivHurricane, 73);
        sViewsWithIds.put(R.id.tvHurricane, 74);
        sViewsWithIds.put(R.id.adLayout2Container, 75);
        sViewsWithIds.put(R.id.ivNight, 76);
        sViewsWithIds.put(R.id.ivSunArc, 77);
        sViewsWithIds.put(R.id.premium_live_radar, 78);
        sViewsWithIds.put(R.id.ivMap, 79);
        sViewsWithIds.put(R.id.btnLiveRadar, 80);
        sViewsWithIds.put(R.id.btnAqi, 81);
        sViewsWithIds.put(R.id.btnStorm, 82);
        sViewsWithIds.put(R.id.radar_trial, 83);
        sViewsWithIds.put(R.id.btn_activate_radar, 84);
        sViewsWithIds.put(R.id.rvDaily, 85);
        sViewsWithIds.put(R.id.tvDirection, 86);
        sViewsWithIds.put(R.id.ivHumidityLevel, 87);
        sViewsWithIds.put(R.id.tvTime, 88);
        sViewsWithIds.put(R.id.ivVisibilty, 89);
        sViewsWithIds.put(R.id.aqiLabel, 90);
        sViewsWithIds.put(R.id.arc_progress, 91);
        sViewsWithIds.put(R.id.uviLabel, 92);
        sViewsWithIds.put(R.id.uvArc, 93);
        sViewsWithIds.put(R.id.tvUviLevel, 94);
        sViewsWithIds.put(R.id.pressureLabel, 95);
        sViewsWithIds.put(R.id.pressureIcon, 96);
        sViewsWithIds.put(R.id.tvUnit, 97);
        sViewsWithIds.put(R.id.flashlightLabel, 98);
        sViewsWithIds.put(R.id.game_layout, 99);
        sViewsWithIds.put(R.id.iv_game, 100);
        sViewsWithIds.put(R.id.suggested_content, 101);
        sViewsWithIds.put(R.id.taboola_bottom_ad, 102);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Sunrise time text, produced by the view model's getTimeFromMillis from the model's sunrise
     * value.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Sunset time text, produced the same way from the model's sunset value.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Shows the bare wind speed number; mboundView21 shows the same string.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows the pressure in millibars, while tvPressure shows the inch value.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Humidity text with the percen string resource appended, matching tvHumidityValue.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Clickable container that opens the launcher screen through source id 15.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    /**
     * Image whose rotation is set straight from the model's pressureIN value.
     */
    @NonNull
    private final android.widget.ImageView mboundView30;
    /**
     * mboundView4 through mboundView12 are clickable rows, each routed to one forecast screen by
     * the listener wiring in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated views and fills an array of 103 slots, indices 0 to 102,
     * which the private constructor then casts into typed fields.
     */
    public WeatherMinusOneLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects; the argument order must match the
     * superclass constructor's parameter order, or views land in the wrong fields or the cast
     * fails with ClassCastException.
     */
    private WeatherMinusOneLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observable fields this binding tracks; only local field 0,
        // the view model's aqiData LiveData, is registered and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.TextView) bindings[90]
            , (net.vrgsoft.arcprogress.ArcProgressBar) bindings[91]
            , (android.widget.TextView) bindings[84]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[81]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[80]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[82]
            , (android.widget.TextView) bindings[98]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[73]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[79]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[85]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.fragment.app.FragmentContainerView) bindings[35]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[101]
            , (androidx.compose.ui.platform.ComposeView) bindings[45]
            , (android.widget.FrameLayout) bindings[102]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[3]
            , (net.vrgsoft.arcprogress.ArcProgressBar) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[47]
            );
        // Clears the tag on each bound view once mapBindings has located it; views reached only by
        // id through sViewsWithIds are left untouched.
        this.flashlightLayout.setTag(null);
        this.ivWindDirection.setTag(null);
        this.mainWeatherLayout.setTag(null);
        // Views that are bound but carry no id are kept only in these mboundViewN fields, where N
        // is the view's slot in the bindings array.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAqi.setTag(null);
        this.tvAqiLevel.setTag(null);
        this.tvHumidityValue.setTag(null);
        this.tvPrecipitationValue.setTag(null);
        this.tvPressure.setTag(null);
        this.tvUvi.setTag(null);
        this.tvVisi.setTag(null);
        this.tvWindValue.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 14);
        // Each wrapper carries a source id one lower than its field's number, so mCallback2 has id
        // 1 and mCallback17 has id 16; the id, not the field name, selects the action in
        // _internalCallbackOnClick.
        mCallback2 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 15);
        mCallback9 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 13);
        mCallback7 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 11);
        mCallback5 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 16);
        mCallback4 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 9);
        mCallback3 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 2);
        // Requests the first full bind; invalidateAll explains why the single flag it sets
        // refreshes every view group and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets only flag 0x10, yet every mask tested in executeBindings (0x15, 0x1c, 0x18 and 0x10)
     * contains that bit, so one full pass rewrites all bound views and attaches every click
     * listener. Assigning rather than OR-ing drops other pending bits, and every tested mask still
     * matches through 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Asks the base class to run executeBindings for the flags just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x2, which no
            // executeBindings mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id: 3 is the listener, 12 the view model and 6 the model. A
        // value of the wrong type fails with ClassCastException at the cast, and an unknown id
        // changes nothing and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((com.privivia.weather.home.fragments.WeatherMinusOneFragment) variable);
        }
        else if (12 == variableId) {
            setViewmodel((com.privivia.weather.home.viewmodels.WeatherViewModel) variable);
        }
        else if (6 == variableId) {
            setModel((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x2, which no executeBindings mask includes, so a new listener rewrites no view;
     * clicks still reach it because each click case reads mListener when the click happens.
     */
    @Override
    public void setListener(@Nullable com.privivia.weather.home.fragments.WeatherMinusOneFragment Listener) {
        this.mListener = Listener;
        // The flags are changed under this object's lock because executeBindings reads and clears
        // mDirtyFlags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks flag 0x4, which falls in masks 0x15 and 0x1c: the AQI block re-registers observation
     * on the new view model's aqiData, and sunrise and sunset are formatted again with the new
     * view model.
     */
    @Override
    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Marks flag 0x8, which falls in masks 0x1c and 0x18, so every model-driven text, both
     * rotations and the sunrise and sunset text are refreshed.
     */
    @Override
    public void setModel(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one registered, through updateLiveDataRegistration in
     * executeBindings; any other local field id returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAqiData((androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.WeatherData>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks flag 0x1 and returns true so a rebind follows; any other field id is
     * ignored. Flag 0x1 appears only in mask 0x15, so an aqiData update refreshes tvAqi and
     * tvAqiLevel alone.
     */
    private boolean onChangeViewmodelAqiData(androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.WeatherData> ViewmodelAqiData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local below starts at null, 0 or 0f and is overwritten only inside branches whose
        // masks match, so each view is written only by the branch that computed its value.
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter or LiveData change that arrives
        // while views are being written sets new bits and leads to another pass, so that change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfModelHumidity = null;
        java.lang.String viewmodelAqiDataValueResponseGetResponseItem0Periods0AqiCategory = null;
        float modelPressureIN = 0f;
        java.lang.String stringValueOfModelWindSpeedMPHTvWindValueResources = null;
        java.lang.String stringValueOfModelHumidityMboundView22ResourcesGetStringR = null;
        java.lang.String stringValueOfModelWindSpeedMPH = null;
        com.privivia.weather.home.viewmodels.WeatherViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTimeFromMillisModelSunrise = null;
        java.lang.String modelPrecipTvPrecipitationValueResourcesGetStringR = null;
        androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.WeatherData> viewmodelAqiData = null;
        float modelWindDirDEG = 0f;
        java.lang.String stringValueOfModelPressureMB = null;
        java.lang.String modelVisibility = null;
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        java.lang.String modelPrecip = null;
        int viewmodelAqiDataValueResponseGetResponseItem0Periods0Aqi = 0;
        int modelWindSpeedMPH = 0;
        com.privivia.weather.home.models.aeris.PeriodsItem viewmodelAqiDataValueResponseGetResponseItem0Periods0 = null;
        java.util.ArrayList<com.privivia.weather.home.models.aeris.PeriodsItem> viewmodelAqiDataValueResponseGetResponseItem0Periods = null;
        java.lang.String viewmodelTimeFromMillisModelSunset = null;
        java.lang.String stringValueOfModelUvi = null;
        java.lang.String stringValueOfModelPressureIN = null;
        com.privivia.weather.home.models.aeris.WeatherData viewmodelAqiDataValue = null;
        int modelUvi = 0;
        long modelSunset = 0;
        java.util.List<com.privivia.weather.home.models.aeris.ResponseItem> viewmodelAqiDataValueResponse = null;
        java.lang.String stringValueOfModelHumidityTvHumidityValueResourcesGetStringR = null;
        com.privivia.weather.home.models.aeris.ResponseItem viewmodelAqiDataValueResponseGetResponseItem0 = null;
        java.lang.String stringValueOfViewmodelAqiDataValueResponseGetResponseItem0Periods0Aqi = null;
        int modelHumidity = 0;
        int modelPressureMB = 0;
        long modelSunrise = 0;

        // Mask 0x15 combines aqiData (0x1), viewmodel (0x4) and full invalidation (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                // With no view model, viewmodelAqiData stays null and the AQI texts fall back to
                // their defaults.
                if (viewmodel != null) {
                    viewmodelAqiData = viewmodel.aqiData;
                }
            // Runs on every pass of this block so that slot 0 observes whichever aqiData the
            // current view model exposes; with a null view model it passes null.
            updateLiveDataRegistration(0, viewmodelAqiData);

            // Walks value, response list, item 0, periods list and period 0; each step is skipped
            // when the one before is null, and each list must be non-empty, so missing data leaves
            // aqi at 0 and the category null instead of throwing.
            if (viewmodelAqiData != null) {
                viewmodelAqiDataValue = viewmodelAqiData.getValue();
            }
            if (viewmodelAqiDataValue != null) {
                viewmodelAqiDataValueResponse = viewmodelAqiDataValue.getResponse();
            }
            if (viewmodelAqiDataValueResponse != null && !viewmodelAqiDataValueResponse.isEmpty()) {
                viewmodelAqiDataValueResponseGetResponseItem0 = viewmodelAqiDataValueResponse.get(0);
            }
            if (viewmodelAqiDataValueResponseGetResponseItem0 != null) {
                viewmodelAqiDataValueResponseGetResponseItem0Periods = viewmodelAqiDataValueResponseGetResponseItem0.getPeriods();
            }
            if (viewmodelAqiDataValueResponseGetResponseItem0Periods != null && !viewmodelAqiDataValueResponseGetResponseItem0Periods.isEmpty()) {
                viewmodelAqiDataValueResponseGetResponseItem0Periods0 = viewmodelAqiDataValueResponseGetResponseItem0Periods.get(0);
            }
            if (viewmodelAqiDataValueResponseGetResponseItem0Periods0 != null) {
                viewmodelAqiDataValueResponseGetResponseItem0Periods0AqiCategory = viewmodelAqiDataValueResponseGetResponseItem0Periods0.getAqiCategory();
                viewmodelAqiDataValueResponseGetResponseItem0Periods0Aqi = viewmodelAqiDataValueResponseGetResponseItem0Periods0.getAqi();
            }

            // With no period found, aqi stays 0 and tvAqi gets "0"; a period whose getAqi()
            // returns 57 gives "57".
            stringValueOfViewmodelAqiDataValueResponseGetResponseItem0Periods0Aqi = java.lang.String.valueOf(viewmodelAqiDataValueResponseGetResponseItem0Periods0Aqi);
        }
        // Mask 0x1c combines viewmodel, model and full invalidation; it gates the sunrise and
        // sunset text, which needs both objects, while the nested 0x18 check limits model-only
        // values to model changes and full passes.
        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                    // A null model leaves every value at its default, so humidity, UV, millibar
                    // pressure and wind speed become "0", inch pressure becomes "0.0", and
                    // visibility and precipitation stay null.
                    if (model != null) {
                        modelHumidity = model.getHumidity();
                        modelUvi = model.getUvi();
                        modelPressureMB = model.getPressureMB();
                        modelVisibility = model.getVisibility();
                        modelPrecip = model.getPrecip();
                        modelWindDirDEG = model.getWindDirDEG();
                        modelPressureIN = model.getPressureIN();
                        modelWindSpeedMPH = model.getWindSpeedMPH();
                    }

                    stringValueOfModelHumidity = java.lang.String.valueOf(modelHumidity);
                    stringValueOfModelUvi = java.lang.String.valueOf(modelUvi);
                    stringValueOfModelPressureMB = java.lang.String.valueOf(modelPressureMB);
                    // Float formatting: a pressureIN of 29.92f becomes "29.92" and 0f becomes
                    // "0.0".
                    stringValueOfModelPressureIN = java.lang.String.valueOf(modelPressureIN);
                    // The wind speed is boxed and substituted into the wind_speed string resource,
                    // read through tvWindValue's resources.
                    stringValueOfModelWindSpeedMPHTvWindValueResources = java.lang.String.format(tvWindValue.getResources().getString(R.string.wind_speed), java.lang.Integer.valueOf(modelWindSpeedMPH));
                    stringValueOfModelWindSpeedMPH = java.lang.String.valueOf(modelWindSpeedMPH);
                    // Precipitation arrives as a string; the percen resource is appended only when
                    // it is non-null, so a missing value leaves tvPrecipitationValue with null
                    // text.
                    if (modelPrecip != null) {
                        modelPrecipTvPrecipitationValueResourcesGetStringR = modelPrecip.concat(tvPrecipitationValue.getResources().getString(R.string.percen));
                    }
                    // One humidity string feeds two views, each suffixed with the percen resource
                    // read through that view's own resources.
                    if (stringValueOfModelHumidity != null) {
                        stringValueOfModelHumidityMboundView22ResourcesGetStringR = stringValueOfModelHumidity.concat(mboundView22.getResources().getString(R.string.percen));
                        stringValueOfModelHumidityTvHumidityValueResourcesGetStringR = stringValueOfModelHumidity.concat(tvHumidityValue.getResources().getString(R.string.percen));
                    }
            }

                // Sunrise and sunset are read outside the 0x18 check because this part must also
                // rerun when only the view model changes; without a model both stay 0, and 0 is
                // what getTimeFromMillis receives.
                if (model != null) {
                    modelSunset = model.getSunset();
                    modelSunrise = model.getSunrise();
                }
                // Formatting is left to the view model; without one, both time strings stay null
                // even when a model is set.
                if (viewmodel != null) {
                    viewmodelTimeFromMillisModelSunset = viewmodel.getTimeFromMillis(modelSunset);
                    viewmodelTimeFromMillisModelSunrise = viewmodel.getTimeFromMillis(modelSunrise);
                }
        }
        // Runs on 0x8 or 0x10 and writes the values computed in the nested 0x18 block above, so
        // the two masks must stay the same.
        if ((dirtyFlags & 0x18L) != 0) {

            // Rotation is applied only on API 11 and later. ivWindDirection turns by the wind
            // direction in degrees, and mboundView30 turns by the raw inch pressure, so a
            // pressureIN of 29.92 turns it 29.92 degrees.
            if (getBuildSdkInt() >= 11) {

                this.ivWindDirection.setRotation(modelWindDirDEG);
                this.mboundView30.setRotation(modelPressureIN);
            }
            // mboundView17 and mboundView21 get the same wind speed string, and mboundView18 gets
            // the millibar pressure.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringValueOfModelWindSpeedMPH);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringValueOfModelPressureMB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, stringValueOfModelWindSpeedMPH);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, stringValueOfModelHumidityMboundView22ResourcesGetStringR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHumidityValue, stringValueOfModelHumidityTvHumidityValueResourcesGetStringR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrecipitationValue, modelPrecipTvPrecipitationValueResourcesGetStringR);
            // tvPressure shows the inch value, while mboundView18 above shows millibars.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPressure, stringValueOfModelPressureIN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUvi, stringValueOfModelUvi);
            // Visibility is passed through as the model's own string, with no suffix added.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisi, modelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWindValue, stringValueOfModelWindSpeedMPHTvWindValueResources);
        }
        // Listeners are attached only when 0x10 is set, which only invalidateAll does. They need
        // no rewiring when the listener changes, because each wrapper reads mListener through
        // _internalCallbackOnClick at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            // flashlightLayout uses id 16 (flash activity). mboundView4 to mboundView12 use ids 1
            // to 9 (Sun, UV, AirQuality, Wind, Humidity, Pressure, Moon, Precipitation,
            // Visibility), and mboundView13, 16, 19, 23, 25 and 29 use ids 10 to 15, which all
            // open the launcher screen.
            this.flashlightLayout.setOnClickListener(mCallback17);
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
            this.mboundView12.setOnClickListener(mCallback10);
            this.mboundView13.setOnClickListener(mCallback11);
            this.mboundView16.setOnClickListener(mCallback12);
            this.mboundView19.setOnClickListener(mCallback13);
            this.mboundView23.setOnClickListener(mCallback14);
            this.mboundView25.setOnClickListener(mCallback15);
            this.mboundView29.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
        }
        // Writes the AQI values computed in the first 0x15 block; this mask must match that one,
        // or these views would receive the untouched defaults.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAqi, stringValueOfViewmodelAqiDataValueResponseGetResponseItem0Periods0Aqi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAqiLevel, viewmodelAqiDataValueResponseGetResponseItem0Periods0AqiCategory);
        }
        // Sunrise goes to mboundView14 and sunset to mboundView15, using the strings from the 0x1c
        // block.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewmodelTimeFromMillisModelSunrise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewmodelTimeFromMillisModelSunset);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case works on a local copy of mListener, so clearing the listener from another
        // thread after the null check cannot cause a NullPointerException; a null listener turns
        // the click into a no-op, and the clicked view argument is never read.
        switch(sourceId) {
            // Id 14 comes from mCallback15 on mboundView25; ids 10 to 15 all open the launcher
            // screen with -1.
            case 14: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 2 comes from mCallback3 on mboundView5 and opens the UV screen.
            case 2: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.UV.INSTANCE);
                }
                break;
            }
            // Id 15 comes from mCallback16 on mboundView29.
            case 15: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 8 comes from mCallback9 on mboundView11 and opens the precipitation screen.
            case 8: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Precipitation.INSTANCE);
                }
                break;
            }
            // Id 12 comes from mCallback13 on mboundView19.
            case 12: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 7 comes from mCallback8 on mboundView10 and opens the moon screen.
            case 7: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Moon.INSTANCE);
                }
                break;
            }
            // Id 13 comes from mCallback14 on mboundView23.
            case 13: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 6 comes from mCallback7 on mboundView9 and opens the pressure screen.
            case 6: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Pressure.INSTANCE);
                }
                break;
            }
            // Id 10 comes from mCallback11 on mboundView13.
            case 10: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 5 comes from mCallback6 on mboundView8 and opens the humidity screen.
            case 5: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Humidity.INSTANCE);
                }
                break;
            }
            // Id 11 comes from mCallback12 on mboundView16.
            case 11: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 4 comes from mCallback5 on mboundView7 and opens the wind screen.
            case 4: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Wind.INSTANCE);
                }
                break;
            }
            // Id 16 comes from mCallback17 on flashlightLayout and is the only case that opens the
            // flash activity.
            case 16: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.openFlashActivityActivity();
                }
                break;
            }
            // Id 3 comes from mCallback4 on mboundView6 and opens the air quality screen.
            case 3: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.AirQuality.INSTANCE);
                }
                break;
            }
            // Id 9 comes from mCallback10 on mboundView12 and opens the visibility screen.
            case 9: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Visibility.INSTANCE);
                }
                break;
            }
            // Id 1 comes from mCallback2 on mboundView4 and opens the sun screen.
            case 1: {
                // localize variables for thread safety
                // listener
                com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.startNewWeatherForecastActivity(Screens.Sun.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.aqiData
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
