package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Names a service by its type and, where one type is registered more than once, a name; "" is the
 * plain registration.
 */
data class ServiceKey(val name: String, val instanceClass: KClass<*>)
