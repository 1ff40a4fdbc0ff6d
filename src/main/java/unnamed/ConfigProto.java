package unnamed;

public final class ConfigProto extends ProtoMessage {
    private static final ConfigProto DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp_;
    private ConfigEntryMessage message;
    private ConfigTargetMessage anotherMessage;
    private ConfigSourceMessage someMessage;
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
        PrimitiveList names = this.names_;
        this.values_ = names;
        this.mapField2_ = this.mapField1_;
    }

    public static ConfigProto   parseFrom(byte[] bArr, ExtensionLookup extensionLookup) throws ProtoParseException {
        ProtoMessage parsed = ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, bArr, bArr.length, extensionLookup);
        ProtoMessage.checkInitialized(parsed);
        return (ConfigProto) parsed;
    }

    @Override
    public final Object dispatchProtoMethod(int methodId, ProtoMessage protoMessage) {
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
