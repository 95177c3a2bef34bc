/*
 * Holds the lifecycle observer and component callbacks set up for a map, so that both can be
 * undone together when dispose is called.
 */
package biz.selrevio.pilot.app.compose.telemetry;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.compose.runtime.y0_2;

public final class ComponentHolder implements y0_2 {

    public final int kind;
    public final androidx.lifecycle.y_2 lifecycle;
    public final androidx.lifecycle.d0_2 observer;
    public final Context context;
    public final ComponentCallbacks callbacks;

    /**
     * Takes the concrete forwarder and adapter types but stores them under their interface types,
     * so dispose works only through those interfaces.
     */
    public ComponentHolder(androidx.lifecycle.y_2 lifecycle, LifecycleForwarder lifecycleForwarder, Context context, ComponentCallbacksAdapter componentCallbacksAdapter, int kind) {
        this.kind = kind;
        this.lifecycle = lifecycle;
        this.observer = lifecycleForwarder;
        this.context = context;
        this.callbacks = componentCallbacksAdapter;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        // Both kind branches run the same two steps in the same order, first the observer passed
        // to the lifecycle's c method and then the context unregistration.
        switch (i) {
            case 0:
                lifecycle.c(observer);
                context.unregisterComponentCallbacks(callbacks);
                return;
            default:
                lifecycle.c(observer);
                context.unregisterComponentCallbacks(callbacks);
                return;
        }
    }
}
