package biz.selrevio.protocol.gnss;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocolwrer.CloseableProtocolWrapper;
import biz.selrevio.protocolwrer.MessageRouter;
import biz.selrevio.protocolwrer.MessageSender;

import coordinate.CoordinateFormat;
import handler.HandlerHolder;
import app.log.Log2;
import app.nmea.SentenceHolder;
import protocol.OutgoingPacket;

import java.nio.ByteBuffer;

import kotlinx.coroutines.channels.u_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.s1_2;

import kotlin.jvm.internal.Intrinsics;
import t9.d_2;

/**
 * Drives one port with separate read and write scopes, so shutting one side down is a separate
 * step from the other.
 */
public final class GnssReceiver extends CloseableProtocolWrapper {
   public final ByteBuffer buffer;

   public final d_2 writeScope;

   public final d_2 readScope;

   public final MessageSender reader;

   public final MessageRouter writer;

   public SentenceHolder settings;

   public HandlerHolder cmdHandler;

   public HandlerHolder pushHandler;

   public HandlerHolder ackHandler;

   public volatile int sequence;

   public boolean stopped;

   public GnssReceiver(PortCommunication communication) {
      super();
      Intrinsics.checkNotNullParameter(communication, "communication");
      // 1048576 bytes is 1 MiB.
      this.buffer = ByteBuffer.allocate(1048576);
      u9.f_2 readDispatcher = r0_2.a;
      this.writeScope = i0_2.c(u9.e_2.c);
      this.readScope = i0_2.c(readDispatcher);
      this.reader = new MessageSender(communication, this.readScope);
      this.writer = new MessageRouter(communication, this.writeScope);
      this.reader.callback = new NmeaFrameDispatcher(this);
   }

   @Override
   public final void release() {
      String msg = "release " + this;
      Log2.log(Log2.INSTANCE, msg, "GNSSWRer", 4);
      i0_2.i(this.readScope, null);
      MessageSender reader = this.reader;
      reader.job.b(null);
      reader.stopped = true;
      i0_2.i(this.writeScope, null);
      MessageRouter writer = this.writer;
      writer.stopped = true;
      s1_2 activeJob = writer.activeJob;
      if (activeJob != null) {
         activeJob.b(null);
      }
      // The new Throwable records the call stack of whoever stopped the write task.
      Log2.logStack("stop write task", "WriteTask", new Throwable());
      writer.job.b(null);
      writer.receiveChannel.q(null);
   }

   // Takes a pending packet from the write queue, falling back to an empty payload.
   public final BytePayload takeBuffer() {
      // Never returns null: a missing or non-BytePayload packet yields an empty payload, and a
      // non-BytePayload packet taken here is dropped.
      OutgoingPacket packet = (OutgoingPacket)u_2.b(this.writer.receiveChannel.j());
      if (packet == null || !(packet instanceof BytePayload)) {
         BytePayload payload = new BytePayload();
         packet = payload;
         payload.data = new byte[0];
      }
      return (BytePayload)packet;
   }

   public final void setConfig(CoordinateFormat config) {
      // The holder is created once and then reused, so anything already holding it sees later
      // values.
      SentenceHolder holder = this.settings;
      if (holder == null) {
         SentenceHolder created = new SentenceHolder();
         created.payload = config;
         this.settings = created;
      } else {
         holder.payload = config;
      }
   }

   public final void setCmdHandler(CommandHandler handler) {
      // The same reuse rule as setConfig applies to both handler holders.
      HandlerHolder holder = this.cmdHandler;
      if (holder == null) {
         this.cmdHandler = new HandlerHolder(handler);
      } else {
         holder.handler = handler;
      }
   }

   public final void setPushHandler(ColorStateHolder handler) {
      HandlerHolder holder = this.pushHandler;
      if (holder == null) {
         this.pushHandler = new HandlerHolder(handler);
      } else {
         holder.handler = handler;
      }
   }

   public final void send(OutgoingPacket packet) {
      // Sequence number wraps around after 16 bits.
      this.sequence++;
      if (this.sequence > 65535) {
         this.sequence = 0;
      }

      i0_2.B(this.writeScope, null, null, new SendProtocolCoroutine(this, packet, null), 3);
   }
}
