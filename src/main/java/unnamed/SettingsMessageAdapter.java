/*
 * Adds nothing to ProtoBuilder; its constructor just forwards the message.
 */
package unnamed;

public final class SettingsMessageAdapter extends ProtoBuilder {

	public SettingsMessageAdapter(ProtoMessage message) {
		super(message);
	}
}
