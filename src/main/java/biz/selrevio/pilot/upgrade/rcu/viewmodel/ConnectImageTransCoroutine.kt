/*
 * Opens a transfer connection for the sky or ground side, then starts loading for that side,
 * provided storageDirectoryState points at a file. The ground side launches loadDeviceInfo into
 * groundJob, while the sky side enables polling, waits, and then requests a refresh loop.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

    /**
     * 连接文件传输控制器
     * @param scope 地面端任务启动所在的协程作用域
     * @param upSkyImg `true`: 上传空端图像数据
     */
   suspend fun DeviceInfoViewModel.connectImageTransCoroutine(scope: CoroutineScope, upSkyImg: Boolean) {
        // 文件不存在时不建立连接
        if (!storageDirectoryState.value.isFile) {
            return
        }
        // A connection and controller are set up only when the repository is the matching SIYI UDP
        // type. Loading below still starts otherwise.
        if (upSkyImg) {
            (flyTransRepository as? SIYISkyUdpTransConnRepository)?.let {
                it.createConnection(buildFlyConfig())
                flyController = flyTransRepository.getTransController()
            }
        } else {
            (groundTransRepository as? SIYIGroundUdpTransConnRepository)?.let {
                it.createConnection(buildGroundConfig())
                groundController = groundTransRepository.getTransController()
            }
        }
        if (!upSkyImg) {
            groundJob = scope.launch {
                loadDeviceInfo()
            }
        } else {
            setPolling(true)
            // This suspends the caller for twelve seconds before the refresh request.
            delay(12000)
            requestRefresh { refreshLoop() }
        }
    }
