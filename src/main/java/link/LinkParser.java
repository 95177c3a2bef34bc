/*
 * Decodes link parameter packets and publishes them to state flows. Framing questions such as
 * header, declared length and payload go to the codec shared with LinkProtocolPacket. parsePacket
 * switches on the first id byte: command 45 fills the airRelayParams flow and command 131 fills
 * the rcuParams flow of the link connection, each through parseParams. While linkHolder or its
 * linkState is null, those packets have no effect, and any other command id is only logged.
 */
package link;

import androidx.fragment.app.u_2;

import biz.selrevio.pilot.business.link.model.LinkStateHolder;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;

import util.ByteArrayUtils;

import kotlin.jvm.internal.Intrinsics;

import holder.LinkHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.log.Log2;

import params.LinkParamSet;

public final class LinkParser extends ProtocolParser {

    /**
     * Set from outside. parsePacket reads it on each packet and skips commands 45 and 131 while it
     * is null.
     */
    public LinkHolder linkHolder;

    /**
     * Reads up to nine 4-byte values; the third to sixth are divided by 1000.
     */
    public static LinkParamSet parseParams(byte[] data) {
        // This is the only failing case; parsePacket logs the data as hex when it gets null.
        if (data.length < 4) {
            return null;
        }
        int length = data.length;
        int offset = 0;
        int first = 0;
        // After the guard above this is always true. Each later block needs 4 more bytes than the
        // one before, so a short array leaves the trailing fields at 0.
        if (length >= 4) {
            first = ByteArrayUtils.readInt(data, 0, 4, 8).intValue();
            offset = 4;
        }
        int second = 0;
        if (length >= 8) {
            second = ByteArrayUtils.readInt(data, offset, 4, 8).intValue();
            offset += 4;
        }
        int third = 0;
        if (length >= 12) {
            // Integer division truncates toward zero, so 2500 gives 2 and -2500 gives -2.
            third = ByteArrayUtils.readInt(data, offset, 4, 8).intValue() / 1000;
            offset += 4;
        }
        int fourth = 0;
        if (length >= 16) {
            fourth = ByteArrayUtils.readInt(data, offset, 4, 8).intValue() / 1000;
            offset += 4;
        }
        int fifth = 0;
        if (length >= 20) {
            fifth = ByteArrayUtils.readInt(data, offset, 4, 8).intValue() / 1000;
            offset += 4;
        }
        int sixth = 0;
        if (length >= 24) {
            sixth = ByteArrayUtils.readInt(data, offset, 4, 8).intValue() / 1000;
            offset += 4;
        }
        int seventh = 0;
        if (length >= 28) {
            seventh = ByteArrayUtils.readInt(data, offset, 4, 8).intValue();
            offset += 4;
        }
        int eighth = 0;
        if (length >= 32) {
            eighth = ByteArrayUtils.readInt(data, offset, 4, 8).intValue();
            offset += 4;
        }
        int ninth = 0;
        if (length >= 36) {
            // Bytes past the ninth value are ignored. For example, 14 bytes fill first to third
            // and skip the last 2, and 40 bytes read only the first 36.
            ninth = ByteArrayUtils.readInt(data, offset, 4, 8).intValue();
        }
        // The arguments follow the LinkParamSet constructor order, which takes the seventh value
        // second.
        return new LinkParamSet(first, seventh, second, third, fourth, fifth, sixth, eighth, ninth);
    }

    @Override
    public final byte[] extractHeader(byte[] protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        SiyiPacketCodec crcCodec = LinkProtocolPacket.crcCodec;
        // The cast keeps only the lowest 8 bits of the codec's header value, so the result is
        // always a one-element array.
        return new byte[]{(byte) crcCodec.extractHeader(protocol)};
    }

    @Override
    public final byte[] extractData(int i, byte[] protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        return LinkProtocolPacket.crcCodec.extractData(i, protocol);
    }

    @Override
    public final int getDeclaredLength(byte[] protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        SiyiPacketCodec codec = LinkProtocolPacket.crcCodec;
        return codec.getDeclaredLength(protocol);
    }

    @Override
    public final CameraCommandResult parsePacket(byte[] ids, byte[] data, int i, CheckVerifyCodeResponseType deviceType) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        // Masking maps the signed byte onto 0 to 255, so byte -125 becomes 131. ids must hold at
        // least one byte.
        int cmdId = ids[0] & 255;
        u_2.r("cmdId: ", cmdId, Log2.INSTANCE, "SIYILinkParser", 4);
        switch (cmdId) {
            case 45:
                if (linkHolder != null) {
                    LinkParamSet airRelayParamSet = parseParams(data);
                    // This is null only when data is shorter than 4 bytes; the flow then keeps its
                    // previous value.
                    if (airRelayParamSet == null) {
                        char[] hexChars = ByteArrayUtils.hexChars;
                        Log2.debug("parse air relay param failed, data: " + ByteArrayUtils.toHexString(data), "SIYILinkParser", 4);
                        break;
                    } else {
                        LinkHolder airRelayHolder = linkHolder;
                        Intrinsics.checkNotNull(airRelayHolder);
                        LinkStateHolder airRelayState = airRelayHolder.linkState;
                        if (airRelayState != null) {
                            // Only airRelayParams changes here, and rcuParams keeps its last
                            // value.
                            MutableStateFlow airRelayParams = airRelayState.linkConnection.airRelayParams;
                            Object current;
                            // Repeats with a freshly read value until compareAndSet returns true, so the
                            // stored set is always replaced by the parsed one.
                            do {
                                current = airRelayParams.getValue();
                            } while (!airRelayParams.compareAndSet(current, airRelayParamSet));
                        }
                        break;
                    }
                }
                break;
            case 131:
                if (linkHolder != null) {
                    LinkParamSet rcuParamSet = parseParams(data);
                    if (rcuParamSet != null) {
                        LinkHolder rcuHolder = linkHolder;
                        Intrinsics.checkNotNull(rcuHolder);
                        LinkStateHolder rcuState = rcuHolder.linkState;
                        if (rcuState != null) {
                            // Mirrors command 45 but writes rcuParams, leaving airRelayParams as
                            // it was.
                            MutableStateFlow rcuParams = rcuState.linkConnection.rcuParams;
                            Object current;
                            do {
                                current = rcuParams.getValue();
                            } while (!rcuParams.compareAndSet(current, rcuParamSet));
                        }
                        break;
                    } else {
                        char[] hexChars = ByteArrayUtils.hexChars;
                        Log2.debug("parse rcu param failed, data: " + ByteArrayUtils.toHexString(data), "SIYILinkParser", 4);
                        break;
                    }
                }
                break;
            default:
                Log2.warn("unknown cmd id: " + cmdId, "SIYILinkParser", 4);
                break;
        }
        // Results are published only through the flows, so every path returns null.
        return null;
    }
}
