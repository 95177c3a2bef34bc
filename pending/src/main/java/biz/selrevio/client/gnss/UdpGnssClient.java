package biz.selrevio.client.gnss;

import biz.selrevio.port.UdpPort;
import biz.selrevio.protocol.gnss.CmdHandler;
import biz.selrevio.protocol.gnss.GnssReceiver;
import biz.selrevio.protocol.gnss.PushHandler;
import e3.Endpoint;
import f4.GnssListener;
import g1.AddressUtils;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import app.log.Log2;

public final class UdpGnssClient extends GnssConnectionBase {

    public final t9.d_2 scope;

    public UdpPort udpPort;

    public UdpGnssClient(String str, Integer num) {
        u9.f_2 dispatcher = r0_2.a;
        this.scope = i0_2.c(u9.e_2.c);
        Log2.debug$default(Log2.INSTANCE, "UDPGNSSClient init", "UDPGNSSClient", 4);
        // If the address does not parse, no port, receiver or job is created and the client stays
        // idle.
        Endpoint endpoint = AddressUtils.parseEndpoint(str);
        if (endpoint != null) {
            this.udpPort = org.slf4j.helpers.g_2.E0(endpoint.host, endpoint.port, num);
        }
        UdpPort udpPort = this.udpPort;
        if (udpPort != null) {
            GnssReceiver gnssReceiver = new GnssReceiver(udpPort);
            this.protocolClient = gnssReceiver;
            // Handlers stored before the receiver existed are applied to it now.
            GnssListener listener = this.configListener;
            if (listener != null) {
                gnssReceiver.setConfig(listener);
            }
            CmdHandler cmdHandler = this.cmdHandler;
            if (cmdHandler != null) {
                GnssReceiver gnssReceiver2 = this.protocolClient;
                if (gnssReceiver2 != null) {
                    gnssReceiver2.setCmdHandler(cmdHandler);
                }
            }
            PushHandler pushHandler = this.pushHandler;
            if (pushHandler != null) {
                GnssReceiver gnssReceiver3 = this.protocolClient;
                if (gnssReceiver3 != null) {
                    gnssReceiver3.setPushHandler(pushHandler);
                }
            }
            // The restart job runs in this client's scope, so release cancels it.
            i0_2.B(this.scope, null, null, new GnssDelayedRestartJob(this, null), 3);
        }
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        super.release();
        // A second release finds udpPort null and closes nothing.
        UdpPort udpPort = this.udpPort;
        if (udpPort != null) {
            udpPort.close();
        }
        this.udpPort = null;
        // The scope is cancelled only after the port is closed.
        i0_2.i(this.scope, null);
    }
}
