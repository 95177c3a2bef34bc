/*
 * Mutable holder for a periodic action, its interval and a cancel flag.
 */
package biz.selrevio.protocol.manufacturer.siyi;

public final class HeartbeatTask {
    public volatile boolean cancelled;
    public long intervalMillis;
    public kotlin.jvm.functions.Function0<kotlin.Unit> action;
}
