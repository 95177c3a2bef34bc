/*
 * Single-method callback that receives one primitive float value per call.
 */
package mavlink.listeners;

public interface FloatListener {
    void onValue(float value);
}
