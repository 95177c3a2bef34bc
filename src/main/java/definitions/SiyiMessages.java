package definitions;

import com.divpundir.mavlink.api.MavMessage;

/**
 * Written for the rebuild (missing from the first commit): message 14801 of the SIYI dialect, which the first commit
 * names only in CustomDialect's message map. Its fields are not shown, so the payload is kept as it came and sent
 * back unchanged; the CRC extra is not shown either (see the README).
 */
public final class SiyiMessages implements MavMessage {
    public static final MavMessage.MavCompanion SIYI_MESSAGE_COMPANION = new MavMessage.MavCompanion() {
        @Override
        public int getId_pVg5ArA() {
            return 14801;
        }

        @Override
        public byte getCrcExtra() {
            return 0;
        }

        @Override
        public Object deserialize(byte[] bytes) {
            return new SiyiMessages(bytes.clone());
        }
    };

    public final byte[] payload;

    public SiyiMessages(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return SIYI_MESSAGE_COMPANION;
    }

    @Override
    public byte[] serializeV1() {
        return payload.clone();
    }

    @Override
    public byte[] serializeV2() {
        return payload.clone();
    }
}
