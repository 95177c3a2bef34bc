package script;

import biz.selrevio.core.flycontrol.controller.FlyController;

/**
 * Written for the rebuild (missing from the first commit): FlyController's script service. The first commit only
 * builds it (lazily, given the FlyController) and touches it on release; no member of it is called.
 */
public final class ScriptController {

    public final FlyController flyController;

    public ScriptController(FlyController flyController) {
        this.flyController = flyController;
    }
}
