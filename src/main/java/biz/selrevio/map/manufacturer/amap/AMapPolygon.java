/*
 * Wraps either a Google Maps polygon or an AMap polygon behind Polygon2, and kind records which: 0
 * for AMap and 1 for Google. Only the writer mapper is kept, as converter, and its input and
 * output types depend on kind. remove() and setPoints() switch on kind, and setPoints converts
 * each model point in an order that suits that SDK. For AMap the point becomes an AMap LatLng
 * before converter runs, while for Google converter runs on the model LatLng first and the result
 * then becomes a Google LatLng.
 */
package biz.selrevio.map.manufacturer.amap;

import biz.selrevio.map.manufacturer.google.ToNativeLatLngDoubleC;
import biz.selrevio.map.manufacturer.google.ToNativeLatLngPairD;
import biz.selrevio.map.manufacturer.google.LatLngConversionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import com.amap.api.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import overlay.Polygon2;

public final class AMapPolygon
  implements Polygon2
{
  public final Object polygon;
  /**
   * For kind 0 it takes and returns AMap LatLngs; for any other kind it takes and returns model
   * LatLngs.
   */
  public final Function1 converter;
  public final int kind;
  
  public AMapPolygon(Polygon polygon, ToNativeLatLngDoubleC positionReader, ToNativeLatLngPairD positionWriter)
  {
    this.kind = 1;
    this.polygon = polygon;
    this.converter = positionWriter;
  }
  
  public AMapPolygon(com.amap.api.maps.model.Polygon polygon, ToWgsLatLngSecondMapper positionReader, ToGcjLatLngSecondMapper positionWriter)
  {
    this.kind = 0;
    this.polygon = polygon;
    this.converter = positionWriter;
  }
  
  public final void remove()
  {
    switch (kind)
    {
    case 0: 
      ((com.amap.api.maps.model.Polygon)this.polygon).remove();
      return;
    // Any kind other than 0 takes this branch, so the cast relies on the Google constructor having
    // been used.
    default: 
      ((Polygon)this.polygon).remove();
      return;
    }
  }
  
  public final void setPoints(List value)
  {
    switch (kind)
    {
    case 0: 
    {
      com.amap.api.maps.model.Polygon amapPolygon = (com.amap.api.maps.model.Polygon)this.polygon;
      ArrayList<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      Iterator iterator = value.iterator();
      while (iterator.hasNext())
      {
        // Each model point is wrapped as an AMap LatLng first and then shifted by converter.
        points.add((LatLng)converter.invoke(CoordinateConvertKt.toAMapLatLng((biz.selrevio.map.model.LatLng)iterator.next())));
      }
      amapPolygon.setPoints(points);
      return;
    }
    default: 
    {
      Polygon googlePolygon = (Polygon)this.polygon;
      ArrayList<com.google.android.gms.maps.model.LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      Iterator iterator = value.iterator();
      while (iterator.hasNext())
      {
        // Here converter runs on the model point first, and only its result is turned into a
        // Google LatLng.
        points.add(LatLngConversionsKt.toGoogleLatLng((biz.selrevio.map.model.LatLng)converter.invoke((biz.selrevio.map.model.LatLng)iterator.next())));
      }
      googlePolygon.setPoints(points);
      return;
    }
    }
  }
}
