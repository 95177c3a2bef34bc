/*
 * Declares an empty final class with no fields or methods.
 */
package biz.selrevio.pilot.camera.ui;

public final class CameraUiConstants {
}
