package biz.selrevio.port;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Written for the rebuild (missing from the first commit): a serial device opened by path, as
 * SerialPortCommunication, RemoteControlService and MultiTransportMavConnection use it. The app set the line speed
 * through a native library that is not part of the first commit; here the device node (a pseudo-terminal in tests)
 * is opened for reading and writing and baudRate is kept for the caller.
 */
public final class SerialPort implements Closeable {
    public final String path;
    public final int baudRate;
    public final FileInputStream inputStream;
    public final FileOutputStream outputStream;

    public SerialPort(String path, int baudRate) throws FileNotFoundException {
        this.path = path;
        this.baudRate = baudRate;
        File device = new File(path);
        this.inputStream = new FileInputStream(device);
        try {
            this.outputStream = new FileOutputStream(device);
        } catch (FileNotFoundException e) {
            try {
                this.inputStream.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            this.inputStream.close();
        } finally {
            this.outputStream.close();
        }
    }
}
