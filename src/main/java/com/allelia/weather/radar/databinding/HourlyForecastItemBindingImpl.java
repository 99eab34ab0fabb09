/*
 * Holds a period item and a unit string for one hourly forecast card, and writes the card's time,
 * temperature and unit label on each binding pass. setModel and setUnit set bits 0x1 and 0x2 in a
 * shared mask, and invalidateAll sets 0x4. executeBindings clears the mask under the lock and
 * updates only the views whose inputs changed.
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

public class HourlyForecastItemBindingImpl extends HourlyForecastItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivWeatherType and btnView have IDs but no expressions, so they are registered to land in
        // slots 4 and 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.ivWeatherType, 4);
        sViewsWithIds.put(R.id.btnView, 5);
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView tvTemp;
    @NonNull
    private final TextView tvUnit;
    private long mDirtyFlags = -1L;

    public HourlyForecastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HourlyForecastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent constructor: btnView from slot 5, ivWeatherType
        // from slot 4 and tvTime from slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvTemp = (TextView) bindings[2];
        this.tvTemp.setTag(null);
        this.tvUnit = (TextView) bindings[3];
        this.tvUnit.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches each mask tested in executeBindings (0x7, 0x6, 0x5), so every view
            // is rewritten.
            mDirtyFlags = 4L;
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
        // 6 and 10 are the ids the setters pass to notifyPropertyChanged. Any other id, including
        // the day flag used by the detail card, returns false.
        if (6 == variableId) {
            setModel((PeriodsItem) variable);
        } else if (10 == variableId) {
            setUnit((String) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUnit(@Nullable String Unit) {
        this.mUnit = Unit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter running at the same time sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodsItem Model = mModel;
        String unit = mUnit;

        String modelTime = null;
        String tempWithoutDecibel  = null;

        // Any set bit leads here, so the temperature is read again even on a unit-only change,
        // since getTempWithoutDecibel takes the unit.
        if ((dirtyFlags & 0x7L) != 0) {


            // The time does not depend on the unit, so it is read only on a model change or a full
            // refresh. With mask 0x2, modelTime stays null and tvTime is not written.
            if ((dirtyFlags & 0x5L) != 0) {

                if (Model != null) {
                    // read model.getTime()
                    modelTime = Model.getTime();
                }
            }

            if (Model != null) {
                // read model.getTempWithoutDecibel(Unit)
                tempWithoutDecibel = Model.getTempWithoutDecibel(unit);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setUnit the mask is 0x2, so tvTemp and tvUnit are updated while
            // tvTime keeps its old text.
            TextViewBindingAdapter.setText(this.tvTemp, tempWithoutDecibel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvUnit, unit);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, modelTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
