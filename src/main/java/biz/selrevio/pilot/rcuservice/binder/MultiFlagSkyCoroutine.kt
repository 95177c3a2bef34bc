package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.bindMultiAirUnit
import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 设置多天空端标志和天空端编号，并监听返回的通道信息
 */
suspend fun RemoteControlImpl.multiFlagSkyCoroutine(multiFlag: Boolean, skyNumber: Int) {
    val rcuController = (controller as RcuController?) ?: return
    // Install a fresh flow before launching the binder, so the collector below reads the flow it
    // fills.
    rcuController.channelInfoRequestFlow = MutableStateFlow(null)
    rcuController.coroutineScope.launch(context = Dispatchers.IO) {
        bindMultiAirUnit(
            rcuController = rcuController,
            multiFlag = multiFlag,
            skyNumber = skyNumber,
        )
    }
    // Collecting a StateFlow never completes, so this suspends until the caller is cancelled.
    // Collector index 0 hands each status to MultiAirUnitModeSetter.
    rcuController.channelInfoRequestFlow?.collect(RemoteControlImplCollector(this, 0))
}
