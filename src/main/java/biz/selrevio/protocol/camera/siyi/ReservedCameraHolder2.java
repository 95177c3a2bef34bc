/*
 * Declares a second empty final class, with no members either.
 */
package biz.selrevio.protocol.camera.siyi;

public final class ReservedCameraHolder2 {
}
