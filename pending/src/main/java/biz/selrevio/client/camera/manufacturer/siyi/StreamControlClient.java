package biz.selrevio.client.camera.manufacturer.siyi;

import biz.selrevio.camera.controller.ControlConnectionCallback;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocolwrer.CloseableProtocolWrapper;
import biz.selrevio.protocolwrer.ProtocolWrapper;

import app.camera.StreamType;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.flow.u2_2;

import app.log.Log2;

public final class StreamControlClient extends ControlBaseClient {
    public final boolean enabled;
    public PortCommunication port;
    public b2_2 receiveJob;
    public u2_2 stateFlow;
    public b2_2 sendJob;
    public final StreamType streamType;

    /**
     * streamType and enabled are assigned only after super has passed this to
     * StartInfoUpdateCoroutine, so that coroutine must not rely on them being set.
     */
    public StreamControlClient(StreamType streamType, boolean z, String str,
                               ControlConnectionCallback controlConnectionCallback) {
        super(str, controlConnectionCallback);
        r7.b_2.i2(streamType, "streamType");
        r7.b_2.i2(str, "url");
        this.streamType = streamType;
        this.enabled = z;
    }

    @Override
    public final void release() {
        i0_2.i(this.scope, null);
        Log2.log(Log2.INSTANCE, "release", "SIYIControlClient", 4);
        PortCommunication portCommunication = this.port;
        if (portCommunication != null) {
            portCommunication.close();
        }
        this.port = null;
        this.connection = null;
        ProtocolWrapper protocolWrapper = this.protocolWrer;
        if (protocolWrapper != null) {
            ((CloseableProtocolWrapper) protocolWrapper).close();
        }
        this.protocolWrer = null;
        s1_2 receiveJob = this.receiveJob;
        if (receiveJob != null) {
            receiveJob.b(null);
        }
        s1_2 sendJob = this.sendJob;
        if (sendJob != null) {
            sendJob.b(null);
        }
    }
}
