/*
 * Gives Gson the generic type ResponseData<UserInfo> through getType() for parsing user info
 * replies.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo;

import com.google.gson.reflect.TypeToken;

public final class UserInfoTypeTokenB extends TypeToken<ResponseData<UserInfo>> {
}
