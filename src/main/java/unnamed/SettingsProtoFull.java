/*
 * Message type with a version number and a name string. Its registered default instance is the
 * prototype for builders, and dispatchProtoMethod answers builder, new-instance and schema
 * requests.
 */
package unnamed;

public final class SettingsProtoFull extends ProtoMessage {
    private static final SettingsProtoFull DEFAULT_INSTANCE;
    private int bitField;
    private long version_;
    private String name_ = "";

    static {
        SettingsProtoFull settingsProtoFull = new SettingsProtoFull();
        DEFAULT_INSTANCE = settingsProtoFull;
        ProtoMessage.registerDefaultInstance(SettingsProtoFull.class, settingsProtoFull);
    }

    @Override
    public final Object dispatchProtoMethod(int methodId, ProtoMessage message) {
        // After the method id becomes an ordinal minus one, only 3, 2 and 1 are handled; anything
        // else yields null.
        switch (IntEnums.ordinalOf(methodId) - 1) {
            case 3:
                return new SettingsProtoFullBuilder(DEFAULT_INSTANCE);
            case 2:
                return new SettingsProtoFull();
            case 1:
                Object[] objArr = {"", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
            default:
                return null;
        }
    }
}
