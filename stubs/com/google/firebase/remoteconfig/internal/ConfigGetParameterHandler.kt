// Stand-in: Firebase remote config internals.
package com.google.firebase.remoteconfig.internal

import listeners.ConfigValue

class ConfigContainer

object ConfigGetParameterHandler {
    fun a(listener: ConfigValue?, key: String?, container: ConfigContainer?) = listener!!.accept(key, container)
}
