/*
 * Modifier node that hands each update's NodeInfo straight to its callback field.
 */
package unnamed;

public final class ListenerHolder extends ModifierNodeBase implements NodeUpdateListener {
    public NodeCallback callback;

    @Override
    public final void onUpdate(NodeInfo info) {
        this.callback.invoke(info);
    }
}
