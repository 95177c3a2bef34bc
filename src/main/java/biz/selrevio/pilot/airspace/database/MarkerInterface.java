package biz.selrevio.pilot.airspace.database;

/**
 * Declares no members, so implementing it only tags a type.
 */
public interface MarkerInterface {}
