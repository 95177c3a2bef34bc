/*
 * Opens a MAVLink connection over a transport chosen by kind: a Bluetooth socket, a
 * PortCommunication, or a SerialPort it creates itself. open wraps the transport's streams or file
 * channels in ChannelSource and ChannelSink and buffers them with okio. It returns a
 * BufferedMavConnection that uses the given dialect and the closeable belonging to that transport.
 * Each kind casts transport to its own type, so kind and transport must match.
 */
package biz.selrevio.client.flycontrol.mavlink;

import android.bluetooth.BluetoothSocket;

import androidx.datastore.preferences.protobuf.PortInputStream;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.SerialPort;

import com.divpundir.mavlink.api.MavDialect;
import com.divpundir.mavlink.connection.AbstractMavConnection;
import com.divpundir.mavlink.connection.BufferedMavConnection;
import com.divpundir.mavlink.connection.MavConnection;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import mavlink.siyi.CustomDialect;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class MultiTransportMavConnection extends AbstractMavConnection {

    // 0: Bluetooth socket, 1: PortCommunication, 2: serial port device
    public final int kind;

    public final MavDialect dialect;

    public final Object transport;

    /**
     * Kind 0. socket must be a BluetoothSocket, or the cast throws ClassCastException.
     */
    public MultiTransportMavConnection(Object socket, CustomDialect dialect) {
        this.kind = 0;
        this.dialect = dialect;
        this.transport = (BluetoothSocket) socket;
    }

    @Override // com.divpundir.mavlink.connection.AbstractMavConnection
    public final MavConnection open() throws IOException {
        int kind = this.kind;
        MavDialect mavDialect = this.dialect;
        switch (kind) {
            case 0:
                BluetoothSocket bluetoothSocket = (BluetoothSocket) this.transport;
                ReadableByteChannel socketInput = Channels.newChannel(bluetoothSocket.getInputStream());
                WritableByteChannel socketOutput = Channels.newChannel(((BluetoothSocket) this.transport).getOutputStream());
                if (socketInput == null || socketOutput == null) {
                    throw new IOException("open failed");
                }
                // The socket itself is the closeable given to the connection.
                return new BufferedMavConnection(Okio.buffer(new ChannelSource(socketInput)), Okio.buffer(new ChannelSink(socketOutput)), (BluetoothSocket) this.transport, mavDialect);
            case 1:
                // Reads go through PortInputStream. Writes go through SinkOutputStream kind 0,
                // which copies each written range into PortCommunication.write.
                ReadableByteChannel portInput = Channels.newChannel(new PortInputStream((PortCommunication) this.transport));
                WritableByteChannel portOutput = Channels.newChannel(new SinkOutputStream((PortCommunication) this.transport));
                BufferedSource source = Okio.buffer(new ChannelSource(portInput));
                BufferedSink sink = Okio.buffer(new ChannelSink(portOutput));
                // CloseAction kind 0 closes this object's PortCommunication when the connection is
                // closed.
                return new BufferedMavConnection(source, sink, new CloseAction(0, this), mavDialect);
            default:
                FileInputStream fileInputStream = ((SerialPort) this.transport).inputStream;
                FileChannel inputChannel = fileInputStream != null ? fileInputStream.getChannel() : null;
                FileOutputStream fileOutputStream = ((SerialPort) this.transport).outputStream;
                FileChannel outputChannel = fileOutputStream != null ? fileOutputStream.getChannel() : null;
                // If the serial port lacks either stream, open fails with IOException before
                // anything is wrapped.
                if (inputChannel == null || outputChannel == null) {
                    throw new IOException("open failed");
                }
                source = Okio.buffer(new ChannelSource(inputChannel));
                sink = Okio.buffer(new ChannelSink(outputChannel));
                // The SerialPort is the closeable given to the connection.
                return new BufferedMavConnection(source, sink, (SerialPort) this.transport, mavDialect);
        }
    }

    /**
     * Kind 2. The SerialPort is constructed here, so any IOException it throws surfaces from this
     * constructor.
     */
    public MultiTransportMavConnection(String device, int baudRate, CustomDialect dialect) throws IOException {
        this.kind = 2;
        this.dialect = dialect;
        this.transport = new SerialPort(device, baudRate);
    }
}
