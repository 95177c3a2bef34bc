/*
 * Logs each possibly null Location received under the GoogleMapImpl tag, then passes only non-null
 * ones to GoogleMapImpl.updateLocation with its owner.
 */
package biz.selrevio.map.manufacturer.google

import android.location.Location

import app.log.Log2

class LocationSuccessListener(
    private val owner: GoogleMapImpl
) : Function1<Location?, Unit> {
    override fun invoke(
        modifier: Location?
    ) {
        Log2.debug("OnSuccessListener, location($modifier", "GoogleMapImpl")
        if (modifier != null) {
            GoogleMapImpl.updateLocation(owner, modifier)
        }
    }
}
