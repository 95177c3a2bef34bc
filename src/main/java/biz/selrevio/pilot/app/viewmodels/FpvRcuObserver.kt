package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Written for the rebuild (missing from the first commit): registers FpvViewModel's receiver
 * listener (FpvConnectionListener) with the RC service, as RcuListenerRegistrar does: it waits one
 * second first, and with no RC service controller by then nothing is registered.
 */
internal class FpvRcuObserver(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        viewModel.rcuConnRepository.rcuServiceController?.addReceiverListener(viewModel.visionRepository)
    }
}
