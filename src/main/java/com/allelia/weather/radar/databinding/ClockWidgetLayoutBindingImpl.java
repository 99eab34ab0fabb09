/*
 * Concrete binding for the clock widget layout. The public constructor gathers every view in a
 * single `mapBindings` pass into a 20-slot array: the root goes in slot 0, and `sViewsWithIds`
 * assigns slots 1 to 19 by id. The private constructor then casts each slot into the parent's
 * fields. A dirty-flag long, guarded by synchronizing on this, marks a pending rebind:
 * `invalidateAll` sets it, and `executeBindings` clears it without updating any view from the view
 * model.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

public class ClockWidgetLayoutBindingImpl extends ClockWidgetLayoutBinding {

    /**
     * Null, so `mapBindings` is told this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the `bindings` array. For example, `R.id.tvDate` maps
        // to 3, so `bindings[3]` is cast to TextView and becomes `tvDate`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content_clock_widget, 1);
        sViewsWithIds.put(R.id.btnSettings, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvCityName, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvSkyType, 6);
        sViewsWithIds.put(R.id.tvTemp, 7);
        sViewsWithIds.put(R.id.degree, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.tvHTemp, 10);
        sViewsWithIds.put(R.id.degree2, 11);
        sViewsWithIds.put(R.id.tvlTemp, 12);
        sViewsWithIds.put(R.id.ldegree, 13);
        sViewsWithIds.put(R.id.ivWeatherType, 14);
        sViewsWithIds.put(R.id.weather_info_widget, 15);
        sViewsWithIds.put(R.id.tvWindSpeed, 16);
        sViewsWithIds.put(R.id.tvHumidityPerc, 17);
        sViewsWithIds.put(R.id.tvPressureMb, 18);
        sViewsWithIds.put(R.id.tvUviIndex, 19);
    }

    public ClockWidgetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers the root at slot 0 plus the 19 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ClockWidgetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches `onFieldChange` always returning false.
        // Slot 0 holds the root and becomes `mainClockLayout`.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            );
        // Clears the tag on the root before `setRootTag` attaches this binding to it, so the view
        // can later be mapped back to the binding.
        this.mainClockLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer of `mDirtyFlags`, replacing its all-ones value with
        // 0x2L, then requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes `hasPendingBindings` report true until
                // `executeBindings` resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated variable id of "viewmodel"
        if (12 == variableId) {
            // A variable with id 12 that is not a WeatherViewModel throws ClassCastException here.
            // Any other id returns false, which tells the caller the layout has no such variable.
            setViewmodel((com.privivia.weather.home.viewmodels.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        // Stores the reference only; the dirty flags and the views are left unchanged.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock as `invalidateAll` makes `hasPendingBindings` return
            // false afterwards; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's `invalidateAll` overwrites this before the
     * instance is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
