package biz.selrevio.pilot.gnss.utils;

/**
 * Written for the rebuild (missing from the first commit): the NTRIP helper the app's singleton component provides
 * to the GNSS view models (GNSSViewModel calls it CommunicationNTRIP). Only what the compiled callers need so far:
 * they hold it and call none of its members yet (authenticate, toNtripUri and sendNtripRequest are called from
 * files still pending).
 */
public final class NtripUtils {
}
