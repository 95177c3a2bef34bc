/*
 * Header store for RTSP messages, filled through put and read directly through headerMap by
 * requests and both client variants.
 */
package biz.selrevio.protocol.rtsp;

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RtspHeaders {
    public static final SiyiPacketCodec defaultVersion = new SiyiPacketCodec(28, 0);
    /**
     * A HashMap, so a repeated name replaces the earlier value, lookups are case-sensitive, and
     * iteration does not follow insertion order.
     */
    public final HashMap headerMap = new HashMap();

    public final void put(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.headerMap.put(key, value);
    }
}
