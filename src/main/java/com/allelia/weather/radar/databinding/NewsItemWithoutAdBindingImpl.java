/*
 * Implements the news_item_without_ad binding. Seven views are collected into a slot array, four
 * of them by ID through sViewsWithIds, and passed up to the parent; a dirty-bit mask guarded by
 * synchronized(this) then tracks whether a new article or a full refresh is pending.
 * executeBindings, triggered through requestRebind, takes and clears that mask and writes the
 * article's title to tvHeadline and its author to tvNewsChannel.
 */
package com.allelia.weather.radar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

public class NewsItemWithoutAdBindingImpl extends NewsItemWithoutAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by ID; slot 0 is the root and slots 1 and 2 are tvNewsChannel and
        // tvHeadline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.tvSponsoredByTaboola, 4);
        sViewsWithIds.put(R.id.image_card, 5);
        sViewsWithIds.put(R.id.ivWeather, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsItemWithoutAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, numbered 0 to 6, one fewer than news_item because there is no ad container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsItemWithoutAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeadline.setTag(null);
        this.tvNewsChannel.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Must follow the field setup: it sets the mask to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value held before the constructor body runs,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 6 is the only ID handled here; any other ID leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setModel((com.privivia.weather.home.models.ArticlesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.privivia.weather.home.models.ArticlesItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a model set before the first pass still yields one
            // combined pass over mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets later setters raise new bits for the next pass while
            // this one works from its copy.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAuthorMTvNewsChannelAndroidStringEmptyString = null;
        com.privivia.weather.home.models.ArticlesItem Model = mModel;
        java.lang.String javaLangStringTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves title and author null, and those nulls are passed to the
                // text views.
                if (Model != null) {
                    // read model.author
                    javaLangStringAuthorMTvNewsChannelAndroidStringEmptyString = Model.getAuthor();
                    // read model.title
                    javaLangStringTitle = Model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadline, javaLangStringTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsChannel, javaLangStringAuthorMTvNewsChannelAndroidStringEmptyString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
