/*
 * Turns each ExtendedSysState report into a flight status on the view model's coordinateSystem and
 * then starts a UomFlightStatusReporter in the view-model scope with the same report. Reports are
 * ignored unless lastMissionKey is exactly 20 characters long. The landed state drives a small
 * state machine kept in autoStartEnabled: the first airborne report while the flag is false
 * creates a new flight id in defaultReportHeader, marks Takeoff and sets the flag; later airborne
 * reports mark Inflight, and ground reports mark Land only while the flag is set.
 */
package biz.selrevio.pilot.app.viewmodels;

import com.divpundir.mavlink.api.MavEnumValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mavlink.listeners.DataCallback;

import app.log.Log2;

import rid.report.UomHeaderV2;

import uom.FlightStatus;

import com.divpundir.mavlink.definitions.common.MavLandedState;

public final class FpvUasStateListener implements DataCallback {
    public final FpvViewModel this$0;

    public FpvUasStateListener(FpvViewModel fpvViewModel) {
        this.this$0 = fpvViewModel;
    }

    @Override
    public void onData(com.divpundir.mavlink.definitions.common.ExtendedSysState extendedSysState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extendedSysState, "extendedSysState");
        Log2 logger = Log2.INSTANCE;
        StringBuilder builder = new StringBuilder("uasId: ");
        FpvViewModel viewModel = this.this$0;
        androidx.activity.b_2.B(builder, viewModel.lastMissionKey, logger, "FpvViewModel", 4);
        // An empty key already fails the length-20 test; any other length returns before the
        // landed state is read, so no status is set and no report is started.
        if (viewModel.lastMissionKey.length() == 0 || viewModel.lastMissionKey.length() != 20) {
            return;
        }
        MavEnumValue landedState = extendedSysState.getLandedState();
        // Each MavLandedState constant is compared by its raw numeric value.
        int iA = landedState.getValue_pVg5ArA();
        if (iA == MavLandedState.UNDEFINED.getValue_pVg5ArA()) {
            // UNDEFINED clears the status to an empty string, whatever the flag is.
            viewModel.coordinateSystem.setFlightStatus("");
        } else if (iA == MavLandedState.ON_GROUND.getValue_pVg5ArA()) {
            // Before a takeoff has been flagged, a ground report leaves the status as it was.
            if (viewModel.autoStartEnabled) {
                viewModel.coordinateSystem.setFlightStatus(FlightStatus.Land.getValue());
            }
        } else if (iA == MavLandedState.IN_AIR.getValue_pVg5ArA() || iA == MavLandedState.TAKEOFF.getValue_pVg5ArA()
                || iA == MavLandedState.LANDING.getValue_pVg5ArA()) {
            if (!viewModel.autoStartEnabled) {
                UomHeaderV2 uomHeaderV2 = viewModel.defaultReportHeader;
                // getClass makes a null header fail here with NullPointerException before any
                // field is set.
                uomHeaderV2.getClass();
                // Eight digits of the current date in the device locale.
                String strFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                // The flight id is the date followed by eight random letters or digits.
                java.util.List letters = kotlin.collections.CollectionsKt.plus((Iterable) new kotlin.ranges.CharRange('a', 'z'), (Iterable) new kotlin.ranges.CharRange('A', 'Z'));
                // The pool is digits, then lowercase, then uppercase letters: 10+26+26 = 62
                // characters.
                java.util.List characters = kotlin.collections.CollectionsKt.plus((Iterable) new kotlin.ranges.CharRange('0', '9'), (Iterable) letters);
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 8);
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                kotlin.collections.IntIterator it = range.iterator();
                while (it.hasNext()) {
                    it.nextInt();
                    // Draws an index from 0 to 61; the upper bound of nextInt is exclusive.
                    arrayList.add(Character.valueOf(((Character) characters.get(kotlin.random.Random.Default.nextInt(0,
                            characters.size()))).charValue()));
                }
                // The empty separator, prefix and postfix give an id of 8 date digits, a hyphen
                // and 8 drawn characters, 17 in all; the limit of -1 means the "..." text is never
                // added.
                uomHeaderV2.flightId = strFormat + "-" + kotlin.collections.CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
                viewModel.coordinateSystem.setFlightStatus(FlightStatus.Takeoff.getValue());
                // Once set, the flag sends later airborne reports to the Inflight branch and lets
                // ground reports set Land.
                viewModel.autoStartEnabled = true;
                Log2.debugDefault(logger, "start!", "uomFlightStatusReport", 4);
            } else {
                viewModel.coordinateSystem.setFlightStatus(FlightStatus.Inflight.getValue());
            }
        }
        // The landed value is printed as unsigned.
        Log2.debugDefault(logger,
                "uomFlightStatusReport: " + viewModel.coordinateSystem.getFlightStatus() + ", landedState: "
                + Integer.toUnsignedString(landedState.getValue_pVg5ArA()) + ", startReport: " + viewModel.autoStartEnabled
                + " uasModel: " + viewModel.coordinateSystem.getUasModel(), "FpvViewModel", 4);
        // Runs for every report that passed the key check, including landed states that match no
        // branch and so leave the status unchanged.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UomFlightStatusReporter(viewModel, extendedSysState, null));
    }
}
