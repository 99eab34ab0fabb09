/*
 * Groups five coroutine dispatchers behind one interface. A same-named factory function returns
 * the standard implementation, so callers never construct it directly.
 */
package com.allelia.ads.coroutines

import kotlinx.coroutines.CoroutineDispatcher

internal interface DispatcherProvider {
    val main: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}

// Creates the default provider backed by kotlinx.coroutines Dispatchers.
internal fun DispatcherProvider(): DispatcherProvider = DispatcherProviderImpl()
