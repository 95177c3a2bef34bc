/*
 * Forwards each invocation to the wrapped callback, adding no behaviour of its own.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

internal class ClearMissionConfirmOnCancel(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}
