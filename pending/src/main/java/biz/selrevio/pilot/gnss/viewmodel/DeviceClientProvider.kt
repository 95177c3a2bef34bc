package biz.selrevio.pilot.gnss.viewmodel

import device.DeviceClient

/**
 * DeviceClient 提供函数
 *
 * 为指定 ViewModel 创建 RtkDeviceClient 实例
 */
class DeviceClientProvider(private val viewModel: RTKControlViewModel) : () -> DeviceClient {
    /**
     * Builds a new client with argument 1 on every call.
     */
    override fun invoke(): DeviceClient {
        return RtkDeviceClient(viewModel, 1)
    }
}
