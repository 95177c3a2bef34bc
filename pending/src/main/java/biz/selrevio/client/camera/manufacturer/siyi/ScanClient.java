package biz.selrevio.client.camera.manufacturer.siyi;

import biz.selrevio.camera.scan.ConnectStateLogger;
import biz.selrevio.client.camera.UrlCameraClient;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.CameraScanProtocol;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;

import kotlin.jvm.functions.Function2;

import kotlin.collections.a0_2;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.u2_2;

public final class ScanClient extends UrlCameraClient {
    public b2_2 job;
    public u2_2 listFlow;
    public PortCommunication port;
    public CameraScanProtocol protocol;
    public final Function2 scanner;
    public u2_2 statusFlow;

    /**
     * Both flows start with the same empty list, so collectors get a value before any scan result
     * arrives.
     */
    public ScanClient(String str, ConnectStateLogger connectStateLogger) {
        super(str);
        r7.b_2.i2(str, "url");
        this.scanner = connectStateLogger;
        a0_2 emptyList = a0_2.INSTANCE;
        this.listFlow = kotlinx.coroutines.flow.p.c(emptyList);
        this.statusFlow = kotlinx.coroutines.flow.p.c(emptyList);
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
