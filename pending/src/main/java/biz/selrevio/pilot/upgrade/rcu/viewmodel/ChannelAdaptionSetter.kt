/*
 * Applies a requested image-transmission channel-adaption setting through the RCU service and
 * copies an accepted value into the view model. If the request enables adaption, or adaption is
 * currently off, the request is sent as given. Otherwise the current setting is fetched and a
 * disabled setting that keeps the fetched channel index is sent. Each send puts a new
 * CompletableDeferred on the controller, calls the service and suspends until the service
 * completes it. Only a true answer updates channelAdaptionState and reports a success analytics
 * event.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.ui.screens.isStandard10InchA2Model
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import com.reebot.unigcs.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal object ChannelAdaptionSetter {
    suspend fun set(adaption: ImageTransChannelAdaption, model: ImageTransmitViewModel) {
        // This condition is false only when the request disables adaption while the state shows it
        // enabled. For example, a request with enabled=false against a state with enabled=true
        // goes to the fetch-and-disable path below.
        if (adaption.enabled || !model.channelAdaptionState.value.enabled) {
            // On the 10-inch A2 model, with 20M downlink bandwidth and one of the three B14 bands,
            // a request for channel index 0 or 2 shows a toast and sends nothing.
            if (isStandard10InchA2Model() && model.bandwidth.downBandWidth.value == DownBandWidth.DOWN_20M && (model.frequencyBand.value == ImageTransFrequencyBand.B14 || model.frequencyBand.value == ImageTransFrequencyBand.B14_24 || model.frequencyBand.value == ImageTransFrequencyBand.B14_52)) {
                // A request with a null channel index gets past this check.
                val num = adaption.channelIndex?.toInt()
                if (num != null && (num == 0 || num == 2)) {
                    showToast(model.context, R.string.rcu_not_support_channel, model.context, 0)
                    return
                }
            }
            val rcuServiceController = model.rcuServiceController
            // A missing controller or service gives null, handled like a failed set.
            val result = if (rcuServiceController == null || rcuServiceController.rcuService == null) null else {
                // The service answers asynchronously by completing this deferred.
                val deferred = CompletableDeferred<Boolean>()
                rcuServiceController.channelAdaptionResult = deferred
                rcuServiceController.rcuService?.setChannelAdaption(adaption)
                deferred.await()
            }
            // A false or null result leaves the state unchanged and reports nothing.
            if (result == true) {
                updateChannelAdaption(model, adaption)
                report(model, adaption.enabled, adaption.channelIndex?.toInt())
                return
            }
            return
        }
        // With no controller, or no fetched setting, nothing is sent.
        val fetchChannelAdaption = model.rcuServiceController?.fetchChannelAdaption() ?: return
        val rcuServiceController2 = model.rcuServiceController
        val result2 = if (rcuServiceController2 == null) null else {
            val deferred = CompletableDeferred<Boolean>()
            rcuServiceController2.channelAdaptionResult = deferred
            rcuServiceController2.rcuService?.setChannelAdaption(ImageTransChannelAdaption(false, fetchChannelAdaption.channelIndex))
            deferred.await()
        }
        if (result2 == true) {
            // The state gets the disabled value with the fetched index, not the index from the
            // request.
            updateChannelAdaption(model, ImageTransChannelAdaption(false, fetchChannelAdaption.channelIndex))
            report(model, false, fetchChannelAdaption.channelIndex?.toInt())
        }
    }

    private fun updateChannelAdaption(imageTransmitViewModel: ImageTransmitViewModel, value: ImageTransChannelAdaption) {
        imageTransmitViewModel.channelAdaptionState.update { value }
    }

    private fun report(imageTransmitViewModel: ImageTransmitViewModel, value: Boolean, channelIndex: Int?) {
        // The result is hardcoded as SUCCESS because this function is called only after the
        // service answered true.
        val result = RCEvent.AnalyticsEvent.Result.SUCCESS
        imageTransmitViewModel.eventReportHandle.reportEvent(RCEvent.AnalyticsEvent(result = result, params = mapOf(Pair("enabled", value), Pair("channelIndex", channelIndex))), RCEvent.EventType.CHANNEL_ADAPTION_SET.value)
    }
}
