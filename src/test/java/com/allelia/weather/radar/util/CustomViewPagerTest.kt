/*
 * Exercises the adapter behind the home pager and the pager's switch for swiping: the adapter's
 * count and pages come straight from its public fragment list, and with paging off the pager
 * neither intercepts nor consumes a touch.
 */
package com.allelia.weather.radar.util

import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.allelia.weather.radar.adapters.MyPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home pager's pages come from the adapter's fragment list; its swipe can be switched off. */
@RunWith(RobolectricTestRunner::class)
class CustomViewPagerTest {
    @Test fun theAdapterServesItsFragmentListAndClearsIt() {
        // A set-up FragmentActivity supplies the FragmentManager the adapter needs and the context
        // for the pager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MyPagerAdapter(activity.supportFragmentManager)
        val weather = Fragment()
        val home = Fragment()
        adapter.fragmentList.add(weather)
        adapter.fragmentList.add(home)
        assertEquals(2, adapter.count)
        assertSame(home, adapter.getItem(1))
        // clearList empties that same list, so the count drops from 2 to 0.
        adapter.clearList()
        assertEquals(0, adapter.count)
    }

    @Test fun withPagingOffTouchesDoNotMoveThePager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = CustomViewPager(activity)
        pager.setPagingEnabled(false)
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // Both calls returning false means a down at (10, 10) is passed on to other views instead
        // of starting a drag.
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
    }
}
