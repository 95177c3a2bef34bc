/*
 * Holds one SiyiCameraProtocol, fixed at construction and exposed as a public field.
 */
package biz.selrevio.protocol.camera.siyi;

public final class BaseCameraController {
    public final SiyiCameraProtocol camera;

    public BaseCameraController(SiyiCameraProtocol protocol) {
        this.camera = protocol;
    }
}
