package biz.selrevio.pilot.gnss.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import androidx.compose.foundation.text.m1_2;

import callback.ThreeArgCallback;

import app.log.Log2;

import runtime.NullChecks;

import java.util.List;

/**
 * One-shot receiver that unregisters itself on the first broadcast, whatever its action.
 */
public final class UsbPermissionReceiver extends BroadcastReceiver {
    public final UsbDevice usbDevice;
    public final ThreeArgCallback permissionCallback;

    public UsbPermissionReceiver(UsbDevice usbDevice, ThreeArgCallback threeArgCallback) {
        this.usbDevice = usbDevice;
        this.permissionCallback = threeArgCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(intent, "intent");
        Log2 log2 = Log2.INSTANCE;
        Log2.log(log2, "UsbConnectionUtil", "UsbUtil", 4);
        // It must have been registered on the application context, or unregisterReceiver throws
        // IllegalArgumentException.
        context.getApplicationContext().unregisterReceiver(this);
        if (NullChecks.areEqual(intent.getAction(), "com.example.USB_PERMISSION")) {
            // A missing extra counts as denied.
            boolean booleanExtra = intent.getBooleanExtra("permission", false);
            m1_2.z("granted: ", booleanExtra, log2, "UsbUtil", 4);
            if (booleanExtra) {
                List deviceList = UsbUtil.deviceList;
                // The callback runs only on a grant; a denial ends silently.
                UsbUtil.openUsbDevice(context, this.usbDevice, this.permissionCallback);
            }
        }
    }
}
