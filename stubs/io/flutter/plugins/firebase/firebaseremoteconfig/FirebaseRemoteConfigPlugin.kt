// Stand-in: Flutter Firebase remote config plugin.
package io.flutter.plugins.firebase.firebaseremoteconfig

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tasks.Result

class FirebaseRemoteConfigPlugin {
    val configs = mutableMapOf<String, FirebaseRemoteConfig>()

    companion object {
        fun d(defaults: Map<*, *>?, config: FirebaseRemoteConfig?, result: Result?) {
            config!!.defaults = defaults
            result!!.success(defaults!!.size)
        }

        fun c(plugin: FirebaseRemoteConfigPlugin?, app: FirebaseApp?, result: Result?) =
            result!!.success(plugin!!.configs.getOrPut(app!!.name) { FirebaseRemoteConfig() })
    }
}
