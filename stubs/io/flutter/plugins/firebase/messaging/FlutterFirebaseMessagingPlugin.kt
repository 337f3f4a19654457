// Stand-in: Flutter Firebase messaging plugin.
package io.flutter.plugins.firebase.messaging

import tasks.Result

class FlutterFirebaseMessagingPlugin {
    companion object {
        fun p(plugin: FlutterFirebaseMessagingPlugin?, arguments: Map<*, *>?, result: Result?) = result!!.success(arguments!!["topic"])
    }
}
