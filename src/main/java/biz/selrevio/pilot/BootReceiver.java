/*
 * Boot broadcast receiver: it logs every action it gets, and on LOCKED_BOOT_COMPLETED it starts
 * RemoteControlService when isRemoteControlEnabled is true, then opens HomeActivity; any other
 * action is only logged.
 */
package biz.selrevio.pilot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import biz.selrevio.pilot.app.HomeActivity;
import biz.selrevio.pilot.rcuservice.RemoteControlService;

import kotlin.jvm.internal.Intrinsics;

import app.log.Log2;

import app.ui.screens.SettingsComposablesKt;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent turns the call into a no-op that is not even logged.
        if (context != null && intent != null) {
            Log2.log(Log2.INSTANCE, "BootReceiver onReceive: " + intent.getAction(), "BootReceiver", 4);
            if (SettingsComposablesKt.isRemoteControlEnabled()
                    && Intrinsics.areEqual(intent.getAction(), "android.intent.action.LOCKED_BOOT_COMPLETED")) {
                // The service start is wrapped so that its failure cannot stop the HomeActivity
                // launch below.
                try {
                    context.startService(new Intent(context, RemoteControlService.class));
                } catch (Exception e) {
                    // a failed service start is logged
                    Log2.error("RemoteControlService start failed", "BootReceiver", e);
                }
            }
            // The second test compares two equal literals, so only the action decides here.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.LOCKED_BOOT_COMPLETED")
                    && Intrinsics.areEqual("uav", "uav")) {
                // Starting an activity from a receiver's context needs a new task, which is why
                // the flag below is set.
                Intent homeIntent = new Intent(context, HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK
                homeIntent.addFlags(268435456);
                context.startActivity(homeIntent);
            }
        }
    }
}
