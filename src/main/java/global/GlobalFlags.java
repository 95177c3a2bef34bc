package global;

/**
 * Written for the rebuild (missing from the first commit): app-wide flags. {@link #enabled} holds
 * whether any device (a legacy device, a connected SIYI camera or the link) was connected at the
 * last check; AppViewModel.isAnyConnected writes it on every call.
 */
public final class GlobalFlags {
    public static boolean enabled;

    private GlobalFlags() {
    }
}
