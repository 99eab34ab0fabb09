/*
 * Binds a weather screen layout to three variables (a forecast period item, a weather view model
 * and a fragment that handles taps) and keeps their values shown in its views. Each setter stores
 * its variable, raises that variable's bit in a shared dirty mask and asks for a rebind. A new
 * value in the view model's observed air-quality LiveData raises another bit through
 * onFieldChange. executeBindings takes and clears the mask under a lock, then recomputes and
 * writes only the texts and rotations whose inputs were marked. Thirteen click listeners, attached
 * on the full rebind, route taps through _internalCallbackOnClick to the fragment when one is set.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.privivia.weather.home.fragments.WeatherFragment;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.generated.callback.OnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the click callback Listener lets a single method, _internalCallbackOnClick, serve
 * every OnClickListener built here; each listener is told apart by an integer source id.
 */
public class WeatherLayoutBindingImpl extends WeatherLayoutBinding implements com.allelia.weather.radar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings gets null for sIncludes.
        sIncludes = null;
        // Maps a view id to its slot in the array mapBindings fills. Slots 27 to 62 come from this
        // table. The lower slots hold views located by their binding tags, which the constructor
        // clears later.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adLayout1Container, 27);
        sViewsWithIds.put(R.id.sponsor_search_layout, 28);
        sViewsWithIds.put(R.id.searchFragment, 29);
        sViewsWithIds.put(R.id.img_ad_layout, 30);
        sViewsWithIds.put(R.id.rvHourly, 31);
        sViewsWithIds.put(R.id.weekly_forecast_title, 32);
        sViewsWithIds.put(R.id.rvDaily, 33);
        sViewsWithIds.put(R.id.adLayout2Container, 34);
        sViewsWithIds.put(R.id.ivNight, 35);
        sViewsWithIds.put(R.id.ivSunArc, 36);
        sViewsWithIds.put(R.id.premium_live_radar, 37);
        sViewsWithIds.put(R.id.ivMap, 38);
        sViewsWithIds.put(R.id.btnLiveRadar, 39);
        sViewsWithIds.put(R.id.btnAqi, 40);
        sViewsWithIds.put(R.id.btnStorm, 41);
        sViewsWithIds.put(R.id.radar_trial, 42);
        sViewsWithIds.put(R.id.btn_activate_radar, 43);
        sViewsWithIds.put(R.id.adLayout3Container, 44);
        sViewsWithIds.put(R.id.tvDirection, 45);
        sViewsWithIds.put(R.id.ivHumidityLevel, 46);
        sViewsWithIds.put(R.id.tvTime, 47);
        sViewsWithIds.put(R.id.ivVisibilty, 48);
        sViewsWithIds.put(R.id.aqiLabel, 49);
        sViewsWithIds.put(R.id.arc_progress, 50);
        sViewsWithIds.put(R.id.uviLabel, 51);
        sViewsWithIds.put(R.id.uvArc, 52);
        sViewsWithIds.put(R.id.tvUviLevel, 53);
        sViewsWithIds.put(R.id.pressureLabel, 54);
        sViewsWithIds.put(R.id.pressureIcon, 55);
        sViewsWithIds.put(R.id.tvUnit, 56);
        sViewsWithIds.put(R.id.flashlightLabel, 57);
        sViewsWithIds.put(R.id.game_layout, 58);
        sViewsWithIds.put(R.id.iv_game, 59);
        sViewsWithIds.put(R.id.adLayout4Container, 60);
        sViewsWithIds.put(R.id.suggested_content, 61);
        sViewsWithIds.put(R.id.taboola_bottom_ad, 62);
    }
    // bits: 0x1 aqiData, 0x2 model, 0x4 listener, 0x8 viewmodel, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Together with mCallback27 above, these are thirteen final listeners, one per clickable view,
     * built once in the constructor. Each holds this binding and a fixed source id.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root and fills a 63-slot array (indices 0 to 62) with the layout's views,
     * then hands it to the private constructor.
     */
    public WeatherLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private WeatherLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view found at that slot; a wrong index would throw
        // ClassCastException when the layout is bound.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.TextView) bindings[49]
            , (net.vrgsoft.arcprogress.ArcProgressBar) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[46]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.fragment.app.FragmentContainerView) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[61]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[16]
            , (net.vrgsoft.arcprogress.ArcProgressBar) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[32]
            );
        // These tags only served mapBindings to find the views, so they are cleared once the views
        // are held in fields.
        this.flashlightLayout.setTag(null);
        this.ivWindDirection.setTag(null);
        this.mainWeatherLayout.setTag(null);
        // Views bound here but not exposed by the parent binding live in private mboundView fields
        // named after their slot, so mboundView24 is bindings[24].
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAqi.setTag(null);
        this.tvAqiLevel.setTag(null);
        this.tvPressure.setTag(null);
        this.tvUvi.setTag(null);
        this.tvVisi.setTag(null);
        // setRootTag ties root to this binding, so the binding can be looked up from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 10);
        // In this block the source id equals the field's number minus 17: mCallback23 carries 6
        // and mCallback27 carries 10. The id selects the case in _internalCallbackOnClick.
        mCallback23 = new OnClickListener(this, 6);
        mCallback19 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 13);
        mCallback28 = new OnClickListener(this, 11);
        mCallback24 = new OnClickListener(this, 7);
        mCallback25 = new OnClickListener(this, 8);
        mCallback21 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 12);
        mCallback20 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 9);
        mCallback22 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first binding pass writes every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The 0x10 bit alone selects every branch of
                // executeBindings, because each mask tested there (0x1a, 0x12, 0x1b, 0x19, 0x10)
                // contains it. It also replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        // requestRebind queues a later binding pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock the setters and executeBindings use, so a bit set
        // from another thread is seen. Any set bit counts as pending, even the listener bit 0x4
        // alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 6 is the model, 3 the listener, 12 the view model. Any other id
     * returns false. A value of the wrong type for a known id throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((PeriodsItem) variable);
        }
        else if (3 == variableId) {
            setListener((WeatherFragment) variable);
        }
        else if (12 == variableId) {
            setViewmodel((WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, mark its bit under the lock, notify the
     * property change, then request a rebind. A null model is allowed and later shows "0" in the
     * number texts and no visibility text.
     */
    @Override
    public void setModel(@Nullable PeriodsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests the 0x4 bit. The click handlers read mListener at tap time,
     * so a new fragment takes effect on the next tap without any view being rewritten.
     */
    @Override
    public void setListener(@Nullable WeatherFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * A new view model marks 0x8. That reruns both the air-quality chain (mask 0x19) and the
     * sunrise/sunset formatting (mask 0x1a), because both read from it.
     */
    @Override
    public void setViewmodel(@Nullable WeatherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Local field 0, the aqiData LiveData registered in executeBindings, is the only one handled.
     * Any other id returns false and reports no change.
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
     * For field id 0 it marks bit 0x1 and returns true to report a change. Any other field id
     * leaves the mask untouched and returns false.
     */
    private boolean onChangeViewmodelAqiData(androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.WeatherData> ViewmodelAqiData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A setter that runs while views are
        // being written therefore leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter replaces mModel or mViewmodel
        // while it runs.
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        com.privivia.weather.home.viewmodels.WeatherViewModel viewmodel = mViewmodel;
        // The defaults below are what gets shown when a source is null: 0 for numbers and null for
        // strings.
        long modelSunrise = 0;
        long modelSunset = 0;
        float modelWindDirDEG = 0f;
        float modelPressureIN = 0f;
        java.lang.String modelVisibility = null;
        java.lang.String modelHumidityPercen = null;
        java.lang.String modelUviString = null;
        java.lang.String modelPressureMBString = null;
        java.lang.String modelPressureINString = null;
        java.lang.String modelWindSpeedMPHString = null;
        java.lang.String viewmodelSunriseTime = null;
        java.lang.String viewmodelSunsetTime = null;
        int viewmodelAqi = 0;
        java.lang.String viewmodelAqiString = null;
        java.lang.String viewmodelAqiCategory = null;

        // Mask 0x1a is 0x10 | 0x8 | 0x2. Model values are needed on a model change, on a full
        // rebind, and on a view model change, because the view model formats sunrise and sunset
        // from model values.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The weather readings depend only on the model, so they are rebuilt just for mask
            // 0x12 (model change or full rebind).
            if ((dirtyFlags & 0x12L) != 0) {
                int modelHumidity = 0;
                int modelUvi = 0;
                int modelPressureMB = 0;
                int modelWindSpeedMPH = 0;

                // With a null model every int stays 0 and visibility stays null. The number texts
                // then read "0" and the visibility text is empty.
                if (model != null) {
                    modelHumidity = model.getHumidity();
                    modelUvi = model.getUvi();
                    modelVisibility = model.getVisibility();
                    modelWindDirDEG = model.getWindDirDEG();
                    modelPressureMB = model.getPressureMB();
                    modelPressureIN = model.getPressureIN();
                    modelWindSpeedMPH = model.getWindSpeedMPH();
                }

                // String.valueOf on a primitive never returns null, so the check below always
                // passes. For example, humidity 65 gives "65" followed by the text of the percen
                // string resource.
                java.lang.String modelHumidityString = java.lang.String.valueOf(modelHumidity);
                modelUviString = java.lang.String.valueOf(modelUvi);
                modelPressureMBString = java.lang.String.valueOf(modelPressureMB);
                // Pressure in inches is a float, so its text keeps Java's float form: 29.92f gives
                // "29.92" and 30f gives "30.0".
                modelPressureINString = java.lang.String.valueOf(modelPressureIN);
                modelWindSpeedMPHString = java.lang.String.valueOf(modelWindSpeedMPH);
                if (modelHumidityString != null) {
                    modelHumidityPercen = modelHumidityString.concat(mboundView12.getResources().getString(R.string.percen));
                }
            }

            // Sunrise and sunset are read on any 0x1a pass, not only on a model change, because a
            // new view model must reformat them. A null model leaves both at 0 for
            // getTimeFromMillis.
            if (model != null) {
                modelSunrise = model.getSunrise();
                modelSunset = model.getSunset();
            }
        }
        // Mask 0x1b adds the aqiData bit to 0x1a, so a LiveData update alone can still rebuild the
        // AQI texts.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The AQI chain runs on a new view model, a new LiveData value or a full rebind (mask
            // 0x19). A model change alone skips it.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<WeatherData> viewmodelAqiData = null;
                if (viewmodel != null) {
                    viewmodelAqiData = viewmodel.aqiData;
                }
                // Registration runs on every such pass, so the observer follows whatever LiveData
                // the current view model holds and is dropped when that is null. Later values come
                // back through onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewmodelAqiData);

                WeatherData viewmodelAqiDataGetValue = null;
                if (viewmodelAqiData != null) {
                    // getValue returns the latest value set so far. Before any value is set it is
                    // null, and the texts fall back to "0" and no category.
                    viewmodelAqiDataGetValue = viewmodelAqiData.getValue();
                }

                List<ResponseItem> viewmodelAqiDataResponse = null;
                if (viewmodelAqiDataGetValue != null) {
                    viewmodelAqiDataResponse = viewmodelAqiDataGetValue.getResponse();
                }

                ResponseItem viewmodelAqiDataResponse0 = null;
                // Only the first response is used here, and only its first period below. An empty
                // list is handled like null, so get(0) is never called on an empty list.
                if (viewmodelAqiDataResponse != null && !viewmodelAqiDataResponse.isEmpty()) {
                    viewmodelAqiDataResponse0 = viewmodelAqiDataResponse.get(0);
                }

                ArrayList<PeriodsItem> viewmodelAqiDataPeriods = null;
                if (viewmodelAqiDataResponse0 != null) {
                    viewmodelAqiDataPeriods = viewmodelAqiDataResponse0.getPeriods();
                }

                PeriodsItem viewmodelAqiDataPeriods0 = null;
                if (viewmodelAqiDataPeriods != null && !viewmodelAqiDataPeriods.isEmpty()) {
                    viewmodelAqiDataPeriods0 = viewmodelAqiDataPeriods.get(0);
                }

                // For example, a first period with aqi 42 gives tvAqi "42", and tvAqiLevel shows
                // its category string. If any link in the chain is null or empty, tvAqi shows "0"
                // and tvAqiLevel is cleared.
                if (viewmodelAqiDataPeriods0 != null) {
                    viewmodelAqi = viewmodelAqiDataPeriods0.getAqi();
                    viewmodelAqiCategory = viewmodelAqiDataPeriods0.getAqiCategory();
                }

                viewmodelAqiString = java.lang.String.valueOf(viewmodelAqi);
            }
            // Formatting needs the view model. Without one, both times stay null and the sunrise
            // and sunset texts are cleared.
            if ((dirtyFlags & 0x1aL) != 0 && viewmodel != null) {
                viewmodelSunriseTime = viewmodel.getTimeFromMillis(modelSunrise);
                viewmodelSunsetTime = viewmodel.getTimeFromMillis(modelSunset);
            }
        }
        // Listeners are attached only on a full rebind. The callbacks are final and read mListener
        // at tap time, so later passes never need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            // Source ids wired here: flashlightLayout 13; mboundView1 1 and mboundView14 7 (Sun);
            // mboundView4 2 and mboundView8 4 (Wind); mboundView7 3, mboundView13 6 and
            // mboundView17 9 (launcher); mboundView11 5 (Humidity); mboundView15 8 (Visibility);
            // mboundView18 10 (AirQuality); mboundView21 11 (UV); mboundView23 12 (Pressure).
            this.flashlightLayout.setOnClickListener(mCallback30);
            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView11.setOnClickListener(mCallback22);
            this.mboundView13.setOnClickListener(mCallback23);
            this.mboundView14.setOnClickListener(mCallback24);
            this.mboundView15.setOnClickListener(mCallback25);
            this.mboundView17.setOnClickListener(mCallback26);
            this.mboundView18.setOnClickListener(mCallback27);
            this.mboundView21.setOnClickListener(mCallback28);
            this.mboundView23.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback19);
            this.mboundView7.setOnClickListener(mCallback20);
            this.mboundView8.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x12L) != 0) {
             // setRotation is only called on builds at API 11 or above. On older builds both views
             // stay unrotated while the texts below are still set.
             if(getBuildSdkInt() >= 11) {

                 // Wind direction in degrees turns the arrow directly; 90 turns it a quarter turn
                 // clockwise.
                 ivWindDirection.setRotation(modelWindDirDEG);
                 mboundView24.setRotation(modelPressureIN);
             }

            // The same wind speed string goes to both mboundView10 and mboundView5, so the two
            // always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelWindSpeedMPHString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelHumidityPercen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelWindSpeedMPHString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelPressureMBString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPressure, modelPressureINString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUvi, modelUviString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisi, modelVisibility);
        }
        // These texts follow mask 0x1a, the same mask under which the two time strings are
        // computed.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelSunriseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelSunsetTime);
        }
        // The AQI texts follow mask 0x19, so a LiveData update changes them without rewriting any
        // model-based view.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAqi, viewmodelAqiString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAqiLevel, viewmodelAqiCategory);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener into a local and checks it for null once, so a tap with no
        // fragment set does nothing instead of throwing. The case numbers are the source ids
        // assigned in the constructor.
        switch(sourceId) {
            // Id 1 comes from mboundView1.
            case 1: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Sun.INSTANCE);
                }
                break;
            }
            // Id 2 comes from mboundView4.
            case 2: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Wind.INSTANCE);
                }
                break;
            }
            // Ids 3, 6 and 9 all call openWeatherLauncherScreen with -1. They come from
            // mboundView7, mboundView13 and mboundView17.
            case 3: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 4, from mboundView8, opens the same Wind screen as id 2.
            case 4: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Wind.INSTANCE);
                }
                break;
            }
            // Id 5 comes from mboundView11, the view next to the humidity text.
            case 5: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Humidity.INSTANCE);
                }
                break;
            }
            case 6: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 7, from mboundView14, opens the same Sun screen as id 1.
            case 7: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Sun.INSTANCE);
                }
                break;
            }
            // Id 8 comes from mboundView15.
            case 8: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Visibility.INSTANCE);
                }
                break;
            }
            case 9: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.openWeatherLauncherScreen(-1);
                }
                break;
            }
            // Id 10 comes from mboundView18.
            case 10: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.AirQuality.INSTANCE);
                }
                break;
            }
            // Id 11 comes from mboundView21.
            case 11: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.UV.INSTANCE);
                }
                break;
            }
            // Id 12 comes from mboundView23.
            case 12: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.Pressure.INSTANCE);
                }
                break;
            }
            // Id 13, from flashlightLayout, is the one case that calls neither the forecast nor
            // the launcher method.
            case 13: {
                com.privivia.weather.home.fragments.WeatherFragment listenerName = mListener;
                boolean listenerNameJavaLangObjectNull = false;

                listenerNameJavaLangObjectNull = (listenerName) != (null);
                if (listenerNameJavaLangObjectNull) {

                    listenerName.openFlashActivityActivity();
                }
                break;
            }
        }
    }
}
