/*
 * Captures the generic type Map<String, ? extends String> as a Gson TypeToken.
 */
package app.logfile;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {

}
