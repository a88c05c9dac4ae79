package com.evraria.lib_base.entity

/**
 * A message posted on EventBus: code says what happened, data carries its value.
 */
class EventEntity(val code: Int, val data: Any?)
