package datetime;

/**
 * Written for the rebuild (missing from the first commit): the local date and time split into its parts, as the log
 * files name themselves by it (month 1-12, hour 0-23). Only the members the code calls.
 */
public final class TimeParts {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;

    public TimeParts(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }
}
