/*
 * Adds a tag and a name to a ListeningFuture. Listeners, cancellation, both get forms and the
 * state queries all go straight to the delegate, so this wrapper completes and cancels exactly
 * when it does. Only toString is its own.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ListeningFuture} that forwards its future methods to another {@link ListeningFuture}.
 *
 */
public final class TaggedFuture implements ListeningFuture {

    public final ListeningFuture delegate;
    public final Object tag;
    public final String name;

    public TaggedFuture(Object tag, String name, ListeningFuture delegate) {
        this.tag = tag;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling here cancels the delegate itself, which anyone else holding it will see.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        String str = name;
        // Capacity is the name length, one for the @ and the hash digits: name "load" with hash
        // 1234 gives "load@1234" in 9 chars, and a null name prints as "null".
        return new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(identityHashCode).length()).append(
                str).append("@").append(identityHashCode).toString();
    }
}
