// Stand-in: transport runtime's event store, in memory.
package persistence

import core.TransportContext
import core.TransportEvent

class EventStore {
    val events = mutableListOf<Pair<TransportContext, TransportEvent>>()

    fun runCriticalSection(task: Runnable) = synchronized(this) { task.run() }

    fun persist(context: TransportContext, event: TransportEvent) {
        events.add(context to event)
    }
}
