/*
 * Subscribes the view model to RCU debug info and turns auto-test off; each call is skipped where
 * its receiver is null, and onCleared removes the listener again.
 */
package biz.selrevio.pilot.app.debug.page

import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel

fun RcuDebugInitJob(rcuDebugViewModel: RcuDebugViewModel){
    val viewModel = rcuDebugViewModel
    val service = viewModel.rcuService
    service?.addRcuDebugInfoListener(viewModel)
    service?.service?.setAutoTest(false)
}
