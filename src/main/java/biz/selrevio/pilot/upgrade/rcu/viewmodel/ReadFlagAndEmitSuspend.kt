package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController

/**
 * 读取飞控的版本标志并发射到 _groundVersionState（StateFlow）中
 *
 * 执行流程：
 * 1. 检查 flyController 是否已初始化，未初始化则直接返回
 * 2. 转型为 UdpFileTransferController
 * 3. 调用 checkVersion() 读取标志
 * 4. 将结果发射到 _groundVersionState 中
 *
 * @receiver DeviceInfoViewModel 实例
 */

 suspend fun DeviceInfoViewModel.`ReadFlagAndEmitSuspend`() {
    // Returns without emitting when flyController is null; a controller of any other type makes
    // this cast throw ClassCastException.
    val flyController = flyController ?: return
    val hasUpdateFlag = (flyController as UdpFileTransferController).checkVersion()
    groundVersionState.emit(hasUpdateFlag)
}
