/*
 * Stores a handler and a name so invoke later passes the name to the handler and returns
 * NoResult.INSTANCE; every kind value takes the same call.
 */
package unnamed;

public final class DeferredAction implements Thunk {
    public final byte kind;
    public final NameConsumer handler;
    public final String name;

    public DeferredAction(NameConsumer handler, String name, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.name = name;
    }

    /**
     * Dispatches to the handler based on the discriminator.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> handler.accept(name);
            default -> handler.accept(name);
        }
        return NoResult.INSTANCE;
    }
}
