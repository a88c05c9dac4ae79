package com.evraria.turntable.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Serializable so a whole wheel can be passed between screens; id defaults to zero.
 */
@Entity(tableName = "fjTurntable")
data class FjTurntableEntity(
    var title: String,
    var contentList: MutableList<Pair<String, String>>,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
) : Serializable
