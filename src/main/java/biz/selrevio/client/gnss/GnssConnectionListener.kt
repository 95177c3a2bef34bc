/*
 * Handles connect and disconnect events for a TcpGnssClient's port. On connect, it resets the
 * retry count and wraps the port in a GnssReceiver. It copies the client's config, command, push
 * and reader handlers onto that receiver, then reports success. On disconnect, it reports failure
 * and clears the port and receiver. It then either schedules a new C0 after three seconds or, once
 * retries run out, releases the client and cancels its scope. Each retry passes a fresh listener
 * the same client, so retryCount carries across attempts.
 */
package biz.selrevio.client.gnss

import address.CameraAddressUtils
import app.log.Log2
import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.gnss.GnssReceiver
import handler.HandlerHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.slf4j.helpers.C0

class GnssConnectionListener(private val client: TcpGnssClient) : (Boolean, PortCommunication) -> Unit {
    override fun invoke(connected: Boolean, port: PortCommunication) {
        if (connected) {
            Log2.debug("onConnected", "TCPGNSSClient")
            // Reset so a later drop reports no cause and gets the full retry budget.
            client.retryCount = 0
            val protoClient = GnssReceiver(port)
            client.protocolClient = protoClient
            client.configListener?.let {
                protoClient.setConfig(it)
            }
            client.cmdHandler?.let {
                client.protocolClient?.setCmdHandler(it)
            }
            client.pushHandler?.let {
                client.protocolClient?.setPushHandler(it)
            }
            val cli = client.reader
            if (cli != null) {
                client.protocolClient?.let {
                    // An existing ackHandler holder is kept and pointed at the current reader. A new one
                    // is created only when none is set.
                    if (it.ackHandler == null) {
                        it.ackHandler = HandlerHolder(cli)
                    } else {
                        it.ackHandler?.handler = cli
                    }
                }
            }
            client.invokeCallback(null, true)
        } else {
            // The cause stays null on the first drop and becomes restart fail after any retry.
            val cause = if (client.retryCount == 0) null else "restart fail"
            Log2.debug("onDisconnect", "TCPGNSSClient")
            client.invokeCallback(cause, false)
            client.port?.close()
            client.port = null
            client.protocolClient?.release()
            client.protocolClient = null
            val retryTimes = client.retryCount
            // timeoutSeconds serves as the retry limit: with 3, counts 0, 1 and 2 each launch a
            // retry, then count 3 releases.
            val maxRetryTimes = client.timeoutSeconds
            val scope = client.scope
            // Reconnect after a delay until the retry limit is reached
            if (retryTimes < maxRetryTimes) {
                // Cancel the previous pending job before replacing it.
                client.readJob?.cancel()
                client.readJob = scope.launch {
                    client.retryCount += 1
                    delay(3000)
                    val addressTcp = CameraAddressUtils.parseAddress(client.address)
                    if (addressTcp != null) {
                        client.port = C0(addressTcp.host, addressTcp.port, GnssConnectionListener(client))
                    }
                }
            } else {
                client.release()
                scope.cancel()
            }
        }
    }
}
