/*
 * Wraps a cancel callback in a function object that forwards each call.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class ProgressDialogCancelLambda(
    // capture list
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() = onCancel()
}
