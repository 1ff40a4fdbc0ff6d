/*
 * Iterator over exactly one element: the first next() returns it and clears hasPending, then
 * hasNext is false and next returns null rather than throwing.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementIterator extends IteratorBase implements Iterator {
    public final ElementSource element;
    public boolean hasPending;

    public SingleElementIterator(ElementSource element) {
        this.element = element;
        this.hasPending = true;
    }

    @Override
    public final boolean hasNext() {
        if (hasPending) {
            // Throws NullPointerException if the element is null.
            element.getClass();
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasPending) {
            hasPending = false;
            element.getClass();
            return element;
        }
        return null;
    }
}
