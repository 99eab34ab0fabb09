package com.privivia.weather.home.utils

import android.app.AlertDialog
import android.os.Looper
import androidx.activity.ComponentActivity
import com.allelia.weather.radar.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivia.weather.home.FirebaseConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Play's in-app update, with Play's own FakeAppUpdateManager in place of the store. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun check(priority: Int? = null, staleDays: Int? = null): FakeAppUpdateManager {
        val play = FakeAppUpdateManager(activity)
        if (priority != null) {
            play.setUpdateAvailable(42)
            play.setUpdatePriority(priority)
            play.setClientVersionStalenessDays(staleDays)
        }
        InAppUpdate(activity, play)
        shadowOf(Looper.getMainLooper()).idle()
        return play
    }

    @After fun noServerValues() = FirebaseRemoteConfig.getInstance().setServerValuesForTest(emptyMap())

    @Test fun anAvailableUpdateStartsTheFlowItsPriorityAndStalenessChoose() {
        assertTrue(check(priority = 5).isImmediateFlowVisible)
        assertTrue(check(priority = 4, staleDays = 5).isImmediateFlowVisible)

        val flexible = check(priority = 4, staleDays = 3)
        assertTrue(flexible.isConfirmationDialogVisible)
        assertFalse(flexible.isImmediateFlowVisible)
        // the flexible download completes: the app offers a restart
        flexible.userAcceptsUpdate()
        flexible.downloadStarts()
        flexible.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.restart), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)

        // remote config asks for immediate updates
        FirebaseRemoteConfig.getInstance().setServerValuesForTest(mapOf("should_immediate_update" to true))
        FirebaseConfigManager.update()
        assertTrue(check(priority = 1).isImmediateFlowVisible)
    }

    @Test fun noUpdateOrAFreshOneStartsNothing() {
        for (play in listOf(check(), check(priority = 2, staleDays = 10), check(priority = 0, staleDays = 400))) {
            assertFalse(play.isImmediateFlowVisible)
            assertFalse(play.isConfirmationDialogVisible)
        }
    }
}
