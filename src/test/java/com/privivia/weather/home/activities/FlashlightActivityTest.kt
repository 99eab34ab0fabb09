/*
 * Sets up a fake device that has the flash feature and one camera, id "0", whose characteristics
 * report a flash. It then clicks the flashlight button twice and reads the torch mode the shadow
 * CameraManager recorded: on after the first click, off after the second.
 */
package com.privivia.weather.home.activities

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The flashlight switch turns the torch of the camera with a flash on and off. */
@RunWith(RobolectricTestRunner::class)
class FlashlightActivityTest {
    @Test fun theSwitchTogglesTheTorch() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameraManager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // Camera "0" is the id whose torch mode both assertions read.
        shadowOf(cameraManager).addCamera("0", characteristics)

        val activity = Robolectric.buildActivity(FlashlightActivity::class.java).setup().get()
        activity.mViewBinding.flashlightBtn.performClick()
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        // A second click on the same button must turn the torch back off.
        activity.mViewBinding.flashlightBtn.performClick()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }
}
