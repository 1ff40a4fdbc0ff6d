package unnamed;

public final class SuspendStateMachine extends SuspendContinuation {
    public final SuspendSource owner;
    public PendingCallback callbackState;
    public int flags;
    public Object pendingValue;

    public SuspendStateMachine(SuspendSource source, ResumeTarget target) {
        super(target);
        this.owner = source;
    }

    /**
     * Stores the result, marks the call as resumed and re-enters the owner.
     */
    @Override
    public final Object resumeStep(Object object) {
        this.pendingValue = object;
        this.flags |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
