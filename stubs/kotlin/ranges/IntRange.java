package kotlin.ranges;

/** Stand-in for kotlin.ranges.IntRange. */
public class IntRange {
    /**
     * No first/last getters or iteration here, unlike Kotlin's IntRange.
     */
    private final int first;
    private final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
