/*
 * Binds a forecast period, a place string, a view model and a fragment listener to the views of a
 * collapsing-toolbar screen, and passes model, listener and view model on to an included
 * sub-layout binding. Each setter stores its value, sets that value's bit in mDirtyFlags under the
 * object lock and asks for a rebind. onFieldChange sets bits in the same way when the observed
 * temperature-unit LiveData or the included binding reports a change. executeBindings takes and
 * clears the dirty bits, computes only the texts whose inputs changed, writes them into the views
 * and then runs the included binding. A click on the relative layout reaches
 * _internalCallbackOnClick through the callback that the constructor creates.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWeatherMinusOneBindingImpl extends FragmentWeatherMinusOneBinding implements com.allelia.weather.radar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 23 slots match the array size passed to mapBindings. Slot 11 (the nested scroll
        // view) hosts the included layout, and that layout's binding is placed in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(11, 
            new String[] {"weather_minus_one_layout"},
            new int[] {12},
            new int[] {com.allelia.weather.radar.R.layout.weather_minus_one_layout});
        // These ids carry no bound expressions, so mapBindings finds them by id and places them in
        // slots 13 to 22 of the bindings array.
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
    private final android.widget.RelativeLayout relativeLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills a 23-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads views out of that array by index.
     */
    public FragmentWeatherMinusOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherMinusOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is viewmodel.selectedTempUnit and id
        // 1 is the included mainLayout binding, matching the cases in onFieldChange. Every
        // bindings index below must agree with the slot tables above.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.allelia.weather.radar.databinding.WeatherMinusOneLayoutBinding) bindings[12]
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
        // Clearing the tags removes the binding markers left on bound views once mapping has
        // located them.
        this.mainContent.setTag(null);
        // Registering the included binding routes its change notifications to local field 1, which
        // is onChangeMainLayout.
        setContainedBinding(this.mainLayout);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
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
        mCallback2 = new com.allelia.weather.radar.generated.callback.OnClickListener(this, 1);
        // Called last, after mCallback2 exists, so the first binding pass has the click callback
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x40 (0x65, 0x44, 0x64, 0x61,
                // 0x48, 0x60, 0x40, 0x50), so this single bit forces every branch to run on the
                // next pass.
                mDirtyFlags = 0x40L;
        }
        mainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only this object's flags; the included binding is asked separately
            // below.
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
        boolean variableSet = true;
        // Ids 6, 3, 8 and 12 select model, listener, place and viewmodel. Any other id stores
        // nothing and returns false, and a value of the wrong type fails at the cast.
        if (6 == variableId) {
            setModel((com.privivia.weather.home.models.aeris.PeriodsItem) variable);
        }
        else if (3 == variableId) {
            setListener((com.privivia.weather.home.fragments.WeatherMinusOneFragment) variable);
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

    /**
     * The field is written before the lock is taken. Only bit 0x4 is marked, so executeBindings
     * recomputes just the values that depend on the model.
     */
    public void setModel(@Nullable com.privivia.weather.home.models.aeris.PeriodsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setListener(@Nullable com.privivia.weather.home.fragments.WeatherMinusOneFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPlace(@Nullable java.lang.String Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls inside masks 0x65 and 0x61, so a new view model also re-reads
     * selectedTempUnit and moves the LiveData observer to it.
     */
    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so LiveData observed inside it also
        // follows that lifecycle.
        mainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; an unknown local field id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectedTempUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainLayout((com.allelia.weather.radar.databinding.WeatherMinusOneLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedTempUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSelectedTempUnit, int fieldId) {
        // Only field id 0 marks the unit bit; notifications carrying any other property id are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainLayout(com.allelia.weather.radar.databinding.WeatherMinusOneLayoutBinding MainLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one locked step, so a setter that runs
            // during this pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGetDateFromMilliModelTimestampViewmodelSelectedTempUnitGetValueModelWeatherPrimaryViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_signGetDateFromMilli = null;
        java.lang.String modelWeatherPrimary = null;
        long modelTimestamp = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSelectedTempUnit2 = null;
        com.privivia.weather.home.models.aeris.PeriodsItem model = mModel;
        java.lang.String viewmodelSelectedTempUnitGetValue2 = null;
        java.lang.String modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValuTvTemp = null;
        com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
        java.lang.String place = mPlace;
        java.lang.String modelGetFeelsLikeViewmodelSelectedTempUnitGetValue = null;
        com.privivia.weather.home.viewmodels.WeatherViewModel viewmodel = mViewmodel;
        java.lang.String javaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_sign = null;
        java.lang.String modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue = null;
        java.lang.String viewmodelSelectedTempUnitGetValue = null;
        boolean viewmodelSelectedTempUnitGetValueNull = false;
        boolean modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueNull = false;
        java.lang.String viewmodelSelectedTempUnitGetValue1 = null;

        // 0x65 covers the unit LiveData, the model, the view model and full invalidation; every
        // value computed inside depends on at least one of these.
        if ((dirtyFlags & 0x65L) != 0) {


                // The sky-type text depends on the model alone; a null model yields null text.
                if ((dirtyFlags & 0x44L) != 0) {



                        // read model.weatherPrimary
                        modelWeatherPrimary = (((model) != null) ? model.getWeatherPrimary() : null);
                }
                // The date needs both model and view model. A null model gives timestamp 0, and a
                // null view model gives a null date.
                if ((dirtyFlags & 0x64L) != 0) {



                        // read model.timestamp
                        modelTimestamp = (((model) != null) ? model.getTimestamp() : 0);


                        // read viewmodel.getDateFromMilli(model.timestamp)
                        viewmodelGetDateFromMilliModelTimestampViewmodelSelectedTempUnitGetValueModelWeatherPrimaryViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_signGetDateFromMilli = (((viewmodel) != null) ? viewmodel.getDateFromMilli(modelTimestamp) : null);
                }


                // read viewmodel.selectedTempUnit
                viewmodelSelectedTempUnit2 = (((viewmodel) != null) ? viewmodel.selectedTempUnit : null);
                // Moves observation to the current view model's unit LiveData, or drops it when
                // that is null, so a later value change reaches onChangeViewmodelSelectedTempUnit.
                updateLiveDataRegistration(0, viewmodelSelectedTempUnit2);

                // read viewmodel.selectedTempUnit.getValue()
                viewmodelSelectedTempUnitGetValue2 = (((viewmodelSelectedTempUnit2) != null) ? viewmodelSelectedTempUnit2.getValue() : null);
                // The unit value is read whenever this block runs, even if only the model changed,
                // because the feels-like and temperature texts below depend on it.
                viewmodelSelectedTempUnitGetValue = viewmodelSelectedTempUnitGetValue2;
            if ((dirtyFlags & 0x61L) != 0) {

                // read viewmodel.selectedTempUnit.getValue() == null
                viewmodelSelectedTempUnitGetValueNull = (viewmodelSelectedTempUnitGetValue2) == null;
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelSelectedTempUnitGetValueNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

                // read model.getFeelsLike(viewmodel.selectedTempUnit.getValue())
                modelGetFeelsLikeViewmodelSelectedTempUnitGetValue = (((model) != null) ? model.getFeelsLike(viewmodelSelectedTempUnitGetValue) : null);
                // read model.getTempWithoutDecibel(viewmodel.selectedTempUnit.getValue())
                modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue = (((model) != null) ? model.getTempWithoutDecibel(viewmodelSelectedTempUnitGetValue) : null);


                // read java.lang.String.format(tvFeelsLike2.getResources().getString(R.string.feels_like_temp_with_degree_sign),model.getFeelsLike(viewmodel.selectedTempUnit.getValue()))
                javaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_sign = java.lang.String.format(tvFeelsLike2.getResources().getString(com.allelia.weather.radar.R.string.feels_like_temp_with_degree_sign), modelGetFeelsLikeViewmodelSelectedTempUnitGetValue);



                    // read (model.getTempWithoutDecibel(viewmodel.selectedTempUnit.getValue())) == (null)
                    modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueNull = (modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue) == (null);
                // A null temperature string, including the case where the model is null, is shown
                // as "0" in both temperature views.
                if ((dirtyFlags & 0x65L) != 0) {
                    if(modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read (model.getTempWithoutDecibel(viewmodel.selectedTempUnit.getValue())) == (null) ? "0" : model.getTempWithoutDecibel(viewmodel.selectedTempUnit.getValue())
                modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValuTvTemp = (modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueNull ? "0" : modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValue);
        }
            // For example, with no view model or an unset LiveData the value is null, so tvF shows
            // "F". The null test and this branch use the same 0x61 mask, so the test is always
            // fresh here.
            if ((dirtyFlags & 0x61L) != 0) {
            // unit label falls back to "F" when no unit is selected
            viewmodelSelectedTempUnitGetValue1 = viewmodelSelectedTempUnitGetValueNull ? "F" : viewmodelSelectedTempUnitGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {

            // The listener reaches the included layout only when it changes or on full
            // invalidation.
            this.mainLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The included layout and tvSkyType both update when the model bit 0x4 is set.
            this.mainLayout.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkyType, modelWeatherPrimary);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // 0x60 covers a new view model or full invalidation.
            this.mainLayout.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The callback object never changes, so it is attached only on full invalidation.
            this.relativeLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The same place string fills both the body city view and the toolbar city view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, place);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityNameToolbar, place);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The formatted date is shown in both the body view and the toolbar view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewmodelGetDateFromMilliModelTimestampViewmodelSelectedTempUnitGetValueModelWeatherPrimaryViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_signGetDateFromMilli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateToobar, viewmodelGetDateFromMilliModelTimestampViewmodelSelectedTempUnitGetValueModelWeatherPrimaryViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueJavaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_signGetDateFromMilli);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvF shows the selected unit, or the "F" fallback computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvF, viewmodelSelectedTempUnitGetValue1);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // The feels-like line and both temperature views refresh whenever the unit, model or
            // view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeelsLike2, javaLangStringFStringFormatTvFeelsLike2GetResourcesGetStringFeels_like_temp_with_degree_sign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValuTvTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTempToolbar, modelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValueModelGetFeelsLikeViewmodelSelectedTempUnitGetValueModelGetTempWithoutDecibelViewmodelSelectedTempUnitGetValuTvTemp);
        }
        // The included binding's pending work runs in the same pass, after the values forwarded to
        // it above have been set.
        executeBindingsOn(mainLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time rather than captured earlier, and sourceId is not
        // examined. With no listener set, the click does nothing.
        com.privivia.weather.home.fragments.WeatherMinusOneFragment listener = mListener;
        // listener methods null check
        boolean listenerJavaNullObjectTrue = false;

        listenerJavaNullObjectTrue = (listener) != (null);
        if (listenerJavaNullObjectTrue) {


            // The click always passes the fixed argument -1.
            listener.openWeatherLauncherScreen(-1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.selectedTempUnit
        flag 1 (0x2L): mainLayout
        flag 2 (0x4L): model
        flag 3 (0x8L): listener
        flag 4 (0x10L): place
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): selectedTempUnit.getValue() == null ? "F" : selectedTempUnit.getValue()
        flag 8 (0x100L): selectedTempUnit.getValue() == null ? "F" : selectedTempUnit.getValue()
        flag 9 (0x200L): model.tempWithoutDecibel == null ? "0" : model.tempWithoutDecibel
        flag 10 (0x400L): model.tempWithoutDecibel == null ? "0" : model.tempWithoutDecibel
    flag mapping end*/
}
