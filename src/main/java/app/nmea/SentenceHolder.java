/*
 * Holds one publicly settable payload reference, which stays null until it is assigned.
 */
package app.nmea;

import cameracore.CoordinateFormat;

public final class SentenceHolder {
    public payload.Payload payload;
}
