/*
 * Builds a new GnssRtcmListener for the view model on each call.
 */
package biz.selrevio.pilot.gnss.viewmodel

// Creates the view model's GnssRtcmListener.
internal class GnssInstanceProvider(
    private val model: GNSSViewModel,
) : Function0<GnssRtcmListener> {
    override fun invoke(): GnssRtcmListener {
        return GnssRtcmListener(model)
    }
}
