package com.allelia.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Google Mobile Ads 측의 사용자 동의를 관리하는 클래스입니다.
 *
 * @param context
 * 현재 context
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * 광고를 요청할 수 있는지 확인합니다.
     */
    val canRequestAds: Boolean
        get() = this.consentInformation.canRequestAds()

    /**
     * 동의 정보를 바꿀 새 폼이 제출되어야 하는지 확인합니다.
     */
    val isPrivacyOptionsRequired: Boolean
        get() =
            this.consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * 현재 구글 측 동의 정보 폼을 표시하거나 업데이트합니다.
     *
     * @param activity
     * 동의를 묻는 [Activity]
     * @param onConsentGatheringCompleteListener
     * 동의 정보 갱신 결과 알림을 받을 리스너
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ) {
        // The update request runs first; its success path then loads and shows the form only if
        // required, so the listener is called exactly once, either with the form result or with
        // the update error.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    onConsentGatheringCompleteListener.consentGatheringComplete(it)
                }
            },
            onConsentGatheringCompleteListener::consentGatheringComplete,
        )
    }

    /**
     * 동의 수집이 끝났을 때(오류 포함) 호출되는 콜백입니다.
     */
    fun interface OnConsentGatheringCompleteListener {
        /**
         * A null error means gathering ended without a form error, which need not mean consent was
         * granted; check canRequestAds afterwards.
         */
        fun consentGatheringComplete(error: FormError?)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside the lock stops two threads from each building an instance. The first caller's
         * context is kept for the process lifetime.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
