/*
 * One-shot receiver for a USB permission reply: on any broadcast it logs and unregisters itself,
 * and only when the action matches and the permission extra is true does it open the stored device
 * through UsbUtil with the stored callback. A denied or mismatched reply only logs.
 */
package biz.selrevio.pilot.gnss.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import kotlin.jvm.functions.Function3;

import app.log.Log2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UsbPermissionReceiver extends BroadcastReceiver {
    public final UsbDevice usbDevice;
    public final Function3 permissionCallback;

    public UsbPermissionReceiver(UsbDevice usbDevice, Function3 threeArgCallback) {
        this.usbDevice = usbDevice;
        this.permissionCallback = threeArgCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log2 log2 = Log2.INSTANCE;
        Log2.debugDefault(log2, "UsbConnectionUtil", "UsbUtil", 4);
        // Unregistering before the action check means no later broadcast reaches this instance;
        // the receiver must have been registered on the application context.
        context.getApplicationContext().unregisterReceiver(this);
        if (Intrinsics.areEqual(intent.getAction(), "com.example.USB_PERMISSION")) {
            // A missing extra defaults to false, so it counts as denied.
            boolean booleanExtra = intent.getBooleanExtra("permission", false);
            Log2.debugDefault(log2, "granted: " + booleanExtra, "UsbUtil", 4);
            if (booleanExtra) {
                List deviceList = UsbUtil.deviceList;
                UsbUtil.openUsbDevice(context, this.usbDevice, this.permissionCallback);
            }
        }
    }
}
