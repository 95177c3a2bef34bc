package app.video.decoder;

import androidx.work.impl.model.f_2;

/**
 * Base for decoders that receive raw video bytes through onVideoData.
 */
public class BaseVideoDecoder extends f_2 {
    // Ignores incoming data by default; concrete decoders override this.
    public void onVideoData(byte[] videoData) {
    }
}
