/*
 * Message type whose dispatch answers runtime requests by ordinal: message info for 2, a fresh
 * instance for 3 and a builder over the shared default instance for 4, with null for any other.
 */
package unnamed;

/** Lite message holding three int fields and one boolean field. */
public final class FlagsMessage extends LiteMessage {
    private boolean enabled;

    private int firstValue;

    private int secondValue;

    private int thirdValue;

    @Override
    public final Object dispatch(int method, LiteMessage defaultInstance) {
        int ordinal = CoreUtils.toOrdinal(method);
        switch (ordinal) {
            case 2:
                Object[] objects = {"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    private static final FlagsMessage DEFAULT_INSTANCE;

    static {
        // Created and registered once when the class initializes, so DEFAULT_INSTANCE is set
        // before dispatch can use it.
        FlagsMessage msg = new FlagsMessage();
        DEFAULT_INSTANCE = msg;
        LiteMessage.registerDefaultInstance(FlagsMessage.class, msg);
    }
}
