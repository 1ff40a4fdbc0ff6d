/*
 * Wraps a ReadableSource by handing it to SourceWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingSource extends SourceWrapper {
   public DelegatingSource(ReadableSource delegate) {
      super(delegate);
   }
}
