/*
 * Builds one shared ConfigHolder at class load, patched from ConfigDefaults.BASE.
 */
package unnamed;

public abstract class SharedConfig {
    public static final ConfigHolder shared;

    static {
        ConfigPatch patch = new ConfigPatch(ConfigDefaults.BASE, (byte) 17);
        shared = new ConfigHolder(patch);
    }
}
