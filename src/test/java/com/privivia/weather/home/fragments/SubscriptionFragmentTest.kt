/*
 * Robolectric tests of the paywall SubscriptionFragment in OnBoardingTrialActivity and of
 * RevenuecatManager's trial-period parsing. The first test reads the package rows, prices,
 * selection and trial text, switches to the yearly row, and presses Continue. It expects the
 * store's error to leave the user unsubscribed, the activity open and nothing started. The second
 * test maps ISO-8601 periods to a day count with Calendar.DAY_OF_YEAR and checks that unknown
 * periods give null.
 */
package com.privivia.weather.home.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.weather.radar.R
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.activities.OnBoardingTrialActivity
import com.privivia.weather.home.utils.weather.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The paywall lists the store's packages with their prices and the free trial; a purchase ends in the store's error. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {

    // the AppSettings an earlier test of the JVM may have cached
    @Before fun freshSettings() = LocalApi.resetState()

    @Test fun thePaywallShowsThePackagesAndAPurchaseLeavesTheUserUnsubscribed() {
        val activity = Robolectric.buildActivity(OnBoardingTrialActivity::class.java).setup().get()
        // Idling runs the main looper's posted work before the paywall and its list are read.
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = activity.supportFragmentManager.findFragmentById(R.id.subscription) as SubscriptionFragment
        val view = paywall.requireView()

        val list = view.findViewById<RecyclerView>(R.id.rvPackages)
        // Only rows the RecyclerView has laid out are children, which is enough for the two
        // packages here.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Premium (monthly)", "Premium (yearly)"), rows.map { text(it, R.id.tvType) })
        assertEquals(listOf("$2.99", "$19.99"), rows.map { text(it, R.id.tvPrice) })
        // The monthly package is the one selected when the paywall opens.
        assertEquals(listOf(true, false), paywall.packagesAdapter.packages.map { it.isSelected })

        // the monthly plan's 7-day free trial: the text names its length and the day it ends
        val trial = view.findViewById<TextView>(R.id.tvTrialCancel)
        // Today plus seven calendar days, formatted with the same "MMM,dd" pattern in the default
        // locale, gives the end date the text must name.
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) }.time
        assertEquals(View.VISIBLE, trial.visibility)
        assertEquals("Free for 7 days, then ${SimpleDateFormat("MMM,dd").format(end)}. Cancel anytime.", trial.text.toString())

        rows[1].findViewById<View>(R.id.packageLayout).performClick()
        // Selecting the yearly row clears the monthly row, so exactly one package is selected at a
        // time.
        assertEquals(listOf(false, true), paywall.packagesAdapter.packages.map { it.isSelected })

        view.findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RevenuecatManager.isSubscribedUser)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun theTrialPeriodsTheCodeKnows() {
        val manager = RevenuecatManager()
        // Weeks count as 7 days and a month as 30, so "P1W" equals "P7D" and "P1M" equals "P30D".
        val days = mapOf("P3D" to 3, "P7D" to 7, "P1W" to 7, "P14D" to 14, "P2W" to 14, "P30D" to 30, "P1M" to 30)
        days.forEach { (period, length) ->
            val data = manager.getTrialPeriodData(period)!!
            // (length, Calendar.DAY_OF_YEAR): what the paywall adds to today for the trial's end
            assertEquals(period, length to Calendar.DAY_OF_YEAR, data.first to data.second)
        }
        // Years, multi-month periods, the empty string and null all give null.
        listOf("P1Y", "P3M", "", null).forEach { assertNull(it, manager.getTrialPeriodData(it)) }
    }
}
