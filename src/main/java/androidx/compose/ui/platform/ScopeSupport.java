package androidx.compose.ui.platform;

/**
 * Renamed helper (support.ScopeSupport in the shrunk build) whose flag decides whether the camera
 * connection repository attaches an event listener to a connection it creates. The first commit
 * has no source for the flag and nothing reads the listener it guards, so camera events stay off.
 */
public final class ScopeSupport {
    private ScopeSupport() {
    }

    public static boolean isCameraEventsEnabled() {
        return false;
    }
}
