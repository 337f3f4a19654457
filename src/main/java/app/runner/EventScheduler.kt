/*
 * Holds the backend registry and guard that scheduled transport work reads, plus a shared logger.
 */
package app.runner

import java.util.logging.Logger

class EventScheduler(val backendRegistry: Map<String, Any>, val guard: Any) {
    companion object {
        val logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
