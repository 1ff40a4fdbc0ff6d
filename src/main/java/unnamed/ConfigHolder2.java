package unnamed;

public abstract class ConfigHolder2 {
    /**
     * Created once when the class initializes; every reader shares this one ConfigHolder.
     */
    public static final ConfigHolder shared;

    static {
        ConfigBase base = ConfigDefaults.BASE;
        ConfigPatch patch = new ConfigPatch(base, (byte) 17);
        shared = new ConfigHolder(patch);
    }
}
