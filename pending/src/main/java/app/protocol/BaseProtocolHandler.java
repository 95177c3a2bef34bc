/*
 * Abstract MessageHandler base carrying a public, assignable ProtocolConnection reference.
 */
package app.protocol;

import biz.selrevio.protocolwrer.ProtocolConnection;

import handlers.MessageHandler;

public abstract class BaseProtocolHandler implements MessageHandler {
    public ProtocolConnection connection;
}
