package biz.selrevio.client.gnss;

import android.bluetooth.BluetoothSocket;
import biz.selrevio.port.ClassicBluetoothPort;
import biz.selrevio.protocol.gnss.CmdHandler;
import biz.selrevio.protocol.gnss.GnssReceiver;
import biz.selrevio.protocol.gnss.PushHandler;
import f4.GnssListener;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

public final class BluetoothGnssClient extends GnssConnectionBase {
    public final t9.d_2 scope;

    /**
     * Only a BluetoothSocket is accepted; any other argument throws.
     */
    public BluetoothGnssClient(Object obj) {
        u9.f_2 dispatcher = r0_2.a;
        this.scope = i0_2.c(u9.e_2.c);
        if (obj instanceof BluetoothSocket) {
            ClassicBluetoothPort classicBluetoothPort = new ClassicBluetoothPort((BluetoothSocket) obj);
            GnssReceiver gnssReceiver = new GnssReceiver(classicBluetoothPort);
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
            // The job runs in this client's scope, so cancelling the scope in release stops it.
            i0_2.B(this.scope, null, null, new GnssDelayedReconnectJob(this, null), 3);
            return;
        }
        throw new u8.k_2("An operation is not implemented: Not yet implemented");
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        // The base release runs first, then the scope is cancelled.
        super.release();
        i0_2.i(this.scope, null);
    }
}
