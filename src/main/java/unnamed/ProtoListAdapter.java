/*
 * Adds nothing to ProtoBuilder; the constructor passes the message straight on.
 */
package unnamed;

public final class ProtoListAdapter extends ProtoBuilder {

	public ProtoListAdapter(ProtoMessage message) {
		super(message);
	}
}
