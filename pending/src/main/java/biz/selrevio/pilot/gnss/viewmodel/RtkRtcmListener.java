/*
 * Cuts each received RTCM byte array into zero-padded 180-byte frames and sends each one, with a
 * flags byte and a length byte, through a new RtkChunkSender bound to the view model. One
 * rtcmSequence value is taken per array, so every frame of that array carries it.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import biz.selrevio.core.flycontrol.controller.microservices.ftp.IntUpdateOperator;

import listener.RtcmDataListener;
import app.log.Log2;

import java.util.ArrayList;

public final class RtkRtcmListener implements RtcmDataListener {
    public final RTKControlViewModel viewModel;

    public RtkRtcmListener(RTKControlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRtcmData(byte[] bArr) {
        Log2 log = Log2.INSTANCE;
        Log2.log(log, "onRTCMDataReceived: ".concat(kotlin.collections.t_2.m2(bArr, "", null, null, HexByteFormatter.INSTANCE, 30)), "RTKControlViewModel", 4);
        // getAndUpdate returns the value from before the update, and that value stamps every frame
        // of this array.
        int sequence = this.viewModel.rtcmSequence.getAndUpdate(new IntUpdateOperator(2));

        RtkChunkSender sender = new RtkChunkSender(this.viewModel);
        // 720 bytes is four 180-byte frames, the most the two-bit part index can number. Longer
        // arrays are logged and dropped with nothing sent.
        if (bArr.length > 720) {
            StringBuilder sb = new StringBuilder();
            sb.append("sendRTCMMsg: Message too large: ");
            sb.append(bArr.length);
            Log2.log(log, sb.toString(), "RTCMMsgData", 4);
            return;
        }
        // Ceiling division: 400 bytes gives 2 full frames plus a 40-byte remainder, so 3. An empty
        // array gives 0, and no frame is sent.
        int msgCount = bArr.length % 180 == 0 ? bArr.length / 180 : (bArr.length / 180) + 1;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("sendRTCMMsg: msgs: ");
        sb2.append(msgCount);
        Log2.log(log, sb2.toString(), "RTCMMsgData", 4);
        for (int i = 0; i < msgCount; i++) {
            // bit 0: split message, bits 1-2: part index, bits 3-7: sequence number
            int flags = (msgCount > 1 ? 1 : 0) | ((i & 3) << 1) | ((sequence & 0x1f) << 3);
            int start = i * 180;
            int bytesInMsg = Math.min(bArr.length - start, 180);
            byte[] trim = kotlin.collections.t_2.a2(start, start + bytesInMsg, bArr);
            byte[] padded = new byte[180];
            for (int j = 0; j < 180; j++) {
                padded[j] = j < trim.length ? trim[j] : 0;
            }
            ArrayList arrayList = new ArrayList<>(180);
            for (int j = 0; j < 180; j++) {
                arrayList.add(new u8.t_2(padded[j]));
            }
            // The byte cast keeps the low eight bits, so a full frame's length of 180 goes out as
            // 0xB4.
            sender.invoke(new u8.t_2((byte) flags), new u8.t_2((byte) bytesInMsg), arrayList);
        }
    }
}
