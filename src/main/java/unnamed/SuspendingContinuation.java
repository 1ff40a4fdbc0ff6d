/*
 * Resumable state for a suspending call: resumeWith saves the result, sets the sign bit of label
 * and re-enters SuspendOps.await with this object as continuation.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public SelectionRegistration flow;
   public TaskDispatcher dispatcher;
   public SelectionSubscriber subscriber;
   public ValueCollector collector;
   public TaskScope scope;
   public float progress;

   public SuspendingContinuation(ContinuationHandle completion) {
      super(completion);
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendOps.await(null, 0L, null, this);
   }
}
