/*
 * An immutable pair of a user agent and the dates it was used, which HeartBeatCallable writes out
 * as "agent" and "dates". Equality and hashing cover both fields, so two results match only when
 * the agent and the list of dates are the same.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    /**
     * Only userAgent is checked for null, and usedDates is stored as given.
     */
    public HeartBeatResult(String userAgent2, ArrayList<String> usedDates2) {
        if (userAgent2 != null) {
            this.userAgent = userAgent2;
            this.usedDates = usedDates2;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult that = (HeartBeatResult) o;
        if (!this.userAgent.equals(that.userAgent) || !this.usedDates.equals(that.usedDates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both field hashes are mixed with 1000003, so results that are equal under equals() also
        // have equal hash codes.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
