/*
 * Message type with a single name string, registered by its default instance at class load.
 */
package unnamed;

public final class SettingsProtoLite extends ProtoMessage {
    private static final SettingsProtoLite DEFAULT_INSTANCE;
    private int bitField;
    private String name_ = "";

    static {
        SettingsProtoLite messageLite = new SettingsProtoLite();
        DEFAULT_INSTANCE = messageLite;
        ProtoMessage.registerDefaultInstance(SettingsProtoLite.class, messageLite);
    }

    @Override
    public final Object dispatchProtoMethod(int methodId, ProtoMessage message) {
        // Ordinals other than 3, 2 and 1 return null.
        switch (IntEnums.ordinalOf(methodId) - 1) {
            case 3:
                // Builders are made through SettingsMessageBuilderAdapter around the default
                // instance.
                return new SettingsMessageBuilderAdapter(DEFAULT_INSTANCE);
            case 2:
                return new SettingsProtoLite();
            case 1:
                Object[] objArr = {"", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
            default:
                return null;
        }
    }
}
