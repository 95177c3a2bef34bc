package biz.selrevio.client.camera.manufacturer.siyi;

import biz.selrevio.camera.ConnectionResultHandler;
import biz.selrevio.client.camera.StreamingCameraClient;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.CameraUpgradeProtocol;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;

import callbacks.TwoArgCallback;

import cameracore.UpgradeState;
import cameracore.UpgradeStatus;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.flow.y1_2;

public final class CameraUploadClient extends StreamingCameraClient {
    public b2_2 job;
    public u2_2 progressFlow;
    public PortCommunication port;
    public CameraUpgradeProtocol protocol;
    public final TwoArgCallback scanner;

    public CameraUploadClient(String str, ConnectionResultHandler connectionResultHandler) {
        super(str);
        r7.b_2.i2(str, "url");
        this.scanner = connectionResultHandler;
    }

    /**
     * Each call replaces progressFlow with a fresh one starting at INIT with 0, and replaces job.
     * Callers holding an earlier flow no longer see updates.
     */
    public final y1_2 uploadFile(String str, Integer num) {
        r7.b_2.i2(str, "filePath");
        // The flow is created before SendUdpFileSuspend is handed over, so that coroutine always
        // finds it set.
        this.progressFlow = kotlinx.coroutines.flow.p.c(new UpgradeState(UpgradeStatus.INIT, 0, null));
        this.job = i0_2.B(this.scope, null, null,
                new SendUdpFileSuspend(this, str, null), 3);
        u2_2 progress = this.progressFlow;
        r7.b_2.f2(progress);
        return progress;
    }

    @Override
    public final void release() {
        i0_2.i(this.scope, null);
        PortCommunication portCommunication = this.port;
        if (portCommunication != null) {
            portCommunication.close();
        }
        this.port = null;
        SIYIBaseProtocolWRer baseProtocol = this.protocol;
        if (baseProtocol != null) {
            baseProtocol.stop();
        }
        this.protocol = null;
    }
}
