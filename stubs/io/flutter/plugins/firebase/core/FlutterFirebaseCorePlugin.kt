// Stand-in: Flutter Firebase core plugin.
package io.flutter.plugins.firebase.core

import com.google.firebase.FirebaseApp
import tasks.Result

class FlutterFirebaseCorePlugin {
    companion object {
        fun g(plugin: FlutterFirebaseCorePlugin?, app: FirebaseApp?, result: Result?) = result!!.success(app!!.name)
    }
}
