package app.ftp;

import androidx.work.impl.model.f_2;

import x5.oc;

/**
 * FtpResponse scans these codes in order and takes the first whose value matches.
 */
public abstract class ErrorCodes {
    // All FTP error codes; FtpResponse looks them up by value
    public static final z8.b_2 codes = f_2.A(oc.values());
}
