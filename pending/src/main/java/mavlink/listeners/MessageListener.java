package mavlink.listeners;

import definitions.IncomingMessage;

/**
 * Callback for one IncomingMessage at a time.
 */
public interface MessageListener {
     void onMessage(IncomingMessage message);
}
