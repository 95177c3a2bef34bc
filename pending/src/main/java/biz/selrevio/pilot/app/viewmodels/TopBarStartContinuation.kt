/*
 * Starts the top bar's link monitoring. On the two device models it checks, it waits half a
 * second, then registers the restrict listener on the relay link listeners. It then starts pairing
 * and suspends while collecting link info with a LinkInfoCollector. On other models it collects
 * the link repository's connection config state with a TopBarStatusCollector.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.business.link.model.LinkConnection
import device.isStandard10InchA2Model
import device.isStandard94OrPro94Model
import kotlinx.coroutines.delay

/**
 * TopBarViewModel 启动时的协程体
 */
class TopBarStartContinuation(
    private val viewModel: TopBarViewModel
) {
    suspend operator fun invoke() {
        if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
            delay(500)

            viewModel.rcuServiceController?.let {
                val value = viewModel.restrictListener
                val relayLinkInfoListeners = it.relayLinkInfoListeners
                // The contains check keeps repeated starts from adding the same listener twice.
                if (!relayLinkInfoListeners.contains(value)) {
                    relayLinkInfoListeners.add(value)
                }
            }

            viewModel.rcuServiceController?.let {
                val service = it.service
                service?.let {
                    it.startPairing()

                }
                // Without link info the method returns after pairing has been started, and nothing
                // is collected.
                val linkInfo = it.linkInfo ?: return
                linkInfo.collect(LinkInfoCollector(viewModel))
            }

        } else {
            (viewModel.linkRepository as LinkConnection).connectionConfigState.collect(
                TopBarStatusCollector(viewModel, 2))
        }
    }
}
