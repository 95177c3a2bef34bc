/*
 * Acts as a function object that builds a fused location client from the view model's app context
 * on every call.
 */
package biz.selrevio.pilot.app.viewmodels

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal class FusedLocationClientProvider(private val model:FpvViewModel): () -> FusedLocationProviderClient {
    override fun invoke(): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(model.appContext)
    }

}
