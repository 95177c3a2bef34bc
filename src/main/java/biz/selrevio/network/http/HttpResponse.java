/*
 * Immutable value holding an HTTP status code, a non-null message and an optional body of any
 * type, with equals, hashCode and toString over all three fields.
 */
package biz.selrevio.network.http;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponse<T> {
    public final int code;
    public final T body;
    public final String message;

    public HttpResponse(T body, int code, String message) {
        // A null message throws here; body may be null.
        Intrinsics.checkNotNull(message, "message");
        this.code = code;
        this.message = message;
        this.body = body;
    }

    @Override
    public final int hashCode() {
        // The hash starts as 31 times the code hash, m1_2.e folds in the message with the
        // multiplier 31, and the body adds its own hashCode, or 0 when it is null.
        int hash = Integer.hashCode(code) * 31;
        int withMessage = m1_2.e(message, hash, 31);
        Object body = this.body;
        return withMessage + (body == null ? 0 : body.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with "Response(" rather than the class name; the body and the closing
        // ')' are passed to m1_2.o together with the builder.
        return m1_2.o(new StringBuilder("Response(code=").append(code).append(", message=").append(message)
                .append(", body="), body, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HttpResponse)) {
            return false;
        }
        HttpResponse other = (HttpResponse) o;
        int otherCode = other.code;
        if (this.code != otherCode) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so responses with null bodies can match;
        // T is erased, so the type argument is not compared.
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        return true;
    }
}
