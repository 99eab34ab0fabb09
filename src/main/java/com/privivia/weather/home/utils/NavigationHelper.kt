/*
 * Makes a navigate call remove the current screen from the back stack.
 */
package com.privivia.weather.home.utils

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun NavOptionsBuilder.popUpToTop(navController: NavController) {
    // If there is no current entry or route, return leaves the options unchanged.
    popUpTo(navController.currentBackStackEntry?.destination?.route ?: return) {
        inclusive = true
    }
}
