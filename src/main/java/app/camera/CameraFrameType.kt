/*
 * Seven frame layouts (single lenses, two-lens combinations and Off); fromValue converts an int
 * through ZoomModeFinder.
 */
package app.camera

enum class CameraFrameType {
    Zoom,
    Wide,
    Thermal,
    ZoomWide,
    ZoomThermal,
    WideThermal,
    Off;

    companion object {
        fun fromValue(value: Int): CameraFrameType = ZoomModeFinder.findByOrdinal(value)
    }
}
