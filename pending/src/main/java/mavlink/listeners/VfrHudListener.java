package mavlink.listeners;

import definitions.VfrHudState;

/**
 * Callback that receives a VfrHudState value and returns nothing.
 */
public interface VfrHudListener {

    void onVFRHud(VfrHudState vfrState);
}
