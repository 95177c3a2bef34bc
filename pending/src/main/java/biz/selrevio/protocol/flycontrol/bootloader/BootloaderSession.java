package biz.selrevio.protocol.flycontrol.bootloader;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.UsbBulkPort;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.i0_2;

public final class BootloaderSession {
    public final PortCommunication port;

    public BootloaderSession(
            UsbBulkPort usbBulkPort) {
        this.port = usbBulkPort;
    }

    /**
     * Suspends while ReadBytesWithTimeout reads size bytes bounded by timeoutMillis on the
     * u9.e_2.c context.
     */
    public final Object sendCommand(
            int size,
            long timeoutMillis,
            y8.c_2 continuation) {
        return i0_2.K(u9.e_2.c, new ReadBytesWithTimeout(size, timeoutMillis, this, null), continuation);
    }

    public final Object sendData(
            byte[] bytes,
            y8.c_2 continuation) {
        Object result = i0_2.K(u9.e_2.c, new WriteBytesAction(this, bytes, null), continuation);
        // The suspension marker must be passed through unchanged so the caller resumes later. Any
        // other result is replaced by a fixed value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return u8.d0_2.a;
    }
}
