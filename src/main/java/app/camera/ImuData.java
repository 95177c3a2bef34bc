/*
 * Holds eleven readings: gyro and acc plus their x, y and z counterparts, temp, tempHotFlag and
 * tempSta. Every field is a public, nullable boxed value that starts null, so a reading can be
 * partly filled, and callers set fields directly after the no-argument constructor. equals and
 * hashCode walk all eleven fields in one fixed order, from xGyro through tempSta, and treat null
 * as a value of its own.
 */
package app.camera;

public final class ImuData {

    /**
     * The readings are Float, tempHotFlag is a Boolean and tempSta an Integer, so no field has a
     * primitive default.
     */
    public Float acc = null;
    public Float gyro = null;
    public Float temp = null;
    public Boolean tempHotFlag = null;
    public Integer tempSta = null;
    public Float xAcc = null;
    public Float xGyro = null;
    public Float yAcc = null;
    public Float yGyro = null;
    public Float zAcc = null;
    public Float zGyro = null;

    /**
     * Leaves every field null; nothing is required at construction.
     */
    public ImuData() {
    }

    /**
     * Only gyro, temp and the three gyro axes have getters; the acc fields, tempHotFlag and
     * tempSta are read through the public fields.
     */
    public final Float getGyro() {
        return this.gyro;
    }

    public final Float getTemp() {
        return this.temp;
    }

    public final Float getXGyro() {
        return this.xGyro;
    }

    public final Float getYGyro() {
        return this.yGyro;
    }

    public final Float getZGyro() {
        return this.zGyro;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImuData(xGyro=");
        builder.append(this.xGyro);
        builder.append(", yGyro=");
        builder.append(this.yGyro);
        builder.append(", zGyro=");
        builder.append(this.zGyro);
        builder.append(", gyro=");
        builder.append(this.gyro);
        builder.append(", xAcc=");
        builder.append(this.xAcc);
        builder.append(", yAcc=");
        builder.append(this.yAcc);
        builder.append(", zAcc=");
        builder.append(this.zAcc);
        builder.append(", acc=");
        builder.append(this.acc);
        builder.append(", temp=");
        builder.append(this.temp);
        builder.append(", tempHotFlag=");
        builder.append(this.tempHotFlag);
        builder.append(", tempSta=");
        builder.append(this.tempSta);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImuData)) {
            return false;
        }
        ImuData dataGetImu = (ImuData) obj;
        // areEqual calls Float.equals, which compares bit patterns, so NaN equals NaN and 0.0f
        // differs from -0.0f; two nulls are equal, but null and a value are not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.xGyro, dataGetImu.xGyro)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.yGyro, dataGetImu.yGyro)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.zGyro, dataGetImu.zGyro)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gyro, dataGetImu.gyro)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.xAcc, dataGetImu.xAcc)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.yAcc, dataGetImu.yAcc)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.zAcc, dataGetImu.zAcc)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.acc, dataGetImu.acc)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.temp, dataGetImu.temp)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tempHotFlag, dataGetImu.tempHotFlag)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tempSta, dataGetImu.tempSta)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int tempStaHash = 0;
        Float xGyro = this.xGyro;
        // Each field's hash is added and the running sum multiplied by 31, with null as 0;
        // example: only tempHotFlag = true gives (0 + 1231) * 31 = 38161, and an all-null object
        // hashes to 0.
        int result = (xGyro == null ? 0 : xGyro.hashCode()) * 31;
        Float yGyro = this.yGyro;
        result = (result + (yGyro == null ? 0 : yGyro.hashCode())) * 31;
        Float zGyro = this.zGyro;
        result = (result + (zGyro == null ? 0 : zGyro.hashCode())) * 31;
        Float gyro = this.gyro;
        result = (result + (gyro == null ? 0 : gyro.hashCode())) * 31;
        Float xAcc = this.xAcc;
        result = (result + (xAcc == null ? 0 : xAcc.hashCode())) * 31;
        Float yAcc = this.yAcc;
        result = (result + (yAcc == null ? 0 : yAcc.hashCode())) * 31;
        Float zAcc = this.zAcc;
        result = (result + (zAcc == null ? 0 : zAcc.hashCode())) * 31;
        Float acc = this.acc;
        result = (result + (acc == null ? 0 : acc.hashCode())) * 31;
        Float temp = this.temp;
        result = (result + (temp == null ? 0 : temp.hashCode())) * 31;
        Boolean tempHotFlag = this.tempHotFlag;
        result = (result + (tempHotFlag == null ? 0 : tempHotFlag.hashCode())) * 31;
        Integer tempSta = this.tempSta;
        if (tempSta != null) {
            tempStaHash = tempSta.hashCode();
        }
        // tempSta is added without a final multiply, so it shifts the hash by exactly its own
        // value.
        return result + tempStaHash;
    }
}
