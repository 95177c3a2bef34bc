package mapcore;

/**
 * Lifecycle stages the screen forwards to a map view. The implementations switch on the ordinal:
 * 0 create, 1 start, 2 resume, 3 pause, 4 stop, 5 destroy.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
