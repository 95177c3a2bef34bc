package app.ftp;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import d9.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.h0_2;
import kotlin.collections.y_2;
import kotlin.text.d0_2;

import u8.l_2;
import u8.t_2;

import x5.oc;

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
        r7.b_2.i2(data, "data");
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
            Iterable payload = y_2.m4(list, size);
            ArrayList bytes = new ArrayList(k_2.v3(payload, 10));
            Iterator it = payload.iterator();
            while (it.hasNext()) {
                bytes.add(Byte.valueOf(((t_2) it.next()).a));
            }
            // Request opcode 3 is answered with NUL-separated entries
            if (this.reqOpCode == 3) {
                Iterable parts = d0_2.u1(new String(y_2.n4(bytes), kotlin.text.a_2.a), new char[]{'\u0000'});
                ArrayList entries = new ArrayList();
                for (Object part : parts) {
                    if (!d0_2.g1((String) part)) {
                        entries.add(part);
                    }
                }
                return new Result(ResultStatus.SUCCESS, "", entries, 2);
            }
            return new Result(ResultStatus.SUCCESS, "", d0_2.K1(new String(y_2.n4(bytes), kotlin.text.a_2.a), '\u0000'), 2);
        }
        if (opCode == 129) {
            t_2 codeByte = (t_2) y_2.S3(0, list);
            int code = codeByte != null ? codeByte.a & 0xff : -1;
            t_2 errnoByte = (t_2) y_2.S3(1, list);
            int errno = errnoByte != null ? errnoByte.a & 0xff : 0;
            Object match;
            Iterator it2 = ErrorCodes.codes.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                Object next = it2.next();
                if (((oc) next).getValue_pVg5ArA() == code) {
                    match = next;
                    break;
                }
            }
            oc errorCode = (oc) match;
            String name = errorCode != null ? errorCode.name() : null;
            if (name == null) {
                name = androidx.activity.b_2.k("UnknownError(", code, ')');
            }
            String detail = "";
            if (list.size() > 2) {
                Iterable rest = y_2.M3(list, 2);
                ArrayList detailBytes = new ArrayList(k_2.v3(rest, 10));
                Iterator it3 = rest.iterator();
                while (it3.hasNext()) {
                    detailBytes.add(Byte.valueOf(((t_2) it3.next()).a));
                }
                String text = d0_2.K1(new String(y_2.n4(detailBytes), kotlin.text.a_2.a), '\u0000');
                if (!d0_2.g1(text)) {
                    detail = "：".concat(text);
                }
            }
            return new Result(ResultStatus.FAILURE, name + " " + detail, h0_2.h4(new l_2[]{new l_2("code", Integer.valueOf(code)), new l_2("errno", Integer.valueOf(errno)), new l_2("detail", detail)}));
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
        if (this.seqNumber != ftpResponse.seqNumber || this.session != ftpResponse.session || this.opCode != ftpResponse.opCode || this.size != ftpResponse.size || this.reqOpCode != ftpResponse.reqOpCode || this.burstComplete != ftpResponse.burstComplete || this.offset != ftpResponse.offset || !r7.b_2.b2(this.data, ftpResponse.data)) {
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
