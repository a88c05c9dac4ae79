/*
 * Gives each FjTurntableViewModel it builds the DAO passed in here.
 */
package com.evraria.turntable.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evraria.turntable.model.FjTurntableViewModel

/**
 * Makes FjTurntableViewModel with the database's DAO.
 */
class FjTurntableViewModelFactory(private val dao: FjTurntableDao) : ViewModelProvider.Factory {
    /**
     * modelClass is never read; every request gets an FjTurntableViewModel, cast to the requested
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FjTurntableViewModel(dao) as T
    }
}
