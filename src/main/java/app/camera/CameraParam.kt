/*
 * Eight camera image parameters, from ISO value and brightness to metering and white balance.
 */
package app.camera

enum class CameraParam {
    ISO_VAL,
    BRIGHTNESS,
    CONTRAST,
    EXPOSURE_COMPENSATION,
    SATURATION,
    SHUTTER,
    METER_MODEL,
    AWB_MODE
}
