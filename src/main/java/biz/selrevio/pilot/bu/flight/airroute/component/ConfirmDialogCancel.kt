/*
 * Function object that forwards a cancel click to onCancel unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class ConfirmDialogCancel(
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
