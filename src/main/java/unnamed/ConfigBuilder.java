/*
 * Accumulates ConfigMessage fields and builds ConfigMessage instances from them. create sets
 * defaults, mergeFromStream and mergeFromBase pass parsed or given messages to mergeFromMessage,
 * and buildPartial copies the state out. In bitField, bits 0x1 to 0x8 record which of index,
 * version, label and mode were set; 0x10 and 0x20 mark items and extras as lists this builder owns
 * and may append to. A list handed to a built message is wrapped unmodifiable and loses its bit,
 * so a later merge copies it before appending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends LegacyBuilder implements BuilderContract {

	public int bitField;
	public int index;
	public int version;
	public Object label;
	public ConfigMode mode;
	public List items;
	public List extras;

	public static ConfigBuilder create() {
		ConfigBuilder builder = new ConfigBuilder();
		// Defaults set no presence bit, so a message built right after create reports none of the
		// four fields as set.
		builder.index = 1;
		builder.label = "";
		builder.mode = ConfigMode.NONE;
		builder.items = Collections.emptyList();
		builder.extras = Collections.emptyList();
		return builder;
	}

	@Override
	public final LegacyBuilder mergeFromStream(CodedReader input, ExtensionLookup registry) throws ProtoParseException {
		ConfigMessage partial = null;
		ConfigMessage parsed;
		try {
			try {
				if (false) {
					throw (ProtoParseException) null;
				}
				ConfigMessage.PARSER.getClass();
				parsed = new ConfigMessage(input);
			} catch (ProtoParseException e) {
				// Keeps what was read before the failure so the outer catch can merge it into this
				// builder before the exception propagates.
				partial = (ConfigMessage) e.partialMessage;
				throw e;
			}
		} catch (Throwable e) {
			if (partial != null) {
				this.mergeFromMessage(partial);
			}
			throw e;
		}
		this.mergeFromMessage(parsed);
		return this;
	}

	@Override
	public final LegacyBuilder mergeFromBase(BaseMessage message) {
        mergeFromMessage((ConfigMessage) message);
		return this;
	}

	@Override
	public final BuiltMessage build() {
		ConfigMessage message = this.buildPartial();
        if (message.isInitialized()) {
			return message;
		}
		throw new MissingFieldsException();
	}

	public final ConfigMessage buildPartial() {
		ConfigMessage g = new ConfigMessage(this);
		int m = this.bitField;
		int n = 0;
		// Example: bitField 0x15 gives n = 0x5; the list bits never reach the message, and 0x10 is
		// cleared below.
		if ((m & 0x1) == 1) {
			n = 1;
		}
		g.index = index;
		if ((m & 2) == 2) {
			n |= 2;
		}
		g.version = version;
		if ((m & 4) == 4) {
			n |= 4;
		}
		g.label = label;
		if ((m & 8) == 8) {
			n |= 8;
		}
		g.mode = mode;
		if ((m & 0x10) == 16) {
			items = Collections.unmodifiableList(items);
			this.bitField &= 0xFFFFFFEF;
		}
		g.items = items;
		if ((this.bitField & 0x20) == 32) {
			extras = Collections.unmodifiableList(extras);
			this.bitField &= 0xFFFFFFDF;
		}
		g.extras = extras;
		g.bitField = n;
		return g;
	}

	public final void mergeFromMessage(ConfigMessage message) {
		// Returns before any field or unknown-field merge.
		if (message == ConfigMessage.DEFAULT_INSTANCE) {
			return;
		}
		int presentBits = message.bitField;
		if ((presentBits & 0x1) == 1) {
			int pi = message.index;
			this.bitField |= 0x1;
			this.index = pi;
		}
		if ((presentBits & 0x2) == 2) {
			int pr = message.version;
			this.bitField |= 2;
			this.version = pr;
		}
		if ((presentBits & 0x4) == 4) {
			this.bitField |= 0x4;
			this.label = message.label;
		}
		if ((presentBits & 0x8) == 8) {
			ConfigMode mode = message.mode;
			// Throws NullPointerException before any state changes if a set mode is null.
			mode.getClass();
			this.bitField |= 0x8;
			this.mode = mode;
		}
		if (!message.items.isEmpty()) {
			// Adopts the other list by reference and clears 0x10, so the next append copies it
			// first.
			if (this.items.isEmpty()) {
				this.items = message.items;
				this.bitField &= 0xFFFFFFEF;
			} else {
				if ((this.bitField & 0x10) != 16) {
					this.items = new ArrayList(this.items);
					this.bitField |= 0x10;
				}
				this.items.addAll(message.items);
			}
		}
		if (!message.extras.isEmpty()) {
			if (this.extras.isEmpty()) {
				this.extras = message.extras;
				this.bitField &= 0xFFFFFFDF;
			} else {
				if ((this.bitField & 0x20) != 32) {
					this.extras = new ArrayList(this.extras);
					this.bitField |= 0x20;
				}
				this.extras.addAll(message.extras);
			}
		}
		unknownFields = unknownFields.concat(message.unknownFields);
	}

	@Override
	public final Object clone() {
		ConfigBuilder copy = create();
		copy.mergeFromMessage(this.buildPartial());
		return copy;
	}
}
