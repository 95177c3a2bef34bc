/*
 * Client for moving files to and from the camera over a chosen connection type. Each transfer call
 * resets resultFlow to INIT with 0, launches one send coroutine in the client's scope, stores it
 * in job and returns the flow. UpgradeSession reads job and protocol from here when it
 * disconnects. release cancels the scope, closes the port and stops the protocol.
 */
package biz.selrevio.client.camera.manufacturer.siyi;

import address.CameraAddressUtils;

import biz.selrevio.client.camera.ExtendedCameraClient;
import biz.selrevio.client.camera.InitUpgradeCoroutineKt;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.SIYICommonCameraUpgrade;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;

import kotlin.jvm.functions.Function2;

import app.camera.ConnectionType;

import upgrade.UpgradeState;
import upgrade.UpgradeStatus;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FileTransferClient extends ExtendedCameraClient {
    public final ConnectionType communicationType;
    public Job job;
    public PortCommunication port;
    public SIYICommonCameraUpgrade protocol;
    public MutableStateFlow<UpgradeState> resultFlow;
    public final Function2 scanner;

    public FileTransferClient(String str, ConnectionType connectionType, Function2 twoArgCallback) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(connectionType, "communicationType");
        // The url is parsed here rather than in a superclass; a null endpoint means
        // initUpgradeCoroutine is never started.
        this.endpoint = CameraAddressUtils.parseAddress(str);
        if (this.endpoint != null) {
            InitUpgradeCoroutineKt.initUpgradeCoroutine(this);
        }
        this.communicationType = connectionType;
        this.scanner = twoArgCallback;
    }

    /**
     * Runs sendTcpFileSuspend with the path and num; the returned StateFlow is the same object
     * held in resultFlow.
     */
    public final StateFlow<UpgradeState> downloadFile(String str, Integer num) {
        Intrinsics.checkNotNullParameter(str, "filePath");
        this.resultFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UpgradeState(UpgradeStatus.INIT, 0, null));
        this.job = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, c) -> SendTcpFileSuspendKt.sendTcpFileSuspend(this, str, num, c));
        MutableStateFlow<UpgradeState> result = this.resultFlow;
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Same setup as downloadFile, but the launched coroutine is sendTcpFileNoAckSuspend.
     */
    public final StateFlow<UpgradeState> uploadFile(String str, Integer num) {
        Intrinsics.checkNotNullParameter(str, "filePath");
        this.resultFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UpgradeState(UpgradeStatus.INIT, 0, null));
        // Starting a new transfer replaces job and resultFlow; the earlier job is not cancelled
        // here and keeps writing to its own flow.
        this.job = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, c) -> SendTcpFileNoAckSuspendKt.sendTcpFileNoAckSuspend(this, str, num, c));
        MutableStateFlow<UpgradeState> result = this.resultFlow;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public final void release() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
        PortCommunication portCommunication = this.port;
        if (portCommunication != null) {
            portCommunication.close();
        }
        // port and protocol are cleared after use, so a repeated release only cancels the already
        // cancelled scope again.
        this.port = null;
        SIYIBaseProtocolWRer baseProtocol = this.protocol;
        if (baseProtocol != null) {
            baseProtocol.stop();
        }
        this.protocol = null;
    }
}
