/*
 * Holds a fixed value source plus volatile slots for its loaded value and pending work.
 */
package unnamed;

public final class ProviderHolder {
    public final ValueSource source;
    public volatile LoadedValue value;
    public volatile PendingWork pending;

    public ProviderHolder(ValueSource source) {
        this.source = source;
    }
}
