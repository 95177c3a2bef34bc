/*
 * Wraps either an AMap polyline or a Google Maps polyline behind the Polyline2 interface, chosen
 * by which constructor ran. Reads turn native points into model LatLngs through toModel, and
 * writes turn model points into native ones through toNative. The two variants apply the mapper at
 * different stages: AMap around AMap LatLngs, Google around model LatLngs. remove goes straight to
 * the wrapped polyline.
 */
package biz.selrevio.map.manufacturer.amap;

import com.amap.api.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import kotlin.jvm.functions.Function1;
import mapapi.Polyline2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import biz.selrevio.map.manufacturer.google.LatLngConversionsKt;
import biz.selrevio.map.manufacturer.google.ToNativeLatLngDoubleD;
import biz.selrevio.map.manufacturer.google.ToNativeLatLngPairE;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PolylineBridge implements Polyline2 {

    // 0 wraps an AMap polyline, 1 a Google Maps polyline
    public final int variant;
    /**
     * The native polyline, stored as Object and cast on each call according to variant; each
     * constructor pairs its polyline type with its variant, so the casts match.
     */
    public final Object target;
    /**
     * Point mapper used when reading; its input and output types depend on variant, as traced in
     * getPoints.
     */
    public final Function1 toModel;
    /**
     * Point mapper used when writing; its types depend on variant, as traced in setPoints.
     */
    public final Function1 toNative;

    public PolylineBridge(com.amap.api.maps.model.Polyline polyline, ToWgsLatLngThirdMapper pair, ToGcjLatLngMirrorMapper pair2) {
        this.variant = 0;
        this.target = polyline;
        this.toModel = pair;
        this.toNative = pair2;
    }

    public PolylineBridge(Polyline polyline, ToNativeLatLngDoubleD pair, ToNativeLatLngPairE pair2) {
        this.variant = 1;
        this.target = polyline;
        this.toModel = pair;
        this.toNative = pair2;
    }

    @Override
    public final ArrayList getPoints() {
        int variant = this.variant;
        Function1 modelLatLng = this.toModel;
        switch (variant) {
            case 0:
                // AMap path: each native point goes through toModel, which yields an AMap LatLng,
                // and toModelLatLng then copies that into a model LatLng.
                List<com.amap.api.maps.model.LatLng> nativePts = ((com.amap.api.maps.model.Polyline) this.target).getPoints();
                Intrinsics.checkNotNullExpressionValue(nativePts, "getPoints(...)");
                // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 for
                // an iterable that is not a Collection.
                ArrayList modelPts = new ArrayList(CollectionsKt.collectionSizeOrDefault(nativePts, 10));
                for (com.amap.api.maps.model.LatLng ll : nativePts) {
                    Intrinsics.checkNotNull(ll);
                    LatLng gcj = (LatLng) modelLatLng.invoke(ll);
                    modelPts.add(CoordinateConvertKt.toModelLatLng(gcj));
                }
                return modelPts;
            default:
                // Google path: each point is first copied into a model LatLng and then mapped by
                // toModel, and that result is returned unchanged.
                List<com.google.android.gms.maps.model.LatLng> nativePts2 = ((Polyline) this.target).getPoints();
                Intrinsics.checkNotNullExpressionValue(nativePts2, "getPoints(...)");
                ArrayList modelPts2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(nativePts2, 10));
                for (com.google.android.gms.maps.model.LatLng ll2 : nativePts2) {
                    Intrinsics.checkNotNull(ll2);
                    biz.selrevio.map.model.LatLng wgs = (biz.selrevio.map.model.LatLng) modelLatLng.invoke(new biz.selrevio.map.model.LatLng(ll2.latitude, ll2.longitude));
                    modelPts2.add(wgs);
                }
                return modelPts2;
        }
    }

    @Override
    public final void remove() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((com.amap.api.maps.model.Polyline) obj).remove();
                return;
            default:
                ((Polyline) obj).remove();
                return;
        }
    }

    @Override
    public final void setPoints(List list) {
        int variant = this.variant;
        Function1 toNative = this.toNative;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "value");
                com.amap.api.maps.model.Polyline polyline = (com.amap.api.maps.model.Polyline) this.target;
                // The AMap path reverses the read order: the model point becomes an AMap LatLng
                // through toAMapLatLng, then goes through toNative, and the result replaces every
                // point of the polyline.
                ArrayList nativeValue = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    nativeValue.add((com.amap.api.maps.model.LatLng) toNative.invoke(CoordinateConvertKt.toAMapLatLng((biz.selrevio.map.model.LatLng) it.next())));
                }
                polyline.setPoints(nativeValue);
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "value");
                Polyline p = (Polyline) this.target;
                // The Google path maps the model point through toNative first and only then builds
                // the Google LatLng for the native polyline.
                ArrayList nativeValue2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    nativeValue2.add(LatLngConversionsKt.toGoogleLatLng((biz.selrevio.map.model.LatLng) toNative.invoke((biz.selrevio.map.model.LatLng) it2.next())));
                }
                p.setPoints(nativeValue2);
                return;
        }
    }
}
