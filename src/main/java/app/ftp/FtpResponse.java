package app.ftp;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import app.rcu.decode.UnsignedBox;

import com.divpundir.mavlink.definitions.common.MavFtpErr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.UByte;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FtpResponse {
    public final int seqNumber;
    public final int session;
    public final int opCode;
    public final int size;
    public final int reqOpCode;
    public final int burstComplete;
    public final long offset;
    public final List data;

    public FtpResponse(int seqNumber, int session, int opCode, int size, int reqOpCode, int burstComplete, long offset, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.seqNumber = seqNumber;
        this.session = session;
        this.opCode = opCode;
        this.size = size;
        this.reqOpCode = reqOpCode;
        this.burstComplete = burstComplete;
        this.offset = offset;
        this.data = data;
    }

    public final Result toResult() {
        int opCode = this.opCode;
        List list = this.data;
        if (opCode == 128) {
            int size = this.size;
            if (size == 0) {
                return new Result(ResultStatus.SUCCESS, "",  null, 4);
            }
            Iterable payload = CollectionsKt.take(list, size);
            ArrayList bytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(payload, 10));
            Iterator it = payload.iterator();
            while (it.hasNext()) {
                bytes.add(Byte.valueOf(UnsignedBox.byteOf((UByte) it.next())));
            }
            // Request opcode 3 is answered with NUL-separated entries
            if (this.reqOpCode == 3) {
                Iterable parts = StringsKt.split(new String(CollectionsKt.toByteArray(bytes), Charsets.UTF_8), new char[]{'\u0000'}, false, 0);
                ArrayList entries = new ArrayList();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        entries.add(part);
                    }
                }
                return new Result(ResultStatus.SUCCESS, "", entries, 2);
            }
            return new Result(ResultStatus.SUCCESS, "", StringsKt.trimEnd(new String(CollectionsKt.toByteArray(bytes), Charsets.UTF_8), new char[]{'\u0000'}), 2);
        }
        if (opCode == 129) {
            UByte codeByte = (UByte) CollectionsKt.getOrNull(list, 0);
            int code = codeByte != null ? UnsignedBox.byteOf(codeByte) & 0xff : -1;
            UByte errnoByte = (UByte) CollectionsKt.getOrNull(list, 1);
            int errno = errnoByte != null ? UnsignedBox.byteOf(errnoByte) & 0xff : 0;
            Object match;
            Iterator it2 = ErrorCodes.codes.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                Object next = it2.next();
                if (((MavFtpErr) next).getValue_pVg5ArA() == code) {
                    match = next;
                    break;
                }
            }
            MavFtpErr errorCode = (MavFtpErr) match;
            String name = errorCode != null ? errorCode.name() : null;
            if (name == null) {
                name = "UnknownError(" + code + ')';
            }
            String detail = "";
            if (list.size() > 2) {
                Iterable rest = CollectionsKt.drop(list, 2);
                ArrayList detailBytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(rest, 10));
                Iterator it3 = rest.iterator();
                while (it3.hasNext()) {
                    detailBytes.add(Byte.valueOf(UnsignedBox.byteOf((UByte) it3.next())));
                }
                String text = StringsKt.trimEnd(new String(CollectionsKt.toByteArray(detailBytes), Charsets.UTF_8), new char[]{'\u0000'});
                if (!StringsKt.isBlank(text)) {
                    detail = "：".concat(text);
                }
            }
            return new Result(ResultStatus.FAILURE, name + " " + detail, MapsKt.mapOf(new Pair[]{new Pair("code", Integer.valueOf(code)), new Pair("errno", Integer.valueOf(errno)), new Pair("detail", detail)}));
        }
        return new Result(ResultStatus.FAILURE, ViewModelUtilsKt.concatWithInt("Unknown response type: opCode=", opCode),  null, 4);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FtpResponse)) {
            return false;
        }
        FtpResponse ftpResponse = (FtpResponse) obj;
        if (this.seqNumber != ftpResponse.seqNumber || this.session != ftpResponse.session || this.opCode != ftpResponse.opCode || this.size != ftpResponse.size || this.reqOpCode != ftpResponse.reqOpCode || this.burstComplete != ftpResponse.burstComplete || this.offset != ftpResponse.offset || !Intrinsics.areEqual(this.data, ftpResponse.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode() + androidx.activity.b_2.e(this.offset, androidx.activity.b_2.d(this.burstComplete, androidx.activity.b_2.d(this.reqOpCode, androidx.activity.b_2.d(this.size, androidx.activity.b_2.d(this.opCode, androidx.activity.b_2.d(this.session, Integer.hashCode(this.seqNumber) * 31, 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FtpResponse(seqNumber=");
        sb.append(this.seqNumber);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", opCode=");
        sb.append(this.opCode);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", reqOpCode=");
        sb.append(this.reqOpCode);
        sb.append(", burstComplete=");
        sb.append(this.burstComplete);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", data=");
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.data, ')');
    }
}
