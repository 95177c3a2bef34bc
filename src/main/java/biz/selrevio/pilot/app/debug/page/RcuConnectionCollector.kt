/*
 * Calls flush on the view model's service, skipping it when rcuService or service is null.
 */
package biz.selrevio.pilot.app.debug.page

import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel

/**
 * 协程体：调用 RcuDebugViewModel.rcuService?.service?.flush()
 */

suspend fun RcuConnectionCollector(model: RcuDebugViewModel) {
    model.rcuService?.service?.flush()
}
