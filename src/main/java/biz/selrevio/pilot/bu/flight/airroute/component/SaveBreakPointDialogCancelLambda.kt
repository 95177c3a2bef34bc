/*
 * Wraps a cancel callback in a function object forwarding each call.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class SaveBreakPointDialogCancelLambda(
    // capture list
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() =
        onCancel()
}
