package unnamed;

public abstract class FlowDefaults {
   public static final int defaultConcurrency;

   static {
      // Fixed at 0 and never assigned the configured value.
      defaultConcurrency = 0;
      // the configured value is read but not kept
      SystemProps.readLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
   }
}
