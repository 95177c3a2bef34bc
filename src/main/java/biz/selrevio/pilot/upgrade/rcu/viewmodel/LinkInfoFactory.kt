/*
 * Supplies a new RelayLinkInfoListener bound to the view model on each call.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

internal class LinkInfoFactory(private val viewModel: LinkInfoViewModel) : () -> RelayLinkInfoListener {
    override fun invoke(): RelayLinkInfoListener {
        return RelayLinkInfoListener(viewModel)
    }

}
