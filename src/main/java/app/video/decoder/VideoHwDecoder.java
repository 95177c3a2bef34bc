/*
 * Decodes an H.264 or H.265 Annex-B stream with a hardware MediaCodec and renders the frames onto
 * a Surface. The constructor and h0 create the codec through initDecoder, but nothing is decoded
 * until f0 supplies a surface, resets the codec and configures it with the stored csd buffers,
 * which clears stopped. Incoming units pass through onVideoData, which filters them by NAL type.
 * In async mode it then fills an input index parked by DecoderCallback or queues the unit for the
 * callback; in sync mode it runs decodeFrame under lock. Stalls restart the codec through f0: two
 * seconds without output in async mode, or more than 100 empty output polls in decodeFrame. g0, h0
 * and m0 each set stopped before taking lock to tear down or rebuild.
 */
package app.video.decoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.fragment.app.u_2;

import app.log.Log2;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class VideoHwDecoder extends BaseVideoDecoder {
    /**
     * Replaced only by h0; its mimeType selects the codec type in initDecoder and the NAL filter
     * in onVideoData.
     */
    public VideoConfig config;
    /**
     * Starts true. Cleared only once a surface is attached and the codec is configured.
     */
    public volatile boolean stopped = true;
    /**
     * Created by initDecoder and set to null by release, so most users check it before calling
     * into it.
     */
    public MediaCodec codec;
    public MediaFormat format;
    public Surface surface;

    /**
     * AVC SPS and PPS with start codes, set by initDecoder and passed to the codec as csd-0 and
     * csd-1 in configureCodec; combinedCsd plays the same role for HEVC.
     */
    public byte[] csd0;
    public byte[] csd1;
    /**
     * Keeps a synchronous decodeFrame from running while g0, h0 or m0 stops, resets or releases
     * the codec.
     */
    public final Object lock = new Object();

    /**
     * Units waiting for an input index in async mode; capacity is 20, and offer drops a unit
     * without error when the queue is full.
     */
    public LinkedBlockingQueue inputQueue;
    /**
     * Input indices that DecoderCallback received while no unit was waiting; onVideoData consumes
     * these before queueing.
     */
    public ConcurrentLinkedQueue freeInputIndices;
    public DecoderCallback callback;

    /**
     * Counts consecutive INFO_TRY_AGAIN_LATER polls in decodeFrame; any rendered output or format
     * change sets it back to 0.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public long lastOutputTime;
    /**
     * Source of synthetic presentation timestamps: each queued buffer gets counter times 200
     * microseconds, so the third one is stamped 600.
     */
    public final AtomicLong frameCounter = new AtomicLong(0L);
    /**
     * HEVC VPS, SPS and PPS joined with start codes into the single csd-0 buffer.
     */
    public byte[] combinedCsd;

    public VideoHwDecoder(VideoConfig config) {
        this.config = config;
        // Starting the clock here gives a new decoder a full two seconds before the async watchdog
        // in onVideoData can fire.
        this.lastOutputTime = System.currentTimeMillis();

        Log2.debugDefault(Log2.INSTANCE, ("init VideoConfig: " + this.config), "VideoHWDecoder", 4);

        initDecoder(config);

        // Queues and callback exist only in async mode; the callback is registered by
        // resetDecoder, so it takes effect at the first reset, which f0 performs.
        if (!this.config.isAsync)
            return;

        this.inputQueue = new LinkedBlockingQueue(20);
        this.freeInputIndices = new ConcurrentLinkedQueue();
        this.callback = new DecoderCallback(this);
    }

    /**
     * Guarantees an Annex-B start code. Arrays under 4 bytes, and arrays already starting with 00
     * 00 00 01 or 00 00 01, are returned as they are; anything else is copied behind 00 00 00 01,
     * so a 10-byte SPS becomes 14 bytes.
     */
    public static byte[] addStartCode(byte[] nalu) {
        if (nalu.length < 4)
            return nalu;

        boolean find4 = (nalu[0] == 0 && nalu[1] == 0 && nalu[2] == 0 && nalu[3] == 1);
        boolean find3 = (nalu[0] == 0 && nalu[1] == 0 && nalu[2] == 1);

        if (find4 || find3)
            return nalu;

        byte[] tag = new byte[]{0, 0, 0, 1};
        byte[] data = new byte[nalu.length + tag.length];
        System.arraycopy(tag, 0, data, 0, tag.length);
        System.arraycopy(nalu, 0, data, tag.length, nalu.length);
        return data;
    }

    @Override
    public final void onVideoData(byte[] videoData) {
        String mimeType = this.config.mimeType;

        // Only units of at least five bytes that open with a four-byte start code go further,
        // because byte 4 must be the NAL header; units with a three-byte start code are ignored.
        if (videoData.length >= 5) {
            boolean zIsStartCode = videoData[0] == 0 && videoData[1] == 0 && videoData[2] == 0 && videoData[3] == 1;
            if (zIsStartCode) {
                boolean zIsInterested = false;

                // The HEVC NAL type sits in bits 1 to 6 of the header byte: 0x42 gives (0x42 &
                // 0x7E) >> 1 = 33.
                int type1 = (videoData[4] & 126) >> 1;
                Locale locale = Locale.ROOT;
                String lowerCase = mimeType.toLowerCase(locale);

                if (lowerCase.equals("h265") || mimeType.toLowerCase(locale).equals("hevc")) {
                    // HEVC keeps slice types 0 to 23 and the VPS, SPS and PPS types 32 to 34;
                    // every other type is dropped.
                    if ((type1 >= 32 && type1 <= 34) || (16 <= type1 && type1 < 24) || (0 <= type1 && type1 < 16)) {
                        zIsInterested = true;
                    }
                } else if (mimeType.toLowerCase(locale).equals("h264") || mimeType.toLowerCase(locale).equals("avc")) {

                    byte b2 = videoData[4];
                    // H.264 keeps non-IDR and IDR slices (types 1 and 5) plus SPS and PPS (types 7
                    // and 8), read from the low five bits: 0x65 & 31 = 5.
                    zIsInterested = (b2 & 31) == 1 || (b2 & 31) == 5 || (b2 & 31) == 7 || (b2 & 31) == 8;
                } else {
                    // Khi không biet MimeType lay ca SPS PPS ca Video
                    if ((0 <= type1 && type1 < 32) || (32 <= type1 && type1 < 64) || (64 <= type1 && type1 < 96)) {
                        // type1 cannot exceed 63, so when the name is unknown every unit reaches
                        // the decoder.
                        zIsInterested = true;
                    }
                }

                if (zIsInterested) {
                    if (this.config.isAsync) {
                        MediaCodec mediaCodec = this.codec;
                        ConcurrentLinkedQueue concurrentLinkedQueue = this.freeInputIndices;
                        // A parked index is filled right away; without one, or while no codec
                        // exists, the unit waits in inputQueue for DecoderCallback.
                        Integer num = concurrentLinkedQueue != null ? (Integer) concurrentLinkedQueue.poll() : null;
                        if (num == null || mediaCodec == null) {
                            LinkedBlockingQueue linkedBlockingQueue = this.inputQueue;
                            if (linkedBlockingQueue != null) {
                                linkedBlockingQueue.offer(videoData);
                            }
                        } else {
                            fillInputBuffer(mediaCodec, num.intValue(), videoData);
                        }
                        // This watchdog is checked only when a unit arrives. A running codec that
                        // has produced nothing for over 2000 ms is rebuilt through f0, and
                        // lastOutputTime is refreshed first so the next unit does not trigger
                        // another reset at once.
                        if (!this.stopped && System.currentTimeMillis() - this.lastOutputTime > 2000) {
                            Log2.errorDefault("Decoder timeout! No output for 2s. Resetting...", "VideoHWDecoder", 4);
                            this.lastOutputTime = System.currentTimeMillis();
                            Surface surface = this.surface;
                            if (surface != null) {
                                f0(surface);
                            }
                            return;
                        }
                    } else {
                        // Sync mode decodes on the caller's thread and holds lock so that teardown
                        // cannot interleave.
                        synchronized (this.lock) {
                            if (!this.stopped) {
                                decodeFrame(videoData);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a codec in its unconfigured state, which is why f0 resets it first. Only a successful
     * configure and start clears stopped, so after a failure the decoder stays idle until the next
     * f0.
     */
    public final void configureCodec(Surface surface) {
        byte[] bArr;
        if (this.codec == null)
            return;

        try {
            String str = this.config.mimeType;
            Locale locale = Locale.ROOT;
            String lowerCase = str.toLowerCase(locale);

            // Any name other than h265/hevc takes the AVC branch with separate csd-0 and csd-1,
            // matching the video/avc choice in initDecoder; when no csd exists the format is
            // configured without it.
            if (!lowerCase.equals("h265") && !str.toLowerCase(locale).equals("hevc")) {
                if (this.csd0 != null && (bArr = this.csd0) != null) {
                    MediaFormat mediaFormat = this.format;
                    if (mediaFormat != null) {
                        mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(bArr));
                    }
                }

                byte[] bArr2 = this.csd1;
                if (bArr2 != null) {
                    MediaFormat mediaFormat2 = this.format;
                    if (mediaFormat2 != null) {
                        mediaFormat2.setByteBuffer("csd-1", ByteBuffer.wrap(bArr2));
                    }
                }
            } else {
                byte[] bArr3 = this.combinedCsd;
                if (bArr3 != null) {
                    MediaFormat mediaFormat3 = this.format;
                    if (mediaFormat3 != null) {
                        mediaFormat3.setByteBuffer("csd-0", ByteBuffer.wrap(bArr3));
                    }
                    Log2.debugDefault(Log2.INSTANCE, "Configuring H265 with combined CSD (VPS+SPS+PPS)", "VideoHWDecoder", 4);
                }
            }

            MediaCodec mediaCodec = this.codec;
            mediaCodec.configure(this.format, surface, null, 0);
            MediaCodec mediaCodec2 = this.codec;
            mediaCodec2.start();
            this.stopped = false;
        } catch (IllegalArgumentException e) {
            Log2.errorDefault("failed to config decoder, surface: " + surface, "VideoHWDecoder", 4);
        } catch (IllegalStateException e2) {
            Log2.errorDefault("failed to config decoder, surface: " + surface, "VideoHWDecoder", 4);
        }
    }

    /**
     * Sync path: loops with 1000-microsecond dequeue timeouts until the unit is queued, handles at
     * most one output buffer per pass, and leaves early when stopped or when there is no codec.
     */
    public final void decodeFrame(byte[] videoData) {
        boolean inputQueued = false;

        while (true) {
            if (this.stopped) {
                break;
            }
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec == null) {
                break;
            }
            try {
                int inputBufferId = mediaCodec.dequeueInputBuffer(1000L);

                Log2.debugDefault(Log2.INSTANCE, ("inputBufferId: " + inputBufferId), "VideoHWDecoder", 4);

                if (inputBufferId >= 0) {
                    MediaCodec mediaCodec2 = this.codec;
                    ByteBuffer inputBuffer = mediaCodec2.getInputBuffer(inputBufferId);
                    if (inputBuffer == null) {
                        continue;
                    }
                    inputBuffer.clear();
                    if (videoData != null) {
                        int size = videoData.length;
                        try {
                            inputBuffer.put(videoData);
                        } catch (BufferOverflowException e) {
                            // The frame does not fit. The buffer goes back empty and the frame is
                            // dropped.
                            Log2.errorDefault("frame larger than input buffer, dropped", "VideoHWDecoder", 4);
                            size = 0;
                        }
                        MediaCodec mediaCodec3 = this.codec;
                        // After an overflow, size is 0, so an empty buffer is queued and the
                        // timestamp still advances.
                        mediaCodec3.queueInputBuffer(inputBufferId, 0, size, this.frameCounter.incrementAndGet() * 200, 0);
                    } else {
                        // A null frame signals end of stream (flag 4)
                        MediaCodec mediaCodec3 = this.codec;
                        mediaCodec3.queueInputBuffer(inputBufferId, 0, 0, this.frameCounter.incrementAndGet() * 200, 4);
                    }
                    inputQueued = true;
                }

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                MediaCodec mediaCodec2 = this.codec;
                int outputBufferId = mediaCodec2.dequeueOutputBuffer(info, 1000L);
                Log2.debugDefault(Log2.INSTANCE, ("outputBufferId: " + outputBufferId), "VideoHWDecoder", 4);
                if (outputBufferId >= 0) {
                    MediaCodec mediaCodec3 = this.codec;
                    mediaCodec3.getOutputBuffer(outputBufferId);
                    MediaCodec mediaCodec4 = this.codec;
                    mediaCodec4.getOutputFormat(outputBufferId);
                    MediaCodec mediaCodec5 = this.codec;
                    // true renders the frame onto the configured surface and returns the buffer to
                    // the codec.
                    mediaCodec5.releaseOutputBuffer(outputBufferId, true);
                    this.retryCount.set(0);
                } else if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // The 101st empty poll in a row rebuilds the codec through f0 and restarts the
                    // count.
                    if (this.retryCount.incrementAndGet() > 100) {
                        Log2.errorDefault("retry get to max, reset decoder", "VideoHWDecoder", 4);
                        Surface surface = this.surface;
                        if (surface != null) {
                            f0(surface);
                        }
                        this.retryCount.set(0);
                    }
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaCodec mediaCodec3 = this.codec;
                    MediaFormat outputFormat = mediaCodec3.getOutputFormat();
                    this.retryCount.set(0);
                    Log2.info("output format changed, format: " + outputFormat, "VideoHWDecoder");
                }
                // Keep looping until the frame has been queued
                if (!inputQueued) {
                    continue;
                }
            } catch (IllegalStateException e) {
                Log2.errorDefault("decodeFrame exception", "VideoHWDecoder", 4);
                resetDecoder();
                Surface surface = this.surface;
                if (surface != null) {
                    configureCodec(surface);
                }
            }
            break;
        }
        Log2.debugDefault(Log2.INSTANCE, "decode end>>>>>>>>>>", "VideoHWDecoder", 4);
    }

    /**
     * Async fill used by both onVideoData and DecoderCallback. An oversized unit is replaced by an
     * empty one, and any exception is logged and the unit is lost.
     */
    public final void fillInputBuffer(MediaCodec mediaCodec, int index, byte[] nal) {
        try {
            ByteBuffer inputBuffer = mediaCodec.getInputBuffer(index);
            if (inputBuffer != null) {
                inputBuffer.clear();
                if (nal.length > inputBuffer.remaining()) {
                    // The frame does not fit. The buffer goes back empty, so the codec keeps the
                    // index, and the frame is dropped.
                    Log2.errorDefault("frame larger than input buffer, dropped", "VideoHWDecoder", 4);
                    nal = new byte[0];
                }
                inputBuffer.put(nal);
                mediaCodec.queueInputBuffer(index, 0, nal.length, this.frameCounter.incrementAndGet() * 200, 0);
            }
        } catch (Exception e) {
            u_2.p(e, new StringBuilder("fillBuffer error: "), "VideoHWDecoder", 4);
        }
    }

    /**
     * Clears the old csd and rebuilds it from config.sequenceParams, then creates a new format and
     * decoder for video/hevc or video/avc. The codec is left unconfigured until f0, and both
     * callers set this.config to the same object first.
     */
    public final void initDecoder(VideoConfig config) {
        boolean z = false;
        this.csd0 = null;
        this.csd1 = null;
        this.combinedCsd = null;

        SequenceParams sequenceParams = config.sequenceParams;
        if (sequenceParams != null) {
            String cmd = this.config.mimeType;
            Locale locale = Locale.ROOT;
            String lowerCase = cmd.toLowerCase(locale);
            if (lowerCase.equals("h265") || cmd.toLowerCase(locale).equals("hevc")) {
                byte[] bArr3 = sequenceParams.vps;
                // HEVC needs all three sets, otherwise no csd is built. For example, a VPS, SPS
                // and PPS of 20, 40 and 8 bytes without start codes give a 24 + 44 + 12 = 80 byte
                // buffer.
                if (bArr3 != null && sequenceParams.sps != null && sequenceParams.pps != null) {
                    Log2.debugDefault(Log2.INSTANCE, "Receiving HEVC Config from external source", "VideoHWDecoder", 4);
                    byte[] vpsWithStart = addStartCode(bArr3);
                    byte[] spsWithStart = addStartCode(sequenceParams.sps);
                    byte[] ppsWithStart = addStartCode(sequenceParams.pps);
                    byte[] combined = new byte[vpsWithStart.length + spsWithStart.length + ppsWithStart.length];
                    System.arraycopy(vpsWithStart, 0, combined, 0, vpsWithStart.length);
                    System.arraycopy(spsWithStart, 0, combined, vpsWithStart.length, spsWithStart.length);
                    System.arraycopy(ppsWithStart, 0, combined, vpsWithStart.length + spsWithStart.length, ppsWithStart.length);
                    this.combinedCsd = combined;
                }
            } else if (sequenceParams.sps != null && sequenceParams.pps != null) {
                Log2.debugDefault(Log2.INSTANCE, "Receiving AVC Config from external source (SDP)", "VideoHWDecoder", 4);
                byte[] sps = addStartCode(sequenceParams.sps);
                byte[] pps = addStartCode(sequenceParams.pps);
                this.csd0 = sps;
                this.csd1 = pps;
            }
        }

        String mimeType = config.mimeType;
        Locale locale2 = Locale.ROOT;
        String lowerCase2 = mimeType.toLowerCase(locale2);

        if (lowerCase2.equals("h265") || mimeType.toLowerCase(locale2).equals("hevc")) {
            z = true;
        }
        String str = z ? "video/hevc" : "video/avc";
        this.format = MediaFormat.createVideoFormat(str, config.width, config.height);

        try {
            this.codec = MediaCodec.createDecoderByType(str);
            MediaCodec mediaCodec = this.codec;
            MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodec.getCodecInfo().getCapabilitiesForType(str);
            String colorFormats = Arrays.toString(capabilitiesForType.colorFormats);

            Log2.debugDefault(Log2.INSTANCE, "colorFormats: " + colorFormats, "VideoHWDecoder", 4);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets and then frees the codec, nulling the field so that only a new initDecoder can decode
     * again.
     */
    public final void release() {
        Log2.debugDefault(Log2.INSTANCE, "release decoder start", "VideoHWDecoder", 4);
        resetDecoder();
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            mediaCodec.release();
            this.codec = null;
        }
        Log2.debugDefault(Log2.INSTANCE, "release decoder end", "VideoHWDecoder", 4);
    }

    /**
     * Returns the codec to the unconfigured state. stopped is set first so that callbacks arriving
     * meanwhile are ignored. In async mode, queued units and parked indices from the old session
     * are discarded, and the callback is registered again before any configure.
     */
    public final void resetDecoder() {
        Log2.debugDefault(Log2.INSTANCE, "resetDecoder start", "VideoHWDecoder", 4);
        if (this.codec != null) {
            this.stopped = true;
            try {
                MediaCodec mediaCodec = this.codec;
                mediaCodec.reset();
                if (this.config.isAsync) {
                    ConcurrentLinkedQueue concurrentLinkedQueue = this.freeInputIndices;
                    if (concurrentLinkedQueue != null) {
                        concurrentLinkedQueue.clear();
                    }
                    LinkedBlockingQueue linkedBlockingQueue = this.inputQueue;
                    if (linkedBlockingQueue != null) {
                        linkedBlockingQueue.clear();
                    }
                    MediaCodec mediaCodec2 = this.codec;
                    mediaCodec2.setCallback(this.callback);
                }
            } catch (MediaCodec.CodecException e) {
                Log2.debug("failed to reset decoder", "VideoHWDecoder", e);
            }
        }
        Log2.debugDefault(Log2.INSTANCE, "resetDecoder end", "VideoHWDecoder", 4);
    }

    /**
     * Attaches a surface and restarts decoding on it. The surface is kept for later watchdog
     * restarts, the codec is reset and then configured; arguments that are not a Surface are
     * ignored.
     */
    @Override
    public final void f0(Object surface) {
        if (surface instanceof Surface) {
            Surface surfaceObj = (Surface) surface;
            this.surface = surfaceObj;
            this.stopped = true;
            resetDecoder();

            Log2.debugDefault(Log2.INSTANCE, "onSurfaceCreate, mDecoder: " + this.codec, "VideoHWDecoder", 4);

            configureCodec(surfaceObj);
        }
    }

    @Override
    public final void g0(Object surface) {
        if (surface instanceof Surface) {

            Log2.debugDefault(Log2.INSTANCE, "onSurfaceDestroy, surface: " + surface, "VideoHWDecoder", 4);

            this.stopped = true;
            synchronized (this.lock) {
                MediaCodec mediaCodec = this.codec;
                if (mediaCodec != null) {
                    try {
                        mediaCodec.flush();
                        resetDecoder();
                        MediaCodec mediaCodec2 = this.codec;
                        mediaCodec2.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } finally {
                        this.surface = null;
                    }
                }
            }
        }
    }

    @Override
    public final void h0(VideoConfig config) {
        if (Objects.equals(config, this.config)) {
            return;
        }
        this.stopped = true;
        synchronized (this.lock) {
            release();
            this.config = config;
            initDecoder(config);
        }
    }

    @Override
    public final void m0() {
        this.stopped = true;
        synchronized (this.lock) {
            Log2.debugDefault(Log2.INSTANCE, "release in sync lock", "VideoHWDecoder", 4);
            this.stopped = true;
            release();
            this.format = null;
        }
    }
}
