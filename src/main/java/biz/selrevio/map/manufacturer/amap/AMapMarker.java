/*
 * Adapts an AMap Marker to the Marker2 interface, and most members pass straight through to the
 * SDK marker. Position goes through the two mappers: getPosition passes the SDK position through
 * positionReader and turns it into a model LatLng, and setPosition does the reverse through
 * positionWriter. remove() removes the SDK marker and then hands this bridge to removeCallback.
 * Rotation is negated in setRotation just as addMarker negates it at creation.
 */
package biz.selrevio.map.manufacturer.amap;

import android.graphics.Bitmap;

import biz.selrevio.map.model.LatLng;

import kotlin.jvm.functions.Function1;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;

import java.util.Objects;

import maps.Marker2;

public final class AMapMarker
  implements Marker2
{
  public final Marker marker;
  /**
   * Called with this bridge after the SDK marker has been removed.
   */
  public final Function1 removeCallback;
  public final Function1 positionReader;
  public final Function1 positionWriter;
  
  @Override
  public final void enableDrag()
  {
    marker.setDraggable(true);
  }
  
  @Override
  public final void hideInfoWindow()
  {
    marker.hideInfoWindow();
  }
  
  @Override
  public final void remove()
  {
    marker.remove();
    removeCallback.invoke(this);
  }
  
  @Override
  public final Object getTag()
  {
    return marker.getObject();
  }
  
  @Override
  public final String getTitle()
  {
    return marker.getTitle();
  }
  
  @Override
  public final LatLng getPosition()
  {
    com.amap.api.maps.model.LatLng latLng = marker.getPosition();
    // The SDK position goes through positionReader before it becomes a model LatLng, so callers
    // get back the coordinate system that setPosition accepts.
    return CoordinateConvertKt.toModelLatLng((com.amap.api.maps.model.LatLng)positionReader.invoke(latLng));
  }
  
  @Override
  public final boolean isDraggable()
  {
    return marker.isDraggable();
  }
  
  @Override
  public final void setRotation(float value)
  {
    // Negating the value keeps the turning direction the same as the rotation given when the
    // marker is created.
    marker.setRotateAngle(-value);
  }
  
  @Override
  public final void setTag(Comparable value)
  {
    // Stored as the SDK marker's object, which getTag reads back unchanged.
    marker.setObject(value);
  }
  
  @Override
  public final void setTitle(String value)
  {
    marker.setTitle(value);
  }
  
  @Override
  public final void setIcon(Bitmap bitMap)
  {
    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitMap);
    marker.setIcon(descriptor);
  }
  
  @Override
  public final void showInfoWindow()
  {
    marker.showInfoWindow();
  }
  
  @Override
  public final void setVisible(boolean value)
  {
    marker.setVisible(value);
  }
  
  @Override
  public final String getId()
  {
    String id = marker.getId();
    // Throws if the SDK returns a null id instead of passing null on.
    Objects.requireNonNull(id);
    return id;
  }
  
  @Override
  public final void setPosition(LatLng value)
  {
    com.amap.api.maps.model.LatLng aMapLL = CoordinateConvertKt.toAMapLatLng(value);
    // The model value is wrapped as an AMap LatLng and then shifted by positionWriter before the
    // SDK stores it.
    marker.setPosition((com.amap.api.maps.model.LatLng)positionWriter.invoke(aMapLL));
  }
  
  public AMapMarker(Marker marker, MarkerRemovedListener removeCallback, ToWgsLatLngAltMapper positionReader, ToGcjLatLngAltMapper positionWriter)
  {
    this.marker = marker;
    this.removeCallback = removeCallback;
    this.positionReader = positionReader;
    this.positionWriter = positionWriter;
  }
}
