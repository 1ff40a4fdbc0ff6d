package unnamed;

import java.util.Objects;

public final class ScopedProvider implements ValueProvider, LazyValue {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    // Best-effort check for a recursive call that already cached a different value.
                    Object currentInstance = instance;
                    if (!(currentInstance == UNINITIALIZED || currentInstance == result)) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is no longer needed once the value is cached.
                    delegate = null;
                }
            }
        }
        return result;
    }

    /**
     * Returns {@code delegate} itself if it is already a {@code ScopedProvider}, otherwise wraps it.
     *
     * @param delegate the delegate to wrap
     * @return a ScopedProvider for the delegate
     */
    public static ScopedProvider of(ValueProvider delegate) {
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider) delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * Returns {@code provider} itself if it is already a {@link LazyValue}, otherwise wraps it in a
     * new {@code ScopedProvider}.
     *
     * @param provider the provider to wrap
     * @return a lazy view of the provider
     * @throws NullPointerException if provider is null
     */
    public static LazyValue asScoped(ValueProvider provider) {
        if (provider instanceof LazyValue) {
            return (LazyValue) provider;
        }
        return new ScopedProvider(Objects.requireNonNull(provider));
    }
}
