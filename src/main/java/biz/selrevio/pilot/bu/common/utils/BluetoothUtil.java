/*
 * Opens a Bluetooth RFCOMM connection to a device and keeps the socket in an instance field,
 * replacing any earlier one. A failure to create or connect the socket is logged and leaves the
 * field null. Only a failure to close the socket after a failed connect escapes, and it is
 * rethrown unchecked.
 */
package biz.selrevio.pilot.bu.common.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import bluetooth.BluetoothConstants;
import app.log.Log2;
import support.SerialLock;

public final class BluetoothUtil {
    public static final SerialLock serialLock = new SerialLock();
    public static volatile BluetoothUtil instance;
    public BluetoothSocket socket;

    public final void connect(BluetoothDevice device) {
        Log2 logInstance = Log2.INSTANCE;
        BluetoothSocket existingSocket = this.socket;
        if (existingSocket != null) {
            try {
                existingSocket.close();
            } catch (IOException e) {
                Log2.debugDefault(logInstance, "关闭旧 Socket 失败", "BluetoothUtil", 4);
            }
            // Cleared even when close failed, so the old socket is never reused.
            this.socket = null;
        }

        UUID uuid = BluetoothConstants.uuid;
        BluetoothSocket btSocket;
        try {
            btSocket = device.createRfcommSocketToServiceRecord(uuid);
        } catch (IOException e) {
            Log2.debugDefault(logInstance, "创建 Socket 失败", "BluetoothUtil", 4);
            return;
        }
        this.socket = btSocket;

        try {
            if (btSocket != null) {
                // Blocks until the link is up or fails with an IOException.
                btSocket.connect();
            }
            Log2.debugDefault(logInstance, "Bluetooth 连接成功", "BluetoothUtil", 4);
        } catch (IOException e) {
            Log2.debugDefault(logInstance, "Bluetooth 连接失败: " + e.getMessage(), "BluetoothUtil", 4);
            BluetoothSocket s = this.socket;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException closeError) {
                    throw sneakyThrow(closeError);
                }
            }
            // A failed connect leaves the field null, unless closing the socket threw above.
            this.socket = null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the checked exception passes out of
        // connect, which declares none.
        throw (T) thrown;
    }
}
