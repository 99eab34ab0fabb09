/*
 * onCreate sets up the layout and ad. When AppUtils reports flash support, it then gets the camera
 * service and searches the cameras' characteristics for a flash. The check box passes each state
 * change to setTorch, which does nothing while no id was found. cameraManager and cameraId are set
 * only in onCreate and read by setTorch and onDestroy.
 */
package com.privivia.weather.home.activities;

import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;

import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.ads.NativeAdIds;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.databinding.ActivityFlashlightBinding;

/**
 * Torch switch: the check box turns the flash of the first camera that has one on and off. On a
 * device without a flash the switch stays disabled. The torch is turned off when the screen goes.
 */
public class FlashlightActivity extends BaseActivity {
    private static final String TAG = "FlashlightActivity";
    ActivityFlashlightBinding mViewBinding;
    private CameraManager cameraManager;
    private String cameraId;
    private final AdIntegrationHelper.NovoNativeAdWrapper nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.Flashlight);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor(getString(R.string.blue_background_color)));
        getWindow().setNavigationBarColor(Color.parseColor(getString(R.string.blue_background_color)));
        mViewBinding = ActivityFlashlightBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        mViewBinding.setListener(this);
        mViewBinding.btnBack.setOnClickListener(view -> onBackPressed());
        // Subscribers never load the native ad.
        if (!RevenuecatManager.isSubscribedUser) {
            loadAd();
        }
        if (AppUtils.checkFlashlightSupport()) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            cameraId = getFlashCameraId();
        }
        // Disabled when support is missing or no camera reports a flash, since cameraId then stays
        // null.
        mViewBinding.flashlightBtn.setEnabled(cameraId != null);
        mViewBinding.flashlightBtn.setOnCheckedChangeListener((button, isChecked) -> setTorch(isChecked));
    }

    private void loadAd() {
        NativeAdIds adId = NativeAdIds.PrimaryBig;
        nativeAd.populateView(mViewBinding.adLayoutContainer, adId,
                nativeAd.createCacheKey("FlashlightActivity", adId, 0));
    }

    private String getFlashCameraId() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // FLASH_INFO_AVAILABLE can be null, so Boolean.TRUE.equals counts a missing value
                // as no flash instead of unboxing null.
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) return id;
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "getFlashCameraId", e);
        }
        return null;
    }

    private void setTorch(boolean on) {
        // Also guards cameraManager, which is only set when cameraId can be.
        if (cameraId == null) return;
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            Log.e(TAG, "setTorch", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while the binding is still readable, and turns the torch off
        // only when the check box shows it on.
        if (mViewBinding.flashlightBtn.isChecked()) setTorch(false);
        super.onDestroy();
    }
}
