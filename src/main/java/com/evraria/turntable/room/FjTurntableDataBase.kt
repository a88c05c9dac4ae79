/*
 * Keeps one Room database for the process, built from the application context and first seeded
 * from the prepackaged fjTurntable.db asset.
 */
package com.evraria.turntable.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evraria.lib_base.BaseApplication
import com.evraria.turntable.entity.FjTurntableEntity

@Database(entities = [FjTurntableEntity::class], version = 1, exportSchema = false)
@TypeConverters(FjTurntableConverters::class)
abstract class FjTurntableDataBase : RoomDatabase() {

    abstract fun dao(): FjTurntableDao

    companion object {
        @Volatile
        private var INSTANCE: FjTurntableDataBase? = null

        private const val RoomDataName = "fjTurntable.db"

        fun getDataBase(): FjTurntableDataBase {
            // The unlocked read is the fast path. The second INSTANCE check inside synchronized
            // stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                // 数据库首次创建时从 assets 中的预置库复制
                var instance = INSTANCE ?: Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    FjTurntableDataBase::class.java, RoomDataName
                ).createFromAsset(RoomDataName).build()
                // Writing the @Volatile field lets later callers take the fast path and see the
                // finished instance.
                INSTANCE = instance
                instance
            }
        }
    }
}
