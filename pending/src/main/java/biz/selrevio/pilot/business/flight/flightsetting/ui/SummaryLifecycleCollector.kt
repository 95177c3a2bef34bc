/*
 * Runs flightSummaryPollingTask while the owner's lifecycle is at least STARTED, cancelling it on
 * stop and restarting it on each later start; suspends until the lifecycle is destroyed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSummaryViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.flightSummaryPollingTask

suspend fun SummaryLifecycleCollector(lifecycleOwner: LifecycleOwner, viewModel: FlightSummaryViewModel) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { flightSummaryPollingTask(viewModel) }
}
