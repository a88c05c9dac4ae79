/*
 * Room generates this data-access interface for the fjTurntable table. Update and delete match
 * rows by primary key and return the number of rows changed, insert returns the new row id, and
 * both queries return re-emitting Flows.
 */
package com.evraria.turntable.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evraria.turntable.entity.FjTurntableEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FjTurntableDao {

    @Insert
    fun insertTurntable(entity: FjTurntableEntity): Long

    @Update
    fun updateTurntable(entity: FjTurntableEntity): Int

    @Delete
    fun deleteTurntable(entity: FjTurntableEntity): Int

    @Query("SELECT * FROM fjTurntable WHERE id = :id")
    fun queryTurntable(id: Int): Flow<FjTurntableEntity>

    @Query("SELECT * FROM fjTurntable")
    fun queryTurntable(): Flow<List<FjTurntableEntity>>
}
