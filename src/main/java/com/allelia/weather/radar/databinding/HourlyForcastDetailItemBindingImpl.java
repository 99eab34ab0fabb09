/*
 * Binds one forecast period to a card of text views: the setters store a period item, a unit
 * string and a day flag, each sets a bit in a shared dirty mask, and each asks for a rebind.
 * executeBindings then takes and clears the mask under the lock. It recomputes only the strings
 * whose inputs changed and then writes them to the views. Bits 0x1, 0x2 and 0x4 mark the model,
 * the unit and the day flag, and 0x8 marks a full refresh. Bits 0x10 and 0x20 are set only inside
 * executeBindings, to pick either the time text or the day text.
 */
package com.allelia.weather.radar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.allelia.weather.radar.R;

public class HourlyForcastDetailItemBindingImpl extends HourlyForcastDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ivWeatherType has an ID but no binding expression, so it is registered here to land in
        // slot 13 of the bindings array that the private constructor hands to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWeatherType, 13);
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView tvMaxTemp;
    @NonNull
    private final TextView tvUnit11;
    @NonNull
    private final TextView tvGust;
    @NonNull
    private final TextView tvTempWithoutDecibel;
    @NonNull
    private final TextView tvUnit3;
    @NonNull
    private final TextView tvFeelsLike;
    @NonNull
    private final TextView tvUnit5;
    @NonNull
    private final TextView tvHumidity;
    @NonNull
    private final TextView tvWind;
    @NonNull
    private final TextView tvMinTemp;
    @NonNull
    private final TextView tvUnit9;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 and
     * executeBindings resets it to zero, so hasPendingBindings stays true until the first binding
     * pass has run.
     */
    private long mDirtyFlags = -1L;

    public HourlyForcastDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 14 views, slots 0 to 13, from the inflated tree into the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HourlyForcastDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot 13 is the weather
        // image and slot 1 the time text, in the order the parent constructor expects.
        super(bindingComponent, root, 0, (ImageView) bindings[13], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvMaxTemp = (TextView) bindings[10];
        this.tvMaxTemp.setTag(null);
        this.tvUnit11 = (TextView) bindings[11];
        this.tvUnit11.setTag(null);
        this.tvGust = (TextView) bindings[12];
        this.tvGust.setTag(null);
        this.tvTempWithoutDecibel = (TextView) bindings[2];
        this.tvTempWithoutDecibel.setTag(null);
        this.tvUnit3 = (TextView) bindings[3];
        this.tvUnit3.setTag(null);
        this.tvFeelsLike = (TextView) bindings[4];
        this.tvFeelsLike.setTag(null);
        this.tvUnit5 = (TextView) bindings[5];
        this.tvUnit5.setTag(null);
        this.tvHumidity = (TextView) bindings[6];
        this.tvHumidity.setTag(null);
        this.tvWind = (TextView) bindings[7];
        this.tvWind.setTag(null);
        this.tvMinTemp = (TextView) bindings[8];
        this.tvMinTemp.setTag(null);
        this.tvUnit9 = (TextView) bindings[9];
        this.tvUnit9.setTag(null);
        // tvTime is inherited, so its tag is cleared here along with the tags of the views this
        // class holds itself.
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass so every view gets its text even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it. 0x8 alone matches every mask tested in
            // executeBindings (0xb, 0xa, 0x9, 0xd), so all views are rewritten.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6, 10 and 2 route to the model, unit and day setters, the same ids those setters
        // pass to notifyPropertyChanged. Any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setModel((PeriodsItem) variable);
        } else if (10 == variableId) {
            setUnit((String) variable);
        } else if (2 == variableId) {
            setIsDay((Boolean) variable);
        } else { {
            variableSet = false;
        }
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PeriodsItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 drives everything that reads the model: the temperatures, humidity, wind,
            // gust and time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUnit(@Nullable String Unit) {
        this.mUnit = Unit;
        synchronized (this) {
            // Bit 0x2 reaches only the unit labels and the four temperatures, because those
            // temperatures are read with the unit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsDay(@Nullable Boolean IsDay) {
        this.mIsDay = IsDay;
        synchronized (this) {
            // Bit 0x4 only decides whether tvTime shows the day or the time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter called during this pass sets
        // a fresh bit and schedules another pass rather than having its bit wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodsItem Model = mModel;
        String unit = mUnit;
        Boolean isDay = mIsDay;
        boolean isDayUnboxed = false;
        String modelGetHumidityJavaLangStringModelGetWindSpeedMPHJavaLangStringModelGetWindGust80mMPHJavaLangStringUnit = null;
        String tvHumidityResourcesGetStringRId3TvHumidityResourcesGetStringRId4TvHumidityUnitNull = null;
        String tvWindResourcesGetStringRId1TvWindResourcesGetStringRId2TvWindUnitNull = null;
        String tvGustResourcesGetStringRId5TvGustResourcesGetStringRId6TvGustUnitNull = null;
        String modelGetMaxTemp = null;
        String modelGetTempWithoutDecibel = null;
        int modelGetHumidity = 0;
        String modelGetFeelsLike = null;
        String modelGetMinTemp = null;
        float modelGetWindGust80mMPH = 0;
        int modelGetWindSpeedMPH = 0;
        String modelGetMaxTempJavaLangString = null;
        String modelGetMinTempJavaLangString = null;
        String modelGetFeelsLikeJavaLangString = null;

        // 0xb covers a model change, a unit change or a full refresh, which are the inputs to the
        // temperature strings. Example: after only setUnit the mask is 0x2, so this block runs,
        // but the 0x9 block below is skipped and humidity, wind and gust keep their text.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model the three numbers keep their defaults and are still formatted,
                // so humidity and wind show 0 and gust shows 0.0.
                if (Model != null) {
                    // read model.getHumidity()
                    modelGetHumidity = Model.getHumidity();
                    // read model.getWindGust80mMPH()
                    modelGetWindGust80mMPH = Model.getWindGust80mMPH();
                    // read model.getWindSpeedMPH()
                    modelGetWindSpeedMPH = Model.getWindSpeedMPH();
                }


                // read String.valueOf(model.getHumidity())
                modelGetHumidityJavaLangStringModelGetWindSpeedMPHJavaLangStringModelGetWindGust80mMPHJavaLangStringUnit = String.valueOf(modelGetHumidity);
                // read String.valueOf(model.getWindGust80mMPH())
                String modelGetWindGust80mMPHJavaLangString = String.valueOf(modelGetWindGust80mMPH);
                // read String.valueOf(model.getWindSpeedMPH())
                String modelGetWindSpeedMPHJavaLangString = String.valueOf(modelGetWindSpeedMPH);

                // read @string/humidity_ + @string/colon + String.valueOf(model.getHumidity())
                String tvHumidityResourcesGetStringR = tvHumidity.getResources().getString(R.string.humidity_);
                // The label and the colon come from tvHumidity's resources, and the number is
                // appended as text. Humidity 65 gives the humidity label, then the colon string,
                // then 65.
                String tvHumidityResourcesGetStringRId3 = tvHumidityResourcesGetStringR + tvHumidity.getResources().getString(R.string.colon);
                tvHumidityResourcesGetStringRId3TvHumidityResourcesGetStringRId4TvHumidityUnitNull = tvHumidityResourcesGetStringRId3 + modelGetHumidityJavaLangStringModelGetWindSpeedMPHJavaLangStringModelGetWindGust80mMPHJavaLangStringUnit;


                // read @string/gust + @string/colon + String.valueOf(model.getWindGust80mMPH())
                String tvGustResourcesGetStringR = tvGust.getResources().getString(R.string.gust);
                String tvGustResourcesGetStringRId5 = tvGustResourcesGetStringR + tvGust.getResources().getString(R.string.colon);
                // The gust is a float, so String.valueOf keeps a decimal: 12f becomes 12.0 and
                // 12.5f stays 12.5.
                tvGustResourcesGetStringRId5TvGustResourcesGetStringRId6TvGustUnitNull = tvGustResourcesGetStringRId5 + modelGetWindGust80mMPHJavaLangString;


                // read @string/wind + @string/colon + String.valueOf(model.getWindSpeedMPH())
                String tvWindResourcesGetStringR = tvWind.getResources().getString(R.string.wind);
                String tvWindResourcesGetStringRId1 = tvWindResourcesGetStringR + tvWind.getResources().getString(R.string.colon);
                tvWindResourcesGetStringRId1TvWindResourcesGetStringRId2TvWindUnitNull = tvWindResourcesGetStringRId1 + modelGetWindSpeedMPHJavaLangString;


                // This prefix comes from a concatenation and so is never null, which means the
                // percent string is always appended. The wind value gets the mph string in the
                // same way below.
                if (tvHumidityResourcesGetStringRId3 != null) {
                    // read @string/humidity_ + @string/colon + String.valueOf(model.getHumidity()) + @string/percen
                    tvHumidityResourcesGetStringRId3TvHumidityResourcesGetStringRId4TvHumidityUnitNull = tvHumidityResourcesGetStringRId3TvHumidityResourcesGetStringRId4TvHumidityUnitNull + tvHumidity.getResources().getString(R.string.percen);
                }

                if (tvWindResourcesGetStringRId1TvWindResourcesGetStringRId2TvWindUnitNull != null) {
                    // read @string/wind + @string/colon + String.valueOf(model.getWindSpeedMPH()) + @string/mph
                    tvWindResourcesGetStringRId1TvWindResourcesGetStringRId2TvWindUnitNull = tvWindResourcesGetStringRId1TvWindResourcesGetStringRId2TvWindUnitNull + tvWind.getResources().getString(R.string.mph);
                }
            }

            // The four temperature getters take the unit, which is why a unit-only change reaches
            // this block. With a null model the four strings stay null.
            if (Model != null) {
                // read model.getMaxTemp(Unit)
                modelGetMaxTemp = Model.getMaxTemp(unit);
                // read model.getTempWithoutDecibel(Unit)
                modelGetTempWithoutDecibel = Model.getTempWithoutDecibel(unit);
                // read model.getMinTemp(Unit)
                modelGetMinTemp = Model.getMinTemp(unit);
                // read model.getFeelsLike(Unit)
                modelGetFeelsLike = Model.getFeelsLike(unit);
            }

            modelGetMaxTempJavaLangString = String.valueOf(modelGetMaxTemp);
            modelGetMinTempJavaLangString = String.valueOf(modelGetMinTemp);
            modelGetFeelsLikeJavaLangString = String.valueOf(modelGetFeelsLike);
        }
        // 0xd covers a model change, a day-flag change or a full refresh. safeUnbox turns a null
        // flag into false, so an unset flag leads to the time being shown.
        if ((dirtyFlags & 0xdL) != 0) {
            // read isDay
            isDayUnboxed = ViewDataBinding.safeUnbox(isDay);
            // mark which of model.getDay() / model.getTime() has to be read
            if (isDayUnboxed) {
                // 0x20 and 0x10 exist only in the local copy of the mask. They select which getter
                // is called below and are never written back to mDirtyFlags.
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // read @{isDay ? @{model.getDay()} : @{model.getTime()}}
        String isDayModelGetDayModelGetTime = null;
        String modelGetTime = null;

        if ((dirtyFlags & 0x30L) != 0) {

            if ((dirtyFlags & 0x20L) != 0) {

                if (Model != null) {
                    // read model.getDay()
                    isDayModelGetDayModelGetTime = Model.getDay();
                }
            }

            if ((dirtyFlags & 0x10L) != 0) {

                if (Model != null) {
                    // read model.getTime()
                    modelGetTime = Model.getTime();
                }
            }

            // Only the chosen getter was called, so the other local is still null and goes unused.
            // Example: isDay true reads getDay, while false or null reads getTime.
            isDayModelGetDayModelGetTime = isDayUnboxed ? isDayModelGetDayModelGetTime : modelGetTime;
        }


        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // These views are rewritten on the same 0xb mask that computed their strings, so a
            // unit change refreshes them even when the model is the same.
            TextViewBindingAdapter.setText(this.tvMaxTemp, modelGetMaxTempJavaLangString);
            TextViewBindingAdapter.setText(this.tvTempWithoutDecibel, modelGetTempWithoutDecibel);
            TextViewBindingAdapter.setText(this.tvFeelsLike, modelGetFeelsLikeJavaLangString);
            TextViewBindingAdapter.setText(this.tvMinTemp, modelGetMinTempJavaLangString);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All four unit labels show the raw unit string with no formatting.
            TextViewBindingAdapter.setText(this.tvUnit11, unit);
            TextViewBindingAdapter.setText(this.tvUnit3, unit);
            TextViewBindingAdapter.setText(this.tvUnit5, unit);
            TextViewBindingAdapter.setText(this.tvUnit9, unit);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Humidity, wind and gust depend only on the model, so a change of unit or day flag
            // leaves them untouched.
            TextViewBindingAdapter.setText(this.tvGust, tvGustResourcesGetStringRId5TvGustResourcesGetStringRId6TvGustUnitNull);
            TextViewBindingAdapter.setText(this.tvHumidity, tvHumidityResourcesGetStringRId3TvHumidityResourcesGetStringRId4TvHumidityUnitNull);
            TextViewBindingAdapter.setText(this.tvWind, tvWindResourcesGetStringRId1TvWindResourcesGetStringRId2TvWindUnitNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // tvTime is written whenever the model or the day flag changes, because both feed its
            // text.
            TextViewBindingAdapter.setText(this.tvTime, isDayModelGetDayModelGetTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered for this binding.
        return false;
    }
}
