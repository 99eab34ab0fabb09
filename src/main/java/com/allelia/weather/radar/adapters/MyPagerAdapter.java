package com.allelia.weather.radar.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the home pager, one fragment each, in the order of its fragment list. Only the
 * page shown is resumed.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> _fragmentList = new ArrayList<>();

    public MyPagerAdapter(@NonNull FragmentManager fragmentManager) {
        // Pages that are not shown stay at STARTED, so onResume runs only for the page the user
        // sees.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Returns the live list, not a copy. After changing it, callers must call
     * notifyDataSetChanged.
     */
    public List<Fragment> getFragmentList() {
        return _fragmentList;
    }

    public void clearList() {
        _fragmentList.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position must lie within the list. FragmentPagerAdapter asks for a position only when it
        // has no fragment stored for it.
        return _fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return _fragmentList.size();
    }
}
