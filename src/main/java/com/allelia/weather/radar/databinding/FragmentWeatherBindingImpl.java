/*
 * Binds the weather screen's views to four variables (a forecast period, a click listener, a place
 * name and a view model) and to the included weather_layout binding. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views whose masks overlap them. The view
 * model's selectedTempUnit LiveData is observed as local field 0 and the included binding as local
 * field 1, and a change in either also sets a bit through onFieldChange. Clicks on the
 * RelativeLayout in slot 1 reach the listener through mCallback1.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.generated.callback.OnClickListener;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding implements OnClickListener.Listener {

    /**
     * Describes the 23-slot view array: slot 11, the NestedScrollView, holds an include of
     * weather_layout whose binding lands in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(11, 
            new String[] {"weather_layout"},
            new int[] {12},
            new int[] {com.allelia.weather.radar.R.layout.weather_layout});
        // Views that carry an id but no binding expression get the fixed slots 13 to 22, so
        // mapBindings can place them in the array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.allelia.weather.radar.R.id.appbar, 13);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.tempHolderLinearLayout, 15);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.tvTempDegree, 16);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.ivWeatherType, 17);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.claim_special_offer, 18);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.stuff_container, 19);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.degreeToolbar, 20);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.ivWeatherType2, 21);
        sViewsWithIds.put(com.allelia.weather.radar.R.id.pullToRefresh, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags:
    // 0x1L viewmodel.selectedTempUnit, 0x2L mainLayout, 0x4L model, 0x8L listener,
    // 0x10L place, 0x20L viewmodel, 0x40L everything,
    // 0x80L / 0x100L selected temp unit set / missing, 0x200L / 0x400L temperature set / missing
    private long mDirtyFlags = -1L;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 23-element array that the
        // private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observed local fields, matching cases 0 and 1 of
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.allelia.weather.radar.databinding.WeatherLayoutBinding) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        // Each tag is cleared after mapBindings has used it to locate the view; setRootTag then
        // marks the root so this binding can be found from it.
        this.mainContent.setTag(null);
        // Links the included weather_layout binding to this one as a contained child.
        setContainedBinding(this.mainLayout);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        this.tvCityName.setTag(null);
        this.tvCityNameToolbar.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateToobar.setTag(null);
        this.tvF.setTag(null);
        this.tvFeelsLike2.setTag(null);
        this.tvSkyType.setTag(null);
        this.tvTemp.setTag(null);
        this.tvTempToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind: invalidateAll replaces the initial -1 flags with 0x40, which
        // overlaps every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than ORing drops any partial bits, since 0x40 already selects every
        // update; the included binding is invalidated too, so both layouts refresh together.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included binding both count; the lock covers only the read
        // of this binding's flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id goes to the setter that notifies that same id; for example, 6 goes to setModel,
        // which calls notifyPropertyChanged(6). An unknown id changes nothing and returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else if (3 == variableId) {
            setListener((com.privivia.weather.home.fragments.WeatherFragment) variable);
        }
        else if (8 == variableId) {
            setPlace((java.lang.String) variable);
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
        // The field is written before the flag, so a pass triggered by the flag reads the new
        // model. Bit 0x4 alone updates the date, sky type, feels-like and temperature texts and
        // the included layout's model, but leaves the city names and tvF alone.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.privivia.weather.home.fragments.WeatherFragment Listener) {
        // Bit 0x8 overlaps only the 0x48 mask, so a new listener is just pushed into the included
        // binding; the click callback reads mListener at click time and needs no pass.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlace(@Nullable java.lang.String Place) {
        // A place change sets only 0x10, which misses 0x65 entirely, so the pass skips every model
        // and unit read; only the 0x50 branch runs, rewriting both city-name views.
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        // Bit 0x20 overlaps 0x65, 0x64, 0x61 and 0x60, so a new view model re-registers the unit
        // LiveData. It also refreshes the date, unit, feels-like and temperature texts and the
        // included layout's view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData on the same
        // lifecycle as the selectedTempUnit observer registered here.
        super.setLifecycleOwner(lifecycleOwner);
        mainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind; ids without a case report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectedTempUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainLayout((com.allelia.weather.radar.databinding.WeatherLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedTempUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSelectedTempUnit, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. The resulting bit 0x1 overlaps
        // 0x65 and 0x61, so the next pass redraws tvF along with the feels-like and temperature
        // texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainLayout(com.allelia.weather.radar.databinding.WeatherLayoutBinding MainLayout, int fieldId) {
        // A whole-object change of the included binding sets 0x2. No mask in executeBindings tests
        // this bit, so it only marks this binding as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        java.lang.String viewmodelGetDateFromMilliModelString = null;
        com.privivia.weather.home.fragments.WeatherFragment listener = mListener;
        java.lang.String place = mPlace;
        com.privivia.weather.home.viewmodels.WeatherViewModel viewmodel = mViewmodel;
        java.lang.String modelGetWeatherPrimaryString = null;
        java.lang.String viewmodelSelectedTempUnitGetValue = null;
        long modelTimestampLong = 0;
        java.lang.String modelGetFeelsLikeViewmodelSelectedTempUnitGetValue = null;
        java.lang.String modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue = null;
        boolean viewmodelSelectedTempUnitGetValueJavaLangObjectNull = false;
        boolean modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangObjectNull = false;
        java.lang.String feelsLikeWithDegreeSign = null;
        java.lang.String tempUnitText = null;
        java.lang.String tempText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSelectedTempUnit = null;

        // This block runs for unit, model, view-model or full changes, and computes the local
        // strings that the view branches below use.
        if ((dirtyFlags & 0x65L) != 0) {

                if ((dirtyFlags & 0x44L) != 0) {
                    // read model.weatherPrimary
                    if (model != null) {
                        modelGetWeatherPrimaryString = model.getWeatherPrimary();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // read model.timestamp
                    if (model != null) {
                        // With a null model the timestamp stays 0, yet a non-null view model still
                        // formats it, so tvDate shows getDateFromMilli(0).
                        modelTimestampLong = model.getTimestamp();
                    }
                    // read viewmodel.getDateFromMilli(model.timestamp)
                    if (viewmodel != null) {
                        viewmodelGetDateFromMilliModelString = viewmodel.getDateFromMilli(modelTimestampLong);
                    }
                }
                // selectedTempUnit is re-read on every entry, so a replaced view model moves the
                // observer; passing null to updateLiveDataRegistration drops the old LiveData from
                // slot 0.
                if (viewmodel != null) {
                    // read viewmodel.selectedTempUnit
                    viewmodelSelectedTempUnit = viewmodel.selectedTempUnit;
                }
                updateLiveDataRegistration(0, viewmodelSelectedTempUnit);

                if (viewmodelSelectedTempUnit != null) {
                    // read viewmodel.selectedTempUnit.getValue()
                    viewmodelSelectedTempUnitGetValue = viewmodelSelectedTempUnit.getValue();
                }

            // The null test runs only under 0x61. On a model-only change (0x4) the flag stays
            // false, and tvF is not rewritten in that pass.
            if((dirtyFlags & 0x61L) != 0) {
                // read viewmodel.selectedTempUnit.getValue() == null
                viewmodelSelectedTempUnitGetValueJavaLangObjectNull = (viewmodelSelectedTempUnitGetValue) == (null);
                if(viewmodelSelectedTempUnitGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Both getters receive the unit as read, which may be null, not the "F" fallback used
            // for tvF; with a null model both results stay null.
            if (model != null) {
                // read model.getFeelsLike(viewmodel.selectedTempUnit.getValue())
                modelGetFeelsLikeViewmodelSelectedTempUnitGetValue = model.getFeelsLike(viewmodelSelectedTempUnitGetValue);
                // read model.getTempWithoutDecibel(viewmodel.selectedTempUnit.getValue())
                modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue = model.getTempWithoutDecibel(viewmodelSelectedTempUnitGetValue);
            }
            // The format string comes from tvFeelsLike2's resources and is rebuilt on every entry
            // to this block, including when the model is null.
            feelsLikeWithDegreeSign = java.lang.String.format(tvFeelsLike2.getResources().getString(R.string.feels_like_temp_with_degree_sign), modelGetFeelsLikeViewmodelSelectedTempUnitGetValue);
            // read model.getTempWithoutDecibel(viewmodel.selectedTempUnit.getValue()) == null
            modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangObjectNull = (modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue) == (null);
            if((dirtyFlags & 0x65L) != 0) {
                if(modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // a missing unit is shown as "F"
            tempUnitText = ((viewmodelSelectedTempUnitGetValueJavaLangObjectNull) ? ("F") : (viewmodelSelectedTempUnitGetValue));
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // a missing temperature is shown as "0"
            tempText = ((modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangObjectNull) ? ("0") : (modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue));
        }
        // Listener changes (0x8) and full passes push the fragment into the included binding.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mainLayout.setListener(listener);
        }
        // The included layout's tiles read the same model (0x44: model or a full rebind).
        if ((dirtyFlags & 0x44L) != 0) {

            this.mainLayout.setModel(model);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mainLayout.setViewmodel(viewmodel);
        }
        // The click listener is attached only on a full pass, because mCallback1 is final and
        // never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, place);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityNameToolbar, place);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both date views share one string, which stays null when the view model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewmodelGetDateFromMilliModelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateToobar, viewmodelGetDateFromMilliModelString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvF, tempUnitText);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeelsLike2, feelsLikeWithDegreeSign);
            // The body and toolbar temperature views share one string; for example, a null model
            // yields "0" in both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, tempText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTempToolbar, tempText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkyType, modelGetWeatherPrimaryString);
        }
        // Runs the included binding's pending work now, after its variables were set above, so
        // both layouts update in the same pass.
        executeBindingsOn(mainLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.privivia.weather.home.fragments.WeatherFragment listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);

        // mListener is read once when the click arrives. With no listener the click is ignored;
        // otherwise openWeatherLauncherScreen gets the fixed argument -1.
        if (listenerJavaLangObjectNull) {
            listener.openWeatherLauncherScreen(-1);
        }
    }
}
