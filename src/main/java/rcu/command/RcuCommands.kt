package rcu.command

import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import rcu.control.SiyiRcuController

/**
 * The remote controller's client (RcuController.remoteControlClient): holds the serial
 * writer-reader that the controller and the binder coroutines build and send their packets on.
 */
open class RcuCommands {
    /** The serial writer-reader; null until the service attaches one. */
    var protocolChannel: SiyiRcuController? = null

    /** The port the writer-reader reads and writes (set by RemoteControlService with it). */
    var communication: biz.selrevio.port.PortCommunication? = null

    /**
     * Sets the controller's debug-info switches (message type 240, command 54): one byte per
     * switch, 1 on and 0 off, in the order of the status reply (command 53) that
     * RemoteControlParser hands to RcuListener.onStateChanged. A switch given as null is left out;
     * a null [optionalA] before a non-null [optionalB] is sent as off.
     */
    fun sendState(value: Boolean, optionalA: Boolean?, optionalB: Boolean?) {
        val channel = protocolChannel ?: return
        val bytes = ArrayList<Byte>()
        bytes.add(if (value) 1 else 0)
        if (optionalA != null || optionalB != null) bytes.add(if (optionalA == true) 1 else 0)
        if (optionalB != null) bytes.add(if (optionalB) 1 else 0)
        val packet = channel.obtainProtocol()
        packet.setData(bytes.toByteArray())
        packet.isResponse = true
        packet.messageType = 240
        packet.commandId = 54
        channel.sendProtocol(packet)
    }


    /**
     * Image-transmission band set (message type 20, command 106, one byte: the band's ordinal, as
     * the band reply of command 105 is decoded). The setter of each image-transmission value is
     * the command after its query: mode 101/102, down band width 103/104, band 105/106.
     */
    fun setFrequencyBand(band: ImageTransFrequencyBand) = sendSwitch(20, 106, band.ordinal)

    /**
     * Channel-value reports (message type 16, command 1, whose replies RemoteControlParser puts
     * on channelReverseListFlow) on or off: one byte, 1 on, 0 off. Inferred from the report the
     * binder collects after switching it on; the command of the switch is not named anywhere.
     */
    fun setRcuStatusReportEnabled(enabled: Boolean) = sendSwitch(16, 1, if (enabled) 1 else 0)

    /** The same switch as [setRcuStatusReportEnabled], under the name its first caller uses. */
    fun setReportEnabled(enabled: Boolean) = setRcuStatusReportEnabled(enabled)

    /** Link-state channel-value reports (message type 16, command 62) on or off (inferred like [setRcuStatusReportEnabled]). */
    fun setLinkStateReportEnabled(enabled: Boolean) = sendSwitch(16, 62, if (enabled) 1 else 0)

    /** [setLinkStateReportEnabled] under the name ObserveLinkStateCoroutine uses. */
    fun sendCommand62(enabled: Boolean) = setLinkStateReportEnabled(enabled)

    /** Link-info reports (message type 16, command 34, decoded into LinkInfo) on or off (inferred like [setRcuStatusReportEnabled]). */
    fun setLinkInfoReportEnabled(enabled: Boolean) = sendSwitch(16, 34, if (enabled) 1 else 0)

    /** [setLinkInfoReportEnabled] under the name ObserveLinkInfoCoroutine uses. */
    fun sendCommand1(enabled: Boolean) = setLinkInfoReportEnabled(enabled)

    /**
     * Multi-air-unit mode set (message type 16, command 132, acknowledged on 132): the payload in the
     * order of the mode reply (command 131: enabled, number of air units, binding), [multiFlag] as 1
     * or 0, [skyNumber], and [bind] as 1 to start binding or 0 to only set the number.
     */
    fun setMultiAirUnitMode(skyNumber: Int, multiFlag: Boolean, bind: Boolean) {
        val channel = protocolChannel ?: return
        val packet = channel.obtainProtocol()
        packet.setData(byteArrayOf(if (multiFlag) 1 else 0, skyNumber.toByte(), if (bind) 1 else 0))
        packet.isResponse = true
        packet.messageType = 16
        packet.commandId = 132
        channel.sendProtocol(packet)
    }

    private fun sendSwitch(messageType: Int, commandId: Int, value: Int) {
        val channel = protocolChannel ?: return
        val packet = channel.obtainProtocol()
        packet.setData(byteArrayOf(value.toByte()))
        packet.isResponse = true
        packet.messageType = messageType
        packet.commandId = commandId
        channel.sendProtocol(packet)
    }

    /** Stops the writer-reader's read and write tasks. */
    fun release() {
        protocolChannel?.release()
    }
}
