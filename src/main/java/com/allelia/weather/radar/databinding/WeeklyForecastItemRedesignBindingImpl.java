/*
 * Fills a redesigned weekly forecast row from a PeriodsItem and a unit string. The five expression
 * text views in slots 1 to 5 stay private here, and only ivWeatherType goes to the base class.
 * Setters mark a dirty bit and request a rebind. executeBindings then snapshots and clears the
 * bits and rebuilds day, date and condition under mask 0x5, and the high and low labels under mask
 * 0x7, which adds the unit bit.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

/**
 * Concrete binding that turns a PeriodsItem and a unit string into the texts of the day row (day,
 * date, condition, high and low), recomputing only the groups touched by the dirty bits.
 */
public class WeeklyForecastItemRedesignBindingImpl extends WeeklyForecastItemRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are the texts carrying binding expressions; the id views follow them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWeatherType, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public WeeklyForecastItemRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five expression texts at 1 to 5, and ivWeatherType at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeeklyForecastItemRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds the only view with an id, so it is the only view passed to the base class;
        // the 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each text view is kept privately, and its tag is cleared once mapBindings has found it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned and replaces the all-ones initial flags with 0x4, so
        // the first pass fills all five texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after any
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 6 and 10 are accepted; the casts expect a PeriodsItem and a String, and any
        // other id returns false without a change.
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
        // Notifies listeners with id 6, matching setVariable, and then queues the rebind instead
        // of updating views immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            // Example: setUnit alone leaves flags at 0x2. Since 0x2 & 0x5 is 0, the day, date and
            // condition texts are untouched, and since 0x2 & 0x7 is 2, the high and low labels are
            // rebuilt.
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
            // The snapshot and reset happen under one lock, so a bit set by a setter during this
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        java.lang.String unit = mUnit;
        java.lang.String modelDay = null;
        java.lang.String modelFullDateDashed = null;
        java.lang.String modelWeatherPrimary = null;
        java.lang.String modelMaxTemp = null;
        java.lang.String modelMinTemp = null;
        java.lang.String modelMaxTemp1 = null;
        java.lang.String modelMinTemp1 = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, day, date and condition stay null and are written to their
                // views as null.
                if (model != null) {
                    // read model.day
                    modelDay = model.getDay();
                    // read model.fullDateDashed
                    modelFullDateDashed = model.getFullDateDashed();
                    // read model.weatherPrimary
                    modelWeatherPrimary = model.getWeatherPrimary();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.maxTemp(unit)
                    modelMaxTemp = model.getMaxTemp(unit);
                    // read model.minTemp(unit)
                    modelMinTemp = model.getMinTemp(unit);
                }

                // read (getResources().getString(R.string.h_colon)) + (model.maxTemp(unit))
                modelMaxTemp1 = (mboundView4.getResources().getString(R.string.h_colon)) + (modelMaxTemp);
                // read (getResources().getString(R.string.l_colon)) + (model.minTemp(unit))
                modelMinTemp1 = (mboundView5.getResources().getString(R.string.l_colon)) + (modelMinTemp);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Text is written only after all values are computed, with slot 4 taking the high
            // label and slot 5 the low label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelMaxTemp1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelMinTemp1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFullDateDashed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelWeatherPrimary);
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
