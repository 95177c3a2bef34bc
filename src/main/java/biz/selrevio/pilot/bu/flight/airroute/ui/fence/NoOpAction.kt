/*
 * A no-argument callback that does nothing, for places requiring an action.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
