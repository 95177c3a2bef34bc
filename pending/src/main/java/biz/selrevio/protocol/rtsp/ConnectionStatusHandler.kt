package biz.selrevio.protocol.rtsp

import biz.selrevio.port.PortCommunication

class ConnectionStatusHandler(
    private val owner: RtspClient,
) : (Boolean, PortCommunication) -> Unit {
    override fun invoke(connected: Boolean, port: PortCommunication) {
        Log2.log("connect status change, ${connected}", "RtspClient")

        if (connected) {

            // The connection and addressInfo must be set before a connected event arrives, or the
            // !! throws.
            val connection = this.owner.connection!!
            Log2.log("onCommunicationConnected, task ${owner.task}", "RtspClient")

            // Any previous task is released first, so only one client is held per connection.
            owner.task?.let {
                it.release()
                Log2.log("task is not null, release it", "RtspClient")
            }

            if (owner.useTcp) {
                owner.task = RtspUdpClient(
                    port = connection, addressInfo = owner.addressInfo!!,
                    onData = ClientDataHandler(owner),
                    onBroken = RtpDataBrokenHandler(owner),
                    onEnable = MimeTypeEnabledHandler(owner),
                    onVideoSets = VideoSetsLogger(owner)
                )
            } else {
                owner.task = RtspTcpClient(
                    port = connection, addressInfo = owner.addressInfo!!,
                    onData = ClientDataRelay(owner),
                    onBroken = RtpDataBrokenRelay(owner),
                    onEnable = MimeTypeDisabledHandler(owner),
                    onVideoSets = VideoSetsRelay(owner)
                )
            }

            // onReady is signalled only after the new task has been assigned.
            owner.onReady?.invoke(true, null)
        } else {
            this.owner.onCommunicationDisConnected()
        }
    }
}
