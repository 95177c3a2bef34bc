/*
 * Maps each Lifecycle.Event ordinal to a small int: ON_START to 1, ON_STOP to 2, and every other
 * event to the array default, 0.
 */
package biz.selrevio.pilot.app.compose;

import androidx.lifecycle.Lifecycle;

// Switch indices for lifecycle events.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] indices = new int[Lifecycle.Event.values().length];
        try {
            // If the runtime enum lacks the constant, NoSuchFieldError is caught, its slot stays
            // 0, and class loading still completes.
            indices[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = indices;
    }
}
