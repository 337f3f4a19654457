// Stand-in: transport context and event, emoji font loader.
package core

import android.content.Context

class TransportContext(val backendName: String)

class TransportEvent(val payload: Any?, val metadata: Map<String, String> = mapOf())

class FontLoader(val context: Context)
