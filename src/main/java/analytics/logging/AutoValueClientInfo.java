/*
 * Immutable pair of a client type and Android details, both nullable, with null-safe equality and
 * hashing over the two fields in that order.
 */
package analytics.logging;

public final class AutoValueClientInfo extends ClientInfo {
    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    @Override
    public AndroidClientInfo a() {
        return this.androidClientInfo;
    }

    @Override
    public ClientType b() {
        return this.clientType;
    }

    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ClientInfo is matched through its b() and a() accessors; the nested
        // AndroidClientInfo is compared by its own equals, so details that are equal field by
        // field match.
        if (o instanceof ClientInfo) {
            ClientInfo that = (ClientInfo) o;
            ClientType clientType2 = this.clientType;
            if (clientType2 == null ? that.b() == null : clientType2.equals(that.b())) {
                AndroidClientInfo androidClientInfo2 = this.androidClientInfo;
                AndroidClientInfo a = that.a();
                if (androidClientInfo2 == null ? a == null : androidClientInfo2.equals(a)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        ClientType clientType2 = this.clientType;
        // Uses the same xor-and-multiply scheme with 1000003 as the other value classes, with a
        // null field contributing 0.
        int h = 1000003 * ((clientType2 == null ? 0 : clientType2.hashCode()) ^ 1000003);
        AndroidClientInfo androidClientInfo2 = this.androidClientInfo;
        return h ^ (androidClientInfo2 == null ? 0 : androidClientInfo2.hashCode());
    }

    public AutoValueClientInfo(ClientType clientType2, AndroidClientInfo androidClientInfo2) {
        this.clientType = clientType2;
        this.androidClientInfo = androidClientInfo2;
    }
}
