/*
 * Holds one timeline period's window index, ids, duration, placeholder flag and ad state, answers
 * ad queries by delegating to adPlaybackState, and defines value equality over those six fields.
 */
package app.core;

import java.util.Objects;

public final class TimelinePeriod {
    public int windowIndex;
    public boolean isPlaceholder;
    public long durationUs;

    /**
     * Defaults to AdState.NONE rather than null; hashCode dereferences it, so setting it to null
     * makes hashCode throw.
     */
    public AdState adPlaybackState = AdState.NONE;

    public Object id;
    public Object uid;

    public final int getAdCountInAdGroup(int adGroupIndex) {
        return adPlaybackState.getGroup(adGroupIndex).nextIndexAfter(-1);
    }

    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroupState adGroup = adPlaybackState.getGroup(adGroupIndex);
        // When count is -1 the array is not read and the constant below is returned; otherwise
        // adIndexInAdGroup must lie within durationsUs or the access throws.
        if (adGroup.count != -1) {
            return adGroup.durationsUs[adIndexInAdGroup];
        }
        return -9223372036854775807L;
    }

    public final long getDurationUs() {
        Objects.requireNonNull(adPlaybackState);
        return 0L;
    }

    public final long getAdGroupTimeUs(int adGroupIndex) {
        Objects.requireNonNull(adPlaybackState.getGroup(adGroupIndex));
        return 0L;
    }

    public final boolean isAdGroupPlayed(int adGroupIndex) {
        Objects.requireNonNull(adPlaybackState.getGroup(adGroupIndex));
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimelinePeriod.class != obj.getClass()) {
            return false;
        }
        TimelinePeriod other = (TimelinePeriod) obj;
        // uid, id and the ad state are compared through ValueUtils.areEqual and the primitives
        // directly; hashCode must change along with this so that equal periods keep equal hashes.
        return ValueUtils.areEqual(this.uid, other.uid) &&  ValueUtils.areEqual(this.id, other.id) &&  this.windowIndex == other.windowIndex &&  this.durationUs == other.durationUs &&  this.isPlaceholder == other.isPlaceholder &&  ValueUtils.areEqual(this.adPlaybackState, other.adPlaybackState);
    }

    public final int hashCode() {
        int idHash = 0;
        // 217 is 7 * 31, which seeds the multiply-by-31 chain with the uid hash, and 961 is 31 *
        // 31. The duration folds to an int by xoring its high and low halves, so durationUs
        // 4294967297 folds to 0.
        int uidHash = (this.uid == null ? 0 : this.uid.hashCode()) + 217;
        int result = uidHash * 31;
        if (this.id != null) {
            idHash = this.id.hashCode();
        }
        int index = this.windowIndex;
        long duration = this.durationUs;
        return ((((((result + idHash) * 31 + index) * 31 + ((int) (duration ^ (duration >>> 32)))) * 961) + (this.isPlaceholder ? 1 : 0)) * 31) + this.adPlaybackState.hashCode();
    }
}
