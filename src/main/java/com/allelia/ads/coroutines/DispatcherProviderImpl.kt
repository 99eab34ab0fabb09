/*
 * Implements the dispatcher provider by forwarding each property to the matching
 * kotlinx.coroutines Dispatchers member.
 */
package com.allelia.ads.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DispatcherProviderImpl: DispatcherProvider {
    /**
     * These are getters, not stored values, so the dispatcher is looked up on every read rather
     * than once at construction.
     */
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
    override val mainImmediate: CoroutineDispatcher
        get() = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
    override val unconfined: CoroutineDispatcher
        get() = Dispatchers.Unconfined
}
