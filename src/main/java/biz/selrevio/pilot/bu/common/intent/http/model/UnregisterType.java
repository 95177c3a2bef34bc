/*
 * Reasons for unregistering. Gson writes each one as its numeric string through @SerializedName,
 * and getValue returns the same string.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum UnregisterType {
    /**
     * 退出使用
     */
    @SerializedName("0")
    EXIT_USE("0"),

    /**
     * 所有权变更
     */
    @SerializedName("3")
    OWNERSHIP_CHANGE("3"),

    /**
     * 其他原因
     */
    @SerializedName("4")
    OTHER_REASONS("4");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The codes are 0, 3 and 4, not consecutive, so the ordinal cannot stand in for this value.
     */
    private final String value;

    UnregisterType(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

    public static EnumEntries getEntries(){
        return $ENTRIES;
    }
}
