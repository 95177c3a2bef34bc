/*
 * Builds a GNSS client over a classic Bluetooth socket. The constructor wraps the socket in a
 * ClassicBluetoothPort, creates a GnssReceiver on it as protocolClient, and copies any stored
 * config, command and push handlers onto that receiver. It then launches GnssDelayedReconnectJob
 * on an IO-dispatcher scope. Any argument that is not a BluetoothSocket makes the constructor
 * throw NotImplementedError. release first tears down the receiver and handlers through the base
 * class, then cancels the scope, which cancels the launched job as well.
 */
package biz.selrevio.client.gnss;

import android.bluetooth.BluetoothSocket;
import biz.selrevio.port.ClassicBluetoothPort;
import biz.selrevio.protocol.gnss.GnssReceiver;
import f4.GnssListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BluetoothGnssClient extends GnssConnectionBase {
    public final CoroutineScope scope;

    public BluetoothGnssClient(Object obj) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        if (obj instanceof BluetoothSocket) {
            ClassicBluetoothPort classicBluetoothPort = new ClassicBluetoothPort((BluetoothSocket) obj);
            GnssReceiver gnssReceiver = new GnssReceiver(classicBluetoothPort);
            this.protocolClient = gnssReceiver;
            // Handlers stored on the base class before this receiver existed are applied to it, so
            // it reports to the same listeners.
            GnssListener listener = this.configListener;
            if (listener != null) {
                gnssReceiver.setConfig(listener);
            }
            GnssListener cmdHandler = this.cmdHandler;
            if (cmdHandler != null) {
                // protocolClient was assigned just above, so within the constructor these null
                // checks only guard against the field being replaced.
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
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> GnssDelayedReconnectJobKt.GnssDelayedReconnectJob(this, cont));
            return;
        }
        // Any argument other than a BluetoothSocket, including null, ends construction here with
        // no receiver and no job.
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        // The base release runs first, so the receiver is released and the handlers are cleared
        // before the scope and its reconnect job are cancelled.
        super.release();
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
