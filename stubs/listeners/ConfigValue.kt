// Stand-in: remote config read listener (the caller's).
package listeners

import com.google.firebase.remoteconfig.internal.ConfigContainer

interface ConfigValue {
    fun accept(key: String?, container: ConfigContainer?)
}
