/*
 * Function object that passes every call straight to the supplied callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

internal class ClearMissionConfirmOnConfirm(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm.invoke()
    }
}
