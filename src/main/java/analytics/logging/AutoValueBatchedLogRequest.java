/*
 * Immutable wrapper around a required list of LogRequest entries, with equality and hashing
 * delegated to that list.
 */
package analytics.logging;

import java.util.List;
import java.util.Objects;

public final class AutoValueBatchedLogRequest extends BatchedLogRequest {
    public final List<LogRequest> logRequests;

    @Override
    public List<LogRequest> a() {
        return this.logRequests;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BatchedLogRequest) {
            return this.logRequests.equals(((BatchedLogRequest) o).a());
        }
        return false;
    }

    public int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    public AutoValueBatchedLogRequest(List<LogRequest> logRequests2) {
        // Null is rejected here, so equals and hashCode can call the list without null checks.
        Objects.requireNonNull(logRequests2, "Null logRequests");
        this.logRequests = logRequests2;
    }
}
