/*
 * Connects a port to GNSS message handling through two coroutine-driven halves. A MessageSender
 * reads on a scope using the Default dispatcher and passes incoming frames to an
 * NmeaFrameDispatcher that holds this receiver. A MessageRouter writes on a scope using the IO
 * dispatcher, and its queue can be drained one packet at a time through takeBuffer. send advances
 * a 16-bit sequence counter and launches sendProtocolCoroutine in the write scope. release tears
 * both halves down and is meant to be the last call.
 */
package biz.selrevio.protocol.gnss;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocolwrer.CloseableProtocolWrapper;
import biz.selrevio.protocolwrer.MessageRouter;
import biz.selrevio.protocolwrer.MessageSender;

import f4.GnssListener;
import handler.HandlerHolder;
import app.log.Log2;
import app.nmea.SentenceHolder;
import protocol.OutgoingPacket;

import java.nio.ByteBuffer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class GnssReceiver extends CloseableProtocolWrapper {
   /**
    * 1048576 bytes (1 MiB), allocated once per receiver.
    */
   public final ByteBuffer buffer;

   public final CoroutineScope writeScope;

   public final CoroutineScope readScope;

   public final MessageSender reader;

   public final MessageRouter writer;

   public SentenceHolder settings;

   public HandlerHolder cmdHandler;

   public HandlerHolder pushHandler;

   public HandlerHolder ackHandler;

   /**
    * After each send this stays in the range 0 to 65535; the first send sets it to 1.
    */
   public volatile int sequence;

   public boolean stopped;

   /**
    * The scopes are created before the reader and writer because both are passed into them. The
    * callback is attached only after the reader exists.
    */
   public GnssReceiver(PortCommunication communication) {
      super();
      Intrinsics.checkNotNullParameter(communication, "communication");
      this.buffer = ByteBuffer.allocate(1048576);
      CoroutineDispatcher readDispatcher = Dispatchers.getDefault();
      this.writeScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
      this.readScope = CoroutineScopeKt.CoroutineScope(readDispatcher);
      this.reader = new MessageSender(communication, this.readScope);
      this.writer = new MessageRouter(communication, this.writeScope);
      this.reader.callback = new NmeaFrameDispatcher(this);
   }

   /**
    * Cancels the read side before the write side. The writer's job is cancelled and its queue
    * closed, so nothing further is taken from it.
    */
   @Override
   public final void release() {
      String msg = "release " + this;
      Log2.debugDefault(Log2.INSTANCE, msg, "GNSSWRer", 4);
      // Cancelling the read scope also cancels the reader's jobs, which run in it.
      CoroutineScopeKt.cancel(this.readScope, null);
      MessageSender reader = this.reader;
      reader.isStopped = true;
      CoroutineScopeKt.cancel(this.writeScope, null);
      MessageRouter writer = this.writer;
      writer.isStopped = true;
      Log2.debug("stop write task", "WriteTask", new Throwable());
      writer.job.cancel(null);
      writer.receiveChannel.close(null);
   }

   // Takes a pending packet from the write queue, falling back to an empty payload.
   public final BytePayload takeBuffer() {
      // poll does not suspend; it returns null when the queue is empty.
      OutgoingPacket packet = this.writer.receiveChannel.poll();
      // A packet of any other type has already been removed by poll, so it is dropped here and
      // replaced by an empty payload.
      if (packet == null || !(packet instanceof BytePayload)) {
         BytePayload payload = new BytePayload();
         packet = payload;
         payload.data = new byte[0];
      }
      return (BytePayload)packet;
   }

   /**
    * The holder is created on the first call and then updated in place, so anything sharing the
    * same SentenceHolder sees the new config.
    */
   public final void setConfig(GnssListener config) {
      SentenceHolder holder = this.settings;
      if (holder == null) {
         SentenceHolder created = new SentenceHolder();
         created.payload = config;
         this.settings = created;
      } else {
         holder.payload = config;
      }
   }

   /**
    * Like setConfig, this creates the holder once and afterwards only swaps its handler.
    */
   public final void setCmdHandler(GnssListener handler) {
      HandlerHolder holder = this.cmdHandler;
      if (holder == null) {
         this.cmdHandler = new HandlerHolder(handler);
      } else {
         holder.handler = handler;
      }
   }

   public final void setPushHandler(GnssListener handler) {
      HandlerHolder holder = this.pushHandler;
      if (holder == null) {
         this.pushHandler = new HandlerHolder(handler);
      } else {
         holder.handler = handler;
      }
   }

   /**
    * For example, at 65535 the increment gives 65536, which resets the counter to 0.
    */
   public final void send(OutgoingPacket packet) {
      // Sequence number wraps around after 16 bits.
      this.sequence++;
      if (this.sequence > 65535) {
         this.sequence = 0;
      }

      // send returns without waiting. Each packet gets its own coroutine on the IO dispatcher, so
      // this code imposes no order between concurrent sends.
      BuildersKt.launch(this.writeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> SendProtocolCoroutineKt.sendProtocolCoroutine(this, packet, cont));
   }
}
