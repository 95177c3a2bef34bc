package biz.selrevio.pilot.common.bluetooth;

/** How a listed device is reached: classic RFCOMM socket or BLE GATT. */
public enum BluetoothType {
    CLASSIC,
    BLE
}
