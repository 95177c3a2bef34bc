/*
 * Gives Gson the generic type ResponseData<String> through getType() for replies with a String
 * payload.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;

import com.google.gson.reflect.TypeToken;

public final class StringResponseTypeTokenJ extends TypeToken<ResponseData<String>> {
}
