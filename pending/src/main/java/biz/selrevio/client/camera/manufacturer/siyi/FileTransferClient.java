package biz.selrevio.client.camera.manufacturer.siyi;

import address.CameraAddressUtils;

import biz.selrevio.client.camera.ExtendedCameraClient;
import biz.selrevio.client.camera.InitUpgradeCoroutine;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.SIYICommonCameraUpgrade;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;

import kotlin.jvm.functions.Function2;

import app.camera.ConnectionType;

import cameracore.UpgradeState;
import cameracore.UpgradeStatus;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.flow.y1_2;

/**
 * TCP file-transfer client. The constructor assigns endpoint itself, because ExtendedCameraClient
 * does not.
 */
public final class FileTransferClient extends ExtendedCameraClient {
    public final ConnectionType communicationType;
    public b2_2 job;
    public PortCommunication port;
    public SIYICommonCameraUpgrade protocol;
    public u2_2 resultFlow;
    public final Function2 scanner;

    public FileTransferClient(String str, ConnectionType connectionType, Function2 twoArgCallback) {
        r7.b_2.i2(str, "url");
        r7.b_2.i2(connectionType, "communicationType");
        // InitUpgradeCoroutine is handed over before communicationType and scanner are assigned;
        // it must not rely on them at first.
        this.endpoint = CameraAddressUtils.parse(str);
        if (this.endpoint != null) {
            i0_2.B(this.scope, null, null, new InitUpgradeCoroutine(this, null), 3);
        }
        this.communicationType = connectionType;
        this.scanner = twoArgCallback;
    }

    /**
     * Uses SendTcpFileSuspend, which receives num. Each call resets resultFlow to INIT with 0 and
     * replaces job.
     */
    public final y1_2 downloadFile(String str, Integer num) {
        r7.b_2.i2(str, "filePath");
        this.resultFlow = kotlinx.coroutines.flow.p.c(new UpgradeState(UpgradeStatus.INIT, 0, null));
        this.job = i0_2.B(this.scope, null, null,
                new SendTcpFileSuspend(this, str, num, null), 3);
        u2_2 result = this.resultFlow;
        r7.b_2.f2(result);
        return result;
    }

    /**
     * Same as downloadFile, but uses SendTcpFileNoAckSuspend. Both share resultFlow and job, so
     * the later call replaces the earlier one's flow.
     */
    public final y1_2 uploadFile(String str, Integer num) {
        r7.b_2.i2(str, "filePath");
        this.resultFlow = kotlinx.coroutines.flow.p.c(new UpgradeState(UpgradeStatus.INIT, 0, null));
        this.job = i0_2.B(this.scope, null, null,
                new SendTcpFileNoAckSuspend(this, str, num, null), 3);
        u2_2 result = this.resultFlow;
        r7.b_2.f2(result);
        return result;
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
