/*
 * Turns an HTTP outcome into one code delivered through callback. Gson parses the body with the
 * ResponseData<String> type from StringResponseTypeTokenI, and ResponseData's code goes out. A
 * null HttpResponse or a body that parses to null sends ErrorCode.ERROR's code instead.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.network.http.DownloadCallback2;
import biz.selrevio.network.http.HttpResponse;
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;

import com.google.gson.Gson;
import errors.ErrorCode;

// Passes the response code of a JSON reply to the callback; a missing response reports ERROR.
public final class ResponseCallbackHandler implements DownloadCallback2 {
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function0 listener;

    public ResponseCallbackHandler(final kotlin.jvm.functions.Function0 listener, final kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.listener = listener;
    }

    public final void onResult(final HttpResponse httpResponse) {
        if (httpResponse == null) {
            this.callback.invoke(ErrorCode.ERROR.getCode());
            return;
        }
        final Object body = httpResponse.body;
        String body2;
        if (body instanceof String) {
            body2 = (String) body;
        }
        else {
            body2 = null;
        }
        // A body that is not a String returns without calling callback, so the caller gets no code
        // at all in that case.
        if (body2 == null) {
            return;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException, which leaves onResult without
        // calling callback.
        final Object fromJson = new Gson().fromJson(body2, new StringResponseTypeTokenI().getType());
        // A body that parses to JSON null ends up here and is reported as ERROR rather than
        // dereferenced.
        if (fromJson == null) {
            this.callback.invoke(ErrorCode.ERROR.getCode());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        this.callback.invoke(((ResponseData) fromJson).getCode());
    }
}
