/*
 * Full-screen activity that shows a protocol page whose title and type come from the launching
 * intent. onCreate builds the Compose content from those values, and each focus change, gained or
 * lost, hides the system bars again.
 */
package biz.selrevio.pilot.app.login;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import biz.selrevio.pilot.app.InjectedActivity;

import androidx.core.view.WindowInsetsControllerCompat;

public final class UserProtocolActivity extends InjectedActivity
{
    public UserProtocolActivity() {
        super(3);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final String stringExtra = this.getIntent().getStringExtra("title");
        String string;
        // A missing "title" extra becomes an empty string, so the content never receives null.
        if (stringExtra == null) {
            string = "";
        }
        else {
            string = stringExtra;
        }
        // A missing "ProtocolType" extra defaults to 0. A new content object is made on each
        // onCreate, so a recreated activity reads the intent again.
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1439569449, true, new UserProtocolContent(string, this.getIntent().getIntExtra("ProtocolType", 0))));
    }
    
    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        final WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, decorView);
        systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // Hide the bars selected by each type mask
        systemBarsController.hide(1);
        systemBarsController.hide(2);
        systemBarsController.hide(7);
    }
}
