/*
 * Works the classic controller of the repository built by the app's singleton component. Its
 * discovery receiver is fed the Intents that device discovery, bonding and adapter state changes
 * deliver. Helpers make Robolectric remote devices, named or not, and wrap them in ACTION_FOUND or
 * bond-state Intents. The bond test polls against a wall clock, because the connection is not made
 * by the time bond() returns.
 */
package biz.selrevio.pilot.common.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.bluetooth.le.ScanResult
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.common.utils.BluetoothUtil
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The classic Bluetooth path of the app's BluetoothRepository (as its component makes it) under Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassicBluetoothControllerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * The cast fails if the component's bluetoothManager provides anything other than a
     * BluetoothRepository.
     */
    private val repository = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0)).bluetoothManager.get() as BluetoothRepository
    private val classic = repository.classicController

    /**
     * This runs after every test, failed ones included, so a connection made by one test is closed
     * before the next.
     */
    @After
    fun close() = classic.disconnect()

    /**
     * A null name leaves the shadow device unnamed.
     */
    private fun device(address: String, name: String?): BluetoothDevice =
        adapter.getRemoteDevice(address).also { if (name != null) shadowOf(it).setName(name) }

    private fun found(device: BluetoothDevice) =
        classic.discoveryReceiver.onReceive(app, Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))

    private fun bond(device: BluetoothDevice, state: Int) = classic.discoveryReceiver.onReceive(app,
        Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Polls every 20 ms and gives up with an AssertionError after 10 s of wall time.
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Discovery lists named classic devices once per address; the repository merges them with the BLE scan, BLE first. */
    @Test
    fun discoveredDevicesAreListedOnceAndMergedWithTheBleScan() = runBlocking {
        val rtk = device("00:11:22:33:44:01", "RTK-C")
        val both = device("00:11:22:33:44:02", "RTK-B")
        found(rtk)
        found(rtk)
        found(device("00:11:22:33:44:03", null))
        found(both)
        @Suppress("UNCHECKED_CAST")
        val listed = classic.devicesFlow.value as List<BluetoothDeviceInfo>
        // rtk found twice and an unnamed device found once leave two entries, in discovery order,
        // both CLASSIC.
        assertEquals(listOf("00:11:22:33:44:01" to BluetoothType.CLASSIC, "00:11:22:33:44:02" to BluetoothType.CLASSIC),
            listed.map { it.address to it.type })

        repository.bleController.scanCallback.onScanResult(1, ScanResult(both, null, -40, 1L))
        // The merged list is read from a flow, so the test waits up to 5 s for a two-entry list
        // that starts with BLE.
        @Suppress("UNCHECKED_CAST")
        val merged = withTimeout(5_000) { repository.devices.first { (it as List<*>).size == 2 && (it[0] as BluetoothDeviceInfo).type == BluetoothType.BLE } } as List<BluetoothDeviceInfo>
        // There are two entries, not three: the address seen by both paths appears once, as BLE,
        // ahead of the classic-only device.
        assertEquals(listOf("00:11:22:33:44:02" to BluetoothType.BLE, "00:11:22:33:44:01" to BluetoothType.CLASSIC),
            merged.map { it.address to it.type })
    }

    /** A device that becomes bonded is connected over RFCOMM after the delay; Bluetooth switched off drops the connection. */
    @Test
    fun bondedDeviceIsConnectedAndBluetoothOffDisconnects() {
        val rtk = device("00:11:22:33:44:05", "RTK-C")
        var socket: BluetoothSocket? = null
        var off = false
        classic.onSocketConnected = { s: Any? -> socket = s as BluetoothSocket; Unit }
        classic.onBluetoothOff = { off = true; Unit }

        bond(rtk, BluetoothDevice.BOND_BONDING)
        // Bonding and then bonded, in the order the platform reports a new bond.
        bond(rtk, BluetoothDevice.BOND_BONDED)
        waitUntil { classic.connectedState.value == true }
        assertTrue(socket!!.isConnected)
        // The connected socket is the same object that BluetoothUtil's serial lock instance holds.
        assertTrue(socket === BluetoothUtil.serialLock.getInstance().socket)

        classic.discoveryReceiver.onReceive(app,
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF))
        assertEquals(false, classic.connectedState.value)
        // TURNING_OFF is enough: the state drops to false and onBluetoothOff runs without waiting
        // for STATE_OFF.
        assertTrue(off)
        classic.disconnect()
        // disconnect() closes the socket itself.
        assertFalse(socket!!.isConnected)
    }
}
