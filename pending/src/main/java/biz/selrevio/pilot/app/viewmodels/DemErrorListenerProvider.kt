/*
 * Supplies a fresh TopBarDemErrorListener bound to the given TopBarViewModel each time it is
 * invoked.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.airroute.model.DemErrorMsgListener

class DemErrorListenerProvider(private val viewModel: TopBarViewModel) : (() -> DemErrorMsgListener) {
    override fun invoke(): DemErrorMsgListener {
        return TopBarDemErrorListener(this.viewModel)
    }
}
