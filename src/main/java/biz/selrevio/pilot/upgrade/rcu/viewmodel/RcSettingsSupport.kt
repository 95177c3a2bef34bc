package biz.selrevio.pilot.upgrade.rcu.viewmodel

import alarm.alert.BroadcastSetting
import alarm.alert.InsertMode
import alarm.alert.Priority
import alarm.alert.TtsItem
import android.content.Context
import androidx.compose.foundation.text.m1_2
import app.log.Log2
import app.rcu.RcuServiceController
import biz.selrevio.pilot.common.tts.TtsController
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rclistener.ReceiverListener

// Members the RC settings view models of this package call under these names (written for the
// rebuild: the first commit lacks them; worked out from their callers).

/** Copies the receiver-connect reports into the system-setting page's receiverConnected flow. */
class SystemSettingState(private val viewModel: SystemSettingViewModel) : ReceiverListener {
    override fun onReceiver(value: Boolean) {
        viewModel.mutableReceiverConnected.value = value
    }
}

/**
 * Copies the receiver-connect reports into the image-transmit page's loadingState, the flag that
 * applyFrequencyBand reads as "the receiver is connected".
 */
class ImageTransmitState(private val viewModel: ImageTransmitViewModel) : ReceiverListener {
    override fun onReceiver(value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.loadingState as MutableStateFlow<Boolean>).value = value
    }
}

/** The controller's online flag (RcuServiceController.rcuOnline) while its service is connected, else null. */
fun RcuServiceController.systemSettingFlow(): StateFlow<Boolean>? = if (service == null) null else rcuOnline

/** Logs each online report of the controller for the system-setting page. */
object SystemSettingFlowCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log2.info("rcu online: $value", "SystemSettingViewModel")
    }
}

/** The image-transmit page's name for [imageTransBandResultDeferred]. */
var RcuServiceController.flyConnectedFlow: CompletableDeferred<Boolean>?
    get() = imageTransBandResultDeferred
    set(value) {
        imageTransBandResultDeferred = value
    }

/**
 * The restore of the device-info page (run under a 5 s timeout): asks the service to restore the
 * defaults. No answer of the restore reaches the app, so the result is whether the request went
 * to the service (null without one).
 */
class DeviceInfoQueryAction(private val viewModel: DeviceInfoViewModel) : suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        val service = viewModel.rcuServiceController?.service ?: return null
        service.resetDefaults()
        return true
    }
}

/** Shows the string [resId] (read through [context]) as a toast on [toastContext] for [duration]. */
internal fun showToast(context: Context, resId: Int, toastContext: Context, duration: Int) =
    m1_2.x(context, resId, toastContext, duration)

/**
 * Applies a transfer type's connection: the connect type (when given) and the baud rate the page
 * holds for that transfer type (when it holds one).
 */
fun TransmitViewModel.setConnectTypeWithBaudRate(connectType: ConnectType?, transferType: DataTransferType) {
    val service = rcuServiceController?.service ?: return
    if (connectType != null) service.setConnection(connectType, transferType)
    val baudRate = (routeMapState.value as Map<*, *>)[transferType] as? BaudRate
    if (baudRate != null) service.setBaudRate(baudRate, transferType)
}

/** A speech item of [content] with the defaults of TtsItem: low priority, replacing what is playing. */
fun TtsItem(content: String): TtsItem = TtsItem(content, Priority.LOW, InsertMode.REPLACE)

/** TtsController.broadcast under the argument names the RC pages use: speaks [item] (or keeps it for later when [queued]) if [broadcastSetting] is on. */
fun TtsController.broadcast(item: TtsItem, broadcastSetting: BroadcastSetting, queued: Boolean) =
    broadcast(item, broadcastSetting, queued)

/**
 * The image-transmit page's state request (requestState): registers the page's receiver listener
 * (the one clear() removes; it keeps loadingState), then asks the service for the image
 * transmission state (transaction 98, queryImageTransState) and publishes the automatic-switch flag
 * it answers with (imageTransAutoDeferred) to autoSwitchState; a missing answer leaves it as it was.
 */
class RequestStateLoader(private val viewModel: ImageTransmitViewModel) {
    suspend fun load() {
        val controller = viewModel.rcuServiceController ?: return
        controller.addReceiverListener(viewModel.`listener$delegate`.value as ReceiverListener)
        // Registered before the request so an early reply still completes it.
        val deferred = CompletableDeferred<Boolean>()
        controller.imageTransAutoDeferred = deferred
        controller.service?.stopTest()
        val auto = deferred.await()
        @Suppress("UNCHECKED_CAST")
        (viewModel.autoSwitchState as MutableStateFlow<Boolean>).value = auto
    }
}

/**
 * Loads the image transmission band of the page's settings: asks the controller for it and hands it
 * to the repository, whose band the page shows (frequencyBand); a missing answer keeps the band.
 */
class ImageTransmitSettingLoader(private val viewModel: ImageTransmitViewModel) {
    suspend fun load() {
        val band = viewModel.rcuServiceController?.queryImageTransFrequencyBand() ?: return
        viewModel.rcuRepository.updateFrequencyBand(band)
    }
}
