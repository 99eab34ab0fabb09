/*
 * Wraps Android Log, adding a tag prefix and a bracketed caller name read from the current stack.
 * debug, info, warn and error write only when forceLogging is true, because the enable flag is
 * fixed at false. tlog always writes at info level under its own tag. The caller name comes from
 * getCallingMethodName, which walks a fresh stack trace past this object's own frames. Any
 * exception while resolving that name leaves the message unprefixed.
 */
package com.allelia.ads.utils

import android.util.Log

object NovoLogger {

    private const val NOVO_TAG = "NovoAds"
    private val isLoggingEnabled = false
    fun debug(tag: String = NOVO_TAG, msg: String, forceLogging: Boolean = false) {
        if (isLoggingEnabled || forceLogging) Log.d(prefixWithTagName(tag), prefixWithMethodName(msg))
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, msg: String, forceLogging: Boolean = false) {
        if (isLoggingEnabled || forceLogging) Log.i(prefixWithTagName(tag), prefixWithMethodName(msg))
    }

    fun warn(tag: String = NOVO_TAG, msg: String, exception: Throwable? = null, forceLogging: Boolean = false) {
        if (isLoggingEnabled || forceLogging) Log.w(prefixWithTagName(tag), prefixWithMethodName(msg), exception)

    }

    fun error(tag: String = NOVO_TAG, msg: String, exception: Throwable? = null, forceLogging: Boolean = false) {
        if (isLoggingEnabled || forceLogging) Log.e(prefixWithTagName(tag), prefixWithMethodName(msg), exception)
    }

    @JvmStatic
    @JvmOverloads
    fun tlog(msg: String, throwable: Throwable? = null) {
        // keep only the frames that belong to the app's own packages
        throwable?.apply {
            // This replaces the trace on the caller's own Throwable, so the trimmed trace stays on
            // it after logging. If no frame matches either package prefix, the trace becomes
            // empty.
            setStackTrace(
                stackTrace.filter { it.className.startsWith("com.privivia") || it.className.startsWith("com.allelia") }
                    .toTypedArray()
            )
        }

        Log.i("==tlog==", prefixWithMethodName(msg), throwable)
    }

    private fun getCallingMethodName(): String {
        val stackTraceArray = Throwable().stackTrace
        val stSource = findMostRelevantStackTrace(stackTraceArray)

        val packageName = stSource.className
        val methodName = stSource.methodName
        // Class.forName throws if the class cannot be loaded. prefixWithMethodName catches that
        // and logs the bare message.
        Class.forName(packageName).apply {
            canonicalName
            isAnonymousClass
            declaredMethods
            declaringClass
            enclosingClass
        }
        // For invokeSuspend and emit frames the method name says little about the caller, so a
        // name is taken from the class name instead.
        return when (methodName) {
            "invokeSuspend" -> {
                // e.g. "a.B$load$1" loses its "$1" suffix and becomes "a.B$load", and the text
                // after the last '$' gives "load".
                packageName.removeSuffix("\$1").substringAfterLast("\$")
            }

            "emit" -> {
                extractBetweenDollars(packageName)
            }
            else -> {
                methodName
            }
        }
    }

    /**
     * Returns the text between the first two '$', e.g. "a.B$collect$1" gives "collect". With fewer
     * than two '$', check throws IllegalStateException, which prefixWithMethodName catches.
     */
    private fun extractBetweenDollars(input: String): String {
        val firstDollarIndex = input.indexOf('$')
        check(firstDollarIndex != -1)

        val secondDollarIndex = input.indexOf('$', startIndex = firstDollarIndex + 1)
        check(secondDollarIndex != -1)

        return input.substring(firstDollarIndex + 1, secondDollarIndex)
    }

    private fun prefixWithTagName(tag: String): String {
        // e.g. "Net" becomes "NovoAdsNet", while "NovoAdsNet" is kept as is.
        return if (! tag.startsWith(NOVO_TAG)) NOVO_TAG + tag else tag
    }

    private fun prefixWithMethodName(msg: String): String {
        return try {
            "[${getCallingMethodName()}] $msg"
        } catch (e: Exception) {
            msg
        }
    }

    private fun findMostRelevantStackTrace(stackTraceArray: Array<StackTraceElement>): StackTraceElement{
        // find the first element within the stackTrace that has className not like the javaClass.CanonicalName
        for (element in stackTraceArray) {
            // Frames from this object's own methods share its class name, so the first frame with
            // a different class name is the code that called the logger.
            if (element.className != NovoLogger.javaClass.canonicalName) {
                return element
            }
        }

        // if no element is found (which should not happen), return the first element
        return stackTraceArray.first()
    }
}
