/*
 * Drives the asynchronous path of one VideoHwDecoder by moving work between the codec and that
 * decoder's shared queues. A free input index is paired with the oldest waiting unit from
 * inputQueue, or parked in freeInputIndices so onVideoData can fill it later. Decoded output is
 * rendered straight to the surface, and a codec error restarts decoding through f0 on the current
 * surface.
 */
package app.video.decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import app.log.Log2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class DecoderCallback extends MediaCodec.Callback {
    public final VideoHwDecoder decoder;

    public DecoderCallback(VideoHwDecoder decoder) {
        super();
        this.decoder = decoder;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        // Events that arrive while the decoder is stopped, for example during a reset, are dropped
        // so that no index from the old session is parked.
        if (this.decoder.stopped)
            return;
        byte[] nal = null;
        LinkedBlockingQueue linkedBlockingQueueVar = this.decoder.inputQueue;
        if (linkedBlockingQueueVar != null)
            nal = (byte[]) linkedBlockingQueueVar.poll();

        if (nal != null) {
            this.decoder.fillInputBuffer(codec, index, nal);
        } else {
            ConcurrentLinkedQueue concurrentLinkedQueue = this.decoder.freeInputIndices;
            if (concurrentLinkedQueue != null)
                concurrentLinkedQueue.offer(index);
        }
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, android.media.MediaCodec.BufferInfo bufferInfo) {
        if (this.decoder.stopped)
            return;
        // Refreshing lastOutputTime and clearing retryCount keeps the watchdogs from resetting a
        // codec that is producing frames, and true renders the buffer onto the surface.
        this.decoder.lastOutputTime = System.currentTimeMillis();
        codec.releaseOutputBuffer(index, true);
        this.decoder.retryCount.set(0);
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        Log2.info(("Output format changed: " + format), "VideoHWDecoder");
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        Log2.errorDefault(("Decoder Error: " + e.getDiagnosticInfo()), "VideoHWDecoder", 4);

        Surface surface = this.decoder.surface;
        if (surface != null)
            this.decoder.f0(surface);

    }
}
