package androidx.work.impl.model;

import app.video.decoder.VideoConfig;

/**
 * Written for the rebuild: the R8-merged base class of the app's video decoders (BaseVideoDecoder
 * extends it) and of the TTS queue modes (ImmediateMode, AddMode, NormalMode); not WorkManager code.
 * Only the members the app's code calls; every hook does nothing here and VideoHwDecoder overrides them.
 */
public class f_2 {
    /** A display surface was created: start decoding onto it. */
    public void f0(Object surface) {
    }

    /** The display surface was destroyed. */
    public void g0(Object surface) {
    }

    /** A new stream configuration. */
    public void h0(VideoConfig config) {
    }

    /** Release the decoder. */
    public void m0() {
    }
}
