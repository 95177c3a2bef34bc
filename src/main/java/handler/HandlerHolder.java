package handler;

import f4.GnssListener;

/**
 * Written for the rebuild (missing from the first commit): a GNSS receiver's slot for one frame listener
 * (GnssReceiver.cmdHandler for RTCM3 frames, pushHandler for UBX frames). The receiver creates it once and then
 * only swaps the handler, so whoever holds the slot sees the current handler.
 */
public final class HandlerHolder {
    public GnssListener handler;

    public HandlerHolder(GnssListener handler) {
        this.handler = handler;
    }

    // Passes a complete frame to the current handler, if any.
    public void onFrame(byte[] frame) {
        GnssListener handler = this.handler;
        if (handler != null) {
            handler.onFrame(frame);
        }
    }
}
