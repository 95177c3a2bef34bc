package biz.selrevio.core.flycontrol.controller;

import flyclient.FlyControlClientBase;

/**
 * Written for the rebuild (missing from the first commit): the base of the controllers that build
 * their own link (NetworkFlyController, SerialFlyController, CompositeFlyController). Each keeps the
 * client it built in session, hands it to setLink and attaches itself to it. Only the members the
 * callers use.
 */
public abstract class FlyControlController extends FlyController {
    public FlyControlClientBase session;

    public FlyControlController(String systemName) {
        super(systemName);
    }
}
