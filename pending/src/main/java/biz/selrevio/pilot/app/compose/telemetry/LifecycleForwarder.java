/*
 * Turns lifecycle events into map controller lifecycle calls and records the last event seen in a
 * shared mutable state. That stored event decides whether a later create is forwarded. Only
 * ON_CREATE passes a fresh Bundle, and the other forwarded events pass null. ON_DESTROY is
 * recorded but not sent from here, since ProtocolWriterClient sends it on dispose.
 */
package biz.selrevio.pilot.app.compose.telemetry;

import android.os.Bundle;

import androidx.compose.runtime.x1;

import mapview.LifecycleEvent;
import mapview.MapController;

public final class LifecycleForwarder implements androidx.lifecycle.d0_2 {

    /**
     * Selects between two branches whose code is identical, so any kind value behaves the same.
     */
    public final int kind;
    public final x1 state;
    public final MapController delegate;

    public LifecycleForwarder(x1 mutableState, MapController mapController, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.delegate = mapController;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.f0_2 owner, androidx.lifecycle.w_2 event) {
        int i = this.kind;
        MapController mapController = this.delegate;
        x1 mutableState = this.state;
        switch (i) {
            case 0:
                // The target state returned here is discarded, so this call has no effect on the
                // switch below.
                event.getTargetState();
                switch (event) {
                    case ON_CREATE:
                        // Skips re-creating the map when the previous event was a stop. For
                        // example, after ON_STOP is stored, an incoming ON_CREATE sends nothing
                        // and only overwrites the stored value with ON_CREATE.
                        if (mutableState.getValue() != androidx.lifecycle.w_2.ON_STOP) {
                            mapController.f(LifecycleEvent.ON_CREATE, new Bundle());
                        }
                        break;
                    case ON_START:
                        mapController.f(LifecycleEvent.ON_START, null);
                        break;
                    case ON_RESUME:
                        mapController.f(LifecycleEvent.ON_RESUME, null);
                        break;
                    case ON_PAUSE:
                        mapController.f(LifecycleEvent.ON_PAUSE, null);
                        break;
                    case ON_STOP:
                        mapController.f(LifecycleEvent.ON_STOP, null);
                        break;
                    case ON_DESTROY:
                        // Destroy is deliberately not forwarded, but it is still stored below like
                        // every other handled event.
                        break;
                    default:
                        // Any event value not listed above throws before the state is updated.
                        throw new IllegalStateException();
                }
                // Storing only after forwarding means the ON_CREATE check above always compares
                // against the previous event, not the current one.
                mutableState.setValue(event);
                return;
            default:
                event.getTargetState();
                switch (event) {
                    case ON_CREATE:
                        if (mutableState.getValue() != androidx.lifecycle.w_2.ON_STOP) {
                            mapController.f(LifecycleEvent.ON_CREATE, new Bundle());
                        }
                        break;
                    case ON_START:
                        mapController.f(LifecycleEvent.ON_START, null);
                        break;
                    case ON_RESUME:
                        mapController.f(LifecycleEvent.ON_RESUME, null);
                        break;
                    case ON_PAUSE:
                        mapController.f(LifecycleEvent.ON_PAUSE, null);
                        break;
                    case ON_STOP:
                        mapController.f(LifecycleEvent.ON_STOP, null);
                        break;
                    case ON_DESTROY:
                        break;
                    default:
                        throw new IllegalStateException();
                }
                mutableState.setValue(event);
                return;
        }
    }
}
