// Stand-in: Flutter Firebase analytics plugin.
package io.flutter.plugins.firebase.analytics

import tasks.Result

class FlutterFirebaseAnalyticsPlugin {
    companion object {
        fun d(plugin: FlutterFirebaseAnalyticsPlugin?, name: String?, result: Result?) = result!!.success(name)
    }
}
