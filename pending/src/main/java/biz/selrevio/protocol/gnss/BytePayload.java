package biz.selrevio.protocol.gnss;

import packet.OutgoingPacket;

public final class BytePayload implements OutgoingPacket {
   public byte[] data;

   @Override
   public final byte[] bytes() {
      return this.data;
   }
}
