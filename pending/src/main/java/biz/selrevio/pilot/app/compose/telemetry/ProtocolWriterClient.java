/*
 * On dispose, sends the destroy lifecycle event with no bundle to the map controller. Among these
 * files this is the only place ON_DESTROY reaches the controller, because LifecycleForwarder
 * ignores it.
 */
package biz.selrevio.pilot.app.compose.telemetry;

import androidx.compose.runtime.y0_2;

import mapview.LifecycleEvent;
import mapview.MapController;

public final class ProtocolWriterClient implements y0_2 {

    public final int kind;
    public final MapController delegate;

    public ProtocolWriterClient(MapController mapController, int kind) {
        this.kind = kind;
        this.delegate = mapController;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        MapController mapController = this.delegate;
        // Both branches are identical, so kind does not affect the call.
        switch (i) {
            case 0:
                mapController.f(LifecycleEvent.ON_DESTROY, null);
                return;
            default:
                mapController.f(LifecycleEvent.ON_DESTROY, null);
                return;
        }
    }
}
