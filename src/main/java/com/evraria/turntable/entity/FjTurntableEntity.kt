package com.evraria.turntable.entity

import java.io.Serializable

/**
 * Serializable so a whole wheel can be passed between screens; id defaults to zero.
 */
data class FjTurntableEntity(
    var title: String,
    var contentList: MutableList<Pair<String, String>>,
    val id: Int = 0
) : Serializable
