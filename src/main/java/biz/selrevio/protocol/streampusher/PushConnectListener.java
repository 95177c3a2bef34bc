package biz.selrevio.protocol.streampusher;

/**
 * Written for the rebuild (missing from the first commit): what AndroidStreamPusher's native side
 * reports the push connection's state to (true connected, false lost).
 */
public interface PushConnectListener {
    void onConnect(boolean isConnected);
}
