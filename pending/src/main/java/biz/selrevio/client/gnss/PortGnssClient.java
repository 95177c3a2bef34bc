package biz.selrevio.client.gnss;

import biz.selrevio.port.UsbBulkPort;
import biz.selrevio.protocol.gnss.CmdHandler;
import biz.selrevio.protocol.gnss.GnssReceiver;
import biz.selrevio.protocol.gnss.PushHandler;
import f4.GnssListener;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

/**
 * Extends GnssClientBase directly; the other GNSS clients extend GnssConnectionBase.
 */
public final class PortGnssClient extends GnssClientBase {
    public final UsbBulkPort port;
    public final t9.d_2 scope;

    public PortGnssClient(Object obj, Object obj2, Object obj3, g9.e_2 callback) {
        this.port = org.slf4j.helpers.g_2.D0(obj, obj2, obj3);
        u9.f_2 dispatcher = r0_2.a;
        // This scope uses r0_2.a, while the other GNSS clients use u9.e_2.c.
        this.scope = i0_2.c(dispatcher);
        GnssReceiver gnssReceiver = new GnssReceiver(this.port);
        this.protocolClient = gnssReceiver;
        // The callback is set before the job starts, so invokeCallback can reach it from the
        // start.
        this.callback = callback;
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
        i0_2.B(this.scope, null, null, new GnssDelayedResetJob(this, null), 3);
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        super.release();
        // getClass only dereferences port; the port is not closed here.
        this.port.getClass();
        i0_2.i(this.scope, null);
    }
}
