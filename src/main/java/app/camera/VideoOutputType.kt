/*
 * Video output targets: HDMI, CVBS, or OFF, without attached values.
 */
package app.camera

enum class VideoOutputType {
    HDMI,
    CVBS,
    OFF
}
