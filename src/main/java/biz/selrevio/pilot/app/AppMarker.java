/*
 * Marker interface with no members; implementing it only adds the type.
 */
package biz.selrevio.pilot.app;

public interface AppMarker {}
