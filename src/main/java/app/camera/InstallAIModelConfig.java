/*
 * Immutable description of one AI model installation request: task id and type, load type,
 * version, file name, password, md5, file size and local file path. Equality and hashing cover all
 * nine fields, so two configs that differ in any one of them, including the local path, are
 * distinct.
 */
package app.camera;

import camera.AIModelLoadType;
import camera.AIModelTaskType;
import kotlin.jvm.internal.Intrinsics;

public final class InstallAIModelConfig {
    public final long fileSize;
    public final String fileName;
    public final String localFilePath;
    public final AIModelLoadType loadType;
    public final String md5;
    public final String password;
    public final int taskId;
    public final AIModelTaskType taskType;
    public final String version;

    /**
     * The parameters named calibrationStateCollector and arduPilotParams become taskType and
     * loadType.
     */
    public InstallAIModelConfig(int taskId, AIModelTaskType calibrationStateCollector, AIModelLoadType arduPilotParams, String version, String fileName, String password, String md5, long fileSize, String localFilePath) {
        // Only taskType, loadType and localFilePath are null-checked; version, fileName, password
        // and md5 may be null and are stored as given, as are taskId and fileSize.
        Intrinsics.checkNotNullParameter(calibrationStateCollector, "taskType");
        Intrinsics.checkNotNullParameter(arduPilotParams, "loadType");
        Intrinsics.checkNotNullParameter(localFilePath, "localFilePath");
        this.taskId = taskId;
        this.taskType = calibrationStateCollector;
        this.loadType = arduPilotParams;
        this.version = version;
        this.fileName = fileName;
        this.password = password;
        this.md5 = md5;
        this.fileSize = fileSize;
        this.localFilePath = localFilePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InstallAIModelConfig) {
            InstallAIModelConfig other = (InstallAIModelConfig) obj;
            // taskType and loadType are compared by identity, the strings with the null-safe
            // areEqual so that two nulls match, and taskId and fileSize by value.
            return this.taskId == other.taskId && this.taskType == other.taskType && this.loadType == other.loadType && Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.fileName, other.fileName) && Intrinsics.areEqual(this.password, other.password) && Intrinsics.areEqual(this.md5, other.md5) && this.fileSize == other.fileSize && Intrinsics.areEqual(this.localFilePath, other.localFilePath);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallAIModelConfig(taskId=");
        builder.append(this.taskId);
        builder.append(", taskType=");
        builder.append(this.taskType);
        builder.append(", loadType=");
        builder.append(this.loadType);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", md5=");
        builder.append(this.md5);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", localFilePath=");
        return androidx.compose.foundation.text.m1_2.p(builder, this.localFilePath, ')');
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(taskId) * 31, adds taskType and then loadType with a
        // multiply by 31 after each, passes version, fileName, password, md5 and fileSize through
        // the nested helper calls in that order, and adds localFilePath.hashCode() last.
        return this.localFilePath.hashCode() + androidx.activity.b_2.e(this.fileSize, androidx.compose.foundation.text.m1_2.e(this.md5, androidx.compose.foundation.text.m1_2.e(this.password, androidx.compose.foundation.text.m1_2.e(this.fileName, androidx.compose.foundation.text.m1_2.e(this.version, (this.loadType.hashCode() + ((this.taskType.hashCode() + (Integer.hashCode(this.taskId) * 31)) * 31)) * 31, 31), 31), 31), 31), 31);
    }
}
