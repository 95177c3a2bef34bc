/*
 * Client that scans the camera over a url and publishes through two state flows, both starting as
 * an empty list. When the url parses, the constructor starts the connect coroutine after scanner
 * and both flows are set. ScanHolder cancels its job and then calls release, which cancels the
 * scope, closes the port and stops the protocol.
 */
package biz.selrevio.client.camera.manufacturer.siyi;

import biz.selrevio.camera.scan.ConnectStateLogger;
import biz.selrevio.client.camera.ConnectServerCoroutineKt;
import biz.selrevio.client.camera.UrlCameraClient;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.CameraScanProtocol;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanClient extends UrlCameraClient {
    public Job job;
    public MutableStateFlow listFlow;
    public PortCommunication port;
    public CameraScanProtocol protocol;
    public final Function2 scanner;
    public MutableStateFlow statusFlow;

    public ScanClient(String str, ConnectStateLogger connectStateLogger) {
        super(str);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        this.scanner = connectStateLogger;
        java.util.List emptyList = CollectionsKt.emptyList();
        this.listFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(emptyList);
        // Both flows get the same empty list instance as their first value.
        this.statusFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(emptyList);
        if (this.endpoint != null) {
            ConnectServerCoroutineKt.connectServerCoroutine(this);
        }
    }

    @Override
    public final void release() {
        CoroutineScopeKt.cancel(this.scope, null);
        PortCommunication portCommunication = this.port;
        if (portCommunication != null) {
            portCommunication.close();
        }
        // port and protocol are nulled so a repeated release does not close or stop them twice.
        this.port = null;
        SIYIBaseProtocolWRer baseProtocol = this.protocol;
        if (baseProtocol != null) {
            baseProtocol.stop();
        }
        this.protocol = null;
    }
}
