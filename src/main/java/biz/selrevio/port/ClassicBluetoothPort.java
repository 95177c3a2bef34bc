/*
 * Exposes a BluetoothSocket as a PortCommunication. The constructor takes the socket's input and
 * output streams once; read and write each hold their own ReentrantLock, so one read and one write
 * may run together while calls of the same kind wait in turn. Neither read nor write throws on I/O
 * failure: the error is printed and read returns its count so far. close releases whichever locks
 * the calling thread holds, then closes the socket, and IOException from the constructor or close
 * propagates unchecked.
 */
package biz.selrevio.port;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothSocket;

import app.log.Log2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

public final class ClassicBluetoothPort implements PortCommunication {
   public final BluetoothSocket socket;
   public final InputStream inputStream;
   public final OutputStream outputStream;
   public final ReentrantLock writeLock;
   public final ReentrantLock readLock;

   public ClassicBluetoothPort(BluetoothSocket socket) {
      try {
         this.socket = socket;
         InputStream input = socket.getInputStream();
         Intrinsics.checkNotNullExpressionValue(input, "getInputStream(...)");
         this.inputStream = input;
         OutputStream output = socket.getOutputStream();
         Intrinsics.checkNotNullExpressionValue(output, "getOutputStream(...)");
         this.outputStream = output;
         this.writeLock = new ReentrantLock();
         this.readLock = new ReentrantLock();
      } catch (IOException ex) {
         throw sneakyThrow(ex);
      }
   }

   @Override
   public void close() {
      try {
         final BluetoothSocket socket = this.socket;
         try {
            // Only locks owned by this thread can be released; a lock held by another thread's
            // read or write is left to that thread.
            if (this.readLock.isHeldByCurrentThread()) this.readLock.unlock();
            if (this.writeLock.isHeldByCurrentThread()) this.writeLock.unlock();
         } catch (Exception ex) {
            ex.printStackTrace();
         } finally {
            // In finally so the socket closes even if releasing a lock fails.
            socket.close();
         }
      } catch (IOException ex) {
         throw sneakyThrow(ex);
      }
   }

   @Override
   public int read(byte[] buffer) {
      final Log2 logger = Log2.INSTANCE;
      final ReentrantLock lock = this.readLock;
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      int readCount = 0;
      try {
         lock.lock();
         readCount = this.inputStream.read(buffer);
         Log2.debugDefault(logger, "bytesRead: " + readCount, "Classic_Scan", 4);
         // -1 marks end of stream; the exception is caught just below, so the caller gets -1 back,
         // while a read that throws before returning leaves 0.
         if (readCount == -1) {
            throw new IOException("End of stream reached");
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      } finally {
         try {
            lock.unlock();
         } catch (IllegalMonitorStateException ex) {
            Log2.debug("unlock failed", "ClassicBluetoothPortCommunication", ex);
         }
      }
      return readCount;
   }

   @Override
   public void write(byte[] buffer) {
      final OutputStream stream = this.outputStream;
      final ReentrantLock lock = this.writeLock;
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      try {
         lock.lock();
         stream.write(buffer);
         stream.flush();
      } catch (Exception ex) {
         ex.printStackTrace();
      } finally {
         try {
            // unlock throws IllegalMonitorStateException when this thread does not own the lock;
            // it is logged so it cannot replace the method's own outcome.
            lock.unlock();
         } catch (IllegalMonitorStateException ex) {
            Log2.debug("unlock failed", "ClassicBluetoothPortCommunication", ex);
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the checked exception is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(ex).
      throw (T) thrown;
   }
}
