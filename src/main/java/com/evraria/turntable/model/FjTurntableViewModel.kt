/*
 * Connects the turntable screens to the Room DAO. Each write runs its DAO call in a coroutine
 * launched from the base view model's scope, shows a short toast with the outcome, and returns the
 * Job. The two reads turn the DAO's Flows into LiveData collected in the same coroutine context,
 * so observers get updates when the table changes.
 */
package com.evraria.turntable.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.turntable.entity.FjTurntableEntity
import com.evraria.turntable.room.FjTurntableDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FjTurntableViewModel(private val dao: FjTurntableDao) : BaseViewModel() {

    val EVENT_CHANGE_DATA = 1000

    fun insertTurntable(entity: FjTurntableEntity): Job {
        return launch {
            // A returned row id above zero counts as success, and any other value shows the
            // failure toast; updateTurntable and deleteTurntable below apply the same test to
            // their changed-row counts.
            if (dao.insertTurntable(entity) > 0)
                toastShort("添加成功")
            else
                toastShort("添加失败")
        }
    }

    fun updateTurntable(entity: FjTurntableEntity): Job {
        return launch {
            if (dao.updateTurntable(entity) > 0)
                toastShort("更新成功")
            else
                toastShort("更新失败")
        }
    }

    fun deleteTurntable(entity: FjTurntableEntity): Job {
        return launch {
            if (dao.deleteTurntable(entity) > 0)
                toastShort("删除成功")
            else
                toastShort("删除失败")
        }
    }

    fun queryTurntable(id: Int): LiveData<FjTurntableEntity> {
        return dao.queryTurntable(id).asLiveData(coroutineContext)
    }

    fun queryTurntable(): LiveData<List<FjTurntableEntity>> {
        return dao.queryTurntable().asLiveData(coroutineContext)
    }
}
