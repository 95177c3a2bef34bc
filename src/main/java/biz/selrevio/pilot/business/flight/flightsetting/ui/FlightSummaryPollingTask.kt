/*
 * Refreshes the summary at once, then every 2000 ms. Only cancelling the calling coroutine ends
 * the loop.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSummaryViewModel
import kotlinx.coroutines.delay

/**
 * 每隔 2 秒刷新一次飞行概要数据，直到协程被取消。
 */
internal suspend fun FlightSummaryPollingTask(viewModel: FlightSummaryViewModel) {
    while (true) {
        viewModel.refreshSummary()
        delay(2000L)
    }
}
