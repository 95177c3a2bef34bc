/*
 * Declares no methods, so any class can implement it without extra code.
 */
package biz.selrevio.protocol.camera.siyi;

public interface SiyiCameraListener {
}
