/*
 * Stores Int and String values in the default MMKV instance and reads them back. The runtime type
 * of the value or default picks the encode or decode call.
 */
package com.evraria.lib_base.utils

import com.tencent.mmkv.MMKV

/**
 * Keeps small values under a key; get returns the default when nothing was saved.
 */
object MmkvUtils {

    /**
     * Any value that is not an Int or a String throws IllegalArgumentException and nothing is
     * stored.
     */
    fun save(key: String, value: Any) {
        when (value) {
            is Int -> MMKV.defaultMMKV().encode(key, value)
            is String -> MMKV.defaultMMKV().encode(key, value)
            else -> throw IllegalArgumentException("Unsupported type: $value")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        // The default's type picks the decoder: get(key, 0) reads an Int, and get(key, "none")
        // reads a String.
        return when (default) {
            is Int -> MMKV.defaultMMKV().decodeInt(key, default)
            is String -> MMKV.defaultMMKV().decodeString(key, default)
            else -> throw IllegalArgumentException("Unsupported type: $default")
        } as T
    }
}
