/*
 * Adds nothing to ProtoBuilder beyond forwarding the message to super.
 */
package unnamed;

public final class SettingsMessageBuilderAdapter extends ProtoBuilder {

	public SettingsMessageBuilderAdapter(ProtoMessage message) {
		super(message);
	}
}
