/*
 * Relays AMap camera callbacks to the map's CameraChangeListener. Each intermediate change becomes
 * a bare onCameraMove, and the finishing change becomes onCameraMoveFinish with a CameraState and
 * the corners of the visible region. The listener is read from AMapImpl on every call, so
 * replacing or clearing it takes effect on the next camera event.
 */
package biz.selrevio.map.manufacturer.amap;

import biz.selrevio.map.model.LatLng;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

import mapstate.CameraState;
import mapapi.CameraChangeListener;

public final class CameraChangeAdapter implements AMap.OnCameraChangeListener {

    public final AMapImpl map;

    public CameraChangeAdapter(AMapImpl aMapImpl) {
        this.map = aMapImpl;
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public final void onCameraChange(CameraPosition cameraPosition) {
        int i = AMapImpl.DEFAULT_INT;
        AMapImpl aMapImpl = this.map;
        CameraChangeListener listener = aMapImpl.get_cameraChangeListener();
        if (listener != null) {
            listener.onCameraMove();
        }
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        AMapImpl aMapImpl = this.map;
        // Each link of the chain aMap, projection, visible region is null-guarded; a missing link
        // leaves the bounds null, and both corners passed on are then null.
        LatLngBounds latLngBound = null;
        AMap aMap = aMapImpl.aMap;
        Projection projection = aMap == null ? null : aMap.getProjection();
        VisibleRegion visibleRegion = projection == null ? null : projection.getVisibleRegion();
        if (visibleRegion != null) {
            latLngBound = visibleRegion.latLngBounds;
        }
        CameraChangeListener listener = aMapImpl.get_cameraChangeListener();
        if (listener != null) {
            CameraState cameraState = null;
            // A null camera position yields a null CameraState. Otherwise the target is copied
            // through toModelLatLng, or left null if AMap gave none, and the zoom is taken as is.
            if (cameraPosition != null) {
                CameraState cameraState2 = new CameraState();
                com.amap.api.maps.model.LatLng latLng = cameraPosition.target;
                cameraState2.target = latLng != null ? CoordinateConvertKt.toModelLatLng(latLng) : null;
                cameraState2.zoom = cameraPosition.zoom;
                cameraState = cameraState2;
            }
            com.amap.api.maps.model.LatLng northeast = latLngBound != null ? latLngBound.northeast : null;
            LatLng ne = northeast != null ? CoordinateConvertKt.toModelLatLng(northeast) : null;
            com.amap.api.maps.model.LatLng southwest = latLngBound != null ? latLngBound.southwest : null;
            LatLng sw = southwest != null ? CoordinateConvertKt.toModelLatLng(southwest) : null;
            listener.onCameraMoveFinish(cameraState, ne, sw);
        }
    }
}
