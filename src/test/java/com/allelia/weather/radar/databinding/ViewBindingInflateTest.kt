package com.allelia.weather.radar.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A view-binding layout inflates through its checked-in binding class and hands out the views it names. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingInflateTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test fun drawerLayoutGivesItsViews() {
        val binding = NavigationDrawerLayoutBinding.inflate(inflater)
        assertSame(binding.root.findViewById(R.id.rvCities), binding.rvCities)
        assertSame(binding.root.findViewById(R.id.rbCel), binding.rbCel)
        assertEquals(R.id.addNewLoc, binding.addNewLoc.id)
    }
}
