/*
 * Function object that forwards a dismiss event to onDismiss unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class FlyHereDismiss(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
