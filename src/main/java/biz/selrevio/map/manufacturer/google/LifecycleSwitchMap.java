/*
 * A static initializer fills the table once, when the class loads, giving ON_CREATE case 1 through
 * ON_DESTROY case 6 by ordinal.
 */
package biz.selrevio.map.manufacturer.google;

import mapcore.LifecycleEvent;

/**
 * Maps lifecycle events to the case numbers used when switching over them.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$mapapi$MapLifecycleEvent;

    static {
        // Sized to the current count of constants; any ordinal not assigned below keeps 0. Each
        // NoSuchFieldError catch lets the table still build if one named constant is absent at run
        // time.
        int[] ordinals = new int[LifecycleEvent.values().length];
        try {
            ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mapapi$MapLifecycleEvent = ordinals;
    }
}
