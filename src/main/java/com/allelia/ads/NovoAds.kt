/*
 * Initializes the AdMob and LevelPlay SDKs from one entry point and returns ad objects built by
 * SdkObjectFactory. initialize stores the application context and the debug flag in this
 * singleton, then starts AdMob on a background coroutine and LevelPlay with the given app key.
 * nativeAd reads the stored debug flag, so it sees false until initialize has run.
 */
package com.allelia.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.services.SdkObjectFactory
import com.allelia.ads.utils.NovoLogger
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 주어진 context를 기반으로 Admob과 IronSource의 기본 초기화를 수행하고 광고 객체를 생성합니다.
 */
object NovoAds {
    private const val TAG = "NovoAds"
    /**
     * Set only by initialize; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var appContext: Context
        private set
    private var isDebugMode = false

    /**
     * 광고 SDK를 초기화합니다.
     */
    @JvmStatic
    fun initialize(context: Context, parameters: Parameters) {
        // The application context is kept instead of the caller's context, so a passed Activity is
        // not held past its lifetime.
        appContext = context.applicationContext
        isDebugMode = parameters.isDebugMode
        initializeAdmob()
        initializeIronsource(parameters.ironsourceAppKey)
    }

    /**
     * Novo 인터스티셜 광고를 생성합니다.
     */
    fun interstitialAd(novoAd: NovoAd) = SdkObjectFactory.interstitialAd(novoAd)

    /**
     * Novo 보상형 광고를 생성합니다.
     */
    fun rewardedAd(novoAd: NovoAd) = SdkObjectFactory.rewardedAd(novoAd)

    /**
     * Novo 네이티브 광고를 생성합니다.
     */
    @JvmStatic
    fun nativeAd(novoAd: NovoAd) = SdkObjectFactory.nativeAd(novoAd, isDebugMode)

    private fun initializeAdmob() {
        // AdMob initialization runs on the default dispatcher, so initialize returns without
        // waiting for it. The scope is not stored, so the job cannot be cancelled here.
        CoroutineScope(DispatcherProvider().default).launch {
            MobileAds.initialize(appContext) { status ->
                NovoLogger.info(TAG, "Admob initialized. Adapter statuses: ${status.adapterStatusMap}")
            }
        }
    }

    private fun initializeIronsource(appKey: String) {
        // Interstitial and native are the formats registered through the legacy format list.
        val adFormats = listOf(LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.NATIVE_AD)
        val initRequest = LevelPlayInitRequest.Builder(appKey)
            .withLegacyAdFormats(adFormats)
            .build()

        LevelPlay.init(appContext, initRequest, object : LevelPlayInitListener {
            // A failure is only logged. Callers of initialize get no result or error.
            override fun onInitFailed(error: LevelPlayInitError) {
                NovoLogger.warn(TAG, "Ironsource initialization failed.")
            }

            override fun onInitSuccess(configuration: LevelPlayConfiguration) {
                NovoLogger.info(TAG, "Ironsource initialized.")
            }
        })
    }

    /**
     * isDebugMode is used only when creating native ads.
     */
    data class Parameters(
        val isDebugMode: Boolean,
        val ironsourceAppKey: String,
    )
}
