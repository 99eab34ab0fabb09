/*
 * Closed set of the three guide pages reported to page-change listeners.
 */
package com.privivia.weather.home.fragments.guide

sealed class GuideViewType{
    data object FirstStep : GuideViewType()
    data object SecondStep : GuideViewType()
    data object ThirdStep : GuideViewType()

}
