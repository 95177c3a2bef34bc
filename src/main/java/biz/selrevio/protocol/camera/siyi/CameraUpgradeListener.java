package biz.selrevio.protocol.camera.siyi;

/**
 * Written for the rebuild (missing from the first commit): the handler a camera protocol parser
 * reports upgrade replies to (CameraProtocolBase.handler). It declares nothing: the parsers cast it
 * to UpgradeCallbackAdapter, the one implementation, for the report they make.
 */
public interface CameraUpgradeListener {
}
