/*
 * Fills a weekly forecast day card from a PeriodsItem model and a unit string. setModel and
 * setUnit store the value, set their dirty bit under the object lock and request a rebind.
 * executeBindings later snapshots the bits, clears them and recomputes only the texts whose inputs
 * changed. Texts that read only the model are guarded by mask 0x5, and the temperature texts that
 * also read the unit are guarded by 0x7. The invalidate-all bit sits in both masks, so the first
 * pass fills every text.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allelia.weather.radar.R;

/**
 * Concrete binding that turns a PeriodsItem and a unit string into the texts of the day card (day,
 * date, condition, high/low, feels like, precipitation, wind and humidity), recomputing only the
 * groups touched by the dirty bits.
 */
public class WeeklyForecastDayItemBindingImpl extends WeeklyForecastDayItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 17 are views that have an id. Slot 0 is the root, so the array needs 18
        // entries.
        sViewsWithIds.put(R.id.guidelineIcon, 1);
        sViewsWithIds.put(R.id.guidelineDescription, 2);
        sViewsWithIds.put(R.id.guidelineValues, 3);
        sViewsWithIds.put(R.id.tvDay, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.labelBarrier, 6);
        sViewsWithIds.put(R.id.ivWeatherType, 7);
        sViewsWithIds.put(R.id.tvWeather, 8);
        sViewsWithIds.put(R.id.tvTempHighLow, 9);
        sViewsWithIds.put(R.id.iconSmiley, 10);
        sViewsWithIds.put(R.id.tvFeelsLike, 11);
        sViewsWithIds.put(R.id.iconPrecipitation, 12);
        sViewsWithIds.put(R.id.tvPrecipitation, 13);
        sViewsWithIds.put(R.id.iconWind, 14);
        sViewsWithIds.put(R.id.tvWind, 15);
        sViewsWithIds.put(R.id.iconHumidity, 16);
        sViewsWithIds.put(R.id.tvHumidity, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeeklyForecastDayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WeeklyForecastDayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class field order rather than slot order, so each cast index
        // must be matched to its field by hand; for example, tvDay takes slot 4 and tvDate takes
        // slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        // The root is not among the base class id views, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every view already assigned; it also replaces the
        // all-ones initial flags with the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks in executeBindings, so a full invalidation
                // recomputes every text; any model or unit bits set earlier are overwritten by
                // this assignment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value held before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 10 are the same ids that setModel and setUnit pass to notifyPropertyChanged; any
        // other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setModel((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else if (10 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 6 changed, then queues executeBindings rather
        // than writing the views at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x7, so a unit change touches the high/low and
            // feels-like texts and leaves day, date, precipitation, wind and humidity as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while this pass runs sets
            // a bit that survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        java.lang.String unit = mUnit;
        // Every result starts as null or 0, and that is what reaches the views when the model is
        // null.
        java.lang.String modelFullDay = null;
        java.lang.String modelFullDateDashed = null;
        java.lang.String modelWeatherPrimary = null;
        java.lang.String modelPrecip = null;
        java.lang.String modelPrecip1 = null;
        int modelHumidity = 0;
        java.lang.String stringValueOfModelHumidity = null;
        int modelWindSpeedMPH = 0;
        java.lang.String stringValueOfModelWindSpeedMPH = null;
        java.lang.String modelMaxTemp = null;
        java.lang.String modelMinTemp = null;
        java.lang.String modelMaxTempModelMinTemp = null;
        java.lang.String modelFeelsLike = null;
        java.lang.String modelFeelsLike1 = null;

        // Example: after only setUnit the flags are 0x2, and 0x2 & 0x5 is 0, so this block and its
        // matching setText block are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the reads are skipped: precipitation stays null, humidity
                // reads as 0 and wind becomes the wind_speed format applied to 0.
                if (model != null) {
                    // read model.fullDay
                    modelFullDay = model.getFullDay();
                    // read model.fullDateDashed
                    modelFullDateDashed = model.getFullDateDashed();
                    // read model.weatherPrimary
                    modelWeatherPrimary = model.getWeatherPrimary();
                    // read model.precip
                    modelPrecip = model.getPrecip();
                    // read model.humidity
                    modelHumidity = model.getHumidity();
                    // read model.windSpeedMPH
                    modelWindSpeedMPH = model.getWindSpeedMPH();
                }

                // read (model.precip) + (getResources().getString(R.string.percen)), null if there is no precip
                modelPrecip1 = modelPrecip != null ? modelPrecip.concat(tvPrecipitation.getResources().getString(R.string.percen)) : null;
                // read (String.valueOf(model.humidity)) + (getResources().getString(R.string.percen))
                stringValueOfModelHumidity = (java.lang.String.valueOf(modelHumidity)) + (tvHumidity.getResources().getString(R.string.percen));
                // read String.format(getResources().getString(R.string.wind_speed), model.windSpeedMPH)
                stringValueOfModelWindSpeedMPH = java.lang.String.format(tvWind.getResources().getString(R.string.wind_speed), java.lang.Integer.valueOf(modelWindSpeedMPH));
        }
        // For the same 0x2 flags, 0x2 & 0x7 is 2, so the temperatures are read again with the new
        // unit.
        if ((dirtyFlags & 0x7L) != 0) {

                // The unit goes to the model's temperature getters as it is, including null when
                // no unit has been set.
                if (model != null) {
                    // read model.maxTemp(unit)
                    modelMaxTemp = model.getMaxTemp(unit);
                    // read model.minTemp(unit)
                    modelMinTemp = model.getMinTemp(unit);
                    // read model.feelsLike(unit)
                    modelFeelsLike = model.getFeelsLike(unit);
                }

                // read (getString(R.string.h_colon)) + (model.maxTemp(unit)) + " " + (getString(R.string.l_colon)) + (model.minTemp(unit))
                modelMaxTempModelMinTemp = (tvTempHighLow.getResources().getString(R.string.h_colon)) + (modelMaxTemp) + (" ") + (tvTempHighLow.getResources().getString(R.string.l_colon)) + (modelMinTemp);
                // read String.format(getResources().getString(R.string.feels_like_temp_with_degree_sign), model.feelsLike(unit))
                modelFeelsLike1 = java.lang.String.format(tvFeelsLike.getResources().getString(R.string.feels_like_temp_with_degree_sign), modelFeelsLike);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Views are written only after all values are computed, and each setText sits under
            // the same mask as the block that produced its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeelsLike, modelFeelsLike1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTempHighLow, modelMaxTempModelMinTemp);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelFullDateDashed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, modelFullDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHumidity, stringValueOfModelHumidity);
            // A null precipitation is passed on as null rather than as the bare percen suffix,
            // whereas humidity always gets the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrecipitation, modelPrecip1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeather, modelWeatherPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWind, stringValueOfModelWindSpeedMPH);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Unit
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
