package app.runner

import core.TransportContext
import core.TransportEvent
import persistence.EventStore

// Persists an event, in the store's critical section.
class ScheduledTask(val scheduler: EventScheduler, val context: TransportContext, val event: TransportEvent, val kind: Int) : Runnable {
    override fun run() = (scheduler.guard as EventStore).persist(context, event)
}
