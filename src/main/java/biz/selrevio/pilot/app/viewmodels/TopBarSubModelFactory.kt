/*
 * A factory function that builds a new RelayLinkListener for the top-bar view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

class TopBarSubModelFactory(private val topBarViewModel: TopBarViewModel):() -> RelayLinkListener{
    override fun invoke(): RelayLinkListener {
        return RelayLinkListener(topBarViewModel)
    }
}
