/*
 * Callback that receives true when the app-open ad showed and false when showing failed.
 */
package com.allelia.ads

interface ShowAdListener {
    fun onShowed(show : Boolean)
}
