/*
 * Stateless function object whose invocation performs no action and returns Unit.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

internal object PreviewClearMissionConfirmNoOp2 : () -> Unit {
    override fun invoke() {}
}
