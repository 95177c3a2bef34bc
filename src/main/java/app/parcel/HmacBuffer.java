/*
 * Collects bytes in an in-memory buffer and passes them to a javax.crypto Mac. The String
 * constructor creates the Mac, and initKey must then run before updateMacExcludingTail, because
 * Mac.update throws IllegalStateException on a Mac that has not been given a key. The fields are
 * typed Object and cast at each use, so the methods rely on the values the String constructor
 * stores.
 */
package app.parcel;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class HmacBuffer {
    public Object algorithm;
    public int macLength;
    public Object mac;
    public Object buffer;

    public HmacBuffer(String algorithm) {
        this.algorithm = algorithm;
        this.buffer = new ByteArrayOutputStream(4096);
        try {
            // An unknown algorithm name makes getInstance throw NoSuchAlgorithmException. Wrapping
            // it in RuntimeException means the constructor declares no checked exception.
            this.mac = Mac.getInstance(algorithm);
            this.macLength = ((Mac) mac).getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // Feeds the buffered bytes, except the last tailExclusion ones, to the MAC in 16-byte chunks.
    public final void updateMacExcludingTail(int tailExclusion) {
        byte[] data = ((ByteArrayOutputStream) buffer).toByteArray();
        int end = data.length - tailExclusion;
        int offset = 0;

        while (offset < end) {
            // For example, 45 buffered bytes with a tail of 8 give an end of 37, which is fed as
            // chunks of 16, 16 and 5. A tail larger than the buffer makes end negative, so nothing
            // is fed, but the reset still discards all the bytes, tail included.
            int chunkSize = (offset + 16 <= end) ? 16 : (end - offset);
            ((Mac) mac).update(data, offset, chunkSize);
            offset += 16;
        }

        ((ByteArrayOutputStream) buffer).reset();
    }

    public final void initKey(byte[] key) {
        try {
            SecretKeySpec secKey = new SecretKeySpec(key, (String) algorithm);
            ((Mac) mac).init(secKey);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public HmacBuffer(int size, CoroutineContext context, BufferOverflow channel, Flow flow) {
        this.algorithm = flow;
        this.macLength = size;
        this.mac = channel;
        this.buffer = context;
    }

    public HmacBuffer() {}
}
