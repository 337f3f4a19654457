// Stand-in: transport runtime's default backend.
package backends

import core.TransportEvent

class DefaultTransportBackend(val name: String) {
    fun decorate(event: TransportEvent) = TransportEvent(event.payload, event.metadata + ("backend" to name))
}
