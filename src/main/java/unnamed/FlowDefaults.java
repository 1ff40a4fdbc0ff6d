package unnamed;

public abstract class FlowDefaults {
   public static final int defaultConcurrency;

   static {
      // the configured value, or 16 when unset
      defaultConcurrency = (int) SystemProps.readLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
   }
}
