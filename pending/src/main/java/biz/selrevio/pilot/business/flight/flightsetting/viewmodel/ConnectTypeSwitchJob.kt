/*
 * Switches the flight-control link to the type in connectionType in two passes. The first pass
 * sets the DATA_TRANSFER_1 link type through rcuRepository's service controller. On models matched
 * by isStandard94OrPro94Model or isStandard10InchA2Model, it also opens or closes the UDP serial
 * port. After a 300 ms pause the second pass starts the link: a Bluetooth coroutine, a UDP, serial
 * or TCP config for the MavFlyControlRepository, or a USB permission request. connectionType is
 * read anew in each pass.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import app.ui.screens.getViewModelScope
import app.ui.screens.hideScrim
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.gnss.utils.UsbUtil
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType
import connection.ConnectionType
import connection.SerialConnectionConfig
import connection.TcpConnectionConfig
import connection.UdpConnectionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vendor.Manufacturer

private suspend fun FlightControlSettingViewModel.ConnectTypeSwitchJob() {
    hideScrim = false
    when (connectionType.value) {
        ConnectionType.BLUETOOTH -> {
            // The result is compared with true, so a missing controller (null) or a failed set
            // skips the port handling below.
            val setConnectedType = rcuRepository.getRcuServiceController()?.setConnectType(
                ConnectType.BLUETOOTH,
                DataTransferType.DATA_TRANSFER_1
            )
            if (setConnectedType == true && (isStandard94OrPro94Model() || isStandard10InchA2Model())) {
                // Open the UDP serial port only when either link already runs over UDP
                val connectType = rcuRepository.getRcuServiceController()?.getConnectType(DataTransferType.DATA_TRANSFER_2)
                val externalSdkConnectType = rcuRepository.getRcuServiceController()?.getExternalSdkConnectType()
                if (connectType == ConnectType.UDP || externalSdkConnectType == ExternalSdkConnectType.UDP_CONNECT) {
                    udpServiceHelper.switchUdpSerialPort(openUdp = true)
                } else {
                    udpServiceHelper.switchUdpSerialPort(openUdp = false)
                }
            }
        }
        ConnectionType.UDP -> {
            val setConnectedType = rcuRepository.getRcuServiceController()?.setConnectType(
                ConnectType.UDP,
                DataTransferType.DATA_TRANSFER_1
            )
            // On these models a successful UDP switch opens the port without checking
            // DATA_TRANSFER_2 or the external SDK link.
            if (setConnectedType == true && (isStandard94OrPro94Model() || isStandard10InchA2Model())) {
                udpServiceHelper.switchUdpSerialPort(openUdp = true)
            }
        }
        ConnectionType.SERIAL -> {
            val setConnectedType = rcuRepository.getRcuServiceController()?.setConnectType(
                ConnectType.UART,
                DataTransferType.DATA_TRANSFER_1
            )
            if (setConnectedType == true && (isStandard94OrPro94Model() || isStandard10InchA2Model())) {
                udpServiceHelper.switchUdpSerialPort(openUdp = false)
            }
        }
        else -> Unit
    }

    // This is a fixed pause between setting the link type and configuring the connection. Nothing
    // waits for the controller to confirm the change.
    delay(300)
    when (connectionType.value) {
        ConnectionType.BLUETOOTH -> {
            // ======== Bluetooth ================
            getViewModelScope().launch(Dispatchers.IO) {
                // This launches in the view model scope on Dispatchers.IO, so this function
                // returns without waiting for the Bluetooth connection.
                FlightControlBluetoothCoroutine()
            }
        }
        ConnectionType.UDP -> {
            val portInfo = UdpConnectionConfig(Manufacturer.PIX)
            // firmwareName is parsed as host:port. For example, "hostA:14550" gives host hostA and
            // port 14550, while "hostA" alone or "hostA:x" gives port 0.
            val firmwareMessage = firmwareName.value.split(":")
            portInfo.host = firmwareMessage.run {
                if (isNullOrEmpty()) {
                    ""
                } else {
                    first()
                }
            }
            portInfo.port = firmwareMessage.let {
                if (it.size > 1) {
                    // The last piece is the port, so "a:b:14550" gives host "a" and port 14550.
                    it.last().toIntOrNull() ?: 0
                } else {
                    0
                }
            }
            (flyControlRepository as MavFlyControlRepository).updateConfig(portInfo)
        }
        ConnectionType.SERIAL -> {
            val portInfo = SerialConnectionConfig(Manufacturer.PIX)
            // Matched models use /dev/ttyHS3 and all others use /dev/ttyHS0, both at 115200 baud.
            portInfo.devicePath = if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
                "/dev/ttyHS3"
            } else "/dev/ttyHS0"
            portInfo.baudRate = 115200
            (flyControlRepository as MavFlyControlRepository).updateConfig(portInfo)
        }
        ConnectionType.TCP -> {
            val portInfo = TcpConnectionConfig(Manufacturer.PIX)
            // TCP reads host and port from boardName rather than firmwareName, with the same
            // host:port parsing as UDP.
            val firmwareMessage = boardName.value.split(":")
            portInfo.host = firmwareMessage.run {
                if (isNullOrEmpty()) {
                    ""
                } else {
                    first()
                }
            }
            portInfo.port = firmwareMessage.let {
                if (it.size > 1) {
                    it.last().toIntOrNull() ?: 0
                } else {
                    0
                }
            }
            (flyControlRepository as MavFlyControlRepository).updateConfig(portInfo)
        }
        ConnectionType.USB -> {
            // ========= USB =========
            val usbDevMap = UsbUtil.listUsbDevices(context).toMap()
            usbDevMap.let {
                it.entries.firstOrNull()?.let { usbDeviceInfo ->
                    UsbUtil.requestUsbPermission(context, usbDeviceInfo.key.toInt(), TransmitStatusJob())
                }
            }
        }
        else -> Unit
    }
    // This holds the caller for another second after the link is configured or launched.
    delay(1000)
}
