/*
 * Names the mediation backends that can be chosen, including a MOCK entry.
 */
package com.allelia.ads.adapter

enum class MediationName {
    ADMOB,
    IRONSOURCE,
    MOCK
}
