/*
 * Handles a press of the connect control. When isOpen is false, it first loads the saved
 * connection info for the current type into connectionInfoFlow. It then branches on the type in
 * deviceTypeToId: USB runs rtkUsbConnectRoutine in the view model's scope; Bluetooth checks
 * runtime permissions, then scans bonded devices or requests the missing permissions; SIYI, Wi-Fi
 * and drone open the URL input dialog. When isOpen is true, the press closes the current
 * connection instead. The info lookup reads connectionTypeFlow, while the branch reads the
 * separate deviceTypeToId state.
 */
package biz.selrevio.pilot.gnss.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.gnss.viewmodel.GnssConnectionInfo
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import biz.selrevio.pilot.gnss.viewmodel.rtkUsbConnectRoutine
import gnss.GnssConnectionType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnConnectClickAction(
    private val gnssViewModel: RTKControlViewModel,
    private val context: Context,
    private val isOpen: State<Boolean>,
    private val deviceTypeToId: State<Pair<GnssConnectionType?, Int?>?>,
    private val showInputURLDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (!isOpen.value) {
            // With no type set, connectionInfoFlow is left as it is; a type with no entry in
            // connectionInfoMapFlow resets it to a default GnssConnectionInfo.
            gnssViewModel.connectionTypeFlow.value?.first?.let { deviceType ->
                gnssViewModel.connectionInfoFlow.update {
                    gnssViewModel.connectionInfoMapFlow.value[deviceType] ?: GnssConnectionInfo()
                }
            }
            val deviceType = deviceTypeToId.value?.first

            when (deviceType) {
                GnssConnectionType.RTK_RECEIVER_USB -> {
                    // The routine runs in a coroutine launched in viewModelScope, so invoke
                    // returns at once and the work ends if that scope is cancelled.
                    gnssViewModel.viewModelScope.launch {
                        rtkUsbConnectRoutine(
                            gnssViewModel = gnssViewModel,
                            selectUsbToast = SelectUsbToast(context)
                        )
                    }
                }
                GnssConnectionType.RTK_RECEIVER_BLUETOOTH -> {
                    // The cast requires the context to be a ComponentActivity; any other context
                    // throws ClassCastException here.
                    val activity = context as ComponentActivity
                    // From API level 31 (S), both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be
                    // granted; on earlier levels only ACCESS_FINE_LOCATION is checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val hasScanPermission = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.BLUETOOTH_SCAN
                        ) == PackageManager.PERMISSION_GRANTED

                        val connectPermission = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED

                        if (hasScanPermission && connectPermission) {
                            ScanBondedBluetoothDevices(
                                gnssViewModel = gnssViewModel,
                                context = context
                            ).invoke()
                        } else {
                            // With a permission missing, no scan starts on this press; the request
                            // uses code 4, and this method does not start the scan when the grant
                            // comes back.
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                ),
                                4
                            )
                        }
                    } else {
                        val hasLocationPermission = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED

                        if (hasLocationPermission) {
                            ScanBondedBluetoothDevices(
                                gnssViewModel = gnssViewModel,
                                context = context
                            ).invoke()
                        } else {
                            // Same request code 4 as the newer branch, here asking only for fine
                            // location.
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                4
                            )
                        }
                    }
                }
                GnssConnectionType.RTK_RECEIVER_SIYI,
                GnssConnectionType.RTK_RECEIVER_WIFI,
                GnssConnectionType.DRONE -> {
                    // These three types only set showInputURLDialog; this method starts no
                    // connection for them.
                    showInputURLDialog.value = true
                }
                else -> {}
            }
        } else {
            // With a connection open, the press closes it whatever the device type.
            gnssViewModel.closeConnection()
        }
    }
}
