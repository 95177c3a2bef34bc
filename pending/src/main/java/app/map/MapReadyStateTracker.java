package app.map;

import biz.selrevio.map.manufacturer.amap.AMapImpl;
import biz.selrevio.map.manufacturer.google.GoogleMapImpl;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;

import app.log.Log2;

import o4.Manufacturer;
import mapapi.MapController;

public abstract class MapReadyStateTracker {
    public static final a2_2 readyState;
    public static final u2_2 amapReady = p.c(Boolean.FALSE);
    public static final u2_2 googleReady = p.c(Boolean.FALSE);

    static {
        u2_2 mutableStateValue = amapReady;
        // readyState is built from amapReady alone, so Google readiness set below never reaches
        // it.
        readyState = new a2_2(mutableStateValue);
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
        // isReady() is read again in the switch, so the logged value and the stored value come
        // from separate calls.
        sb.append(mapController.isReady());
        Log2.debugDefaults(log2, sb.toString(), "AMapInitState", 4);
        if (manufacturer == null) {
            // Unrecognised controllers map to -1 and fall to default, so nothing is recorded and
            // no callback is registered.
            mappedCase = -1;
        } else {
            mappedCase = ManufacturerSwitchMap.$SwitchMap$o4$Manufacturer[manufacturer.ordinal()];
        }
        switch (mappedCase) {
            case 1:
                // The flow is seeded with the current state before the callback is set, so it is
                // correct even if the map never reports a change.
                amapReady.k(mapController.isReady());
                mapController.setOnMapReadyStateChanged(FlyControlContent.INSTANCE);
                return;
            case 2:
                googleReady.k(mapController.isReady());
                mapController.setOnMapReadyStateChanged(BaseResponse.INSTANCE);
                return;
            default:
                return;
        }
    }
}
