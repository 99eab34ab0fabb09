/*
 * Fills a dialog with the details of one forecast period: the date, sky type, humidity, wind,
 * gust, min/max/current temperature, place name, unit and feels-like text. Its inputs are a
 * PeriodsItem model and a WeatherViewModel, whose three LiveData fields (aqiData,
 * selectedTempUnit, weatherData) are observed as local fields 0–2. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, recomputes just the texts whose inputs changed and writes them to the views. Bit 0x20
 * means a full refresh and is part of every mask, so invalidateAll redraws everything.
 */
package com.allelia.weather.radar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.models.aeris.Place;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;

import java.util.ArrayList;
import java.util.List;

public class HourlyDetailDialogBindingImpl extends HourlyDetailDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so sIncludes stays null. sViewsWithIds lists the views that
        // carry an id but no binding expression, each mapped to its slot (13–20) in the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 13);
        sViewsWithIds.put(R.id.mainLayout, 14);
        sViewsWithIds.put(R.id.degree, 15);
        sViewsWithIds.put(R.id.ivWeatherType, 16);
        sViewsWithIds.put(R.id.tvFeelsLike, 17);
        sViewsWithIds.put(R.id.degreee, 18);
        sViewsWithIds.put(R.id.nativeAdView, 19);
        sViewsWithIds.put(R.id.hourlyDetailAdTemplate, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public HourlyDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 21-slot array. Views with binding
        // expressions go to slots 0–12, and the id'd views listed in sViewsWithIds go to slots
        // 13–20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HourlyDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many LiveData local fields this binding may observe
        // (aqiData, selectedTempUnit, weatherData). The remaining arguments pass the id'd views
        // and several expression views in the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Expression views without an id are kept in these fields, and each tag is cleared once
        // mapBindings has used it to find the view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tempUnit.setTag(null);
        this.tvSkyType.setTag(null);
        this.tvTemp.setTag(null);
        this.tvtemp2.setTag(null);
        // setRootTag ties the root view to this binding object, and invalidateAll then schedules a
        // first pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed: 0x20 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any dirty bit is set, that is, between a setter or LiveData
            // change and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 12 are the generated ids for model and viewmodel. Any other id returns false, so
        // the caller knows the variable does not belong to this layout. A value of the wrong type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setModel((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else if (12 == variableId) {
            setViewmodel((com.privivia.weather.home.viewmodels.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem Model) {
        // The field is written before the flag, so the pass requested below reads the new model.
        // Bit 0x8 selects the date, sky, humidity, wind, gust and temperature texts.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        // Bit 0x10 is in the masks for aqiData, selectedTempUnit and weatherData, so a new view
        // model re-registers all three observers and refreshes their texts.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // aqiData, 1 is selectedTempUnit and 2 is weatherData. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAqiData((androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.WeatherData>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedTempUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelWeatherData((androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.ResponseItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAqiData(androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.WeatherData> ViewmodelAqiData, int fieldId) {
        // Only property id 0 (the whole value changed) sets the aqi bit. Returning true tells the
        // base class a rebind is needed, and any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedTempUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSelectedTempUnit, int fieldId) {
        // This follows the same rule for bit 0x2. A unit change updates the unit labels and every
        // temperature text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWeatherData(androidx.lifecycle.LiveData<com.privivia.weather.home.models.aeris.ResponseItem> ViewmodelWeatherData, int fieldId) {
        // This follows the same rule for bit 0x4, which in the write phase only drives the
        // feels-like text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodsItem model = mModel;
        WeatherViewModel viewmodel = mViewmodel;
        // model, selected unit or everything changed
        boolean modelOrUnitChanged = (dirtyFlags & 0x3aL) != 0;
        // Each text starts as null and is computed only when its flag group is dirty. The write
        // blocks below test the same masks, so a value left null here is never written to a view.
        java.lang.String modelWeatherPrimary = null;
        java.lang.String modelDialogDate = null;
        java.lang.String gustText = null;
        java.lang.String humidityText = null;
        java.lang.String windText = null;
        java.lang.String viewmodelAqiDataPlaceName = null;
        java.lang.String selectedTempUnitValue = null;
        java.lang.String maxTempText = null;
        java.lang.String minTempText = null;
        java.lang.String tempText = null;
        java.lang.String feelsLikeText = null;

        // This runs when the model changed or on a full refresh (0x28). Each text is a label, a
        // colon and the number, followed by a suffix for humidity and wind. For example, humidity
        // 65 gives humidity_ + colon + "65" + percen, and a gust of 12.5F puts "12.5" after the
        // gust label.
        if (modelOrUnitChanged && (dirtyFlags & 0x28L) != 0) {
            int modelHumidity;
            float modelWindGust80mMPH;
            int modelWindSpeedMPH;
            if (model != null) {
                // read model.humidity
                modelHumidity = model.getHumidity();
                // read model.windGust80mMPH
                modelWindGust80mMPH = model.getWindGust80mMPH();
                // read model.weatherPrimary
                modelWeatherPrimary = model.getWeatherPrimary();
                // read model.dialogDate
                modelDialogDate = model.getDialogDate();
                // read model.windSpeedMPH
                modelWindSpeedMPH = model.getWindSpeedMPH();
            } else {
                // Without a model the numbers fall back to zero, so humidity and wind read "0" and
                // gust reads "0.0", while the date and sky type stay null.
                modelWindGust80mMPH = 0.0F;
                modelHumidity = 0;
                modelWindSpeedMPH = 0;
            }
            java.lang.String stringValueOfModelHumidity = java.lang.String.valueOf(modelHumidity);
            java.lang.String stringValueOfModelWindGust = java.lang.String.valueOf(modelWindGust80mMPH);
            java.lang.String stringValueOfModelWindSpeed = java.lang.String.valueOf(modelWindSpeedMPH);
            // read (@string/humidity_) + (@string/colon) + (String.valueOf(model.humidity))
            java.lang.String humidityPrefix = mboundView8.getResources().getString(R.string.humidity_)
                    .concat(mboundView8.getResources().getString(R.string.colon)).concat(stringValueOfModelHumidity);
            // read (@string/gust) + (@string/colon) + (String.valueOf(model.windGust80mMPH))
            gustText = mboundView12.getResources().getString(R.string.gust)
                    .concat(mboundView12.getResources().getString(R.string.colon)).concat(stringValueOfModelWindGust);
            // read (@string/wind) + (@string/colon) + (String.valueOf(model.windSpeedMPH))
            java.lang.String windPrefix = mboundView9.getResources().getString(R.string.wind)
                    .concat(mboundView9.getResources().getString(R.string.colon)).concat(stringValueOfModelWindSpeed);
            humidityText = humidityPrefix != null ? humidityPrefix.concat(mboundView8.getResources().getString(R.string.percen)) : null;
            windText = windPrefix != null ? windPrefix.concat(mboundView9.getResources().getString(R.string.mph)) : null;
        }

        // Any dirty bit (0x3f) enters the view-model section, and each inner block then tests its
        // own mask.
        if ((dirtyFlags & 0x3fL) != 0) {

                // aqiData is re-read on a full refresh, a new view model or an aqi change (0x31).
                if ((dirtyFlags & 0x31L) != 0) {
                        LiveData<WeatherData> viewmodelAqiData = null;
                        if (viewmodel != null) {
                            // read viewmodel.aqiData
                            viewmodelAqiData = viewmodel.aqiData;
                        }
                        // Registering slot 0 points the observer at the current LiveData, so later
                        // aqi updates arrive through onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewmodelAqiData);

                        WeatherData viewmodelAqiDataValue = null;
                        if (viewmodelAqiData != null) {
                            // read viewmodel.aqiData.value
                            viewmodelAqiDataValue = viewmodelAqiData.getValue();
                        }

                    List<ResponseItem> viewmodelAqiDataResponse = null;
                    if (viewmodelAqiDataValue != null) {
                        // read viewmodel.aqiData.value.response
                        viewmodelAqiDataResponse = viewmodelAqiDataValue.getResponse();
                    }

                    ResponseItem viewmodelAqiDataResponseGet = null;
                    // Only the first response item supplies the place name. A null or empty list,
                    // a null first item or a missing place leaves the name null.
                    if (viewmodelAqiDataResponse != null && !viewmodelAqiDataResponse.isEmpty()) {
                        // read viewmodel.aqiData.value.response.get(0)
                        viewmodelAqiDataResponseGet = viewmodelAqiDataResponse.get(0);
                    }

                    Place viewmodelAqiDataResponseGetPlace = null;
                    if (viewmodelAqiDataResponseGet != null) {
                        // read viewmodel.aqiData.value.response.get(0).place
                        viewmodelAqiDataResponseGetPlace = viewmodelAqiDataResponseGet.getPlace();
                    }

                    if (viewmodelAqiDataResponseGetPlace != null) {
                        // read viewmodel.aqiData.value.response.get(0).place.name
                        viewmodelAqiDataPlaceName = viewmodelAqiDataResponseGetPlace.getName();
                    }
                }
                // Mask 0x3e reads the unit on every change except an aqi change alone, because the
                // temperature and feels-like texts depend on it.
                if ((dirtyFlags & 0x3eL) != 0) {
                        MutableLiveData<java.lang.String> viewmodelSelectedTempUnit = null;
                        if (viewmodel != null) {
                            // read viewmodel.selectedTempUnit
                            viewmodelSelectedTempUnit = viewmodel.selectedTempUnit;
                        }
                        // Slot 1 observes selectedTempUnit, so a unit change comes back through
                        // onChangeViewmodelSelectedTempUnit.
                        updateLiveDataRegistration(1, viewmodelSelectedTempUnit);

                        if (viewmodelSelectedTempUnit != null) {
                            // read viewmodel.selectedTempUnit.value
                            selectedTempUnitValue = viewmodelSelectedTempUnit.getValue();
                        }
                    // Min, max and current temperature are rebuilt only when the model, unit or
                    // view model changed (0x3a). String.valueOf turns a null string into "null",
                    // so with no model the max text is maxtemp + colon + "null" + unit and
                    // tempText is "null"; a null unit likewise appends "null".
                    if (modelOrUnitChanged) {
                        java.lang.String modelMaxTemp = null;
                        java.lang.String modelTempWithoutDecibel = null;
                        java.lang.String modelMinTemp = null;
                        if (model != null) {
                            // read model.getMaxTemp(viewmodel.selectedTempUnit.value)
                            modelMaxTemp = model.getMaxTemp(selectedTempUnitValue);
                            // read model.getTempWithoutDecibel(viewmodel.selectedTempUnit.value)
                            modelTempWithoutDecibel = model.getTempWithoutDecibel(selectedTempUnitValue);
                            // read model.getMinTemp(viewmodel.selectedTempUnit.value)
                            modelMinTemp = model.getMinTemp(selectedTempUnitValue);
                        }
                        java.lang.String maxTempPrefix = mboundView11.getResources().getString(R.string.maxtemp)
                                .concat(mboundView11.getResources().getString(R.string.colon)).concat(java.lang.String.valueOf(modelMaxTemp));
                        tempText = java.lang.String.valueOf(modelTempWithoutDecibel);
                        java.lang.String minTempPrefix = mboundView10.getResources().getString(R.string.mintemp)
                                .concat(mboundView10.getResources().getString(R.string.colon)).concat(java.lang.String.valueOf(modelMinTemp));
                        maxTempText = maxTempPrefix != null ? maxTempPrefix.concat(java.lang.String.valueOf(selectedTempUnitValue)) : null;
                        minTempText = minTempPrefix != null ? minTempPrefix.concat(java.lang.String.valueOf(selectedTempUnitValue)) : null;
                    }
                }
                // Mask 0x36 covers feels-like, which depends on weatherData and the unit, not on
                // the dialog's own model.
                if ((dirtyFlags & 0x36L) != 0) {
                        LiveData<ResponseItem> viewmodelWeatherData = null;
                        if (viewmodel != null) {
                            // read viewmodel.weatherData
                            viewmodelWeatherData = viewmodel.weatherData;
                        }
                        // Slot 2 observes weatherData, so its updates come back through
                        // onChangeViewmodelWeatherData.
                        updateLiveDataRegistration(2, viewmodelWeatherData);

                        ResponseItem viewmodelWeatherDataValue = null;
                        if (viewmodelWeatherData != null) {
                            // read viewmodel.weatherData.value
                            viewmodelWeatherDataValue = viewmodelWeatherData.getValue();
                        }

                    ArrayList<PeriodsItem> viewmodelWeatherDataPeriods = null;
                    if (viewmodelWeatherDataValue != null) {
                        // read viewmodel.weatherData.value.periods
                        viewmodelWeatherDataPeriods = viewmodelWeatherDataValue.getPeriods();
                    }

                    PeriodsItem viewmodelWeatherDataPeriodsGet = null;
                    // Feels-like comes from the first period of the view model's weatherData,
                    // formatted for the selected unit. With no period, String.valueOf makes the
                    // text "null".
                    if (viewmodelWeatherDataPeriods != null) {
                        // read viewmodel.weatherData.value.periods.get(0)
                        viewmodelWeatherDataPeriodsGet = viewmodelWeatherDataPeriods.get(0);
                    }

                    // read String.valueOf(viewmodel.weatherData.value.periods.get(0).getFeelsLike(viewmodel.selectedTempUnit.value))
                    feelsLikeText = java.lang.String.valueOf(viewmodelWeatherDataPeriodsGet != null ? viewmodelWeatherDataPeriodsGet.getFeelsLike(selectedTempUnitValue) : null);
                }
        }
        // In the write phase, each group of views is set only when its mask matches, using the
        // values computed above under the same masks.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelDialogDate);
            TextViewBindingAdapter.setText(this.mboundView12, gustText);
            TextViewBindingAdapter.setText(this.mboundView8, humidityText);
            TextViewBindingAdapter.setText(this.mboundView9, windText);
            TextViewBindingAdapter.setText(this.tvSkyType, modelWeatherPrimary);
        }
        if (modelOrUnitChanged) {
            TextViewBindingAdapter.setText(this.mboundView10, minTempText);
            TextViewBindingAdapter.setText(this.mboundView11, maxTempText);
            TextViewBindingAdapter.setText(this.tvTemp, tempText);
        }
        // The place name is written under the same 0x31 mask that computed it, so a null name is
        // written only when aqiData was re-read.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewmodelAqiDataPlaceName);
        }
        // Mask 0x32 writes the raw unit string to both unit labels.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, selectedTempUnitValue);
            TextViewBindingAdapter.setText(this.tempUnit, selectedTempUnitValue);
        }
        // The feels-like text goes to tvtemp2 whenever weatherData, the unit, the view model or a
        // full refresh is dirty.
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.tvtemp2, feelsLikeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.aqiData
        flag 1 (0x2L): viewmodel.selectedTempUnit
        flag 2 (0x4L): viewmodel.weatherData
        flag 3 (0x8L): model
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
