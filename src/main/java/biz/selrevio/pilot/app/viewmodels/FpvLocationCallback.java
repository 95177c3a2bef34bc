/*
 * Receives location updates and forwards the newest fix to FpvViewModel, both as its last location
 * and into its flight status report, logging each update. Changes in location availability are
 * only logged.
 */
package biz.selrevio.pilot.app.viewmodels;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;
import app.log.Log2;
import rid.report.UavIdentifyData;

public final class FpvLocationCallback extends LocationCallback {
    public final FpvViewModel viewModel;

    public FpvLocationCallback(FpvViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onLocationAvailability(p0);
        // Availability changes only produce a debug log and do not touch the view model.
        Log2.debugDefault(Log2.INSTANCE, "location available: " + p0.isLocationAvailable(), "FpvViewModel", 4);
    }

    @Override
    public final void onLocationResult(LocationResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onLocationResult(p0);
        // Both calls receive the fix from getLastLocation. The view model's last location is set
        // before the flight status report receives the same fix.
        viewModel.setLastLocation(p0.getLastLocation());
        viewModel.flightStatusReport.report(p0.getLastLocation());
        Log2.debugDefault(Log2.INSTANCE, "onLocationResult: " + p0.getLastLocation(), "FpvViewModel", 4);
    }
}
