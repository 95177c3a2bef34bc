package biz.selrevio.camera.file;

/**
 * The camera file API's type, implemented by CameraFileApi (the SIYI media HTTP API). Written
 * from its one user: nothing is called through it, so it declares no members.
 */
public interface FailsafeAction {
}
