/*
 * Sets up a GNSS client over UDP. The constructor parses the address string with
 * CameraAddressUtils, gets a UdpPort from g_2.E0 using the parsed host, the parsed port and the
 * given Integer, and only if a port results does it build a GnssReceiver, apply the stored
 * handlers and launch GnssDelayedRestartJob on an IO scope. If parsing or port creation gives
 * null, the client has no receiver and no job. release frees the receiver through the base class,
 * closes and drops the UDP port, then cancels the scope.
 */
package biz.selrevio.client.gnss;

import biz.selrevio.port.UdpPort;
import biz.selrevio.protocol.gnss.GnssReceiver;
import address.CameraAddressUtils;
import address.CameraAddressUtils.Endpoint;
import f4.GnssListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.log.Log2;

public final class UdpGnssClient extends GnssConnectionBase {

    public final CoroutineScope scope;

    public UdpPort udpPort;

    public UdpGnssClient(String str, Integer num) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        Log2.debugDefault(Log2.INSTANCE, "UDPGNSSClient init", "UDPGNSSClient", 4);
        // A null endpoint leaves udpPort null, which skips all of the receiver setup below.
        Endpoint endpoint = CameraAddressUtils.parseAddress(str);
        if (endpoint != null) {
            this.udpPort = org.slf4j.helpers.g_2.E0(endpoint.host, endpoint.port, num);
        }
        // Reading the field back covers both a failed parse and E0 returning null.
        UdpPort udpPort = this.udpPort;
        if (udpPort != null) {
            GnssReceiver gnssReceiver = new GnssReceiver(udpPort);
            this.protocolClient = gnssReceiver;
            GnssListener listener = this.configListener;
            if (listener != null) {
                gnssReceiver.setConfig(listener);
            }
            GnssListener cmdHandler = this.cmdHandler;
            if (cmdHandler != null) {
                GnssReceiver gnssReceiver2 = this.protocolClient;
                if (gnssReceiver2 != null) {
                    gnssReceiver2.setCmdHandler(cmdHandler);
                }
            }
            GnssListener pushHandler = this.pushHandler;
            if (pushHandler != null) {
                GnssReceiver gnssReceiver3 = this.protocolClient;
                if (gnssReceiver3 != null) {
                    gnssReceiver3.setPushHandler(pushHandler);
                }
            }
            // The job is a child of this scope, so cancelling the scope in release also stops it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> GnssDelayedRestartJobKt.GnssDelayedRestartJob(this, cont));
        }
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        super.release();
        UdpPort udpPort = this.udpPort;
        if (udpPort != null) {
            // Closed before the scope is cancelled, and skipped when no port was ever created.
            udpPort.close();
        }
        this.udpPort = null;
        // Passing null cancels the scope with the default CancellationException, which also
        // cancels the restart job if one was launched.
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
