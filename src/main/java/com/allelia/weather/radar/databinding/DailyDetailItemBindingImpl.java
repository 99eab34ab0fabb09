/*
 * Fills the daily detail views from a PeriodsItem and a unit string, using a bitmask so each
 * change redoes only the work it needs. The constructor maps the inflated hierarchy into a 20-slot
 * array and keeps the views. It then calls invalidateAll, so the first pass writes every bound
 * text. setModel and setUnit, or setVariable, which routes to them by id, store the value, set
 * their bit and request a rebind. executeBindings later takes and clears the bits under the lock,
 * then recomputes the texts that those bits cover.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

public class DailyDetailItemBindingImpl extends DailyDetailItemBinding  {

    /**
     * No included layouts take part in binding, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 10 to 19. Slots 0 to 9 are found by their tags instead, so the
     * array needs 20 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWeatherType, 10);
        sViewsWithIds.put(R.id.degree2, 11);
        sViewsWithIds.put(R.id.degree, 12);
        sViewsWithIds.put(R.id.detailLayout, 13);
        sViewsWithIds.put(R.id.feelsLayout, 14);
        sViewsWithIds.put(R.id.precipLayout, 15);
        sViewsWithIds.put(R.id.windLayout, 16);
        sViewsWithIds.put(R.id.huimidityLayout, 17);
        sViewsWithIds.put(R.id.rvHourly, 18);
        sViewsWithIds.put(R.id.banner_container, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slots 5 to 9 are text views that carry expressions but no id, so only executeBindings
     * reaches them.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public DailyDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot given in sViewsWithIds or in the view's tag. For
     * example, banner_container is put at 19, so bindings[19] is cast to FrameLayout. A wrong
     * index would throw ClassCastException or bind the wrong view.
     */
    private DailyDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the tag by which mapBindings located this view.
        this.mainLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDay.setTag(null);
        this.tvTemp.setTag(null);
        this.tvTemp2.setTag(null);
        this.tvWeatherType.setTag(null);
        // Stores this binding on the root so that a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it in. 0x4 lies in both masks that executeBindings tests, 0x5
     * and 0x7, so the next pass recomputes every text and dropping 0x1 or 0x2 loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so the dirty bits alone decide. The result stays true from a
     * setter call until executeBindings clears the bits.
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
     * Ids 6 and 10 are the same ids the setters pass to notifyPropertyChanged. Any other id
     * returns false and changes nothing, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * The field is written before the bit, so the rebind that follows reads the new model.
     */
    public void setModel(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside a PeriodsItem reach the views only
     * when setModel is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. Bits that a setter sets while this pass runs
     * are therefore kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        int modelHumidity0 = 0;
        java.lang.String modelPrecip = null;
        java.lang.String modelWeatherPrimary = null;
        java.lang.String javaLangStringOfModelHumidity11 = null;
        java.lang.String modelWindDir = null;
        java.lang.String javaLangStringOfModelWindSpeedMPH1 = null;
        java.lang.String unit = mUnit;
        java.lang.String modelMaxTemp = null;
        java.lang.String javaLangStringOfModelWindSpeedMPH = null;
        int modelWindSpeedMPH1 = 0;
        java.lang.String modelMinTemp = null;
        java.lang.String modelFeelsLike = null;
        java.lang.String modelDate2 = null;
        java.lang.String modelHumidity11 = null;
        java.lang.String modelPrecip11 = null;
        java.lang.String modelMaxTemp3 = null;
        java.lang.String modelMinTemp1 = null;

        // Bit 0x1 (model) or 0x4 (all) recomputes the date, weather, precipitation, wind and
        // humidity texts. A unit-only change (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the defaults stand. Humidity and wind speed become "0"
                // followed by the percen or mph string, precipitation stays null so its view gets
                // null text, and date, weather type and wind direction stay null. If getPrecip
                // returns "40", the text is "40" followed by the percen string.
                if (model != null) {
                    // read model.humidity
                    modelHumidity0 = model.getHumidity();
                    // read model.weatherPrimary
                    modelWeatherPrimary = model.getWeatherPrimary();
                    // read model.precip
                    modelPrecip = model.getPrecip();
                    // read model.date
                    modelDate2 = model.getDate();
                    // read model.windDir
                    modelWindDir = model.getWindDir();
                    // read model.windSpeedMPH
                    modelWindSpeedMPH1 = model.getWindSpeedMPH();
                }


                // read String.valueOf(model.humidity)
                javaLangStringOfModelHumidity11 = java.lang.String.valueOf(modelHumidity0);
                // read String.valueOf(model.windSpeedMPH)
                javaLangStringOfModelWindSpeedMPH = java.lang.String.valueOf(modelWindSpeedMPH1);


                // read (model.precip) + (getResources().getString(R.string.percen)), null if there is no precip
                modelPrecip11 = modelPrecip != null ? modelPrecip.concat(mboundView6.getResources().getString(R.string.percen)) : null;
                // read (String.valueOf(model.humidity)) + (getResources().getString(R.string.percen))
                modelHumidity11 = (javaLangStringOfModelHumidity11) + (mboundView9.getResources().getString(R.string.percen));
                // read (String.valueOf(model.windSpeedMPH)) + (getResources().getString(R.string.mph))
                javaLangStringOfModelWindSpeedMPH1 = (javaLangStringOfModelWindSpeedMPH) + (mboundView7.getResources().getString(R.string.mph));
        }
        // Any bit recomputes the temperature texts, since they use both model and unit. After the
        // first pass, a lone setUnit leaves 0x2. 0x2 & 0x5 is 0, so the block above is skipped;
        // 0x2 & 0x7 is 2, so feels-like, low and high are rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.maxTemp(unit)
                    modelMaxTemp = model.getMaxTemp(unit);
                    // read model.minTemp(unit)
                    modelMinTemp = model.getMinTemp(unit);
                    // read model.feelsLike(unit)
                    modelFeelsLike = model.getFeelsLike(unit);
                }


                // read (getResources().getString(R.string.h_colon)) + (model.maxTemp(unit))
                modelMaxTemp3 = (tvTemp2.getResources().getString(R.string.h_colon)) + (modelMaxTemp);
                // read (getResources().getString(R.string.l_colon)) + (model.minTemp(unit))
                modelMinTemp1 = (tvTemp.getResources().getString(R.string.l_colon)) + (modelMinTemp);
        }
        // Uses the same mask as the block that built these strings, so each view written here gets
        // a value computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelFeelsLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, modelMinTemp1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp2, modelMaxTemp3);
        }
        // With this mask clear, these six views keep their earlier text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelPrecip11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringOfModelWindSpeedMPH1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelWindDir);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelHumidity11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, modelDate2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeatherType, modelWeatherPrimary);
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
