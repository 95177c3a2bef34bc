/*
 * Control client bound to one stream type and an enabled flag, holding a port, a protocol wrapper
 * and separate receive and send jobs. release tears all of these down and clears every reference
 * except the two jobs.
 */
package biz.selrevio.client.camera.manufacturer.siyi;

import kotlin.jvm.functions.Function2;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocolwrer.CloseableProtocolWrapper;
import biz.selrevio.protocolwrer.ProtocolWrapper;

import app.camera.StreamType;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.log.Log2;

public final class StreamControlClient extends ControlBaseClient {
    public final boolean enabled;
    public PortCommunication port;
    public Job receiveJob;
    public MutableStateFlow stateFlow;
    public Job sendJob;
    public final StreamType streamType;

    /**
     * StartInfoUpdateCoroutine receives this once streamType and enabled are set, since the
     * connect callback reads them; a null connection skips that step.
     */
    public StreamControlClient(StreamType streamType, boolean z, String str,
                               Function2 controlConnectionCallback) {
        super(str, controlConnectionCallback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamType, "streamType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        this.streamType = streamType;
        this.enabled = z;
        if (this.connection != null) {
            StartInfoUpdateCoroutineKt.startInfoUpdateCoroutine(this);
        }
    }

    @Override
    public final void release() {
        CoroutineScopeKt.cancel(this.scope, null);
        // Logged after the scope is cancelled but before any resource is closed.
        Log2.debugDefault(Log2.INSTANCE, "release", "SIYIControlClient", 4);
        PortCommunication portCommunication = this.port;
        if (portCommunication != null) {
            portCommunication.close();
        }
        // port and connection are both cleared, so a second release skips the close.
        this.port = null;
        this.connection = null;
        // The wrapper must be a CloseableProtocolWrapper at runtime; any other ProtocolWrapper
        // makes the cast throw ClassCastException before the jobs are cancelled.
        ProtocolWrapper protocolWrapper = this.protocolWrer;
        if (protocolWrapper != null) {
            ((CloseableProtocolWrapper) protocolWrapper).close();
        }
        this.protocolWrer = null;
        // The jobs are cancelled last and their references kept; cancelling a job that has already
        // finished or been cancelled has no effect.
        Job receiveJob = this.receiveJob;
        if (receiveJob != null) {
            receiveJob.cancel(null);
        }
        Job sendJob = this.sendJob;
        if (sendJob != null) {
            sendJob.cancel(null);
        }
    }
}
