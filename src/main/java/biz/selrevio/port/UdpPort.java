/*
 * Sends datagrams to host and port through socket and receives them into a caller's buffer.
 * Separate readLock and writeLock let one read and one write run at once, while concurrent
 * readers, or concurrent writers, wait their turn. All five fields must be assigned before any
 * call.
 */
package biz.selrevio.port;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.locks.ReentrantLock;

import app.log.Log2;

public final class UdpPort extends BasePortCommunication {

    public String host;

    public int port;

    public DatagramSocket socket;

    public ReentrantLock writeLock;

    public ReentrantLock readLock;

    @Override // biz.selrevio.port.PortCommunication
    public final void close() {
        DatagramSocket datagramSocket = this.socket;
        try {
            // Each lock is released only if the calling thread holds it. The socket is still closed
            // in every case.
            if (this.readLock.isHeldByCurrentThread()) {
                this.readLock.unlock();
            }
            if (this.writeLock.isHeldByCurrentThread()) {
                this.writeLock.unlock();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the socket makes a receive blocked in another thread throw, which read
            // catches before returning 0.
            datagramSocket.close();
        }
    }

    public final int read(byte[] buffer) {
        int length = 0;
        ReentrantLock reentrantLock = this.readLock;
        try {
            try {
                reentrantLock.lock();
                DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
                // readLock stays held while receive blocks, so a second reader waits until the
                // first datagram arrives. On any failure length stays 0.
                this.socket.receive(datagramPacket);
                length = datagramPacket.getLength();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return length;
        } finally {
            try {
                reentrantLock.unlock();
            } catch (IllegalMonitorStateException e2) {
                Log2.debug("unlock failed", "UdpPortCommunication", e2);
            }
        }
    }

    public final void write(byte[] buffer) {
        ReentrantLock reentrantLock = this.writeLock;
        try {
            try {
                reentrantLock.lock();
                // The host name is resolved again on every write. Resolution and send failures
                // alike are printed and swallowed.
                this.socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(this.host), this.port));
            } finally {
                try {
                    reentrantLock.unlock();
                } catch (IllegalMonitorStateException e) {
                    Log2.debug("unlock failed", "UdpPortCommunication", e);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
