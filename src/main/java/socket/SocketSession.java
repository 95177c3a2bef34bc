package socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.net.SocketFactory;

import org.apache.commons.net.SocketClient;

/**
 * The plain socket session under the telnet console client: commons-net's SocketClient with the
 * members TelnetClient uses to connect by hand (socket factory, socket, timeout, connect action,
 * streams).
 */
public final class SocketSession extends SocketClient {
    public int getTimeout() {
        return _timeout_;
    }

    public void setTimeout(int timeout) {
        _timeout_ = timeout;
    }

    public SocketFactory getSocketFactory() {
        return _socketFactory_;
    }

    public Socket getSocket() {
        return _socket_;
    }

    public void setSocket(Socket socket) {
        _socket_ = socket;
    }

    // Applies the timeout to the connected socket and opens its streams.
    public void configureSocket() throws IOException {
        _connectAction_();
    }

    public InputStream getInputStream() {
        return _input_;
    }

    public OutputStream getOutputStream() {
        return _output_;
    }
}
