/*
 * Builds a GNSS client on a UsbBulkPort obtained from g_2.D0 with the three constructor arguments.
 * The constructor creates a GnssReceiver on that port, stores the callback, and applies any
 * handlers already held by the base class. It then launches GnssDelayedResetJob on its own scope.
 * release clears the receiver and handlers through the base class, then cancels the scope, which
 * cancels the job.
 */
package biz.selrevio.client.gnss;

import biz.selrevio.port.UsbBulkPort;
import biz.selrevio.protocol.gnss.GnssReceiver;
import f4.GnssListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PortGnssClient extends GnssClientBase {
    /**
     * Fixed for the client's lifetime, since every receiver this class builds reads from this
     * port.
     */
    public final UsbBulkPort port;
    public final CoroutineScope scope;

    public PortGnssClient(Object obj, Object obj2, Object obj3, Function2<Boolean, String, Unit> callback) {
        this.port = org.slf4j.helpers.g_2.D0(obj, obj2, obj3);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // This scope uses Dispatchers.Default, while the other GNSS clients use Dispatchers.IO.
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher);
        GnssReceiver gnssReceiver = new GnssReceiver(this.port);
        this.protocolClient = gnssReceiver;
        // The callback is stored before the job is launched, so it is already in place when the
        // job first runs.
        this.callback = callback;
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
        // The job runs as a child of this scope and ends when release cancels the scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> GnssDelayedResetJobKt.GnssDelayedResetJob(this, cont));
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        super.release();
        // getClass only throws if port is null; the port is not closed by this call.
        this.port.getClass();
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
