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
    public final boolean matchesRange(CharSequence text, int index, int type, SpanInfo span) {
        if (index <= this.target && this.target < type) {
            this.start = index;
            this.end = type;
            return false;
        }
        return type <= this.target;
    }
}
