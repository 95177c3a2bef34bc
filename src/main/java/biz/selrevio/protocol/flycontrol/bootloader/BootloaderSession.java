/*
 * Moves bytes to and from a USB bulk port off the caller's thread: each suspending method switches
 * to the IO dispatcher with withContext, runs ReadBytesWithTimeout or WriteBytesAction bound to
 * this session, and resumes the caller with the outcome. Both methods share only the port, and
 * neither keeps state between calls.
 */
package biz.selrevio.protocol.flycontrol.bootloader;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.UsbBulkPort;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class BootloaderSession {
    /**
     * Stored as the general port type, although the constructor accepts only a USB bulk port.
     */
    public final PortCommunication port;

    public BootloaderSession(
            UsbBulkPort usbBulkPort) {
        this.port = usbBulkPort;
    }

    /**
     * Suspends while ReadBytesWithTimeout reads size bytes bounded by timeoutMillis on the
     * IO dispatcher.
     */
    public final Object sendCommand(
            int size,
            long timeoutMillis,
            Continuation<? super byte[]> continuation) {
        // withContext's return value is passed straight back, so it is either the byte array or
        // the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super byte[]>, Object>) (scope, cont) -> new ReadBytesWithTimeout(this, size, timeoutMillis).invoke(cont), continuation);
    }

    public final Object sendData(
            byte[] bytes,
            Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> new WriteBytesAction(this, bytes).invoke(cont), continuation);
        // If the switch suspended, the COROUTINE_SUSPENDED marker must be handed back unchanged so
        // the caller is resumed later; otherwise the write has already finished and Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
