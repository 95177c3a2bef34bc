/*
 * Suspend job that asks the service to set an image transmission frequency band and waits for the
 * answer on a deferred placed on the controller. On success it stores the band and reports an
 * analytics event. In every case it then marks the view model connected. On standard 10-inch A2
 * models with a B14 band it also starts a bandwidth load.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.log.Log2
import androidx.lifecycle.viewModelScope
import app.ui.screens.isStandard10InchA2Model
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageTransmitFrequencyBandJob(
    private val viewModel: ImageTransmitViewModel,
    private val band: ImageTransFrequencyBand
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Stays null when there is no controller, so the success branch is skipped.
        var ret: Boolean? = null
        viewModel.rcuServiceController?.let { controller ->
            val deferred = CompletableDeferred<Boolean>()
            // Installed before the request is sent; the await below suspends, with no timeout,
            // until other code completes this deferred.
            controller.flyConnectedFlow = deferred
            controller.service?.setImageFrequencyBand(band)
            ret = deferred.await()
        }
        Log2.info("setFrequencyBand: $ret", "ImageTransmitViewModel")
        if (ret == true) {
            viewModel.rcuRepository.updateFrequencyBand(band)
            viewModel.eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf("frequencyBand" to band.name)
                ),
                RCEvent.EventType.IMAGE_TRANSMIT_FREQUENCY_BAND_SET.value
            )
        }
        // Runs whether the band change succeeded or not.
        viewModel.connectedState.update { prev -> true }
        if (isStandard10InchA2Model()) {
            // Checks the view model's current frequencyBand value, not the requested band.
            if (viewModel.frequencyBand.value == ImageTransFrequencyBand.B14 || viewModel.frequencyBand.value == ImageTransFrequencyBand.B14_24 || viewModel.frequencyBand.value == ImageTransFrequencyBand.B14_52) {
                delay(1500)
                // Launched in viewModelScope rather than the passed scope, so the loader runs
                // independently of this job.
                viewModel.viewModelScope.launch { DownBandWidthLoader(viewModel).load() }
            }
        }
    }

}
