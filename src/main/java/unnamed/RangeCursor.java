/*
 * Records the bounds of the first visited span that contains target, leaving start and end at -1
 * when none does; getResult returns the cursor itself.
 */
package unnamed;

public final class RangeCursor implements SpanVisitor {
    public int end;
    public int start;
    public final int target;
    
    public RangeCursor(int target) {
        super();
        this.target = target;
        this.start = -1;
        this.end = -1;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean matchesRange(CharSequence text, int spanStart, int spanEnd, SpanInfo span) {
        if (spanStart <= this.target && this.target < spanEnd) {
            this.start = spanStart;
            this.end = spanEnd;
            return false;
        }
        // Example: with target 5, span 2..4 returns true, while span 3..8 stores 3 and 8 and
        // returns false.
        return spanEnd <= this.target;
    }
}
