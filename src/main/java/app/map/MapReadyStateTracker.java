/*
 * Records per-provider map readiness in two boolean state flows. observeMapReady chooses the
 * provider from the controller's runtime type, logs it, translates it through
 * ManufacturerSwitchMap, stores the current readiness in the matching flow, then registers a
 * callback that keeps that flow updated. Callers read readiness through readyState or the public
 * flows.
 */
package app.map;

import biz.selrevio.map.manufacturer.amap.AMapImpl;
import biz.selrevio.map.manufacturer.google.GoogleMapImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

import app.log.Log2;

import o4.Manufacturer;
import mapapi.MapController;

public abstract class MapReadyStateTracker {
    /**
     * Read-only view of amapReady alone, so changes to googleReady never appear here.
     */
    public static final StateFlow readyState;
    public static final MutableStateFlow amapReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableStateFlow googleReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    static {
        readyState = FlowKt.asStateFlow(amapReady);
    }

    public static void observeMapReady(MapController mapController) {
        Manufacturer manufacturer;
        int mappedCase;
        if (mapController instanceof AMapImpl) {
            manufacturer = Manufacturer.AMAP;
        } else if (mapController instanceof GoogleMapImpl) {
            manufacturer = Manufacturer.GOOGLE;
        } else {
            manufacturer = null;
        }
        Log2 log2 = Log2.INSTANCE;
        StringBuilder sb = new StringBuilder("Map manufacturer: ");
        sb.append(manufacturer);
        sb.append(", isReady: ");
        // isMapReady() is read again in the switch, so the logged value and the stored value come
        // from separate calls.
        sb.append(mapController.isMapReady());
        Log2.debugDefault(log2, sb.toString(), "AMapInitState", 4);
        // A controller that is neither AMapImpl nor GoogleMapImpl gets -1, falls to the default
        // case, and is logged but never tracked.
        if (manufacturer == null) {
            mappedCase = -1;
        } else {
            mappedCase = ManufacturerSwitchMap.$SwitchMap$o4$Manufacturer[manufacturer.ordinal()];
        }
        switch (mappedCase) {
            case 1:
                // The current value is stored before the callback is set, so the flow is correct
                // even if no change event ever fires.
                amapReady.setValue(mapController.isMapReady());
                mapController.setOnMapReadyStateChanged(ready -> { amapReady.setValue(ready); return Unit.INSTANCE; });
                return;
            case 2:
                // Same seeding-then-listening order as the AMap case, but written to googleReady.
                googleReady.setValue(mapController.isMapReady());
                mapController.setOnMapReadyStateChanged(ready -> { googleReady.setValue(ready); return Unit.INSTANCE; });
                return;
            default:
                return;
        }
    }
}
