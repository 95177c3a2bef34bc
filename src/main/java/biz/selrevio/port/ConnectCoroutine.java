package biz.selrevio.port;

import java.io.IOException;
import java.net.InetSocketAddress;

import app.log.Log2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Written for the rebuild (missing from the first commit): the coroutine TcpPort launches from its constructor.
 * It connects the socket, then sets the two streams (until then read returns 0 and write does nothing) and
 * reports the new state through notifyConnectState: true once connected, false when the connect fails.
 */
public final class ConnectCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TcpPort tcpPort;
    public final String host;
    public final int port;

    public ConnectCoroutine(TcpPort tcpPort, String host, int port, Continuation<?> completion) {
        this.tcpPort = tcpPort;
        this.host = host;
        this.port = port;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        TcpPort tcpPort = this.tcpPort;
        try {
            tcpPort.socket.connect(new InetSocketAddress(this.host, this.port));
            tcpPort.inputStream = tcpPort.socket.getInputStream();
            tcpPort.outputStream = tcpPort.socket.getOutputStream();
            tcpPort.notifyConnectState(true);
        } catch (IOException e) {
            Log2.debug("connect failed", "TcpPort", e);
            tcpPort.notifyConnectState(false);
        }
        return Unit.INSTANCE;
    }
}
