/*
 * Lets Room keep a wheel's option list in one String column, written as JSON with Gson and read
 * back the same way.
 */
package com.evraria.turntable.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a wheel's options as JSON text, e.g. [{"first":"酸辣鸡杂","second":""}].
 */
class FjTurntableConverters {
    /**
     * One Gson instance serves both directions for this converter.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromContentList(list: MutableList<Pair<String, String>>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken keeps the generic element type, so Gson knows to build Pair<String,
     * String> elements.
     */
    @TypeConverter
    fun toContentList(json: String): MutableList<Pair<String, String>> =
        gson.fromJson(json, object : TypeToken<MutableList<Pair<String, String>>>() {}.type)
}
