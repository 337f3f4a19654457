package app.runner

import java.util.logging.Logger

// Transport backends by name, and the event store.
class EventScheduler(val backendRegistry: Map<String, Any>, val guard: Any) {
    companion object {
        val logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
