package rcu.control;

/**
 * Written for the rebuild (missing from the first commit): what RemoteControlParser.controller
 * holds, the remote controller the parsed replies go to. The controller side's RcuEventSink extends
 * it (RcuController implements that); the parser casts the holder to the controller it needs.
 */
public interface ControllerHolder {
}
