package biz.selrevio.pilot.common.bluetooth

/**
 * Opens a GATT connection to the device and stores it on the controller.
 */
class GattConnector(
    private val owner: BleBluetoothController,
    private val deviceInfo: BluetoothDeviceInfo,
) {
    /**
     * connectGatt with autoConnect false asks for a direct connection; its events go to
     * owner.gattCallback.
     */
    suspend fun connect() {
        owner.gatt = deviceInfo.device.connectGatt(
            owner.context, false, owner.gattCallback,
        )
    }
}
