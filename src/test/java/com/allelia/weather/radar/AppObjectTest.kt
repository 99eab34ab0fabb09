package com.allelia.weather.radar

import androidx.test.core.app.ApplicationProvider
import com.droidnet.DroidNet
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.utils.weather.awaitTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The application as the manifest names it: onCreate's steps, then its worker thread's steps in order. */
@RunWith(RobolectricTestRunner::class)
class AppObjectTest {
    @Test
    fun theApplicationStartsAndItsWorkerThreadFinishesItsSteps() {
        val app = ApplicationProvider.getApplicationContext<AppObject>()
        // AppObject.get() is the instance created from the manifest, not a second one.
        assertSame(app, AppObject.get())
        assertNotNull(app.subscriptionManager)
        assertNotNull(app.wallpapersRepository)

        // DroidNet, AppsFlyer's init, the customer info, AppsFlyer's start, then the app list
        awaitTrue { ShadowLog.getLogsForTag("AppsFlyer").map { it.msg } == listOf("init", "start") }
        assertNotNull(DroidNet.getInstance())
        awaitTrue { RevenuecatManager.customerInformation != null }
        // The app list's last step is seen only through this private static field, so it is read
        // by reflection.
        val appManager = Class.forName("com.allelia.weather.radar.util.AppManager").getDeclaredField("_ref")
        appManager.isAccessible = true
        awaitTrue { appManager.get(null) != null }
    }
}
