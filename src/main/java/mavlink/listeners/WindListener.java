/*
 * Callback interface that receives one Wind message object per call.
 */
package mavlink.listeners;

import messages.Wind;

public interface WindListener {

    void onWind(Wind wind);
}
