/*
 * Full-screen debug activity: on creation it keeps the screen on and sets debugLogComposable as
 * its Compose content, and whenever window focus changes it hides the system bars again.
 */
package biz.selrevio.pilot.app.debug;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import biz.selrevio.pilot.app.InjectedActivity;

import androidx.core.view.WindowInsetsControllerCompat;

public final class DebugActivity extends InjectedActivity
{
    public DebugActivity() {
        super(2);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // 128 is FLAG_KEEP_SCREEN_ON, so the display does not sleep while this window is visible.
        this.getWindow().addFlags(128);
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) DebugComposables.debugLogComposable);
    }
    
    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        final WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, decorView);
        // With this behavior a swipe brings the hidden bars back only briefly.
        systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // Hide the bars selected by each type mask
        systemBarsController.hide(1);
        systemBarsController.hide(2);
        systemBarsController.hide(7);
    }
}
