package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import com.google.gson.annotations.SerializedName;

import enums.ItemList;

public enum AIModelTypeStr {

    /**
     * Gson reads and writes each constant by its hyphenated string. UNKNOWN has no annotation, so
     * Gson uses its name "UNKNOWN", not getValue().
     */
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

    private static final ItemList $ENTRIES = f_2.A(values());

    private final String value;

    AIModelTypeStr(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

    public static ItemList getEntries(){
        return $ENTRIES;
    }
}
