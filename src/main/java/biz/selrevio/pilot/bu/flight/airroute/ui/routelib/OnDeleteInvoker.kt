/*
 * Wraps a no-argument callback and forwards each invoke to it with nothing added.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

class OnDeleteInvoker(
    private val onDelete: () -> Unit
) : () -> Unit {

    override fun invoke() {
                                                            onDelete.invoke()
                                                        }
}
