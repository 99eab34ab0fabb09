package com.allelia.weather.radar.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A view-binding layout inflates through its checked-in binding class and hands out the views it names;
 * a data-binding layout with an include inflates through DataBindingUtil (the mappers) and binds its values.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingInflateTest {
    /**
     * Layouts are inflated under AppTheme so that the theme attributes they use resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test fun drawerLayoutGivesItsViews() {
        val binding = NavigationDrawerLayoutBinding.inflate(inflater)
        // assertSame shows the binding's fields are the very views inside its root.
        assertSame(binding.root.findViewById(R.id.rvCities), binding.rvCities)
        assertSame(binding.root.findViewById(R.id.rbCel), binding.rbCel)
        assertEquals(R.id.addNewLoc, binding.addNewLoc.id)
    }

    @Test fun dataBindingLayoutWithIncludeBindsItsValues() {
        val binding = DataBindingUtil.inflate<FragmentWeatherMinusOneBinding>(
            inflater, R.layout.fragment_weather_minus_one, null, false)
        // The Impl class shows the inflation went through the generated mapper.
        assertTrue(binding is FragmentWeatherMinusOneBindingImpl)
        binding.setPlace("Minneapolis, MN, US")
        // Data bindings apply on a later frame, and executePendingBindings applies them now.
        binding.executePendingBindings()
        assertEquals("Minneapolis, MN, US", binding.tvCityName.text.toString())
        // One place value fills both the city name and the toolbar title.
        assertEquals("Minneapolis, MN, US", binding.tvCityNameToolbar.text.toString())
        // the included weather_minus_one_layout gets its own binding, inside this root
        assertSame(binding.mainLayout, DataBindingUtil.getBinding<WeatherMinusOneLayoutBinding>(binding.mainLayout.root))
        assertSame(binding.root.findViewById(R.id.mainWeatherLayout), binding.mainLayout.root)
    }
}
