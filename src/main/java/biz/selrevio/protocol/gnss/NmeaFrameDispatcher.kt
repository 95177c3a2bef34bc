/*
 * Reassembles the receiver's byte stream in the shared gnssReceiver.buffer and cuts it into frames
 * according to each frame's first byte: NMEA sentences, UBX and RTCM3 binary frames, and text
 * lines. invoke appends each chunk and asks frameLength for the size of the frame at the read
 * position. It then waits for more bytes, skips one byte to resynchronise, or takes the whole
 * frame out. NMEA sentences are split into fields, parsed into typed records and pushed to the
 * listener lists held in gnssReceiver.settings. Binary frames must pass their checksum before
 * going to the push or command handler, text lines go to the ack handler, and unconsumed bytes
 * stay in the buffer for the next call.
 */
package biz.selrevio.protocol.gnss

import biz.selrevio.pilot.gnss.viewmodel.GNSSViewModel
import biz.selrevio.pilot.gnss.viewmodel.GgaViewModelListener
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import app.nmea.GgaData
import app.nmea.GllData
import app.nmea.GsaData
import app.nmea.GsvData
import app.nmea.NmeaData
import app.nmea.RmcData
import app.nmea.SentenceType
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.update
import util.ByteArrayUtils
import app.log.Log2

/**
 * Splits the receiver's byte stream into NMEA sentences, UBX frames, RTCM3 frames
 * and text lines, and routes every complete frame to its handler.
 */
internal class NmeaFrameDispatcher(
    private val gnssReceiver: GnssReceiver,
) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {
        // The buffer belongs to gnssReceiver and is kept between calls in write mode, so a partial
        // frame left by the previous call is still at its front.
        val buf = gnssReceiver.buffer
        // Not enough free space for the new bytes: drop whatever is still buffered.
        if (buf.remaining() < bytes.size) {
            buf.clear()
        }
        buf.put(bytes)
        // flip switches to read mode over everything written so far, and the compact at the end
        // moves the unread tail to the front and returns to write mode, so put, flip and compact
        // must stay in this order.
        buf.flip()

        // Three bytes is the fewest that frameLength reads for any type (the RTCM3 header); UBX
        // needs six and returns -1 until they arrive.
        while (buf.remaining() >= 3) {
            val pos = buf.position()
            val type = buf.get(pos).toInt() and 0xFF

            // Only UBX can pass the 4096 cap: its 16-bit length allows up to 65535 + 8 bytes,
            // while RTCM3 tops out at 1023 + 6 = 1029, NMEA at 256 and text lines at 512.
            val frameLen = frameLength(buf, type, pos, gnssReceiver.stopped)
            // Rewinding to pos keeps the partial frame, and compact then preserves it from pos
            // onward for the next call.
            if (frameLen == -1) { buf.position(pos); break }  // need more data
            if (frameLen == -2) continue                       // position advanced internally
            // Oversized frame: skip its first byte and resynchronise.
            if (frameLen > 4096) { buf.position(pos + 1); continue }
            // The length is known but the body is still arriving, so nothing is consumed yet.
            if (buf.remaining() < frameLen) { buf.position(pos); break }

            // From here the frame is consumed, so any later continue drops it rather than
            // retrying.
            val frame = ByteArray(frameLen).also { buf.get(it) }

            when (type) {
                '$'.code -> {
                    val crPos = frame.indexOf('\r'.code.toByte())
                    // The first CR must come after at least two bytes and be followed by LF;
                    // frameLength ended the frame at its first LF, so crPos + 1 stays in range.
                    if (crPos <= 1 || frame[crPos + 1] != '\n'.code.toByte()) continue
                    val nlPos = crPos + 2
                    val chars = ByteArrayUtils.hexChars

                    // Since the frame ends at that LF, nlPos equals frameLen and the copy holds
                    // the whole sentence, CR LF included.
                    val nmea = ByteArrayUtils.copyOfRange(0, nlPos, frame)
                    // Without settings there are no listener lists, so the sentence is dropped.
                    val dispatcher = gnssReceiver.settings ?: continue
                    val dataContent =
                        parseNmeaData(String(nmea, Charsets.UTF_8))
                    // A null from parseNmeaData leaves sentenceId null, which matches no branch
                    // and drops the sentence.
                    val sentenceId = dataContent?.sentenceId
                    when (sentenceId) {
                        SentenceType.GGA.value -> {
                            val gga = parseGgaLoc(
                                dataContent!!.startAndField.split(","),
                            )

                            if (gga == null) {
                                Log2.error(
                                    "GLL data parse error",
                                    "NMEAParser"
                                )
                                continue
                            }
                            val payload = dispatcher.listenerStore.snapshot().gga
                            for (s in payload) {
                                val listener = s as GgaViewModelListener
                                // Listeners with index 0 must hold a GNSSViewModel and every other
                                // index an RTKControlViewModel, otherwise the cast throws.
                                when (listener.index) {
                                    0 -> {
                                        val model = listener.viewModel as GNSSViewModel
                                        model.ntripStatusState.update { _ -> gga }
                                        // Latitude and longitude go through scaledValueString with
                                        // the model and are parsed back to Double, so that string
                                        // must be numeric.
                                        model.latitudeState.update { _ ->
                                            GNSSViewModel.scaledValueString(
                                                model, gga.latitude
                                            ).toDouble()
                                        }
                                        model.longitudeState.update { _ ->
                                            GNSSViewModel.scaledValueString(
                                                model, gga.longitude
                                            ).toDouble()
                                        }
                                        Log2.debug(
                                            "ggaListener: $gga",
                                            "GNSSViewModel"
                                        )
                                    }

                                    else -> {
                                        val model = listener.viewModel as RTKControlViewModel
                                        model.gga.update { _ -> gga }
                                        Log2.debug(
                                            "ggaListener: $gga",
                                            "RTKControlViewModel"
                                        )
                                    }
                                }
                            }
                        }
                        SentenceType.GLL.value -> {
                            val gll = parseGLLLoc(dataContent!!.startAndField.split(","))

                            if (gll == null) {
                                Log2.error(
                                    "GLL data parse error",
                                    "NMEAParser"
                                )
                                continue
                            }
                            val payload = dispatcher.listenerStore.snapshot().gll
                            for (s in payload) {
                                s.onGll(gll)
                            }
                        }

                        SentenceType.GSA.value -> {
                            val gsa = parseGSALoc(dataContent!!.startAndField.split(","))

                            if (gsa == null) {
                                Log2.error(
                                    "GSA data parse error",
                                    "NMEAParser"
                                )
                                continue
                            }
                            val payload = dispatcher.listenerStore.snapshot().gsa
                            for (s in payload) {
                                s.onGsa(gsa)
                            }
                        }

                        SentenceType.GSV.value -> {
                            val gsv = parseGSVLoc(dataContent!!.startAndField.split(","))

                            if (gsv == null) {
                                Log2.error(
                                    "GSV data parse error",
                                    "NMEAParser"
                                )
                                continue
                            }
                            val payload = dispatcher.listenerStore.snapshot().gsv
                            for (s in payload) {
                                s.onGsv(gsv)
                            }
                        }

                        SentenceType.RMC.value -> {
                            val rmc = parseRMCLoc(dataContent!!.startAndField.split(","))

                            if (rmc == null) {
                                Log2.error(
                                    "RMC data parse error",
                                    "NMEAParser"
                                )
                                continue
                            }
                            val payload = dispatcher.listenerStore.snapshot().rmc
                            for (s in payload) {
                                s.onRmc(rmc)
                            }
                        }
                    }
                }

                // Text lines only get here while gnssReceiver.stopped is true, since frameLength
                // otherwise skips these bytes one at a time.
                0x45, 0x53, 0x48, 0x49 -> gnssReceiver.ackHandler?.onFrame(frame)
                0xD3 -> {
                    // Six bytes is the 3-byte header plus the 3-byte CRC with an empty body.
                    if (frameLen < 6) continue
                    val dg = frame
                    // CRC-24Q over everything but the trailing three CRC bytes
                    var crc = 0
                    // Each byte is xored into the top of the 24-bit register and shifted eight
                    // times; the polynomial xor clears bit 24 whenever a shift sets it, so crc
                    // stays within 24 bits.
                    for (i in 0 until frameLen - 3) {
                        crc = crc xor (((dg[i].toInt() and 0xFF) shl 16).toLong().toInt())
                        for (j in 0 until 8) if (crc and 0x800000 != 0) crc = (crc shl 1) xor 0x1864CFB
                        else crc = crc shl 1
                    }
                    // The transmitted CRC is the last three bytes, most significant first.
                    val rawCrc = ((dg[frameLen - 3].toInt() and 0xFF) shl 16) or
                                 ((dg[frameLen - 2].toInt() and 0xFF) shl 8) or
                                  (dg[frameLen - 1].toInt() and 0xFF)
                    // On a mismatch the frame is dropped without any log.
                    if ((crc and 0xFFFFFF) == rawCrc)
                        gnssReceiver.cmdHandler?.onFrame(frame)
                }
                0xB5 -> {
                    // Eight bytes is sync, class, id, length and checksum with no payload.
                    if (frameLen < 8) continue
                    // Fletcher checksum over class, id, length and payload
                    var sum1 = 0; var sum2 = 0
                    // Indexes 2 to frameLen - 3 skip the two sync bytes and the two checksum
                    // bytes, and both sums wrap at 256.
                    for (i in 2..frameLen - 3) { sum1 = (sum1 + (frame[i].toInt() and 0xFF)) and 0xFF; sum2 = (sum2 + sum1) and 0xFF }
                    // The byte at frameLen - 2 must equal sum1 and the one at frameLen - 1 must
                    // equal sum2, hence the low and high order here.
                    val w = ((frame[frameLen - 1].toInt() and 0xFF) shl 8) or (frame[frameLen - 2].toInt() and 0xFF)
                    if (((sum2 shl 8) or sum1) == w)
                        gnssReceiver.pushHandler?.onFrame(frame)
                }
            }
        }
        buf.compact()
    }

    /**
     * Returns the length of the frame starting at [pos], -1 when more data is needed,
     * or -2 when the frame start was rejected.
     */
    private fun frameLength(buf: ByteBuffer, type: Int, pos: Int, stopped: Boolean): Int {
        // Each branch returns a length, returns -1 without moving the position, or moves the
        // position to pos + 1 and returns -2.
        return when (type) {
            '$'.code -> {
                val avail = buf.remaining()
                var lf = -1; val max = minOf(avail, 256)
                // The search starts at 1 because byte 0 is '$'; an LF at index i gives a length of
                // i + 1, so "$A*00\r\n" with LF at 6 gives 7.
                for (i in 1 until max) if (buf.get(pos + i) == '\n'.code.toByte()) { lf = i + 1; break }
                // With 256 bytes available and no LF the start byte is given up; with fewer, the
                // line may still complete.
                if (lf != -1) lf else if (avail < 256) -1 else { buf.position(pos + 1); -2 }
            }
            // A 0xB5 not followed by 0x62 is skipped; the little-endian length counts the payload
            // only, so 8 is added, and length bytes 0x10 0x00 give 24.
            0xB5 -> {
                if (buf.remaining() < 6) -1
                else if (buf.get(pos + 1).toInt() != 0x62) { buf.position(pos + 1); -2 }
                else ((buf.get(pos + 4).toInt() and 0xFF) or ((buf.get(pos + 5).toInt() and 0xFF) shl 8)) + 8
            }
            // The length is the low 2 bits of byte 1 and all of byte 2, plus 3 header and 3 CRC
            // bytes, so D3 00 13 gives 19 + 6 = 25.
            0xD3 -> {
                if (buf.remaining() < 3) -1
                else (((buf.get(pos + 1).toInt() and 0x03) shl 8) or (buf.get(pos + 2).toInt() and 0xFF)) + 6
            }
            0x45, 0x53, 0x48, 0x49 -> {
                // While stopped, the search starts at 0 and ends at the first LF within 512 bytes,
                // with the same wait-or-skip rule as NMEA.
                if (stopped) {
                    val max = minOf(buf.remaining(), 512); var lf = -1
                    for (i in 0 until max) if (buf.get(pos + i) == '\n'.code.toByte()) { lf = i + 1; break }
                    if (lf != -1) lf else if (buf.remaining() < 512) -1 else { buf.position(pos + 1); -2 }
                } else { buf.position(pos + 1); -2 }
            }
            else -> { buf.position(pos + 1); -2 }
        }
    }

    /** Splits a sentence into talker, sentence id, fields, body and checksum. */
    private fun parseNmeaData(sentence: String): NmeaData? {
        // The last '*' splits body from checksum, so the checksum text here still ends with the CR
        // LF that invoke copied.
        val starPos = sentence.lastIndexOf("*")
        if (starPos < 0) return null
        val body = sentence.substring(0, starPos)
        if (body.isEmpty()) return null
        val checksum = sentence.substring(starPos + 1)
        val commaPos = body.indexOf(",")
        if (commaPos < 0) return null
        val head = body.substring(0, commaPos)
        val fields = body.substring(commaPos + 1)
        // "$GPGGA" gives talker "GP" and sentence id "GGA"; a head shorter than three characters
        // is rejected.
        if (!head.startsWith("$") || head.length < 3) return null
        return NmeaData(head.substring(1, 3), head.substring(3), fields, body, checksum)
    }

    /**
     * Fields 10 and 12 are not read; empty or non-numeric numeric fields become null instead of
     * failing, and only a short list returns null.
     */
    private fun parseGgaLoc(fields: List<String>): GgaData? =
        if (fields.size >= 15) GgaData(
            fields[1], fields[2], fields[3], fields[4], fields[5],
            fields[6].toIntOrNull(), fields[7].toIntOrNull(),
            fields[8].toFloatOrNull(), fields[9].toFloatOrNull(),
            fields[11].toFloatOrNull(), fields[13].toFloatOrNull(),
            fields[14].toIntOrNull(),
        ) else null

    /**
     * All six GLL values are kept as raw strings.
     */
    private fun parseGLLLoc(fields: List<String>): GllData? =
        if (fields.size >= 7) GllData(
            fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
        ) else null

    private fun parseGSALoc(fields: List<String>): GsaData? {
        if (fields.size < 18) return null
        val mode = fields[1]
        // fixType is null when field 2 is empty or not a number.
        val fixType = fields[2].toIntOrNull()
        val satellites = ArrayList<Int?>()
        // Every field from index 3 up to the last three becomes a satellite slot. Index 0 is
        // "$xxGSA", so 18 fields give indexes 3 to 14, twelve slots, then PDOP, HDOP, VDOP.
        for (i in 3 until fields.size - 3) {
            satellites.add(fields[i].toIntOrNull())
        }
        val first = fields[15].toFloatOrNull()
        val second = fields[16].toFloatOrNull()
        val third = fields[17].toFloatOrNull()
        return GsaData(mode, fixType, satellites, first, second, third)
    }

    /**
     * Only fields 1 to 7 are read, so any values after index 7 are not kept.
     */
    private fun parseGSVLoc(fields: List<String>): GsvData? =
        if (fields.size >= 8) GsvData(
            fields[1].toIntOrNull(), fields[2].toIntOrNull(),
            fields[3].toIntOrNull(), fields[4].toIntOrNull(),
            fields[5].toFloatOrNull(), fields[6].toFloatOrNull(), fields[7].toFloatOrNull(),
        ) else null

    /**
     * Fields 7, 8 and 10 become nullable floats, while the rest stay strings.
     */
    private fun parseRMCLoc(fields: List<String>): RmcData? =
        if (fields.size >= 12) RmcData(
            fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
            fields[7].toFloatOrNull(), fields[8].toFloatOrNull(), fields[9],
            fields[10].toFloatOrNull(), fields[11],
        ) else null
}
