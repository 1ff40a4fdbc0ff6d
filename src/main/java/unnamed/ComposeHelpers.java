/*
 * Gathers unrelated static helpers: Compose UI functions for a focus timer screen,
 * coroutine-context and flow helpers, cancellation of work in the androidx.work database, UTF-8
 * validation, transport-stream clock parsing, EGL extension probing and type-system subtype
 * checks. DisplayWhenReady, TimerSummary, ProvideTextStyle and TimerCard share one pattern. Each
 * opens a restart group, folds the caller's change bits and its own change tests into a dirty
 * mask, and then either runs or skips its body. It then registers a restart block that calls it
 * again with the same arguments. In TimerSummary and TimerCard, each layout node is opened with
 * startReusableNode, then created or reused, given its measure policy, composition locals, key
 * hash and modifier, and later closed with endGroup(true). findMalformedUtf8 relies on
 * decodeTrailingBytes and decodeTwoByteSequence to encode an unfinished tail, and
 * removeEntriesBefore relies on binarySearchByTime over a list sorted by time.
 */
package unnamed;

import android.app.Activity;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;

import androidx.work.impl.WorkDatabase;

import com.sytetor.mobile.jwofocused.R;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public abstract class ComposeHelpers {
   public static boolean initialized = false;

   public static int frameCounter;
   /**
    * Alpha applied to disabled content; 0.38 keeps it visible but faded.
    */
   public static final float disabledAlpha = 0.38F;
   public static final TextStyleToken titleTextStyle = TextStyleToken.TitleLarge;
   public static final ComposableLambda springFast;
   public static final ComposableLambda springMedium;
   public static final ComposableLambda springSlow;
   public static final DefaultSpec defaultTimerState;
   public static final NoValueMarker noValue;
   public static final Object lock;
   public static final StateSaver defaultSaver;
   public static final ModifierHolder defaultModifier;

   static {
      ContentLambda contentLambda = new ContentLambda((byte)23);
      springFast = new ComposableLambda(2146365883, false, contentLambda);
      SlotContentLambda mediumContent = new SlotContentLambda((byte)6);
      springMedium = new ComposableLambda(-2045064680, false, mediumContent);
      SlotContentLambda slowContent = new SlotContentLambda((byte)7);
      springSlow = new ComposableLambda(-1887370346, false, slowContent);
      defaultTimerState = new DefaultSpec((byte)2);
      noValue = new NoValueMarker("NO_VALUE", (byte)5);
      lock = new Object();
      defaultSaver = new StateSaver((byte)0);
      defaultModifier = new ModifierHolder((byte)7);
   }

   public static SharedFlowState createSharedFlowState(ContentBuilder block) {
      // The new state is passed as both the first and the second argument of startCoroutine. The
      // returned handle is stored in state.coroutine before the state is returned, so callers
      // receive it with its coroutine already attached.
      SharedFlowState state = new SharedFlowState();
      state.coroutine = UiUtils.startCoroutine(state, state, block);
      return state;
   }

   public static final Modifier withDrawHandler(Modifier modifier, DrawHandler onDraw) {
      // The draw handler is appended after the existing modifier chain, so it sits after
      // everything already in modifier.
      return modifier.then(new DrawHandlerModifier(onDraw));
   }

   // Returns 0 for well-formed UTF-8, -1 for a malformed sequence, or an encoded incomplete sequence at the end.
   public static int findMalformedUtf8(byte[] bytes, int i, int endIndex) {
      // Bytes are signed here: values 0..127 are ASCII, and every byte of a multi-byte sequence is
      // negative. The outer loop skips the ASCII run quickly before handing over to the general
      // loop.
      while (i < endIndex) {
         if (bytes[i] >= 0) {
            i++;
            continue;
         }
         // The inner loop walks one sequence per pass. For a non-negative byte, i simply advances
         // to next at the bottom.
         while (i < endIndex) {
            int next = i + 1;
            byte byte0 = bytes[i];
            if (byte0 < 0) {
               // A lead below -32 (0xE0) starts a two-byte sequence. If it is the last byte, the
               // lead itself is returned as the encoded incomplete state.
               if (byte0 < -32) {
                  if (next >= endIndex) {
                     return byte0;
                  }
                  // Leads below -62 (0xC2) would encode overlong forms and fall through to -1. The
                  // continuation byte must be at most -65, which means 0x80..0xBF.
                  if (byte0 >= -62) {
                     i += 2;
                     if (bytes[next] <= -65) {
                        continue;
                     }
                  }
               } else if (byte0 < -16) {
                  // Three-byte lead (0xE0..0xEF). With fewer than two bytes after it, the partial
                  // tail is encoded instead of rejected.
                  if (next >= endIndex - 1) {
                     return decodeTrailingBytes(bytes, next, endIndex);
                  }
                  int third = i + 2;
                  byte byte1 = bytes[next];
                  // The second byte must be a continuation byte. After lead -32 (0xE0) it must be
                  // at least -96 (0xA0) to avoid overlong forms, and after lead -19 (0xED) it must
                  // be below -96 to exclude the surrogate range.
                  if (byte1 <= -65 && (byte0 != -32 || byte1 >= -96) && (byte0 != -19 || byte1 < -96)) {
                     i += 3;
                     if (bytes[third] <= -65) {
                        continue;
                     }
                  }
               } else {
                  // Four-byte lead. It needs three more bytes, otherwise the tail is encoded.
                  if (next >= endIndex - 2) {
                     return decodeTrailingBytes(bytes, next, endIndex);
                  }
                  int third = i + 2;
                  int byte1 = bytes[next];
                  if (byte1 <= -65) {
                     // Adding 112 maps continuation bytes -128..-65 to -16..47. Adding the lead's
                     // low nibble shifted left by 28 allows one shift test to check the
                     // lead/second pairing. For example, lead 0xF0 with second 0x8F gives -1, and
                     // -1 >> 30 is -1, so it is rejected. Lead 0xF4 with 0x90 gives 0x40000000,
                     // and shifted it is 1, so it is rejected. Lead 0xF1 with 0x80 gives
                     // 0x0FFFFFF0, and shifted it is 0, so it is accepted.
                     byte1 += 112;
                     if (byte1 + (byte0 << 28) >> 30 == 0) {
                        int fourth = i + 3;
                        if (bytes[third] <= -65) {
                           i += 4;
                           if (bytes[fourth] <= -65) {
                              continue;
                           }
                        }
                     }
                  }
               }
               // Reached whenever a lead or continuation check fails, so any malformed byte ends
               // the scan.
               return -1;
            }
            i = next;
         }
         return 0;
      }
      return 0;
   }

   public static final void verifyAndClearSlot(SlotTable slotTable, int slotIndex, Object expected) {
      // The logical slot index is mapped to a position in the backing array before the slot is
      // read.
      int dataIndex = slotTable.dataIndex(slotIndex);
      Object[] slots = slotTable.slots;
      Object previous = slots[dataIndex];
      // The slot is emptied before the comparison, so it is cleared even when the check then
      // reports a mismatch.
      slots[dataIndex] = SlotMarkers.EMPTY;
      if (expected == previous) {
         return;
      }
      RuntimeErrors.report("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
   }

   public static final void removeEntriesBefore(ArrayList entries, int timeMs, int removalTime) {
      // A negative result from binarySearchByTime encodes -(insertionPoint + 1). For example,
      // times [10, 20, 30] searched for 15 give -2, and the two steps below turn that into index
      // 1.
      int startIndex = binarySearchByTime(timeMs, entries);
      if (startIndex < 0) {
         startIndex++;
         startIndex = -startIndex;
      }
      // From the start index, entries are removed while their time is below removalTime. The list
      // must be sorted by time for this run to be contiguous; the first entry at or past
      // removalTime stops the loop.
      while (startIndex < entries.size() && ((IndexedEntry) entries.get(startIndex)).time < removalTime) {
         entries.remove(startIndex);
      }
   }

   public static int roundToIntSafe(float value) {
      // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. Infinities clamp to
      // Integer.MIN_VALUE or MAX_VALUE.
      if (!Float.isNaN(value)) {
         return Math.round(value);
      }
      // NaN has no integer value, so it is routed to the failure helper. The 0 is reached only if
      // that helper returns.
      Failures.illegalArgument("Cannot round NaN value.");
      return 0;
   }

   public static long roundToLongSafe(double value) {
      // Same NaN rule as roundToIntSafe, using the long overload of Math.round.
      if (!Double.isNaN(value)) {
         return Math.round(value);
      }
      Failures.illegalArgument("Cannot round NaN value.");
      return 0L;
   }

   public static final void setHashedSlot(Object[] slots, long hashKey, Object value) {
      // The subtraction binds before the AND, so the mask is slots.length - 1. The array length
      // must be a power of two for every index to be reachable. Only the low 32 bits of the key
      // count. For example, a length of 8 and a key of 13 give slot 13 & 7 = 5, and a negative key
      // still lands in 0..7.
      slots[(int)hashKey & slots.length - 1] = value;
   }

   public static int dpToPx(Activity activity, int dp) {
      // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
      // example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
      return (int)(dp * activity.getResources().getDisplayMetrics().density + 0.5F);
   }

   public static int getScreenHeightPx(Activity activity) {
      // The configuration reports height in dp, which dpToPx converts using the same density
      // rounding.
      return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
   }

   // Reads the PCR base of the transport stream packet with the given PID, or returns the unset time value.
   public static long readPcrBase(ByteReader reader, int position, int pid) {
      reader.setPosition(position);
      // Needs the 4-byte packet header plus the adaptation field length byte.
      if (reader.bytesLeft() >= 5) {
         int packetHeader = reader.readInt();
         // Per the MPEG transport-stream header layout, the transport error bit must be clear, the
         // 13-bit PID must match, and an adaptation field must be present. That field must be at
         // least 7 bytes long, and its flags byte must carry the PCR flag (0x10). Each
         // readUnsignedByte advances the reader, so the checks must run in this order.
         if ((0x800000 & packetHeader) == 0 && (packetHeader >> 8 & 0x1fff) == pid && (packetHeader & 0x20) != 0
                 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            reader.readBytes(pcrBytes, 0, 6);
            // The 33-bit base is built from four whole bytes plus the top bit of the fifth: 8 + 8
            // + 8 + 8 + 1 bits. The sixth byte read belongs to the PCR extension and is not used.
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
         }
      }
      // Long.MIN_VALUE + 1, returned for any packet that fails a check or runs short of bytes.
      return -9223372036854775807L;
   }

   public static void check(String errorMsg, boolean condition) throws EglException {
      // Every failure is thrown with the GENERIC error kind, whatever the message.
      if (!condition) {
         ErrorCategory category = EglErrors.DEFAULT_CATEGORY;
         ErrorKind errorKind = ErrorKind.GENERIC;
         throw new EglException(errorMsg, errorKind);
      }
   }

   public static boolean hasEglExtension(String eglExtension) throws EglException {
      // The display must be obtained and initialized before extensions can be queried. Each step
      // is checked in order so the first failure produces its own message.
      EGLDisplay display = EGL14.eglGetDisplay(0);
      check("No EGL display.", !display.equals(EGL14.EGL_NO_DISPLAY));
      check("Error in eglInitialize.", EGL14.eglInitialize(display, new int[1], 0, new int[1], 0));
      // Any error code other than 12288 after initialization is thrown with the hex code and the
      // kind mapped from that code.
      int error = EGL14.eglGetError();
      if (error != 12288) {
         String errorHex = String.valueOf(Integer.toHexString(error));
         ErrorKind errorKind = EglErrors.kindForCode(error);
         String message = "Error in getDefaultEglDisplay, error code: 0x".concat(errorHex);
         throw new EglException(message, errorKind);
      }
      String eglExtensionsList = EGL14.eglQueryString(display, 12373);
      // A null extension string counts as "not supported". Otherwise the result is a substring
      // test of the list.
      return eglExtensionsList != null && eglExtensionsList.contains(eglExtension);
   }

   public static final void DisplayWhenReady(UiStateSource source, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(1533506138);
      // Source change bits use 4 for changed and 2 for unchanged, ORed with the caller's bits. The
      // body runs unless the masked bits 0x13 equal 0x12, the pattern for both tracked parameters
      // reporting unchanged.
      int dirty = (composer.changedInstance(source) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         composer.startReplaceGroup(-885604480);
         // A disabled source leaves content wrapped in the plain modifier. An enabled one attaches
         // collector handlers that run in source.scope.
         LayoutPrimitives.contentBox(!source.isEnabled() ? ModifierCompanion.INSTANCE
                 : TypeRelation.attachHandlers(CompositionHelpers.wrapHandler(new CollectorFlow(source, null, (byte)0)), source.scope,
                 new CollectorBlock(source, null), new CollectorBlock2(source, null, (byte)0),
                 new CollectorLambda(source, (byte)2)), content, composer, 48);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         // The restart block receives the caller's original changed bits, not dirty, so the
         // recomposition recomputes its own change tests.
         scopeUpdate.block = new DisplayWhenReadyUpdate(source, content, changed, (byte)0);
      }
   }

   public static final void TimerSummary(FocusTimerViewModel viewModel, NoArgFunction onShowAllSessions, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1189178522);
      // 0x180 is ORed in unconditionally for the modifier slot. The skip test compares the bits
      // under 0x93 with 0x92, the 2 + 16 + 128 pattern of every slot reporting unchanged.
      int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(onShowAllSessions) ? 32 : 16) | 0x180;
      Modifier appliedModifier;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ObservedState todaySessionsState = StateUtils.collectWithLifecycle(viewModel.todaySessions, EmptyValue.EMPTY_LIST, composer, 48, 2);
         StateHolder sessionStats = StateUtils.collectState(viewModel.sessionStats, composer);
         long baseColor = ((ThemeColors) composer.consume(LocalThemeColors.KEY)).baseColor;
         long darkColor = Colors.DARK;
         int colorFlags = ColorWrapper.DEFAULT_FLAGS;
         boolean isDarkBg = ColorUtils.isSame(baseColor, darkColor);
         // Today's count and total come from the collected session list, while the two other
         // totals come from sessionStats.
         int todaySessionsCount = ((List) todaySessionsState.getValue()).size();
         Iterator iterator = ((List) todaySessionsState.getValue()).iterator();
         int todayTotalMinutes = 0;
         while (iterator.hasNext()) {
            todayTotalMinutes += ((SessionRecord) iterator.next()).durationMinutes;
         }

         String todayTimeText;
         // Totals of an hour or more read as hours and minutes, for example 75 gives "1h 15m".
         // Shorter totals read as minutes, for example 59 gives "59 Min".
         if (todayTotalMinutes >= 60) {
            todayTimeText = todayTotalMinutes / 60 + "h " + todayTotalMinutes % 60 + "m";
         } else {
            todayTimeText = todayTotalMinutes + " Min";
         }

         String timerTotalText;
         if (((SessionStats) sessionStats.getValue()).timerTotalMinutes >= 60) {
            timerTotalText = ((SessionStats) sessionStats.getValue()).timerTotalMinutes / 60 + "h " + ((SessionStats) sessionStats.getValue()).timerTotalMinutes % 60 + "m";
         } else {
            timerTotalText = ((SessionStats) sessionStats.getValue()).timerTotalMinutes + " Min";
         }

         String todayTotalText = ((SessionStats) sessionStats.getValue()).todayTotalMinutes >= 60
                 ? ((SessionStats) sessionStats.getValue()).todayTotalMinutes / 60 + "h " + ((SessionStats) sessionStats.getValue()).todayTotalMinutes % 60 + "m"
                 : ((SessionStats) sessionStats.getValue()).todayTotalMinutes + " Min";

         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         Modifier boxModifier = UiResources.background(SizeModifiers.fillMaxSize(modifierCompanion, 1.0F), ((ThemeColors) composer.consume(LocalThemeColors.KEY)).cardColor, AppTheme.RECTANGLE_SHAPE);
         BoxMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false);
         int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materializedBox = ComposedModifiers.materialize(composer, boxModifier);
         // Node protocol: open a reusable node, then create it on first insertion or reuse the
         // existing one on recomposition. The properties set below must follow in this order for
         // the node to be configured correctly.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ComposeNodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         UpdaterSetter setMeasurePolicy = SharedKeys.SET_MEASURE_POLICY;
         NodeUpdates.set(setMeasurePolicy, composer, measurePolicy);
         UpdaterSetter setLocalMap = SharedKeys.SET_LOCAL_MAP;
         NodeUpdates.set(setLocalMap, composer, localMap);
         Integer boxedKeyHash = compositeKeyHash;
         UpdaterSetter setKeyHash = SharedKeys.SET_COMPOSITE_KEY_HASH;
         NodeUpdates.set(setKeyHash, composer, boxedKeyHash);
         // prepareNode is called between the key hash and the modifier for this outer node only.
         // The inner nodes set their key hash through ComposeUpdaters instead.
         NodeUpdates.prepareNode(composer);
         UpdaterSetter setModifier = SharedKeys.SET_MODIFIER;
         NodeUpdates.set(setModifier, composer, materializedBox);

         Modifier columnModifier = LayoutDefaults.padding(SizeModifiers.fillMaxSize(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 7);
         ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutDefaults.TOP_ARRANGEMENT, Alignments.START, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
         Modifier materializedColumn = ComposedModifiers.materialize(composer, columnModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
         NodeUpdates.set(setLocalMap, composer, columnLocalMap);
         ComposeUpdaters.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
         NodeUpdates.set(setModifier, composer, materializedColumn);
         SectionHeaders.header(null, composer, 0);
         // The card takes a weight of 1, so it fills the column height left after the header and
         // the spacer.
         Modifier cardModifier = SizeModifiers.fillMaxWidth(new LayoutWeight(1.0F), 1.0F);
         PaddingValues contentPadding = new PaddingValues(24.0F, 8.0F, 24.0F, 8.0F);
         SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(16.0F, new ArrangementAlignment((byte)3));
         // The remembered card content is rebuilt when any value it captures changes. (dirty &
         // 0x70) == 32 means onShowAllSessions was reported changed.
         boolean invalid = composer.changedBoolean(isDarkBg) | composer.changed(todayTimeText) | composer.changedInt(todaySessionsCount)
                 | composer.changed(timerTotalText) | composer.changed(todayTotalText) | composer.changed(sessionStats) | (dirty & 0x70) == 32;
         Object composable = composer.rememberedValue();
         // EMPTY marks the first composition, when nothing has been remembered yet.
         if (invalid || composable == SlotMarkers.EMPTY) {
            SummaryContent summaryContent = new SummaryContent(isDarkBg, todayTimeText, todaySessionsCount, timerTotalText, todayTotalText, sessionStats, onShowAllSessions);
            composer.updateRememberedValue(summaryContent);
            composable = summaryContent;
         }

         CardKt.card(cardModifier, null, contentPadding, arrangement, null, null, false, null, (DrawHandler) composable, composer, 24960);
         // Closes the column node. The spacer below then lands in the outer box, which the next
         // endGroup(true) closes.
         composer.endGroup(true);
         LayoutPrimitives.spacer(SizeModifiers.fillMaxWidth(ComposedModifiers.alignedBy(Alignments.BOTTOM_CENTER), 1.0F), composer, 0);
         composer.endGroup(true);
         // When the body ran, the restart block receives the companion modifier. When the body was
         // skipped, it receives the caller's modifier.
         appliedModifier = modifierCompanion;
      } else {
         composer.skipToGroupEnd();
         appliedModifier = modifier;
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new TimerSummaryUpdate(viewModel, onShowAllSessions, appliedModifier, changed, (byte)0);
      }
   }

   public static DefaultJob createDefaultInstance() {
      return new DefaultJob(null);
   }

   public static BufferedFlow createBufferedFlow(int defaultsMask, OverflowStrategy onBufferOverflow) {
      int extraBufferCapacity = 0;
      int replay;
      if ((defaultsMask & 1) != 0) {
         replay = 0;
      } else {
         replay = 1;
      }

      if ((defaultsMask & 2) == 0) {
         extraBufferCapacity = 16;
      }

      if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != OverflowStrategy.SUSPEND) {
         String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow;
         throw new IllegalArgumentException(message.toString());
      }
      int total = extraBufferCapacity + replay;
      int bufferCapacity = total < 0 ? Integer.MAX_VALUE : total;
      return new BufferedFlow(replay, bufferCapacity, onBufferOverflow);
   }

   public static final void ProvideTextStyle(long color, TextStyleHolder textStyle, ContentBuilder content, Composer composer, int changed) {
      composer.startRestartGroup(-684938728);
      // Color and style change bits occupy the first two slots. The content slot is tested only
      // when the caller has not already settled it, meaning bits 0x180 are clear.
      int dirty = (composer.changedLong(color) ? 4 : 2) | changed | (composer.changed(textStyle) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ProvidedValue[] providedValues = new ProvidedValue[2];
         CompositionLocalKey localTextStyle = TextKt.LOCAL_TEXT_STYLE;
         // The given style is merged onto the style currently provided, so fields it leaves unset
         // keep their inherited values.
         TextStyleHolder mergedStyle = ((TextStyleHolder) composer.consume(localTextStyle)).merge(textStyle);
         providedValues[0] = ContentColors.LOCAL.provides(new ColorWrapper(color));
         providedValues[1] = localTextStyle.provides(mergedStyle);
         // dirty >> 3 & 0x70 moves content's change bits from the 0x380 slot into the 0x70 slot
         // that provideLocals reads for its content parameter.
         CompositionHelpers.provideLocals(providedValues, content, composer, 8 | dirty >> 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new ProvideTextStyleUpdate(color, textStyle, content, changed, (byte)0);
      }
   }

   public static final void TimerCard(String sessionTitle, float displayProgress, String timeDisplayWholeMinutes, String timeDisplaySecondsRemaining,
           SessionStatus sessionState, SessionType sessionType, NoArgFunction onMainButtonClick, NoArgFunction onRestButtonClick, Modifier modifier,
           Composer composer, int changed) {
      composer.startRestartGroup(105583709);
      // Each parameter gets its own 3-bit slot, marked as changed (4 << 3k) or unchanged (2 <<
      // 3k), and 0x6000000 fills the modifier slot. The skip test compares the masked bits with
      // 0x2492492, which is exactly the sum of every slot's "unchanged" value.
      int dirty = changed | (composer.changed(sessionTitle) ? 4 : 2) | (composer.changedFloat(displayProgress) ? 32 : 16)
              | (composer.changed(timeDisplayWholeMinutes) ? 256 : 128) | (composer.changed(timeDisplaySecondsRemaining) ? 2048 : 1024)
              | (composer.changedInt(sessionState.ordinal()) ? 16384 : 8192) | (composer.changedInt(sessionType.ordinal()) ? 131072 : 65536)
              | (composer.changedInstance(onMainButtonClick) ? 1048576 : 524288) | (composer.changedInstance(onRestButtonClick) ? 8388608 : 4194304) | 0x6000000;
      Modifier appliedModifier;
      if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         Modifier columnModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
         HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
         VerticalArrangement topArrangement = LayoutDefaults.TOP_ARRANGEMENT;
         ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
         int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier materializedColumn = ComposedModifiers.materialize(composer, columnModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ComposeNodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         UpdaterSetter setMeasurePolicy = SharedKeys.SET_MEASURE_POLICY;
         NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
         UpdaterSetter setLocalMap = SharedKeys.SET_LOCAL_MAP;
         NodeUpdates.set(setLocalMap, composer, localMap);
         Integer boxedKeyHash = compositeKeyHash;
         UpdaterSetter setKeyHash = SharedKeys.SET_COMPOSITE_KEY_HASH;
         NodeUpdates.set(setKeyHash, composer, boxedKeyHash);
         NodeUpdates.prepareNode(composer);
         UpdaterSetter setModifier = SharedKeys.SET_MODIFIER;
         NodeUpdates.set(setModifier, composer, materializedColumn);
         IconKt.outlinedContainer(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), RoundedShapes.rounded(12.0F),
                 UiResources.containerColors(ColorWrapper.withAlpha(0.06F, AppTheme.colors(composer).primary), composer), null,
                 ComposeFactories.borderStroke(1.0F, ColorWrapper.withAlpha(1.0F, AppTheme.colors(composer).primary)),
                 ComposableKt.rememberLambda(827184501, new TitleContent(sessionTitle, (byte)0), composer), composer, 196614, 8);
         UiUtils.addSpacer(composer, SizeModifiers.height(modifierCompanion, 30.0F));
         BoxAlignment center = Alignments.CENTER;
         Modifier boxModifier = SizeModifiers.size(modifierCompanion, 240.0F);
         BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(center, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
         Modifier materializedBox = ComposedModifiers.materialize(composer, boxModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
         NodeUpdates.set(setLocalMap, composer, boxLocalMap);
         ComposeUpdaters.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
         NodeUpdates.set(setModifier, composer, materializedBox);
         long trackColor = AppTheme.colors(composer).trackColor;
         Modifier trackModifier = SizeModifiers.fillMaxSize(modifierCompanion, 1.0F);
         // The full-circle track lambda has no inputs, so it is created once and reused across
         // recompositions.
         Object fullProgress = composer.rememberedValue();
         EmptyMarker empty = SlotMarkers.EMPTY;
         if (fullProgress == empty) {
            fullProgress = new SlotLambda((byte)22);
            composer.updateRememberedValue(fullProgress);
         }

         ProgressKt.circularProgress((NoArgFunction) fullProgress, trackModifier, trackColor, 12.0F, 0L, 0, 0.0F, composer, 3126);
         SessionType focusType = SessionType.FOCUS;
         long progressColor;
         // Separate replace groups with distinct keys keep the composer's group structure
         // consistent whichever branch runs. The same applies to the other branches below.
         if (sessionType == focusType) {
            composer.startReplaceGroup(85912968);
            progressColor = AppTheme.colors(composer).primary;
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(85915370);
            progressColor = AppTheme.colors(composer).secondary;
            composer.endGroup(false);
         }

         Modifier progressModifier = SizeModifiers.fillMaxSize(modifierCompanion, 1.0F);
         // (dirty & 0x70) == 32 means displayProgress changed. The lambda then has to be recreated
         // so it captures the new value.
         int progressChanged = (dirty & 0x70) == 32 ? 1 : 0;
         Object progress = composer.rememberedValue();
         if (progressChanged != 0 || progress == empty) {
            progress = (NoArgFunction) () -> Float.valueOf(displayProgress);
            composer.updateRememberedValue(progress);
         }

         ProgressKt.circularProgress((NoArgFunction) progress, progressModifier, progressColor, 12.0F, 0L, 0, 0.0F, composer, 3120);
         ColumnMeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
         int textKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap textLocalMap = composer.currentCompositionLocalMap();
         Modifier materializedText = ComposedModifiers.materialize(composer, modifierCompanion);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(setMeasurePolicy, composer, textColumnPolicy);
         NodeUpdates.set(setLocalMap, composer, textLocalMap);
         ComposeUpdaters.setCompositeKeyHash(textKeyHash, composer, setKeyHash, composer);
         NodeUpdates.set(setModifier, composer, materializedText);
         // The minutes and seconds strings are joined unchanged, for example "24" and "05" give
         // "24:05". Any padding must already be present in the inputs.
         String timeText = new StringBuilder(timeDisplayWholeMinutes).append(":").append(timeDisplaySecondsRemaining).toString();
         TextStyleHolder displayStyle = AppTheme.typography(composer).displayLarge;
         FontWeightHolder bold = FontWeightHolder.BOLD;
         TextStyleHolder timeStyle = TextStyleHolder.copy(displayStyle, 0L, ButtonKt.sp(48), bold, null, ButtonKt.sp(2), 0L, null, 16777081);
         TextKt.text(timeText, null, AppTheme.colors(composer).onSurface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 131066);
         UiUtils.addSpacer(composer, SizeModifiers.height(modifierCompanion, 4.0F));
         String statusText;
         // Ordinal 1 picks the focus or break label from sessionType. Ordinals 2 and 3 pick fixed
         // labels. Every other ordinal shows an empty string.
         switch (sessionState.ordinal()) {
            case 1 -> {
               composer.startReplaceGroup(-529223643);
               if (sessionType == focusType) {
                  composer.startReplaceGroup(773967439);
                  statusText = UiResources.stringResource(R.string.timer_status_focus, composer);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(774076559);
                  statusText = UiResources.stringResource(R.string.timer_status_break, composer);
                  composer.endGroup(false);
               }

               composer.endGroup(false);
            }
            case 2 -> {
               composer.startReplaceGroup(-529214340);
               statusText = UiResources.stringResource(R.string.timer_status_paused, composer);
               composer.endGroup(false);
            }
            case 3 -> {
               composer.startReplaceGroup(-529211234);
               statusText = UiResources.stringResource(R.string.timer_status_finished, composer);
               composer.endGroup(false);
            }
            default -> {
               composer.startReplaceGroup(774402739);
               composer.endGroup(false);
               statusText = "";
            }
         }

         TextStyleHolder statusStyle = TextStyleHolder.copy(AppTheme.typography(composer).labelLarge, 0L, 0L, FontWeightHolder.MEDIUM, null, ButtonKt.sp(1), 0L, null, 16777083);
         TextKt.text(statusText, null, AppTheme.colors(composer).primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
         // The first call closes the time and status column, and the second closes the 240-unit
         // box holding the progress rings.
         composer.endGroup(true);
         composer.endGroup(true);
         UiUtils.addSpacer(composer, SizeModifiers.height(modifierCompanion, 30.0F));
         SessionStatus running = SessionStatus.RUNNING;
         // The button row is emitted only while the session is RUNNING or PAUSED. Otherwise an
         // empty replace group keeps the structure aligned.
         if (sessionState != running && sessionState != SessionStatus.PAUSED) {
            composer.startReplaceGroup(-810333157);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-813540014);
            Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedAlignedArrangement(16.0F, new ArrangementAlignment((byte)3)), Alignments.CENTER_VERTICALLY, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedRow = ComposedModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
            ComposeUpdaters.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, materializedRow);
            Modifier mainButtonModifier = SizeModifiers.height(FillKt.weight(modifierCompanion, 1.0F), 50.0F);
            RoundedShape buttonShape = RoundedShapes.rounded(12.0F);
            PaddingValues contentPadding = ButtonColors.CONTENT_PADDING;
            long buttonColor;
            // The main button is drawn in the secondary color while running and in the primary
            // color while paused.
            if (sessionState == running) {
               composer.startReplaceGroup(-392327407);
               buttonColor = AppTheme.colors(composer).secondary;
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-392324433);
               buttonColor = AppTheme.colors(composer).primary;
               composer.endGroup(false);
            }

            // dirty >> 18 & 0xe moves onMainButtonClick's slot into the button's first-parameter
            // slot. For example, the changed bit 0x100000 becomes 4 and the unchanged bit 0x80000
            // becomes 2.
            ButtonKt.button(onMainButtonClick, mainButtonModifier, false, buttonShape, ButtonColors.filledColors(buttonColor, composer), null, null, null,
                    ComposableKt.rememberLambda(-2144161704, new ButtonContent(sessionState, (byte)7), composer),
                    composer, dirty >> 18 & 0xe | 0x30000000, 484);
            // The same shift by 21 maps onRestButtonClick's bits 0x800000 and 0x400000 to 4 and 2.
            ButtonKt.outlinedButton(onRestButtonClick, SizeModifiers.height(FillKt.weight(modifierCompanion, 1.0F), 50.0F), false, RoundedShapes.rounded(12.0F),
                    ButtonColors.outlinedColors((ThemeColors) composer.consume(LocalThemeColors.KEY)), null, null, NodeUpdates.REST_BUTTON_CONTENT,
                    composer, dirty >> 21 & 0xe | 0x30000000, 484);
            // The first call closes the row node, and the second closes the replace group opened
            // for the running or paused branch.
            composer.endGroup(true);
            composer.endGroup(false);
         }

         // Closes the outermost column opened at the start of the body.
         composer.endGroup(true);
         appliedModifier = modifierCompanion;
      } else {
         composer.skipToGroupEnd();
         appliedModifier = modifier;
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new TimerCardUpdate(sessionTitle, displayProgress, timeDisplayWholeMinutes, timeDisplaySecondsRemaining, sessionState, sessionType,
                 onMainButtonClick, onRestButtonClick, appliedModifier, changed);
      }
   }

   public static final void cancelJobInContext(ExecutionContext context, CancellationException cause) {
      JobHandle job = (JobHandle) context.get(SharedKeys.JOB_KEY);
      // A context without a job is left untouched.
      if (job != null) {
         job.cancel(cause);
      }
   }

   public static final void cancelWorkRecursively(StopWorkContext context, String workSpecId) {
      WorkDatabase workDatabase = context.workDatabase;
      WorkSpecDao workSpecDao = workDatabase.w();
      DependencyDao dependencyDao = workDatabase.r();
      // The list holds the given id followed by the ids returned by collectDependents.
      ArrayList ids = ListUtils.mutableListOf(new String[]{workSpecId});
      ids.addAll(DependencyQueries.collectDependents(dependencyDao, workSpecId));
      ArrayList toCancel = new ArrayList<>();
      Iterator iterator = ids.iterator();
      while (iterator.hasNext()) {
         Object id = iterator.next();
         boolean unfinished = false;
         WorkSpecInfo workSpecInfo = workSpecDao.getWorkSpec((String) id);
         // Ids with no stored spec are skipped, and so are finished specs. Only unfinished work is
         // passed to the update below.
         if (workSpecInfo != null) {
            unfinished = !workSpecInfo.isFinished();
         }
         if (unfinished) {
            toCancel.add(id);
         }
      }

      WorkSpecDao updateDao = context.workDatabase.w();
      // Each id gets its own database update built by WorkSpecUpdate, run through
      // RoomTransactions.perform.
      for (String id : (ArrayList<String>) toCancel) {
         ((Number) RoomTransactions.perform(updateDao.database, false, true, new WorkSpecUpdate(id, (byte)12))).intValue();
      }

      WorkerProcessor processor = context.processor;
      WorkerWrapper wrapper;
      // Marking the id as cancelled and removing its worker happen together under the processor
      // lock. The interrupt that follows runs after the lock is released.
      synchronized (processor.lock) {
         Logger.get().debug(WorkerProcessor.TAG, "Processor cancelling " + workSpecId);
         processor.cancelledIds.add(workSpecId);
         wrapper = processor.removeWorker(workSpecId);
      }
      WorkerProcessor.interrupt(workSpecId, wrapper, 1);
      // Only the given workSpecId is cancelled in the processor and the schedulers, not its
      // dependents.
      for (Scheduler scheduler : (List<Scheduler>) context.schedulers) {
         scheduler.cancel(workSpecId);
      }
   }

   public static final StateHolder rememberFlagState(MutableStateHolder flag, Composer composer, int changed) {
      Object remembered = composer.rememberedValue();
      EmptyMarker empty = SlotMarkers.EMPTY;
      if (remembered == empty) {
         // The flag state starts at false and survives recompositions through the remembered slot.
         remembered = ComposeFactories.mutableStateOf(Boolean.FALSE);
         composer.updateRememberedValue(remembered);
      }

      StateHolder flagEffectState = (StateHolder) remembered;
      // The caller's 2 bits for flag decide the check. With 4 the flag has changed, so the effect
      // is invalid. With 2 it is known unchanged, because 2 ^ 6 = 4 is not above 4. With 0 the
      // composer is asked, because 0 ^ 6 = 6.
      int invalid = ((changed & 0xe) ^ 6) > 4 && composer.changed(flag) || (changed & 6) == 4 ? 1 : 0;
      Object effect = composer.rememberedValue();
      if (invalid != 0 || effect == empty) {
         effect = new FlagEffect(flag, flagEffectState, null, (byte)14);
         composer.updateRememberedValue(effect);
      }

      // The effect is keyed on flag, so it restarts when flag changes and updates the state
      // returned here.
      EffectKt.launchedEffect((ContentBuilder) effect, composer, flag);
      return flagEffectState;
   }

   public static final void collectChildNodes(LayoutNodeHolder reader, ArrayList result, int groupIndex) {
      boolean isNode = reader.isNode(groupIndex);
      int[] groups = reader.groups;
      if (isNode) {
         // A node group contributes its node and is not descended into, so only the topmost nodes
         // under groupIndex are collected.
         result.add(reader.node(groupIndex));
         return;
      }
      // Each group takes 5 ints, and field 3 holds the group's size in groups. Children are
      // visited by jumping over each child's whole subtree. For example, a group at 0 with size 4
      // whose child at 1 has size 2 visits children 1 and 3.
      int end = groups[groupIndex * 5 + 3] + groupIndex;
      for (int child = groupIndex + 1; child < end; child += groups[child * 5 + 3]) {
         collectChildNodes(reader, result, child);
      }
   }

   public static final boolean containsPoint(Rect rect, float x, float y) {
      // All four edges count as inside.
      return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y;
   }

   public static final Vector cloneVector(Vector source) {
      Vector result = source.newVector();
      // The loop copies as many elements as the new vector reports, reading each from source at
      // the same index.
      int size = result.size();
      for (int i = 0; i < size; ++i) {
         result.set(source.get(i), i);
      }

      return result;
   }

   public static final void throwIfCancelled(ExecutionContext context) {
      JobHandle job = (JobHandle) context.get(SharedKeys.JOB_KEY);
      // A context without a job never throws here.
      if (job != null && !job.isActive()) {
         throw job.getCancellationException();
      }
   }

   public static final int findIndexOfKey(int index, KeyedList keyedList, Object key) {
      // The lookup through keyIndex is skipped for a null key, an empty list, or when the key
      // already sits at index. An index past the end forces the lookup.
      if (key != null && keyedList.getSize() != 0 && (index >= keyedList.getSize() || !key.equals(keyedList.getKey(index)))) {
         int found = keyedList.keyIndex.indexOf(key);
         if (found != -1) {
            return found;
         }
      }

      // Also returned when the key is not in keyIndex, leaving the caller's index unchanged.
      return index;
   }

   public static final int binarySearchByTime(int timeMs, ArrayList entries) {
      int high = entries.size() - 1;
      int low = 0;
      while (low <= high) {
         // The unsigned shift halves the sum without overflowing into a negative value.
         int mid = low + high >>> 1;
         int cmp = NodeUpdates.compare(((IndexedEntry) entries.get(mid)).time, timeMs);
         // A negative comparison means the entry is earlier than timeMs, so the search moves
         // right.
         if (cmp < 0) {
            low = mid + 1;
            continue;
         }
         if (cmp <= 0) {
            return mid;
         }
         high = mid - 1;
      }

      // Returns -(insertionPoint + 1). For example, with times [10, 20, 30] and timeMs 15, the
      // loop ends with low 1, so the result is -2.
      low++;
      return -low;
   }

   public static final FlowCore fuseFlow(SourceFlow source, ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow) {
      // The source is returned as is only for capacity 0 or -3 combined with SUSPEND. Any other
      // combination is wrapped in a ChannelFlow.
      if (capacity != 0 && capacity != -3 || onBufferOverflow != OverflowStrategy.SUSPEND) {
         return new ChannelFlow(source, context, capacity, onBufferOverflow);
      }
      return source;
   }

   public static final JobHandle requireJob(ExecutionContext context) {
      JobHandle job = (JobHandle) context.get(SharedKeys.JOB_KEY);
      if (job != null) {
         return job;
      }
      // The failure helper receives the context to include in its message. The null return is
      // reached only if that helper returns.
      ArrangementAlignment.failWithContext(context, "Current context doesn't contain Job in it: ");
      return null;
   }

   public static final FrameClock requireFrameClock(ExecutionContext context) {
      FrameClock frameClock = (FrameClock) context.get(SharedKeys.FRAME_CLOCK_KEY);
      if (frameClock != null) {
         return frameClock;
      }
      Failures.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
      return null;
   }

   public static final String getMethodSignature(Method method) {
      String name = method.getName();
      Class[] parameterTypes = method.getParameterTypes();
      // The method name is followed by the parameter type descriptors inside parentheses, then the
      // return type's descriptor. For example, a method named run with no parameters gives "run()"
      // followed by its return descriptor.
      String parameters = ArraysText.joinToString(parameterTypes, "(", ")", DescriptorMappers.CLASS_DESCRIPTOR, 24);
      Class returnType = method.getReturnType();
      return name + parameters + ClassDescriptors.descriptorOf(returnType);
   }

   public static boolean isSubtype(TypeContext context, TypeNode subType, TypeRelation supertypePolicy) {
      TypeRelation none = SupertypePolicies.NONE;
      TypeChecker typeSystem = (TypeChecker) context.typeSystem;
      // Fast path: a non-nullable class type, or the any-type, succeeds without walking any
      // supertypes.
      if (typeSystem.isClassType(subType) && !typeSystem.isMarkedNullable(subType) || typeSystem.isAnyType(subType)) {
         return true;
      }
      // The shared deque and set are prepared here and cleared on every return except the
      // over-limit failure.
      context.initialize();
      ArrayDeque supertypesDeque = (ArrayDeque) context.supertypesDeque;
      SupertypeSet supertypesSet = (SupertypeSet) context.supertypesSet;
      // The start type is pushed to the front, supertypes are added at the back, and pop takes
      // from the front, so types are visited breadth-first.
      supertypesDeque.push(subType);
      while (!supertypesDeque.isEmpty()) {
         // More than 1000 visited types ends the search with a failure report and false.
         if (supertypesSet.size > 1000) {
            ArrangementAlignment.failWithDetails(new StringBuilder("Too many supertypes for type: ").append(subType), ". Supertypes = ",
                    CollectionText.joinToString(supertypesSet, null, null, null, null, 63));
            return false;
         }
         TypeNode current = (TypeNode) supertypesDeque.pop();
         // Types already in the set are not expanded again, which also stops cycles.
         if (supertypesSet.add(current)) {
            TypeRelation policy;
            // Nullable types and the NONE policy are not expanded; a null policy marks them as
            // dead ends.
            if (typeSystem.isMarkedNullable(current)) {
               policy = none;
            } else {
               policy = supertypePolicy;
            }
            if (policy.equals(none)) {
               policy = null;
            }
            if (policy != null) {
               for (TypeArgument supertype : (Collection<TypeArgument>) typeSystem.supertypes(typeSystem.typeConstructor(current))) {
                  TypeNode superTypeNode = policy.transform(context, supertype);
                  if (typeSystem.isClassType(superTypeNode) && !typeSystem.isMarkedNullable(superTypeNode) || typeSystem.isAnyType(superTypeNode)) {
                     context.clear();
                     return true;
                  }
                  supertypesDeque.add(superTypeNode);
               }
            }
         }
      }
      context.clear();
      return false;
   }

   public static int decodeTwoByteSequence(int lead, int continuation) {
      // Returns -1 when the lead is above -12 (0xF4) or the second byte is not a continuation
      // byte. Otherwise both bytes are packed, with the continuation shifted left by 8.
      return lead > -12 || continuation > -65 ? -1 : lead ^ continuation << 8;
   }

   public static int decodeTrailingBytes(byte[] bytes, int startIndex, int endIndex) {
      byte lead = bytes[startIndex - 1];
      // The count of bytes after the lead is 0, 1 or 2 for the callers in findMalformedUtf8; any
      // other count throws AssertionError.
      switch(endIndex - startIndex) {
      case 0:
         return lead > -12 ? -1 : lead;
      case 1:
         return decodeTwoByteSequence(lead, bytes[startIndex]);
      case 2:
         byte second = bytes[startIndex];
         byte third = bytes[startIndex + 1];
         // Three bytes are packed as lead ^ second << 8 ^ third << 16. Any non-continuation byte,
         // or a lead above -12, returns -1.
         return lead > -12 || second > -65 || third > -65 ? -1 : lead ^ second << 8 ^ third << 16;
      default:
         throw new AssertionError();
      }
   }

   public static final DisposableRegistration invokeOnCompletion(JobHandle job, boolean invokeImmediately, CompletionHandler handler) {
      // Jobs built on JobSupportBase register the handler directly. Other jobs get a reference
      // wrapper whose target is the handler's invoke(Throwable) method.
      if (job instanceof JobSupportBase) {
         return ((JobSupportBase) job).registerHandler(invokeImmediately, handler);
      }
      return job.registerCompletion(handler.onCancelling(), invokeImmediately,
              new HandlerReference(1, handler, CompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte)2));
   }

   public static final boolean isJobActive(ExecutionContext context) {
      JobHandle job = (JobHandle) context.get(SharedKeys.JOB_KEY);
      if (job != null) {
         return job.isActive();
      }
      // A context without a job counts as active.
      return true;
   }

   public static boolean isNullableSubtype(TypeContext context, TypeNode subType, NullableTypeContext superType) {
      TypeChecker typeSystem = (TypeChecker) context.typeSystem;
      // The checks run in order: a nullable subtype succeeds at once, a type marked nullable
      // fails, and only then is the type constructor compared with superType.
      if (typeSystem.isNullable(subType)) {
         return true;
      }
      if (typeSystem.isMarkedNullable(subType)) {
         return false;
      }
      if (context.checkFlexibleTypes) {
         // The type is prepared only when the context checks flexible types.
         typeSystem.prepareType(subType);
      }
      return typeSystem.isNullableConstructor(typeSystem.typeConstructor(subType), superType);
   }

   public abstract Rect getBounds();
}
