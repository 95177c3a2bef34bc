/*
 * Adds a public, mutable endpoint, null until assigned, to the scoped client.
 */
package biz.selrevio.client.camera;


public abstract class ExtendedCameraClient extends ScopedCameraClient {
    public address.CameraAddressUtils.Endpoint endpoint;
}
