/*
 * Captures the full generic type ResponseData<CacheImageData> so Gson can parse into it.
 */
package biz.selrevio.pilot.app.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;

import com.google.gson.reflect.TypeToken;

import images.CacheImageData;

public final class ResponseDataTypeToken extends TypeToken<ResponseData<CacheImageData>>
{
}
