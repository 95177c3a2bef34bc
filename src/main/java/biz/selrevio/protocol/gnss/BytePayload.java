/*
 * An outgoing packet whose bytes are exactly the array held in data.
 */
package biz.selrevio.protocol.gnss;

import protocol.OutgoingPacket;

public final class BytePayload implements OutgoingPacket {
   public byte[] data;

   @Override
   public final byte[] toBytes() {
      return this.data;
   }
}
