// Stand-in: Firebase remote config.
package com.google.firebase.remoteconfig

/**
 * Public constructor and field here, unlike Firebase's getInstance and setDefaultsAsync.
 */
class FirebaseRemoteConfig {
    var defaults: Map<*, *>? = null
}
