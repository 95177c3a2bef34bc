/*
 * Drives BleBluetoothController through its own scan and GATT callback objects on Robolectric's
 * Bluetooth shadows, instead of real radio events. The scan test feeds three results straight into
 * the scan callback and reads the device list state. The connection test builds a service from the
 * controller's UUID constants and connects through GattConnector. It then registers the service on
 * the shadow gatt and plays connected, characteristic-changed and disconnected events in that
 * order.
 */
package biz.selrevio.pilot.common.bluetooth

import android.app.Application
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Each test makes its own controller on the shared application context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleBluetoothControllerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter

    @Test
    fun scanListsNamedDevicesOncePerAddress() {
        val controller = BleBluetoothController(context)
        val rtk = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(rtk).setName("RTK-1")
        val nameless = adapter.getRemoteDevice("00:11:22:33:44:66")

        controller.scanCallback.onScanResult(1, ScanResult(rtk, null, -50, 1L))
        controller.scanCallback.onScanResult(1, ScanResult(rtk, null, -40, 2L))
        // The same address comes twice with a different RSSI and time, plus one unnamed device.
        // One entry remains, so results are kept once per address and nameless devices are left
        // out.
        controller.scanCallback.onScanResult(1, ScanResult(nameless, null, -40, 3L))

        val devices = controller.devicesFlow.value as List<*>
        assertEquals(1, devices.size)
        val info = devices[0] as BluetoothDeviceInfo
        assertEquals("RTK-1", info.name)
        assertEquals("00:11:22:33:44:55", info.address)
        assertEquals(BluetoothType.BLE, info.type)
    }

    @Test
    fun gattConnectEnablesNotificationsAndForwardsData() {
        val controller = BleBluetoothController(context)
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        var ready: Any? = null
        var disconnected = false
        controller.onServicesReady = { gatt: Any? -> ready = gatt; Unit }
        controller.onDisconnected = { disconnected = true; Unit }

        val service = BluetoothGattService(BleBluetoothController.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val characteristic = BluetoothGattCharacteristic(
            BleBluetoothController.CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ,
        )
        characteristic.addDescriptor(BluetoothGattDescriptor(BleBluetoothController.DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        // A notify characteristic holding the descriptor sits inside a primary service, all under
        // the controller's UUIDs, so discovery finds the characteristic the controller enables
        // notifications on.
        service.addCharacteristic(characteristic)

        val info = BluetoothDeviceInfo("RTK-1", device.address, BluetoothType.BLE, device, null)
        // runBlocking waits for the suspend connect to return; after that the controller must hold
        // a gatt.
        runBlocking { GattConnector(controller, info).connect() }
        val gatt = controller.gatt
        assertNotNull(gatt)
        // The service can only be added once the gatt exists, and it must be in place before the
        // delayed discovery runs.
        shadowOf(gatt).addDiscoverableService(service)

        // Connected: services are discovered after 500 ms on the main looper.
        controller.gattCallback.onConnectionStateChange(gatt!!, 0, 2)
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(true, controller.connectedState.value)
        assertSame(gatt, ready)

        characteristic.value = byteArrayOf(0x24, 0x47)
        controller.gattCallback.onCharacteristicChanged(gatt, characteristic)
        // The characteristic's bytes reach receivedFlow unchanged.
        assertArrayEquals(byteArrayOf(0x24, 0x47), controller.receivedFlow.value as ByteArray)

        // New state 0 means disconnected: the controller drops its gatt, sets the connected state
        // to false and calls onDisconnected.
        controller.gattCallback.onConnectionStateChange(gatt, 0, 0)
        assertEquals(false, controller.connectedState.value)
        assertNull(controller.gatt)
        assertTrue(disconnected)
    }
}
