package com.allelia.weather.radar.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.radar.R
import com.allelia.weather.radar.fragment.HomeFragment
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.util.dropAppList
import com.privivia.weather.home.activities.OnBoardingActivity
import com.privivia.weather.home.utils.weather.LocalApi
import com.privivia.weather.home.fragments.OnBoardingNotificationFragment
import com.privivia.weather.home.fragments.OnBoardingWeatherFragment
import com.privivia.weather.home.fragments.OnBoardingWidgetFragment
import com.privivia.weather.home.fragments.SubscriptionFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A first launch shows the onboarding steps in order; continue and skip move on, the last step goes home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingStepsTest {

    // statics a test of the JVM may leave: the cached AppSettings, the launcher's Setup and home, the app list
    // (whose listeners the home screen adds)
    @Before @After fun fresh() {
        LocalApi.resetState()
        // the manifest's WorkManager, whose startup provider Robolectric doesn't run (HomeActivity schedules the weather refresh)
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        dropAppList()
        Setup.init(null)
        HomeFragment._launcher = null
    }

    @Test fun theFourStepsShowInOrderAndContinueAndSkipMoveOn() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // step() reads whichever fragment is in the R.id.subscription container, since every
        // onboarding step and then the paywall are swapped into it.
        fun step() = activity.supportFragmentManager.findFragmentById(R.id.subscription)!!
        fun tap(id: Int) {
            step().requireView().findViewById<View>(id).performClick()
            // The click posts its fragment transaction, and idling the main looper lets the next
            // step attach before step() reads it.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val container = activity.findViewById<View>(R.id.subscription)

        assertEquals(OnBoardingWeatherFragment::class.java, step().javaClass)
        assertEquals(View.VISIBLE, container.visibility)
        tap(R.id.btnSkip)
        assertEquals(OnBoardingWidgetFragment::class.java, step().javaClass)
        // The widget step keeps its skip button in the layout but invisible, so only continue
        // moves on from here.
        assertEquals(View.INVISIBLE, step().requireView().findViewById<View>(R.id.btnSkip).visibility)
        tap(R.id.btnContinue)
        assertEquals(OnBoardingNotificationFragment::class.java, step().javaClass)

        // continue asks for the notification permission and moves on once it is answered
        tap(R.id.btnContinue)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The answer is a denial, so the flow must move on without a grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // step 4: the paywall is loaded, the container closes and the home pager is set up
        // (tasks run one by one, not idle(): under Robolectric the home page's layout passes never let it end)
        val looper = shadowOf(Looper.getMainLooper())
        // At most 500 tasks are run, and none are run once the container is gone and the paywall
        // is the step. If the limit comes first, the asserts below fail.
        for (i in 0 until 500) if (container.visibility != View.GONE || step() !is SubscriptionFragment) looper.runOneTask()
        assertEquals(SubscriptionFragment::class.java, step().javaClass)
        assertEquals(View.GONE, container.visibility)
        // The home pager has two pages, and the second (index 1) is current.
        assertEquals(2, activity.pagerAdapter.count)
        assertEquals(1, activity.viewPager.currentItem)
    }

    @Test fun theFirstRunLinksOpenThePrivacyPolicyAndTheTermsFromTheirWords() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.tvfull).text as Spanned
        // the link under each word, over the whole word, and the page it opens
        fun open(word: String): String {
            val at = text.indexOf(word)
            // single() fails if the word has no link or more than one.
            val link = text.getSpans(at, at + word.length, ClickableSpan::class.java).single()
            assertTrue(word, text.getSpanStart(link) <= at && text.getSpanEnd(link) >= at + word.length)
            link.onClick(activity.findViewById(R.id.tvfull))
            // Each call takes one started intent off the queue, so the second call reads the terms
            // page, not the policy.
            return shadowOf(activity).nextStartedActivity.dataString!!
        }
        assertEquals("https://legal-site.example/privacy-policy/", open("Policy"))
        assertEquals("https://legal-site.example/terms-conditions/", open("Terms of Use"))
    }
}
