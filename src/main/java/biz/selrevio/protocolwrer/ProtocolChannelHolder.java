package biz.selrevio.protocolwrer;

/**
 * Marks a serial writer-reader that a client holds as its protocol channel
 * (rcu.control.SiyiRcuController, held by rcu.command.RcuCommands.protocolChannel).
 */
public interface ProtocolChannelHolder {
}
