/*
 * Implements the news_item binding. The constructor gathers eight views into a slot array, passes
 * them to the parent and requests a first pass. setModel stores the article and sets a dirty bit;
 * executeBindings, run later by the base class, clears the bits and copies the article's title
 * into tvHeadline and its author into tvNewsChannel. The long mask mDirtyFlags, touched only under
 * synchronized(this), is the state the setters and the binding pass share.
 */
package com.allelia.weather.radar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

public class NewsItemBindingImpl extends NewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 3 to 7 of the bindings array; slots 0 to 2 hold the root,
        // tvNewsChannel and tvHeadline, the views that take bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.tvSponsoredByTaboola, 4);
        sViewsWithIds.put(R.id.image_card, 5);
        sViewsWithIds.put(R.id.ivWeather, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the three bound views plus the five IDs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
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
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 so the first pass writes both text views
        // even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind without a model change; executeBindings tests the
                // mask 0x3, so either bit updates the views.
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
        // Only variable ID 6 is handled, routed to setModel; any other ID returns false. An object
        // of another type fails at the cast.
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
            // Example: just after construction the mask is 0x2; setModel turns it into 0x3, and a
            // single pending pass serves both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setModel arriving mid-pass sets a
            // new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAuthorMTvNewsChannelAndroidStringEmptyString = null;
        com.privivia.weather.home.models.ArticlesItem Model = mModel;
        java.lang.String javaLangStringTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and the text views receive null.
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
