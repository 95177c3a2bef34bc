package alarm.alert;

/**
 * How an item of equal priority joins the speech: ADD queues it after the current utterance, REPLACE flushes.
 */
public enum InsertMode {
    ADD,
    REPLACE
}
