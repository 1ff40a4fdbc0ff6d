/*
 * When executed, calls refresh on the owner's callback if getCallback returns non-null. All four
 * branches of the type switch do the same, so the stored type does not change the outcome. The
 * check reads getCallback again for the call, so both reads must return the same object.
 */
package unnamed;

public final class TypedActionRunner implements PendingTask {

    public final byte type;
    public final TaskOwner owner;

    public TypedActionRunner(TaskOwner owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (type) {
            case 0 -> {
                if (owner.getCallback() != null) owner.getCallback().refresh();
            }
            case 1 -> {
                if (owner.getCallback() != null) owner.getCallback().refresh();
            }
            case 2 -> {
                if (owner.getCallback() != null) owner.getCallback().refresh();
            }
            default -> {
                if (owner.getCallback() != null) owner.getCallback().refresh();
            }
        }
    }
}
