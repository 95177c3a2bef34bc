package app.ftp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.divpundir.mavlink.definitions.common.MavFtpErr;

/**
 * FtpResponse scans these codes in order and takes the first whose value matches.
 */
public abstract class ErrorCodes {
    // All FTP error codes; FtpResponse looks them up by value
    public static final EnumEntries codes = EnumEntriesKt.enumEntries(MavFtpErr.values());
}
