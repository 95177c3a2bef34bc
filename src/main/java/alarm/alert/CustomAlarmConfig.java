/*
 * Holds one user-defined alarm: the speech message type to watch, a comparison condition, a
 * threshold, an enabled flag, a speech template and a name. copy builds a modified instance in
 * which each set mask bit keeps the original field. formatDisplayText turns the rule into a label
 * made of the type name, the condition symbol, the converted threshold and a unit. Equality and
 * hashing cover every field, isNew included.
 */
package alarm.alert;

import android.content.Context;

import androidx.compose.foundation.text.m1_2;

import app.logfile.SpeedUnit;

import kotlin.jvm.internal.Intrinsics;

import flightsetting.ui.ComposeTextUtils;

import java.util.Objects;

public final class CustomAlarmConfig {
    public final AlarmCondition condition;
    public final boolean enable;
    /**
     * This is the only non-final field, and equals and hashCode both read it, so assigning it
     * changes how the instance compares and hashes.
     */
    public boolean isNew;
    public final String name;
    public final String template;
    public final float threshold;
    public final SpeechMessageType type;

    public CustomAlarmConfig(String name, String template) {
        // Defaults are AIR_SPEED, GREATER_THAN and a threshold of 10.0, with the alarm enabled and
        // marked as new.
        this(name, SpeechMessageType.AIR_SPEED, AlarmCondition.GREATER_THAN, 10.0f, true, true, template);
    }

    public CustomAlarmConfig(String name, SpeechMessageType type, AlarmCondition condition, float threshold, boolean enable, boolean isNew, String template) {
        // Only type and condition are checked for null here; the other arguments are stored as
        // given.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.name = name;
        this.type = type;
        this.condition = condition;
        this.threshold = threshold;
        this.enable = enable;
        this.isNew = isNew;
        this.template = template;
    }

    /**
     * Each mask bit keeps the original's value instead of the argument: 1 name, 2 type, 4
     * condition, 8 threshold, 16 enable, 32 isNew, 64 template. For example, mask 126 keeps
     * everything except the name, so only the name argument is used.
     */
    public static CustomAlarmConfig copy(CustomAlarmConfig customAlarmConfig, String name, SpeechMessageType type, AlarmCondition condition, float threshold, boolean enable, String template, int mask) {
        String newName;
        SpeechMessageType newType;
        AlarmCondition newCondition;
        float newThreshold;
        boolean newIsNew;
        String newTemplate;
        if ((mask & 1) != 0) {
            newName = customAlarmConfig.name;
        } else {
            newName = name;
        }
        if ((mask & 2) != 0) {
            newType = customAlarmConfig.type;
        } else {
            newType = type;
        }
        if ((mask & 4) != 0) {
            newCondition = customAlarmConfig.condition;
        } else {
            newCondition = condition;
        }
        if ((mask & 8) != 0) {
            newThreshold = customAlarmConfig.threshold;
        } else {
            newThreshold = threshold;
        }
        if ((mask & 16) != 0) {
            enable = customAlarmConfig.enable;
        }
        // isNew has no argument, so with bit 32 clear the copy is marked not new instead of taking
        // a value from the caller.
        if ((mask & 32) != 0) {
            newIsNew = customAlarmConfig.isNew;
        } else {
            newIsNew = false;
        }
        if ((mask & 64) != 0) {
            newTemplate = customAlarmConfig.template;
        } else {
            newTemplate = template;
        }
        Objects.requireNonNull(customAlarmConfig);
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newType, "type");
        Intrinsics.checkNotNullParameter(newCondition, "condition");
        Intrinsics.checkNotNullParameter(newTemplate, "template");
        return new CustomAlarmConfig(newName, newType, newCondition, newThreshold, enable, newIsNew, newTemplate);
    }

    /**
     * Builds the label by appending the type's display name, the condition symbol, the threshold
     * and the type's unit for speedUnit, with no separators between them.
     */
    public final String formatDisplayText(Context context, SpeedUnit speedUnit) {
        Intrinsics.checkNotNullParameter(speedUnit, "speedUnit");
        StringBuilder sb = new StringBuilder();
        sb.append(this.type.displayName(context));
        sb.append(this.condition.getSymbol());
        float value = this.threshold;
        // Convert the threshold into the selected unit, depending on the message type
        switch (this.type.ordinal()) {
            case 0:
            case 1:
            case 13:
                value = ComposeTextUtils.convertSpeed(value, speedUnit);
                break;
            case 2:
            case 3:
            case 4:
                value = ComposeTextUtils.convertDistance(value, speedUnit);
                break;
        }
        // StringBuilder appends the float in Java's float form, so a threshold of 10.0 prints as
        // 10.0.
        sb.append(value);
        sb.append(this.type.getUnit(speedUnit, context, false));
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAlarmConfig)) {
            return false;
        }
        CustomAlarmConfig customAlarmConfig = (CustomAlarmConfig) obj;
        // Thresholds are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(this.name, customAlarmConfig.name) || this.type != customAlarmConfig.type || this.condition != customAlarmConfig.condition || Float.compare(this.threshold, customAlarmConfig.threshold) != 0 || this.enable != customAlarmConfig.enable || this.isNew != customAlarmConfig.isNew || !Intrinsics.areEqual(this.template, customAlarmConfig.template)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the order name, type, condition, threshold,
        // enable, isNew, template; a boolean adds 1 or 0.
        int result = (Float.floatToIntBits(this.threshold) + ((this.condition.hashCode() + ((this.type.hashCode() + (this.name.hashCode() * 31)) * 31)) * 31)) * 31;
        result = (result + (this.enable ? 1 : 0)) * 31;
        return this.template.hashCode() + ((result + (this.isNew ? 1 : 0)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAlarmConfig(name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", condition=");
        sb.append(this.condition);
        sb.append(", threshold=");
        sb.append(this.threshold);
        sb.append(", enable=");
        sb.append(this.enable);
        sb.append(", isNew=");
        sb.append(this.isNew);
        sb.append(", template=");
        return m1_2.p(sb, this.template, ')');
    }
}
