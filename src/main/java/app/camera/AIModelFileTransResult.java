/*
 * Immutable value pairing a task id with a sequence number. Equality, hashing and the text form
 * all depend on both ints, so two results for the same task with different sequence numbers are
 * distinct keys.
 */
package app.camera;

/**
 * Data class for file transfer result.
 */
public final class AIModelFileTransResult {
    public final int seq;
    public final int taskId;

    public AIModelFileTransResult(int taskId, int seq) {
        this.taskId = taskId;
        this.seq = seq;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AIModelFileTransResult)) {
            return false;
        }
        AIModelFileTransResult other = (AIModelFileTransResult) obj;
        return this.taskId == other.taskId && this.seq == other.seq;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself. For example, taskId 2 and seq 5 give 2*31+5 =
        // 67.
        return (Integer.hashCode(this.taskId) * 31) + Integer.hashCode(this.seq);
    }

    @Override
    public final String toString() {
        return "AIModelFileTransResult(taskId=" + this.taskId + ", seq=" + this.seq + ")";
    }
}
