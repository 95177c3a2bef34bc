package biz.selrevio.pilot.app.viewmodels

import app.log.Log2
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Written for the rebuild (missing from the first commit), from its caller FpvConnectionListener and
 * FpvUniqueInfoCoroutine: once the receiver link is up, asks the RC service for the receiver's unique
 * info, one attempt plus three retries of at most 5 s each, and keeps the serial number in
 * lastMissionKey (the aircraft's id in the reports). No RC service controller counts as a failed attempt.
 */
class FetchSerialNumberLambda(
    private val viewModel: FpvViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val maxRetries = 3
        for (attempt in 0..maxRetries) {
            val uniqueInfo = withTimeoutOrNull(5000) {
                viewModel.rcuConnRepository.getRcuServiceController()
                    ?.queryDeviceUniqueInfo(CheckVerifyCodeResponseType.Receiver.value)
            }
            Log2.debug("get unique info $uniqueInfo", "FpvViewModel")
            val serial = uniqueInfo?.serialNumber
            if (serial != null) {
                viewModel.lastMissionKey = serial
                return
            }
        }
    }
}
