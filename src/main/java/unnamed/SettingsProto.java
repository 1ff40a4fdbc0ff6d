/*
 * Registers a shared default instance with ProtoMessage when the class loads. invokeMethod maps
 * methodId through Ordinals.ordinalOf and answers ordinal 2 with a MessageInfo built on the
 * default, 3 with a new instance and 4 with a builder seeded from the default.
 */
package unnamed;

public final class SettingsProto extends ProtoMessage {

	public static final int FIELD_NUMBER_ONE = 1;
	public static final int FIELD_NUMBER_TWO = 2;

	/**
	 * Declared above the static block so it already exists when that block registers it.
	 */
	private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

	private int version;
	private SettingsValue settings;
	private int bitField0;

	static {
		ProtoMessage.registerDefault(SettingsProto.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object invokeMethod(int methodId, ProtoMessage message) {
        switch (Ordinals.ordinalOf(methodId)) {
            case 2 -> {
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {
                        "", "",
                        SettingsVerifiers.VERIFIER,
                        ""
                });
            }
            case 3 -> {
                return new SettingsProto();
            }
            case 4 -> {
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            }
        }
		// Every other ordinal yields null.
		return null;
	}
}
