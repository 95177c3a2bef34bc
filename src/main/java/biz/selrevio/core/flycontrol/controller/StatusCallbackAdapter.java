/*
 * Bridges a client's two-argument status callback to a controller. invoke unpacks the connected
 * flag and the message. forwardConnectionChange then uses kind to choose which controller subclass
 * owner is cast to, and calls that subclass's setConnected. SerialFlyController passes kind 1,
 * NetworkFlyController passes 2, 3 or 5, and CompositeFlyController passes 4.
 */
package biz.selrevio.core.flycontrol.controller;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StatusCallbackAdapter implements Function2 {
    /**
     * Must match the owner's class: 1 for SerialFlyController, 4 for CompositeFlyController, and
     * 2, 3 or any value above 4 for NetworkFlyController; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final FlyControlController owner;

    public StatusCallbackAdapter(FlyControlController flyControlController, int kind) {
        this.kind = kind;
        this.owner = flyControlController;
    }

    public final void forwardConnectionChange(boolean connected, String message) {
        switch (this.kind) {
            // Kind 0 throws NullPointerException on every call: getClass fails first if owner is
            // null, and throw null fails otherwise.
            case 0:
                this.owner.getClass();
                throw null;
            case 1:
                ((SerialFlyController) this.owner).setConnected(message, connected);
                break;
            case 2:
                ((NetworkFlyController) this.owner).setConnected(message, connected);
                break;
            case 3:
                ((NetworkFlyController) this.owner).setConnected(message, connected);
                break;
            case 4:
                ((CompositeFlyController) this.owner).setConnected(message, connected);
                break;
            default:
                ((NetworkFlyController) this.owner).setConnected(message, connected);
                break;
        }
    }

    @Override
    public final Object invoke(Object connected, Object message) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                forwardConnectionChange((Boolean) connected, (String) message);
                return unit;
            case 1:
                forwardConnectionChange((Boolean) connected, (String) message);
                return unit;
            case 2:
                forwardConnectionChange((Boolean) connected, (String) message);
                return unit;
            case 3:
                forwardConnectionChange((Boolean) connected, (String) message);
                return unit;
            case 4:
                forwardConnectionChange((Boolean) connected, (String) message);
                return unit;
            default:
                forwardConnectionChange((Boolean) connected, (String) message);
                return unit;
        }
    }
}
