package com.allelia.ads

import com.allelia.ads.adapter.MediationName
import java.io.Serializable

/**
 * 광고 속성
 *
 * @property mediationName 광고 중계플랫폼명
 * @property adUnitId 광고 아이디
 * @property adUnitName 광고 이름
 */
data class NovoAd(
    val mediationName: MediationName,
    val adUnitId: String,
    val adUnitName: String,
) : Serializable
