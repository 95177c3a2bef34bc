package biz.selrevio.protocol.rtsp

import app.log.Log2
import biz.selrevio.port.PortCommunication
import biz.selrevio.port.TcpPort

class ConnectionStatusHandler(
    private val owner: RtspClient,
) : (Boolean, PortCommunication) -> Unit {
    override fun invoke(connected: Boolean, port: PortCommunication) {
        Log2.debug("connect status change, ${connected}", "RtspClient")

        if (connected) {

            // The port that connected: the event may come before connectServer has stored it in
            // owner.connection. addressInfo must be set before a connected event arrives.
            val connection = port as TcpPort
            Log2.debug("onCommunicationConnected, task ${owner.task}", "RtspClient")

            // Any previous task is released first, so only one client is held per connection.
            owner.task?.let {
                it.release()
                Log2.debug("task is not null, release it", "RtspClient")
            }

            if (owner.useUdp) {
                owner.task = RtspUdpClient(
                    connection, owner.addressInfo!!,
                    ClientDataUdpHandler(owner),
                    RtpDataBrokenUdpHandler(owner),
                    MimeTypeUdpHandler(owner),
                    VideoSetsUdpHandler(owner)
                )
            } else {
                owner.task = RtspTcpClient(
                    connection, owner.addressInfo!!,
                    ClientDataTcpHandler(owner),
                    RtpDataBrokenTcpHandler(owner),
                    MimeTypeTcpHandler(owner),
                    VideoSetsTcpHandler(owner)
                )
            }

            // The handler is told true only after the new task has been assigned.
            owner.handler?.invoke(true, null)
        } else {
            this.owner.onCommunicationDisConnected()
        }
    }
}
