/*
 * Message type in the ProtoMessage framework with a timestamp, three nested messages, extension
 * bytes, two primitive lists, two message lists and a classifier string. A default instance
 * registered at class load serves as the prototype for parseFrom and for the builder that
 * dispatchProtoMethod hands out.
 */
package unnamed;

public final class ConfigProto extends ProtoMessage {
    private static final ConfigProto DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp_;
    private ConfigEntryMessage entry_;
    private ConfigTargetMessage target_;
    private ConfigSourceMessage source_;
    private ByteSequence extensionsBytes_ = ByteSequence.EMPTY;
    private PrimitiveList names_ = PrimitiveArrayList.EMPTY;
    private PrimitiveList values_;
    private MessageList mapField1_ = MessageArrayList.EMPTY;
    private String classifier_ = "";
    private MessageList mapField2_;

    static {
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    public ConfigProto() {
        // Each second list field starts as the same empty list object as its partner.
        this.values_ = this.names_;
        this.mapField2_ = this.mapField1_;
    }

    public static ConfigProto   parseFrom(byte[] bytes, ExtensionLookup extensionLookup) throws ProtoParseException {
        // The whole array is parsed against the default instance, then checkInitialized runs
        // before the cast.
        ProtoMessage parsed = ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, bytes, bytes.length, extensionLookup);
        ProtoMessage.checkInitialized(parsed);
        return (ConfigProto) parsed;
    }

    @Override
    public final Object dispatchProtoMethod(int methodId, ProtoMessage protoMessage) {
        // Ordinals outside 1 to 3 after the shift return null.
        switch (IntEnums.ordinalOf(methodId) - 1) {
            case 3:
                return new ConfigProtoBuilder(DEFAULT_INSTANCE);
            case 2:
                return new ConfigProto();
            case 1:
                Object objArr[] = {"", "", "", "", "", ConfigItem.class, "", "", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
            default:
                return null;
        }
    }
}
