/*
 * Fetches the receiver serial number, then retries a few times on failure, and publishes it
 * through onSerialNumberChanged.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log.Log2
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun DroneHomeViewModel.retrySerialNumber() {
    // withTimeoutOrNull also yields null when fetchDeviceInfo itself returns null, so a missing
    // controller counts as a failed attempt.
    val uniqueInfo = withTimeoutOrNull(timeMillis = 5000) {
        fetchDeviceInfo()
    }

    if (uniqueInfo != null) {
        serialNumber = uniqueInfo.serialNumber
        onSerialNumberChanged(serialNumber)
        return
    }

    Log2.log(
        "failed to get serial number from receiver",
        "DroneHomeViewModel"
    )
    val maxRetries = 3

    // Worst case is four five-second attempts, about 20 s; if all fail, serialNumber keeps its
    // previous value.
    for (attempt in 1..maxRetries) {
        val uniqueInfoRetry = withTimeoutOrNull(timeMillis = 5000) {
            fetchDeviceInfo()
        }
        if (uniqueInfoRetry != null) {
            Log2.info(
                "get unique info $uniqueInfoRetry retried $attempt",
                "DroneHomeViewModel"
            )
            serialNumber = uniqueInfoRetry.serialNumber
            onSerialNumberChanged(serialNumber)
            break
        }
        Log2.log(
            "failed to get serial number from receiver, retry $attempt/$maxRetries",
            "DroneHomeViewModel"
        )
    }
}
