/*
 * Runnable that casts the scheduler's guard to EventStore and persists its context and event
 * there; any other guard type throws ClassCastException.
 */
package app.runner

import core.TransportContext
import core.TransportEvent
import persistence.EventStore

class ScheduledTask(val scheduler: EventScheduler, val context: TransportContext, val event: TransportEvent, kind: Int) : Runnable {
    override fun run() = (scheduler.guard as EventStore).persist(context, event)
}
