/*
 * Decides what a tap on the connect button does from the current connection type, reading every
 * State value at tap time rather than when the object is built. UDP and TCP need a non-empty
 * address string: an empty one raises showUdpTcpDialog, otherwise the connect dialog is shown and
 * the view model loads the firmware list. Bluetooth runs ConnectBluetoothAction once the runtime
 * permissions allow it, while USB and NONE go straight to the connect dialog and firmware load. A
 * null type falls to the empty else branch and nothing happens.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import connection.ConnectionType
import flightsetting.setDialogShown
import logging.Logger

class ConnectButtonClickAction(
    private val viewModel: FlightControlSettingViewModel,
    private val context: Context,
    private val connectType: State<ConnectionType?>,
    private val udpIpAndPort: State<String>,
    private val tcpIpAndPort: State<String>,
    private val showUdpTcpDialog: MutableState<Boolean>,
    private val showConnectDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        androidx.activity.b_2.B(
            StringBuilder("connectButton clicked, connectType=")
                .append(connectType.value).append(", udpIpAndPort=")
                .append(udpIpAndPort.value).append(", tcpIpAndPort="),
            tcpIpAndPort.value, Logger, "FlyControlConnectionSection", 4
        )
        when (connectType.value) {
            ConnectionType.UDP -> {
                androidx.compose.foundation.text.m1_2.B(
                    StringBuilder("UDP connect, udpIpAndPort.isEmpty="),
                    udpIpAndPort.value.isEmpty(), Logger, "FlyControlConnectionSection", 4
                )
                // Only a zero-length string counts as missing; a string of spaces is passed on as
                // an address.
                if (udpIpAndPort.value.isEmpty()) {
                    showUdpTcpDialog.value = true
                } else {
                    setDialogShown(showConnectDialog, true)
                    viewModel.loadFirmwareList()
                }
            }
            ConnectionType.TCP -> {
                androidx.compose.foundation.text.m1_2.B(
                    StringBuilder("TCP connect, tcpIpAndPort.isEmpty="),
                    tcpIpAndPort.value.isEmpty(), Logger, "FlyControlConnectionSection", 4
                )
                if (tcpIpAndPort.value.isEmpty()) {
                    showUdpTcpDialog.value = true
                } else {
                    setDialogShown(showConnectDialog, true)
                    viewModel.loadFirmwareList()
                }
            }
            ConnectionType.BT -> {
                // The cast throws ClassCastException unless the context handed in is a
                // ComponentActivity, which the permission calls need.
                val activity = context as ComponentActivity
                val connectBtAction: () -> Unit = ConnectBluetoothAction(viewModel)
                // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions from API 31 (S) on;
                // below that the action runs without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val scanGranted = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_SCAN")
                    val connectGranted = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT")
                    // Both must be granted; with scan granted and connect denied, for example, the
                    // request path is taken.
                    if (scanGranted == PackageManager.PERMISSION_GRANTED && connectGranted == PackageManager.PERMISSION_GRANTED) {
                        connectBtAction.invoke()
                    } else {
                        // The bluetooth action is not run here after requesting; the answer
                        // reaches the activity under request code 4 and this tap ends.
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
                    connectBtAction.invoke()
                }
            }
            ConnectionType.USB, ConnectionType.NONE -> {
                setDialogShown(showConnectDialog, true)
                viewModel.loadFirmwareList()
            }
            else -> {}
        }
    }
}
