/*
 * Hosts the home screen: onCreate sets Compose content built from a HomeScreenContent tied to this
 * activity, and on every window focus change, gained or lost, it logs the SDK level and hides the
 * system bars again.
 */
package biz.selrevio.pilot.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.log.Log2;

import androidx.core.view.WindowInsetsControllerCompat;

public final class HomeActivity extends InjectedActivity {
    public HomeActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HomeScreenContent content = new HomeScreenContent(this);
        // The content lambda is created with a fixed key and tracked set to true, and wraps the
        // HomeScreenContent.
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(167107972, true, content));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log2 logger = Log2.INSTANCE;
        Log2.debugDefault(logger, "hideSystemBar: " + Build.VERSION.SDK_INT, "HomeActivity", 4);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Bars hidden this way reappear briefly on a swipe from the edge and then hide again;
        // repeating this on each focus change hides them again when another window gives focus
        // back.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // hide the system bars
        controller.hide(1);
        controller.hide(2);
        controller.hide(7);
    }
}
