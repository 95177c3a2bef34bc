/*
 * Receives location updates from Google Play services and passes the newest fix to
 * GoogleMapImpl.updateLocation, together with the map instance given at construction.
 */
package biz.selrevio.map.manufacturer.google;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class GoogleLocationCallback extends LocationCallback {

    public final GoogleMapImpl mapImpl;

    public GoogleLocationCallback(GoogleMapImpl mapImpl) {
        this.mapImpl = mapImpl;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        List locationList = locationResult.getLocations();
        // Only the last location in the batch is forwarded; earlier fixes in the same result are
        // dropped.
        Location locationNew = (Location) locationList.get(locationList.size() - 1);
        Intrinsics.checkNotNull(locationNew);
        GoogleMapImpl.updateLocation(mapImpl, locationNew);
    }

}
