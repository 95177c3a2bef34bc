package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.airspace.database.CountRowsInRangeCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Meteorological Data Loader Callback Invoke Function
 * Runs the database query for the given time range on the IO dispatcher and publishes the result
 */
private suspend fun MeteorologicalDataLoader3(viewModel: MeteorologicalViewModel, startTime: Long, endTime: Long) {
    // The query runs on Dispatchers.IO; the result is assigned after withContext returns, back on
    // the caller's dispatcher.
    val error = viewModel.error;
    val result = withContext(Dispatchers.IO, CountRowsInRangeCoroutine(viewModel.meteorologicalRepository, startTime, endTime, null));
    error.value = result;
}
