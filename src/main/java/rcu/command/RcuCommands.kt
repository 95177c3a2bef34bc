package rcu.command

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

    /** Stops the writer-reader's read and write tasks. */
    fun release() {
        protocolChannel?.release()
    }
}
