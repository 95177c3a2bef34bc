package biz.selrevio.protocol.rtsp

import java.security.MessageDigest

/**
 * Lower-case hex MD5 of the text's UTF-8 bytes, as RTSP digest authentication (RFC 2617) needs.
 */
fun md5Hex(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
