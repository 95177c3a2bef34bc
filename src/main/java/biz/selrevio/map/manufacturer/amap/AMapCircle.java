/*
 * Wraps either an AMap circle or a Google Maps circle behind the Circle2 interface, and the
 * constructor overload that is used decides which. The kind field records the choice: 0 for AMap
 * and 1 for Google. remove() switches on kind, casts the stored object back to that SDK's Circle
 * class and removes it from its map.
 */
package biz.selrevio.map.manufacturer.amap;

import biz.selrevio.map.manufacturer.google.ToNativeLatLngDoubleA;
import biz.selrevio.map.manufacturer.google.ToNativeLatLngPairA;

import com.amap.api.maps.model.Circle;

import overlay.Circle2;

public final class AMapCircle
  implements Circle2
{
  /**
   * Held as Object because it may be either SDK's Circle class, and its real class must match
   * kind.
   */
  public final Object circle;
  public final int kind;
  
  public AMapCircle(Circle circle, ToWgsLatLngMapper positionReader, ToGcjLatLngMapper positionWriter)
  {
    this.kind = 0;
    this.circle = circle;
  }
  
  public AMapCircle(com.google.android.gms.maps.model.Circle circle, ToNativeLatLngDoubleA positionReader, ToNativeLatLngPairA positionWriter)
  {
    this.kind = 1;
    this.circle = circle;
  }
  
  public final void remove()
  {
    switch (kind)
    {
    case 0: 
      Circle amapCircle = (Circle)this.circle;
      amapCircle.remove();
      return;
    // Any kind other than 0 takes this branch, so the cast relies on the Google constructor having
    // set kind to 1.
    default: 
      com.google.android.gms.maps.model.Circle circleGMS = (com.google.android.gms.maps.model.Circle)circle;
      circleGMS.remove();
      return;
    }
  }
}
