package codec

import java.util.Base64

/**
 * The Base64 value of `name=value` in an SDP media section (e.g. sprop-vps of an H.265 fmtp line),
 * decoded; null when the parameter is absent or not valid Base64.
 */
fun decodeSdpParameter(section: String, name: String): ByteArray? {
    val value = Regex(Regex.escape(name) + "=([^;\\s]+)").find(section)?.groupValues?.get(1) ?: return null
    return try {
        Base64.getDecoder().decode(value)
    } catch (e: IllegalArgumentException) {
        null
    }
}
