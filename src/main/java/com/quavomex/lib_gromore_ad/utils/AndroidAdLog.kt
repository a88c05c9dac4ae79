/*
 * Forwards each ad log call to android.util.Log at debug, error or info level.
 */
package com.quavomex.lib_gromore_ad.utils

import android.util.Log

object AndroidAdLog {
    fun d(tag: String, msg: String) = Log.d(tag, msg)

    fun e(tag: String, msg: String) = Log.e(tag, msg)

    fun i(tag: String, msg: String) = Log.i(tag, msg)
}
