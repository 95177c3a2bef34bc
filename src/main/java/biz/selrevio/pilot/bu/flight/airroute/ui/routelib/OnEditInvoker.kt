/*
 * Wraps a no-argument callback and forwards each invoke to it unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

class OnEditInvoker(
    private val onEdit: () -> Unit
) : () -> Unit {

    override fun invoke() {
                                                            onEdit.invoke()
                                                        }
}
