/*
 * Passes low-memory notices from Android component callbacks on to a map controller, while
 * configuration changes are never forwarded to it.
 */
package biz.selrevio.pilot.app.compose.telemetry;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import mapview.MapController;

public final class ComponentCallbacksAdapter implements ComponentCallbacks {

    public final int kind;
    public final MapController delegate;

    public ComponentCallbacksAdapter(MapController mapController, int kind) {
        this.kind = kind;
        this.delegate = mapController;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        r7.b_2.i2(configuration, "config");
    }

    @Override
    public final void onLowMemory() {
        int i = this.kind;
        MapController mapController = this.delegate;
        // Both branches make the same call, so the value of kind does not change behavior.
        switch (i) {
            case 0:
                mapController.onLowMemory();
                return;
            default:
                mapController.onLowMemory();
                return;
        }
    }
}
