/*
 * Hands one result of type T to the code waiting for it.
 */
package com.evraria.lib_base.listener

interface BaseCallBackListener<T> {
    fun onSuccess(t: T)
}
