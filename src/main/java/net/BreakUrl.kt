package net

/**
 * An address split into its host and port (port -1 when the address names none).
 */
data class UrlParts(val host: String, val port: Int)

/**
 * Splits a device address of the form "host:port" (a leading "scheme://" and a trailing path are
 * dropped), e.g. "192.168.144.60:37256" -> (192.168.144.60, 37256). Null for an address with no
 * host or a port that is not a number. Written from its caller (CameraSettingViewModel, which
 * keeps the host of a camera's control address); the first commit lacks it.
 */
fun breakUrl(url: String): UrlParts? {
    val address = url.substringAfter("://").substringBefore('/')
    val separator = address.lastIndexOf(':')
    val host = if (separator < 0) address else address.substring(0, separator)
    if (host.isEmpty()) return null
    val port = if (separator < 0) -1 else address.substring(separator + 1).toIntOrNull() ?: return null
    return UrlParts(host, port)
}
