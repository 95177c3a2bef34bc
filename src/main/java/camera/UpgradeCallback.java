package camera;

/**
 * Written for the rebuild (missing from the first commit): the upgrade listener a camera protocol
 * parser holds (CameraProtocolBase.listener). It declares nothing: UpgradeCallbackAdapter, the one
 * implementation, is reached through casts.
 */
public interface UpgradeCallback {
}
