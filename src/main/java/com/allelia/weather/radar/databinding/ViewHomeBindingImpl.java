/*
 * Binds the home screen layout: it collects 17 view slots from the inflated tree, hands them to
 * the superclass, and passes a weather view model on to an included clock widget binding. Bits in
 * mDirtyFlags record pending work: 0x1 for a clock widget change, 0x2 for a new view model and 0x4
 * for a full invalidation. Setters and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, pushes the view model into the
 * clock widget when needed, and then runs the widget's own pending bindings. Invalidation and the
 * lifecycle owner are forwarded to the nested binding so both stay in step.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

public class ViewHomeBindingImpl extends ViewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 17 binding slots, indexes 0 to 16, matching the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 1, and its binding object is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"clock_widget_layout"},
            new int[] {2},
            new int[] {R.layout.clock_widget_layout});
        // Maps view ids to slots 3 to 16, while slots 0 to 2 are found without an id (root,
        // container and include).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_frame, 3);
        sViewsWithIds.put(R.id.background_frame, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.desktop, 7);
        sViewsWithIds.put(R.id.desktopIndicator, 8);
        sViewsWithIds.put(R.id.dock, 9);
        sViewsWithIds.put(R.id.appDrawerController, 10);
        sViewsWithIds.put(R.id.desktop_option, 11);
        sViewsWithIds.put(R.id.groupPopup, 12);
        sViewsWithIds.put(R.id.leftDragHandle, 13);
        sViewsWithIds.put(R.id.rightDragHandle, 14);
        sViewsWithIds.put(R.id.navigation_frame, 15);
        sViewsWithIds.put(R.id.fragment_guided, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[17] whose indexes must match the casts in the private
        // constructor, or a ClassCastException follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the clock widget binding, seen as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.allelia.weather.radar.widget.AppDrawerController) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.allelia.weather.radar.databinding.ClockWidgetLayoutBinding) bindings[2]
            , (com.allelia.weather.radar.widget.Desktop) bindings[7]
            , (com.allelia.weather.radar.widget.PagerIndicator) bindings[8]
            , (com.allelia.weather.radar.widget.DesktopOptionView) bindings[11]
            , (com.allelia.weather.radar.widget.Dock) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (com.allelia.weather.radar.widget.GroupPopupView) bindings[12]
            , (com.allelia.weather.radar.widget.ItemOptionView) bindings[0]
            , (android.view.View) bindings[13]
            , (com.allelia.weather.radar.widget.NavigationView) bindings[15]
            , (android.view.View) bindings[14]
            , (com.allelia.weather.radar.widget.StatusView) bindings[3]
            );
        // Registers the nested binding so its changes arrive through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.clockWidget);
        // Clears the tag used to locate this view while the bindings were mapped.
        this.itemOption.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending bits become just 0x4; that still matches
                // the 0x6 mask in executeBindings, so the view model is pushed anyway.
                mDirtyFlags = 0x4L;
        }
        clockWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with pending work counts as pending for this binding too.
        if (clockWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable accepted, the same id that setViewmodel reports through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (12 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewmodel((com.privivia.weather.home.viewmodels.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Setting bit 0x2 makes the next executeBindings forward this view model to the clock
            // widget.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clockWidget.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClockWidget((com.allelia.weather.radar.databinding.ClockWidgetLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClockWidget(com.allelia.weather.radar.databinding.ClockWidgetLayoutBinding ClockWidget, int fieldId) {
        // Field id 0 means the nested binding as a whole changed; returning true tells the caller
        // a rebind is needed.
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
        // Takes and clears the flags in one locked step, so a change arriving during binding sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivia.weather.home.viewmodels.WeatherViewModel Viewmodel = mViewmodel;
        // 0x6 covers the view model bit and the full-invalidation bit. After setViewmodel the
        // flags are 0x2, and 0x2 & 0x6 = 2, so the model is pushed. With only 0x1 the result is 0,
        // so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clockWidget.setViewmodel(Viewmodel);
        }
        // Runs on every pass, whatever the flags, so the widget's own pending changes are always
        // applied.
        executeBindingsOn(clockWidget);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clockWidget
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
