/*
 * Creates a new RcuStateListener for the view model on each call.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class RcuStateFactory(
    private val viewModel: RcuViewModel,
) : () -> RcuStateListener {
    override fun invoke() = RcuStateListener(viewModel)
}
