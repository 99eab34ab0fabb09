/*
 * Concrete binding for fragment_news in which loadAd sets the news list's bottom padding.
 * setLoadAd marks bit 0x1 and requests a rebind. executeBindings takes a copy of the flags and
 * clears them under the lock. When bit 0x1 or 0x2 was set, it reads one of two dimensions and
 * applies it as the list's bottom padding.
 */
package com.allelia.weather.radar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelia.weather.radar.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvNews has no entry here, yet it still arrives in slot 1, and the constructor clears its tag
    // afterwards.
    sViewsWithIds.put(R.id.pullToRefresh, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root FrameLayout, 1 is rvNews and 2 is pullToRefresh.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order (pullToRefresh, then rvNews), not the slot
    // order, so slot 2 comes before slot 1.
    super(bindingComponent, root, 0
        , (SwipeRefreshLayout) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvNews.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and requests a rebind, so the padding is applied once even if loadAd is never
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces the all-ones starting value with the single 0x2 bit.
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
    // 4 is the id this binding uses for loadAd, the same id passed to notifyPropertyChanged in
    // setLoadAd. Other ids return false.
    if (4 == variableId) {
      setLoadAd((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoadAd(@Nullable Boolean LoadAd) {
    this.mLoadAd = LoadAd;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses when it reads and clears the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 4 are told about the change before the rebind is requested.
    notifyPropertyChanged(4);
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
      // The flags are copied to a local variable, so bits set later in this pass change only the
      // copy, while new changes that arrive during the pass stay in the field for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loadAd = mLoadAd;
    float rvNewsAndroidDimenFloat0 = 0;

    // 0x3 covers both a loadAd change (0x1) and a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



                    // read safeUnbox(loadAd)
                    boolean loadAd_boolean_safeUnbox_0 = false;
                    // read safeUnbox(loadAd)
                    loadAd_boolean_safeUnbox_0 = ViewDataBinding.safeUnbox(loadAd);
        if((dirtyFlags & 0x3L) != 0) {
          if(loadAd_boolean_safeUnbox_0) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read rvNews.getResources().getDimension(safeUnbox(loadAd) ? R.dimen._10 : R.dimen._60)
        rvNewsAndroidDimenFloat0 = rvNews.getResources().getDimension(((loadAd_boolean_safeUnbox_0) ? (R.dimen._10) : (R.dimen._60)));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // This runs only under the same mask, so a pass without either bit leaves the padding as it
      // is.
      ViewBindingAdapter.setPaddingBottom(this.rvNews, rvNewsAndroidDimenFloat0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadAd
      flag 1 (0x2L): null
      flag 2 (0x4L): !safeUnbox(loadAd), padding R.dimen._60
      flag 3 (0x8L): safeUnbox(loadAd), padding R.dimen._10
    flag mapping end*/
}
