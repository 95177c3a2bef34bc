package app.nmea;

import payload.Payload;

/**
 * Mutable holder whose payload stays null until a caller assigns it.
 */
public final class SentenceHolder {
    public Payload payload;
}
