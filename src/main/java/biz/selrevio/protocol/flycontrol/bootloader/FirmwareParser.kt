package biz.selrevio.protocol.flycontrol.bootloader

import android.util.Base64
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * Written for the rebuild (missing from the first commit): reads the flight-controller firmware files that
 * firmwareUpgradeContinuation flashes, and the bootloader's CRC. An .apj/.px4 file is JSON holding
 * `board_id` and `image`, the base64 of the zlib-compressed binary; a .bin file is the binary itself.
 * The bootloader programs whole 32-bit words, so the image is padded with 0xFF to a multiple of 4.
 */
object FirmwareParser {

    private val crcTable = IntArray(256) { n ->
        var c = n
        repeat(8) { c = if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1 }
        c
    }

    /** Throws on a file that is not such JSON or whose image does not inflate. */
    fun parseApj(file: File): FirmwareImage {
        val json = JSONObject(file.readText())
        val boardId = if (json.has("board_id")) json.getInt("board_id") else null
        val compressed = Base64.decode(json.getString("image"), Base64.DEFAULT)
        val inflater = Inflater()
        inflater.setInput(compressed)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        try {
            while (!inflater.finished()) {
                val n = inflater.inflate(buffer)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw DataFormatException("Firmware image is incomplete")
                out.write(buffer, 0, n)
            }
        } finally {
            inflater.end()
        }
        return FirmwareImage(boardId, parseBin(out.toByteArray()))
    }

    fun parseBin(bytes: ByteArray): ByteArray {
        val padded = (bytes.size + 3) / 4 * 4
        return if (padded == bytes.size) bytes else bytes.copyOf(padded).also { it.fill(0xFF.toByte(), bytes.size, padded) }
    }

    /**
     * The bootloader's CRC-32 (reflected polynomial 0xEDB88320, no initial or final inversion), continued
     * from crc over bytes; it starts from 0.
     */
    fun updateCrc(crc: Int, bytes: ByteArray): Int {
        var state = crc
        for (b in bytes) {
            state = crcTable[(state xor b.toInt()) and 0xFF] xor (state ushr 8)
        }
        return state
    }
}
