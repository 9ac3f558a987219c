/*
 * Immutable value object holding twelve nullable device and build attributes, set once through the
 * constructor and read through the single-letter accessors it overrides from AndroidClientInfo.
 * equals and hashCode walk the same twelve fields in the same order, with the same null handling,
 * so instances that compare equal also hash equally. equals reads the other object only through
 * its accessors, so it can match any AndroidClientInfo, not just this class. toString names every
 * field for logging.
 */
package analytics.logging;

public final class AutoValueAndroidClientInfo extends AndroidClientInfo {
    /**
     * All twelve fields are public and final, and none is checked for null, so every comparison
     * below treats null as a legal value.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Each accessor returns one field unchanged, such as l() for sdkVersion and a() for
     * applicationBuild; equals depends on this pairing when it reads the other object.
     */
    @Override
    public Integer l() {
        return this.sdkVersion;
    }

    @Override
    public String i() {
        return this.model;
    }

    @Override
    public String e() {
        return this.hardware;
    }

    @Override
    public String c() {
        return this.device;
    }

    @Override
    public String k() {
        return this.product;
    }

    @Override
    public String j() {
        return this.osBuild;
    }

    @Override
    public String g() {
        return this.manufacturer;
    }

    @Override
    public String d() {
        return this.fingerprint;
    }

    @Override
    public String f() {
        return this.locale;
    }

    @Override
    public String b() {
        return this.country;
    }

    @Override
    public String h() {
        return this.mccMnc;
    }

    @Override
    public String a() {
        return this.applicationBuild;
    }

    public String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AndroidClientInfo is accepted, so a different subclass compares equal when its
        // accessors return equal values.
        if (o instanceof AndroidClientInfo) {
            AndroidClientInfo that = (AndroidClientInfo) o;
            Integer num = this.sdkVersion;
            String str, str2, str3, str4, str5, str6, str7, str8, str9, str10;
            // Fields are compared in declaration order and the chain stops at the first mismatch;
            // two nulls match, while null against a value does not.
            if ((num == null ? that.l() == null : num.equals(that.l())) && ((str = this.model) == null ? that.i() == null : str.equals(that.i())) && ((str2 = this.hardware) == null ? that.e() == null : str2.equals(that.e())) && ((str3 = this.device) == null ? that.c() == null : str3.equals(that.c())) && ((str4 = this.product) == null ? that.k() == null : str4.equals(that.k())) && ((str5 = this.osBuild) == null ? that.j() == null : str5.equals(that.j())) && ((str6 = this.manufacturer) == null ? that.g() == null : str6.equals(that.g())) && ((str7 = this.fingerprint) == null ? that.d() == null : str7.equals(that.d())) && ((str8 = this.locale) == null ? that.f() == null : str8.equals(that.f())) && ((str9 = this.country) == null ? that.b() == null : str9.equals(that.b())) && ((str10 = this.mccMnc) == null ? that.h() == null : str10.equals(that.h()))) {
                // applicationBuild is checked last, outside the chained condition, under the same
                // null rule.
                String str11 = this.applicationBuild;
                String a = that.a();
                if (str11 == null ? a == null : str11.equals(a)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        Integer num = this.sdkVersion;
        // The hash starts from sdkVersion xored with 1000003 and multiplied by it, and each later
        // field is xored in and multiplied again, so field order changes the result; a null
        // sdkVersion, for example, gives 1000003 * 1000003 wrapped to int.
        int h = 1000003 * ((num == null ? 0 : num.hashCode()) ^ 1000003);
        String str = this.model;
        int h2 = (h ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.hardware;
        int h3 = (h2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.device;
        int h4 = (h3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.product;
        int h5 = (h4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.osBuild;
        int h6 = (h5 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.manufacturer;
        int h7 = (h6 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.fingerprint;
        int h8 = (h7 ^ (str7 == null ? 0 : str7.hashCode())) * 1000003;
        String str8 = this.locale;
        int h9 = (h8 ^ (str8 == null ? 0 : str8.hashCode())) * 1000003;
        String str9 = this.country;
        int h10 = (h9 ^ (str9 == null ? 0 : str9.hashCode())) * 1000003;
        String str10 = this.mccMnc;
        int h11 = (h10 ^ (str10 == null ? 0 : str10.hashCode())) * 1000003;
        String str11 = this.applicationBuild;
        // The last field is xored in without a trailing multiply, and int overflow in the chain
        // wraps silently.
        return h11 ^ (str11 == null ? 0 : str11.hashCode());
    }

    /**
     * Arguments are stored as given, with no null checks; all but the first are Strings, so
     * arguments passed in the wrong order still compile and land in the wrong fields.
     */
    public AutoValueAndroidClientInfo(Integer sdkVersion2, String model2, String hardware2, String device2, String product2, String osBuild2, String manufacturer2, String fingerprint2, String locale2, String country2, String mccMnc2, String applicationBuild2) {
        this.sdkVersion = sdkVersion2;
        this.model = model2;
        this.hardware = hardware2;
        this.device = device2;
        this.product = product2;
        this.osBuild = osBuild2;
        this.manufacturer = manufacturer2;
        this.fingerprint = fingerprint2;
        this.locale = locale2;
        this.country = country2;
        this.mccMnc = mccMnc2;
        this.applicationBuild = applicationBuild2;
    }
}
