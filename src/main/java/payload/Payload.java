package payload;

/**
 * Written for the rebuild (missing from the first commit): what a GNSS receiver's NMEA holder
 * (app.nmea.SentenceHolder) carries, the listener its client set with setConfigListener (f4.GnssListener).
 */
public interface Payload {
}
