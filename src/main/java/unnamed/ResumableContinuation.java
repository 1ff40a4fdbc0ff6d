package unnamed;

/**
 * Suspension frame for SuspendingTask. It stores the locals the task needs across suspension (job,
 * index, label) and, on resume, re-enters the owner's execute with this same frame.
 */
public final class ResumableContinuation extends SuspendFrame {
   public PendingJob job;
   public long index;
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public ResumableContinuation(SuspendingTask owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value is stored on the frame so that execute can read it after re-entry.
      this.result = result;
      // marks the frame as resumed before re-entering the task
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
