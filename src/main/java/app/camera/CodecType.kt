/*
 * Two video codecs, H264 and HEVC, without attached values.
 */
package app.camera

enum class CodecType {
    H264,
    HEVC
}
