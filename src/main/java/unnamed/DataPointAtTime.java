/*
 * Holds a time and a float reading, with value equality over both fields.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }

        DataPointAtTime otherValue = (DataPointAtTime) other;
        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0, matching floatToIntBits
        // in hashCode.
        return this.time == otherValue.time &&
                Float.compare(this.dataPoint, otherValue.dataPoint) == 0;
    }

    public final int hashCode() {
        int timeHash = Long.hashCode(this.time) * 31;
        return (Float.floatToIntBits(this.dataPoint)) + timeHash;
    }

    public final String toString() {
        return "DataPointAtTime(time=" + (this.time) + ", dataPoint=" + this.dataPoint + ')';
    }
}
