/*
 * Splits each received RTCM array of up to 720 bytes into zero-padded 180-byte frames for a
 * GNSSViewModel. Each frame goes to a new GnssChunkSender with a flags byte, a length byte and a
 * list of boxed Byte values.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import listener.RtcmDataListener;
import app.log.Log2;

import java.util.ArrayList;

public final class GnssRtcmListener implements RtcmDataListener {
    public final GNSSViewModel viewModel;

    public GnssRtcmListener(GNSSViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRtcmData(byte[] data) {
        Log2 log = Log2.INSTANCE;
        Log2.debugDefault(log, "onRTCMDataReceived: ".concat(kotlin.text.HexExtensionsKt.toHexString(data, kotlin.text.HexFormat.Companion.getDefault())), "GNSSViewModel", 4);

        // One number per array, read before the increment, so the first array gets 0.
        int num = this.viewModel.rtcmSequence.getAndIncrement();

        GnssChunkSender sender = new GnssChunkSender(this.viewModel);

        // Four 180-byte frames is the cap, matching the two-bit part index. Larger arrays are
        // logged and dropped.
        if (data.length > 720) {
            StringBuilder sb = new StringBuilder();
            sb.append("sendRTCMMsg: Message too large: ");

            sb.append(data.length);
            Log2.debugDefault(log, sb.toString(), "RTCMMsgData", 4);
            return;
        }

        // 720 bytes gives exactly 4, 181 gives 2 (180 + 1), and an empty array gives 0, so no
        // frames go out.
        int totalMsgNum = (data.length % 180 == 0 ? data.length / 180 : data.length / 180 + 1);

        StringBuilder sb2 = new StringBuilder();
        sb2.append("sendRTCMMsg: msgs: ");

        sb2.append(totalMsgNum);

        Log2.debugDefault(log, sb2.toString(), "RTCMMsgData", 4);

        // Each pass builds one frame. For the last part of a 4-part array with num 33, the flags
        // are 1 | 3<<1 | (33&31)<<3 = 15.
        for (int num2 = 0; num2 < totalMsgNum; num2++) {
            // bit 0: split message, bits 1-2: part index, bits 3-7: sequence number
            int flags = (totalMsgNum > 1 ? 1 : 0) | ((num2 & 3) << 1) | ((num & 31) << 3);
            int start = num2 * 180;
            int bytesInMsg = Math.min((data.length - start), 180);
            int end = start + bytesInMsg;
            byte[] str = java.util.Arrays.copyOfRange(data, start, end);

            // Frames are always 180 bytes. Positions past the copied chunk stay 0, and bytesInMsg
            // records how many are data.
            byte[] str2 = new byte[180];
            for (int i = 0; i < 180; i++) {
                str2[i] = i < str.length ? str[i] : 0;
            }

            ArrayList list = new ArrayList<>(180);
            for (int i = 0; i < 180; i++) {
                list.add(str2[i]);
            }

            sender.invoke(
                    (byte) flags,
                    (byte) bytesInMsg,
                    list
            );
        }

    }
}
