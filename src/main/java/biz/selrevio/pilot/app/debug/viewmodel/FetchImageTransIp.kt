/*
 * Copies the controller's ground and sky IP pair into the view model's state flow, and does
 * nothing when no controller is set or it returns null.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import app.rcu.RcuServiceController
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import kotlinx.coroutines.flow.update

/** 获取图传IP信息并写入[RcuDebugViewModel.transIpState]。 */
internal suspend fun RcuDebugViewModel.fetchImageTransIp() {
    val rcuServiceAgainCopy: RcuServiceController? = rcuService
    if (rcuServiceAgainCopy == null) return
    rcuServiceAgainCopy.getImageTransIp()?.let { transIp: ImageTransIP ->
        transIpState.update { _: ImageTransIP? -> ImageTransIP(transIp.groundIp, transIp.skyIp) }
    }
}
