package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Set the image transmitter encryption mode.
 * 1. Send setImageEncryptMode and wait for the result.
 * 2. On success, report the event and reload the encryption mode.
 */
suspend fun ImageTransmitViewModel.setImageEncryptMode(mode: ImageEncryptMode) {
    val controller = rcuServiceController ?: return
    val result = CompletableDeferred<Boolean>()
    // The deferred is registered before the request is sent, so a fast reply is not missed.
    controller.imageEncryptModeResultDeferred = result
    controller.service?.setImageEncryptMode(mode)
    val success = result.await()
    if (!success) {
        return
    }

    eventReportHandle.reportEvent(
        RCEvent.AnalyticsEvent(
            result = RCEvent.AnalyticsEvent.Result.SUCCESS,
            params = mapOf("encryptMode" to mode.name)
        ),
        RCEvent.EventType.IMAGE_ENCRYPT_MODE_SET.value
    )
    // The reload runs in viewModelScope, so this function returns without waiting for it.
    viewModelScope.launch {
        ImageEncryptModeLoad(this@setImageEncryptMode)()
    }
}
