/*
 * Implements the fragment_home binding by mapping the layout's views into seven slots and wrapping
 * the included view_home binding. The static tables set the slot plan, and the constructor casts
 * each slot into the base fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on itemOption, so the pair always moves
 * together. Nothing of its own is bound, so mDirtyFlags only records that a pass is due.
 */
package com.allelia.weather.radar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allelia.weather.radar.R;

/**
 * The layout has no variables and no expressions, so executeBindings only clears the flags and
 * runs the included binding.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout hangs off the root (slot 0) and lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_home"},
            new int[] {1},
            new int[] {com.allelia.weather.radar.R.layout.view_home});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are views that have an id. Slot 0 is the root, so the array needs 7
        // entries.
        sViewsWithIds.put(R.id.appDrawerIndicator, 2);
        sViewsWithIds.put(R.id.custom_web_layout, 3);
        sViewsWithIds.put(R.id.error_layout, 4);
        sViewsWithIds.put(R.id.minibar_frame, 5);
        sViewsWithIds.put(R.id.minibar, 6);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot index (6, minibar) plus one. Adding a view with an id
        // needs both the map and this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is cast to DrawerLayout, and slot 1 is the included binding.
        // Slots 2 to 6 follow the id map, so if the layout moves or retypes a view, the matching
        // cast fails here.
        super(bindingComponent, root, 1
            , (com.allelia.weather.radar.widget.PagerIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.allelia.weather.radar.databinding.ViewHomeBinding) bindings[1]
            , (com.allelia.weather.radar.widget.MinibarView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Only the root's tag is cleared, just before setRootTag stores this binding on that same
        // view.
        this.drawerLayout.setTag(null);
        // Marks itemOption as contained in this binding, so it is treated as part of this one
        // rather than as a separate binding.
        setContainedBinding(this.itemOption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so both report pending work until
        // executeBindings runs.
        itemOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (itemOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused.
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner, so the included binding follows the same lifecycle as this one.
        itemOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding's pass runs after the flags are cleared, so one pass on this
        // binding also brings itemOption up to date.
        executeBindingsOn(itemOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
