/*
 * Lists the kinds of AI model support, and each constant carries the string that Gson reads and
 * writes for it through @SerializedName.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum AIModelTypeStr {

    @SerializedName("built-in")
    BUILT_IN("built-in"),

    /**
     * 在线
     */
    @SerializedName("on-line")
    ON_LINE("on-line"),

    @SerializedName("no-support")
    NO_SUPPORT("no-support"),

    UNKNOWN("unknown");

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    AIModelTypeStr(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

    public static EnumEntries getEntries(){
        return $ENTRIES;
    }
}
