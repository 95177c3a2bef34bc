/*
 * Feeds H.264 data to VideoHwDecoder with Robolectric's MediaCodec shadows registered for
 * video/avc. Each decoding test first registers a codec entry in ShadowMediaCodecList and a
 * ShadowMediaCodec config. The config's callback copies every input byte to the output and into
 * the decoded list, so decoded shows exactly which frames reached the codec. The decoder's f0 is
 * called with a Surface, the main looper is idled, and frames go in through onVideoData. m0 is
 * called last. The tests cover which NAL units are queued, how frameCounter counts them, how an
 * oversized frame is dropped without holding up later frames, and how addStartCode prefixes data.
 */
package app.video.decoder

import android.app.Application
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoHwDecoderTest {

    /**
     * Prepends the 4-byte start code 0, 0, 0, 1. For example, nal(0x41, 4, 5) gives 0, 0, 0, 1,
     * 0x41, 4, 5.
     */
    private fun nal(vararg bytes: Int) = byteArrayOf(0, 0, 0, 1, *bytes.map { it.toByte() }.toByteArray())

    @Test
    fun h264FramesAreFedToTheCodec() {
        // Robolectric's MediaCodec stands in for the hardware decoder; its output is the renderer
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("stand-in.avc.decoder").setIsEncoder(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720))
                        .setColorFormats(intArrayOf(21)).build()
                ).build()
        )
        // Every byte the codec's callback consumes, in order.
        val decoded = mutableListOf<Byte>()
        // Input and output buffers of 1024 bytes. The callback copies each input byte to the
        // output until the buffer is empty.
        ShadowMediaCodec.addDecoder(
            "video/avc",
            ShadowMediaCodec.CodecConfig(1024, 1024) { input, output ->
                while (input.hasRemaining()) decoded.add(input.get().also { output.put(it) })
            }
        )
        // The codec, the width and the height match the format registered above.
        val config = VideoConfig("h264", 1280, 720)
        // The third SequenceParams argument is left null.
        config.sequenceParams = SequenceParams(byteArrayOf(0x67, 0x42, 0, 0x1f), byteArrayOf(0x68, 0xce.toByte(), 0x3c, 0x80.toByte()), null)
        val decoder = VideoHwDecoder(config)
        // SPS and PPS from the SDP become csd-0/csd-1 with a start code in front
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 0x67, 0x42, 0, 0x1f), decoder.csd0)

        // After this call, stopped reads false.
        decoder.f0(Surface(SurfaceTexture(0)))
        assertFalse(decoder.stopped)
        // Runs what the call posted to the main looper before any frame is offered.
        shadowOf(Looper.getMainLooper()).idle()

        // The byte after the start code is the NAL header. This frame's bytes are the ones decoded
        // is expected to begin with.
        val idr = nal(0x65, 1, 2, 3)
        decoder.onVideoData(idr)
        decoder.onVideoData(nal(0x06, 9, 9))               // SEI: not an AVC type the decoder takes
        decoder.onVideoData(byteArrayOf(0, 0, 1, 0x65, 1)) // 3-byte start code: ignored
        decoder.onVideoData(nal(0x41, 4, 5))               // non-IDR slice
        // Lets the codec's buffer callbacks on the main looper take the queued frames.
        shadowOf(Looper.getMainLooper()).idle()

        // Two frames counted, the IDR and the non-IDR slice. The SEI and the 3-byte-start-code
        // input are not counted.
        assertEquals(2L, decoder.frameCounter.get())
        // Whole frames reach the codec, including their 4-byte start codes and in arrival order,
        // with nothing from the two skipped inputs.
        assertEquals((idr + nal(0x41, 4, 5)).toList(), decoded)
        decoder.m0()
    }

    @Test
    fun aFrameLargerThanTheInputBufferIsDroppedAndLaterFramesStillDecode() {
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("stand-in.avc.decoder").setIsEncoder(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720))
                        .setColorFormats(intArrayOf(21)).build()
                ).build()
        )
        val decoded = mutableListOf<Byte>()
        ShadowMediaCodec.addDecoder(
            "video/avc",
            ShadowMediaCodec.CodecConfig(1024, 1024) { input, output ->
                while (input.hasRemaining()) decoded.add(input.get().also { output.put(it) })
            }
        )
        // No SequenceParams here, so only the fed frames go to the codec.
        val decoder = VideoHwDecoder(VideoConfig("h264", 1280, 720))
        decoder.f0(Surface(SurfaceTexture(0)))
        shadowOf(Looper.getMainLooper()).idle()

        // a key frame of 2000 bytes does not fit the codec's 1024-byte input buffers; as many of
        // them come as the codec has input buffers
        repeat(10) {
            // Each frame is 4 + 1 + 2000 = 2005 bytes, more than a 1024-byte input buffer.
            decoder.onVideoData(nal(0x65, *IntArray(2000)))
            // Idling after each frame lets every oversized frame meet the codec's callbacks before
            // the next one arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val slice = nal(0x41, 4, 5)
        // If a dropped frame kept its input buffer, the buffers would run out before this slice.
        decoder.onVideoData(slice)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the slice's bytes appear: none of the oversized frames reached the codec, and the
        // slice was not held back behind them.
        assertEquals(slice.toList(), decoded)
        decoder.m0()
    }

    @Test
    fun startCodeIsAddedOnlyWhenMissing() {
        val withCode = byteArrayOf(0, 0, 1, 0x67, 1)
        // assertSame: data already starting with the 3-byte code comes back as the same array, not
        // a copy. onVideoData skips such input, but addStartCode treats it as already prefixed.
        assertSame(withCode, VideoHwDecoder.addStartCode(withCode))
        // Data without a code gets the 4-byte form prepended, giving a new array four bytes
        // longer.
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 0x67, 1, 2, 3), VideoHwDecoder.addStartCode(byteArrayOf(0x67, 1, 2, 3)))
    }
}
