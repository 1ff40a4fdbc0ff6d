/*
 * A lazy view of a source sequence together with a transform function and a filter function. Each
 * iterator call creates a new TransformedIterator over this view, so every iteration starts
 * afresh.
 */
package unnamed;

import java.util.Iterator;

public final class TransformedIterable implements ItemSequence {
   public final ItemSequence source;
   public final ItemFunction transform;
   public final ItemFunction filter;

   public TransformedIterable(ItemSequence source, ItemFunction transform, ItemFunction filter) {
      this.source = source;
      this.transform = transform;
      this.filter = filter;
   }

   @Override
   public final Iterator iterator() {
      return new TransformedIterator(this);
   }
}
