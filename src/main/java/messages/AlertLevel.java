package messages;

/**
 * Written for the rebuild (missing from the first commit): the level of an alert handed to
 * alerting.AlertListener. Only the levels the code uses.
 */
public enum AlertLevel {
    TEXT,
    EMERGENCY
}
