/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.amap.api.services.route;

public interface RouteMarker {
}
