/*
 * Pairs a drawable icon and string title with the Screens value one page entry opens.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.privivia.weather.home.activities.ui.Screens

data class CurrentOutlookPage(@DrawableRes val icon: Int, @StringRes val title: Int, val screen: Screens)
