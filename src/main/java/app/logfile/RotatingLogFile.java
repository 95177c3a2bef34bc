/*
 * Writes raw bytes into a series of files in dirPath whose names come from the current time, an
 * optional "_auto" tag and the extension, with each file capped at 50 MiB. The constructor either
 * resumes the newest existing file that is below the cap or calls openNewFile. openNewFile closes
 * the current stream, prunes the oldest files when maxFiles is positive, and opens a fresh file.
 * write counts bytes against the cap and reports through two callbacks: onFull once when the cap
 * is hit, and onFileLost once when the current file vanishes. Both flags stay set until
 * openNewFile clears them.
 */
package app.logfile;

import androidx.fragment.app.u_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import datetime.TimeParts;
import emptypref.Utils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class RotatingLogFile {
    public final String dirPath;

    public final String prefix;

    public final String extension;

    public final boolean auto;
    public final Function0 onFull;
    public final Function0 onFileLost;
    /**
     * A value of 0 or below turns off the deletion of old files in openNewFile.
     */
    public final int maxFiles;
    public final int maxSize;
    public FileOutputStream stream;
    public File currentFile;
    public long bytesWritten;
    /**
     * Guards onFull so that it fires once per file; only openNewFile resets it.
     */
    public boolean limitReached;
    /**
     * Set when the current file disappears; while it is true, write skips all data until
     * openNewFile runs.
     */
    public boolean failed;

    public RotatingLogFile(String dirPath, boolean auto,
                           Function0 onFull, Function0 onFileLost,
                           int maxFiles, boolean reuseExisting) {
        this.dirPath = dirPath;
        this.prefix = "";
        this.extension = "ULG";
        this.auto = auto;
        this.onFull = onFull;
        this.onFileLost = onFileLost;
        this.maxFiles = maxFiles;
        this.maxSize = 50 * 1024 * 1024;
        this.limitReached = false;
        this.failed = false;

        try {
            if (reuseExisting) {
                File dir = new File(dirPath);
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    File latest = null;
                    if (files != null) {
                        List<File> filtered = new ArrayList<>();
                        for (File file : files) {
                            // Only regular files whose names end in the extension, compared
                            // case-sensitively, are candidates.
                            if (file.isFile() && StringsKt.endsWith(file.getName(), extension, false)) {
                                filtered.add(file);
                            }
                        }
                        // Pick the log file with the greatest name, i.e. the newest one
                        Iterator<File> iterator = filtered.iterator();
                        if (iterator.hasNext()) {
                            latest = iterator.next();
                            String latestName = latest.getName();
                            while (iterator.hasNext()) {
                                File candidate = iterator.next();
                                String candidateName = candidate.getName();
                                if (latestName.compareTo(candidateName) < 0) {
                                    latest = candidate;
                                    latestName = candidateName;
                                }
                            }
                        }
                    }
                    // A file at or above the cap, for example exactly 52428800 bytes, is not
                    // resumed.
                    if (latest != null && latest.length() < maxSize) {
                        // A resumed file opens in append mode and counts from its current length,
                        // so the cap covers both old and new bytes.
                        this.stream = new FileOutputStream(latest, true);
                        this.currentFile = latest;
                        this.bytesWritten = latest.length();
                        return;
                    }
                }
                // Reached when the directory is missing, holds no matching file, or its newest
                // file is full.
                openNewFile(this.auto);
            } else {
                openNewFile(auto);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void openNewFile(boolean isAuto) {
        try {
            // The old stream is flushed and closed before pruning, so the file being left is
            // complete and no longer held open.
            OutputStream oldStream = this.stream;
            if (oldStream != null) {
                oldStream.flush();
            }

            OutputStream closeStream = this.stream;
            if (closeStream != null) {
                closeStream.close();
            }

            int limit = this.maxFiles;
            if (limit > 0) {
                File dir = new File(this.dirPath);
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    List<File> logFiles = null;
                    if (files != null) {
                        List<File> filtered = new ArrayList<>();
                        for (File file : files) {
                            if (file.isFile() && StringsKt.endsWith(file.getName(), this.extension, false)) {
                                filtered.add(file);
                            }
                        }

                        // Ascending name order, the same ordering the constructor uses to pick the
                        // newest file, puts the smallest names first for deletion.
                        logFiles = CollectionsKt.sortedWith(filtered, Comparator.comparing(File::getName));
                    }

                    // Delete the oldest files so that at most maxFiles remain after the new one is created
                    if (logFiles != null && logFiles.size() >= limit) {
                        // For example, maxFiles 5 and 7 files give 7 - 5 + 1 = 3 deletions,
                        // leaving 4, so the new file makes 5.
                        int toDelete = logFiles.size() - limit + 1;

                        for (int i = 0; i < toDelete; ++i) {
                            logFiles.get(i).delete();
                        }
                    }
                }
            }

            // Clearing both flags here is what lets write resume after a full or lost file.
            this.limitReached = false;
            this.failed = false;
            TimeParts p = Utils.currentTime();
            StringBuilder timestamp = new StringBuilder();
            timestamp.append(p.year);
            u_2.y(new Object[]{p.month}, 1, "%02d", "format(...)", timestamp);
            u_2.y(new Object[]{p.day}, 1, "%02d", "format(...)", timestamp);
            timestamp.append('-');
            u_2.y(new Object[]{p.hour}, 1, "%02d", "format(...)", timestamp);
            u_2.y(new Object[]{p.minute}, 1, "%02d", "format(...)", timestamp);
            timestamp.append(String.format("%02d", Arrays.copyOf(new Object[]{p.second}, 1)));

            // The "_auto" tag marks files opened with isAuto; the constructor passes its auto
            // field.
            String fileName =
                        this.dirPath +
                            '/' +
                            this.prefix +
                            timestamp +
                            (isAuto ? "_auto" : "") +
                            "." +
                            this.extension;

            File file = new File(fileName);
            // Both branches open without append, so a file that already has this name is
            // truncated, which matches bytesWritten being reset to 0. Directories are created only
            // when the file is absent.
            if (file.exists()) {
                this.stream = new FileOutputStream(file);
            } else {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }

                this.stream = new FileOutputStream(file);
            }

            this.currentFile = file;
            this.bytesWritten = 0L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void close() {
        try {
           OutputStream current = this.stream;
           if (current != null) {
               current.flush();
           }

           current = this.stream;
           if (current != null) {
               current.close();
           }

           // A second close finds stream null and does nothing. After close, write still passes
           // its checks because currentFile is null, and it adds to bytesWritten but writes
           // nothing.
           this.stream = null;
           this.currentFile = null;
        } catch (Throwable t) {
           throw sneakyThrow(t);
        }
    }

    public final void write(byte[] data) {
        try {
           // Writing proceeds only if no earlier loss was seen and the current file, when one is
           // set, still exists on disk.
           if (!this.failed && (this.currentFile == null || this.currentFile.exists())) {
              // The cap is checked before writing, so one call can overshoot it: at 52428799 bytes
              // a 100-byte write still goes through, making 52428899, and the next call stops.
              if (this.bytesWritten < (long)this.maxSize) {
                 OutputStream current = this.stream;
                 if (current != null) {
                    current.write(data);
                 }

                 // The bytes are counted even when stream is null.
                 this.bytesWritten += (long)data.length;
                  return;
              }

              // Past the cap, data is dropped; onFull runs only on the first dropped write.
              if (!this.limitReached) {
                 this.limitReached = true;
                 this.onFull.invoke();
              }

              return;
           }

           // A missing file ends up here; onFileLost runs once, and later writes return through
           // this same branch without writing.
           if (!this.failed) {
              this.failed = true;
              this.onFileLost.invoke();
           }
        } catch (Throwable t) {
           throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
