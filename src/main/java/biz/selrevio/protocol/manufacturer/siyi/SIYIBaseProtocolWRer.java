/*
 * Base for a framed protocol link over a port: it builds a read task on an IO scope and a write
 * task on a default scope, and installs a PendingDataMerger as the read listener. onReceive walks
 * a byte buffer using subclass hooks for head matching, lengths, validation and trimming. It
 * parses each complete frame through the ProtocolParser and sends a reply when the frame asks for
 * an ack. Outgoing packets get a rolling 16-bit sequence number before they are sent
 * asynchronously. release, or its alias stop, cancels both scopes, closes the read channel, flags
 * any heartbeat and stops the writer.
 */
package biz.selrevio.protocol.manufacturer.siyi;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocolwrer.CloseableProtocolWrapper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import protocol.OutgoingPacket;
import util.ByteArrayUtils;
import app.log.Log2;

public abstract class SIYIBaseProtocolWRer extends CloseableProtocolWrapper {
    public final long ackTimeout;
    public final long retryInterval;
    public final int bufferSize;

    public final CoroutineScope scope;
    public final CoroutineScope ioScope;

    public ReadTask readTask;
    public WriteTask writeTask;
    public byte[] pendingData;
    public HeartbeatTask heartbeatTask;
    public final ProtocolParser parser;
    public volatile int sequenceCounter;

    /**
     * Picks values from bit flags: bit 4 makes ackTimeout 20 (else 0), bit 8 makes retryInterval
     * 20 instead of the given value, and bit 16 makes bufferSize 128 (else 0); for example,
     * defaults 28 gives 20, 20 and 128.
     */
    public SIYIBaseProtocolWRer(
            ProtocolParser protocolParser,
            PortCommunication portCommunication,
            long retryInterval,
            int defaults) {
        this(protocolParser, portCommunication, (defaults & 4) != 0 ? 20L : 0L, (defaults & 8) != 0 ? 20L : retryInterval, (defaults & 16) != 0 ? 128 : 0);
    }


    public SIYIBaseProtocolWRer(
            ProtocolParser parser,
            PortCommunication port,
            long ackTimeout,
            long retryInterval,
            int bufferSize) {
        super();
        this.ackTimeout = ackTimeout;
        this.retryInterval = retryInterval;
        this.bufferSize = bufferSize;
        this.parser = parser;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        this.ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // The read task receives retryInterval as its timeout, while ackTimeout and bufferSize go
        // to the write task.
        this.readTask = new ReadTask(port, this.ioScope, retryInterval);
        this.writeTask = new WriteTask(port, this.scope, ackTimeout, bufferSize);
        // Assigned after ReadTask has already launched its coroutines.
        this.readTask.listener = new PendingDataMerger(this);
    }

    @Override
    public void release() {
        Log2.info(("release " + this), "SIYIBaseProtocolWRer");

        // The read side is torn down first: its scope is cancelled, its channel closed and its
        // flag set, and only then are the default scope, the heartbeat and the writer stopped.
        CoroutineScopeKt.cancel(this.ioScope, null);
        ReadTask readTask = this.readTask;
        readTask.packetChannel.close(null);
        readTask.stopped = true;

        CoroutineScopeKt.cancel(this.scope, null);
        HeartbeatTask task = this.heartbeatTask;
        if (task != null) {
            task.cancelled = true;
        }
        this.writeTask.stop();
    }

    /**
     * Stops the link (release), as the camera clients call it when they are released.
     */
    public final void stop() {
        release();
    }

    public final void sendProtocol(
            OutgoingPacket protocol) {
        // Reading and advancing the counter under the lock gives each packet a distinct number
        // when callers run on several threads; for example, after the packet numbered 65535 the
        // counter reaches 65536 and is reset to 0, so numbers run from 0 to 65535.
        synchronized (this) {
        int n = this.sequenceCounter;
        this.sequenceCounter = n + 1;
        // Any packet passed here must be a SIYIPacket, or the cast throws ClassCastException.
        SIYIPacket packet = (SIYIPacket) protocol;
        packet.sequenceNumber = n;
        // the sequence number is a 16-bit field
        if (this.sequenceCounter > 65535) this.sequenceCounter = 0;
        }

        // Sending runs asynchronously in the default scope; once release has cancelled that scope,
        // a newly launched coroutine is cancelled before its body runs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new ProtocolSendAction(this, protocol).execute(cont));
    }

    public final OutgoingPacket receiveProtocol() {
        return WriteQueuePollKt.pollWriteQueue(this.writeTask);
    }

    /**
     * Each call handles at most one frame and then recurses on the bytes that follow, so a buffer
     * of several back-to-back frames recurses once per frame.
     */
    public final void onReceive(byte[] data) {
        // Too short to check a head, so the bytes are cached as pendingData for the next read.
        if (data.length < this.getMinLength()) {
            this.pendingData = data;
            return;
        }

        long elementIndex = this.readHeader(data);
        long header = this.getExpectedHeader();

        // For example, with a 2-byte head, if getPacketLength gives 12 and 30 bytes arrived, the
        // first 12 bytes are parsed and the remaining 18 are fed back in here.
        if (elementIndex == header) {
            int headLength = this.getHeadLength(data);
            int dataLength = this.getDataLength(headLength, data);
            int packetLength = this.getPacketLength(dataLength, headLength);

            // Exactly one frame: the cache is cleared, and an invalid frame is trimmed by
            // discardInvalid and rescanned unless nothing is left.
            if (data.length == packetLength) {
                this.pendingData = null;
                if (this.isValidPacket(data)) this.parseOneFullPackage(data);
                else {
                    byte[] fixData = this.discardInvalid(data);
                    if (fixData != null) this.onReceive(fixData);
                }
            } else {
                if (data.length < packetLength) {
                    Log2.info("data not enough, cache them....", "SIYIBaseProtocolWRer");
                    this.pendingData = data;
                } else if (packetLength < 0) {
                    Log2.errorDefault("invalid data len ", "SIYIBaseProtocolWRer", 4);
                    byte[] fixData = this.discardInvalid(data);
                    if (fixData != null) this.onReceive(fixData);
                } else {
                    // more than one packet: parse the first and continue with the rest
                    byte[] packet = ByteArrayUtils.subBytes(0, packetLength, data);
                    if (this.isValidPacket(packet)) {
                        this.parseOneFullPackage(packet);
                        // The bytes after the first frame are non-empty here, because data.length
                        // exceeds packetLength.
                        byte[] rest = ByteArrayUtils.subBytes(packetLength, data.length - packetLength, data);
                        this.onReceive(rest);
                    } else {
                        byte[] fixData2 = this.discardInvalid(data);
                        if (fixData2 != null) this.onReceive(fixData2);
                    }
                }
            }
        } else {
            // Head mismatch: the cache is dropped and scanning resumes from the next head
            // candidate, if there is one.
            byte[] nextData = this.findNextHeader(data);
            this.pendingData = null;
            if (nextData != null) this.onReceive(nextData);
        }
    }

    /**
     * Parses one complete frame and, when needAck is set, sends the parsed result back; a null
     * result, or one skipped because of a length mismatch, is logged instead of sent.
     */
    private void parseOneFullPackage(byte[] protocol) {
        boolean needAck = this.needAck(protocol);
        ProtocolParser parser = this.parser;

        byte[] header = parser.extractHeader(protocol);
        CheckVerifyCodeResponseType device = parser.getDevice(protocol);
        int paramValue = parser.getDeclaredLength(protocol);
        byte[] data = parser.extractData(paramValue, protocol);

        OutgoingPacket package_;
        // The declared length must equal the extracted data's length, or parsing is skipped and
        // the frame yields no packet.
        if (paramValue != data.length) {
            Log2.errorDefault(("length(" + paramValue + ") from protocol not equals to data real length(" + data.length + "), protocol: " + ByteArrayUtils.toHexString(protocol) + ", data: " + ByteArrayUtils.toHexString(data)), "SIYIBaseParser", 4);

            package_ = null;
        } else package_ = parser.parsePacket(header, data, paramValue, device);

        if (needAck) {
            if (package_ != null) {
                Log2.info("parseOneFullPackage, write a ack protocol: " +
                        ByteArrayUtils.toHexString(package_.toBytes()), "SIYIBaseProtocolWRer");
                // The parsed result itself is sent as the ack, so it takes the next sequence
                // number and must be a SIYIPacket to pass sendProtocol's cast.
                this.sendProtocol(package_);
            } else Log2.errorDefault("parseOneFullPackage, wrong akc protocol!!!", "SIYIBaseProtocolWRer", 4);
        }
    }

    public int getHeadLength(
            byte[] headData) {
        // Default 2-byte head; subclasses with another head size override this.
        return 2;
    }

    public CameraCommandResult createPacket() {
        return null;
    }

    public abstract long getExpectedHeader();

    public abstract long readHeader(byte[] data);

    public abstract int getMinLength();

    public abstract int getDataLength(int headLength, byte[] data);

    public abstract byte[] findNextHeader(byte[] data);

    public abstract int getPacketLength(int dataLength, int headLength);

    public abstract boolean isValidPacket(byte[] data);

    public abstract boolean needAck(byte[] data);

    public abstract byte[] discardInvalid(byte[] data);

    /**
     * Creates a heartbeat task with a 1000 ms interval whose action is ProcessNextAction, launches
     * PeriodicLoop for it in the default scope, and keeps it in heartbeatTask so that release can
     * set its cancelled flag; the field is assigned only after the launch.
     */
    public final void startHeartbeat() {
        CoroutineScope scope = this.scope;
        ProcessNextAction action = new ProcessNextAction(this);
        HeartbeatTask task = new HeartbeatTask();
        task.intervalMillis = 1000L;
        task.action = action;

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new PeriodicLoop(task).loop(s, cont)).invokeOnCompletion(HeartbeatTaskLoggerKt.getHeartbeatTaskLogger());
        Log2.info("start heartbeat", "HeartbeatTask");
        this.heartbeatTask = task;
    }

}
