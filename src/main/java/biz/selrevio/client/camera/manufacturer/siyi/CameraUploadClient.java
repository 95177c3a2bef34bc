/*
 * Client that sends a firmware file to the camera within its own coroutine scope. Construction
 * starts the connection coroutine when the url parses. uploadFile then launches the send job and
 * returns a progress flow that starts at INIT with 0. release cancels the scope before closing the
 * port and releasing the protocol, and clears both fields.
 */
package biz.selrevio.client.camera.manufacturer.siyi;

import biz.selrevio.client.camera.StreamingCameraClient;
import biz.selrevio.client.camera.UpgradeClientCoroutineKt;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.CameraUpgradeProtocol;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;

import kotlin.jvm.functions.Function2;

import upgrade.UpgradeState;
import upgrade.UpgradeStatus;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CameraUploadClient extends StreamingCameraClient {
    public Job job;
    public MutableStateFlow progressFlow;
    public PortCommunication port;
    public CameraUpgradeProtocol protocol;
    public final Function2 scanner;

    /**
     * The callback is set before the client starts, so its connect result always finds it.
     * Same shape as UrlCameraClient, but it hands over UpgradeClientCoroutine. An unparsable url
     * leaves endpoint null and starts nothing.
     */
    public CameraUploadClient(String str, Function2 connectionResultHandler) {
        super(str);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        this.scanner = connectionResultHandler;
        if (this.endpoint != null) {
            UpgradeClientCoroutineKt.upgradeClientCoroutine(this);
        }
    }

    public final MutableStateFlow uploadFile(String str, Integer num) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "filePath");
        // Each call replaces progressFlow, so a caller holding an earlier flow does not see values
        // written to the new one.
        this.progressFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new UpgradeState(UpgradeStatus.INIT, 0, null));
        // The previous job reference is overwritten and not cancelled here; cancelling scope in
        // release is what stops it.
        this.job = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, c) -> SendUdpFileSuspendKt.sendUdpFileSuspend(this, str, c));
        MutableStateFlow progress = this.progressFlow;
        kotlin.jvm.internal.Intrinsics.checkNotNull(progress);
        return progress;
    }

    @Override
    public final void release() {
        // The scope is cancelled first, so running send work is asked to stop before its port
        // closes.
        CoroutineScopeKt.cancel(this.scope, null);
        PortCommunication portCommunication = this.port;
        if (portCommunication != null) {
            portCommunication.close();
        }
        // Nulling port and protocol makes a second release skip the close and release calls.
        this.port = null;
        SIYIBaseProtocolWRer baseProtocol = this.protocol;
        if (baseProtocol != null) {
            baseProtocol.release();
        }
        this.protocol = null;
    }
}
