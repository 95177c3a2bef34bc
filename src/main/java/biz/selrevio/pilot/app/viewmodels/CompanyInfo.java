/*
 * Bundles one fixed set of support contacts, namely e-mail, phone, website and two social-media
 * links, all assigned in the only constructor. Because every instance holds the same five strings,
 * equals returns true for any two instances and hashCode is the same for all of them. equals,
 * hashCode and toString all walk the fields in declaration order.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class CompanyInfo {
    public final String email;
    public final String phone;
    public final String website;
    public final String socialMediaUrlFacebook;
    public final String socialMediaUrlWechat;

    /**
     * Takes no arguments, so changing a contact means editing these literals, which changes the
     * value for every instance.
     */
    public CompanyInfo() {
        this.email = "support@company.example";
        this.phone = "000 000 0000";
        this.website = "www.company.example";
        this.socialMediaUrlFacebook = "https://www.facebook.com/groups/000000000000000";
        this.socialMediaUrlWechat = "http://weixin.qq.com/r/EXAMPLE";
    }

    public final int hashCode() {
        // Starts from the e-mail hash times 31, folds in phone, website and the Facebook link
        // through m1_2.e, and then adds the hash of the WeChat link last, in the same field order
        // that equals checks.
        return this.socialMediaUrlWechat.hashCode() + androidx.compose.foundation.text.m1_2.e(this.socialMediaUrlFacebook,
                androidx.compose.foundation.text.m1_2.e(this.website,
                        androidx.compose.foundation.text.m1_2.e(this.phone, this.email.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        String str = this.email;
        String str2 = this.phone;
        String str3 = this.website;
        String str4 = this.socialMediaUrlFacebook;
        String str5 = this.socialMediaUrlWechat;
        StringBuilder sb = new StringBuilder();
        sb.append("CompanyInfo(email=");
        sb.append(str);
        sb.append(", phone=");
        sb.append(str2);
        sb.append(", website=");
        sb.append(str3);
        sb.append(", socialMediaUrlFacebook=");
        sb.append(str4);
        sb.append(", socialMediaUrlWechat=");
        // The last field and the closing parenthesis are appended by m1_2.p, which returns the
        // finished text.
        return androidx.compose.foundation.text.m1_2.p(sb, str5, ')');
    }

    /**
     * A null or a different type fails the instanceof test; otherwise the first field that differs
     * ends the check with false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyInfo)) {
            return false;
        }
        CompanyInfo companyInfo = (CompanyInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, companyInfo.email)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, companyInfo.phone)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.website, companyInfo.website)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.socialMediaUrlFacebook, companyInfo.socialMediaUrlFacebook)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.socialMediaUrlWechat, companyInfo.socialMediaUrlWechat);
    }
}
