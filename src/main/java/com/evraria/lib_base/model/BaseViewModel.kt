package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import com.evraria.lib_base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A ViewModel that is also a coroutine scope. Its work runs off the main thread, since the DAO
 * calls block and Room refuses them there; the scope ends with the model.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * With SupervisorJob, one failed child does not cancel the others, so the scope stays usable
     * after an error.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    fun toastShort(msg: String) = BaseApplication.toastShort(msg)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
