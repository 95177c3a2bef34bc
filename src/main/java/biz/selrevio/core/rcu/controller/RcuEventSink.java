package biz.selrevio.core.rcu.controller;

/**
 * What the serial writer-reader (rcu.control.SiyiRcuController.listener) reports to: the remote
 * controller (RcuController) implements it; the writer-reader casts it to the controller it needs.
 */
public interface RcuEventSink extends rcu.control.ControllerHolder {
}
