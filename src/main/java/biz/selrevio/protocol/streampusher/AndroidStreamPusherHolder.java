/*
 * Holds a mutable reference to an AndroidStreamPusher, null until assigned.
 */
package biz.selrevio.protocol.streampusher;

public final class AndroidStreamPusherHolder {
    public AndroidStreamPusher pusher;
}
