/*
 * Wraps one untyped delegate object plus a kind byte and serves as many small adapters, each
 * method casting the delegate to the type it expects and forwarding to it. The constructors fix
 * the kind and either build or accept the delegate. onEvent, onError and registerListener switch
 * on kind. Most other methods assume one delegate type and throw ClassCastException on a holder
 * built for another. A static path parser reuses a holder's delegate as a growable float buffer.
 * Shared state is the mutable delegate field and the static singleton; getInstance and
 * clearPaidData lock on the class, getReference on the holder itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Region;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sytetor.mobile.jwofocused.MainActivity;
import com.sytetor.mobile.jwofocused.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class DelegateHolder implements ModelFactory, ArgumentVisitor, VectorAnimationSpec, WebViewProviderSource,
        FileHolder, AdDelegate, FutureListener, PayloadConsumer {

    /**
     * Every forwarding method casts this object; its type depends on the constructor and kind, and
     * parsePathData may swap it for a larger float array.
     */
    public Object delegate;
    /**
     * Chooses the branch in onEvent, onError and registerListener, and in the one-argument
     * constructor chooses which empty delegate to create.
     */
    public final byte kind;

    /**
     * Kinds 3, 6, 10, 16 and 19 get an async main-looper Handler, a 16-slot ObjectVector, an empty
     * Region, a LinkedHashMap and a HashMap; any other value, kind 0 for example, gets a
     * NodeProviderWrapper around this holder. setRegion needs kind 10, cacheEntry and mergeEntries
     * need kind 16, and getReference needs kind 19.
     */
    public DelegateHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                // Messages posted through an async Handler are not held back by synchronization
                // barriers on the main looper.
                delegate = Handler.createAsync(Looper.getMainLooper());
                return;
            case 6:
                delegate = new ObjectVector(new VectorItem[16]);
                return;
            case 10:
                delegate = new Region();
                return;
            case 16:
                delegate = new LinkedHashMap<>();
                return;
            case 19:
                delegate = new HashMap<>();
                return;
            default:
                delegate = new NodeProviderWrapper(this);
                return;
        }
    }

    /**
     * Stores the delegate as given; the caller must pass an object of the type that the methods
     * used with this kind will cast to.
     */
    public DelegateHolder(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null until something assigns it, so a forwarding call made before that
     * throws NullPointerException.
     */
    public DelegateHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The first argument is not kept; the result matches the two-argument constructor.
     */
    public DelegateHolder(Object ignored, Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds a spring animation spec with kind 13, which computeTimestamp, compute, combine and
     * interpolate then forward to.
     */
    public DelegateHolder(float dampingRatio, float stiffness, AnimVector threshold) {
        kind = 13;
        // touches SpringConstants so that its class is initialized
        int marker = SpringConstants.marker;
        // Damping 1.0, stiffness 1500 and no threshold reuse the shared DefaultSpring instance.
        // Any non-null threshold picks VectorSpring, and everything else picks FloatSpring; for
        // example (0.5, 1500, null) gets a new FloatSpring because the damping differs.
        Object spec = threshold == null && dampingRatio == 1.0F && stiffness == 1500.0F ? DefaultSpring.INSTANCE
                : threshold != null ? new VectorSpring(dampingRatio, stiffness, threshold)
                : new FloatSpring(dampingRatio, stiffness);
        delegate = new SpecHolder(spec, (byte) 19);
    }

    /**
     * The lazily created singleton returned by getInstance, which assigns it under the class lock.
     */
    public static DelegateHolder instance;

    /**
     * Checking and assigning under the class lock means concurrent first calls create only one
     * holder; after that, appContext is ignored.
     */
    public static final DelegateHolder getInstance(Context appContext) {
        synchronized (DelegateHolder.class) {
            DelegateHolder inst = instance;
            if (inst == null) {
                DelegateHolder created = new DelegateHolder(appContext);
                instance = created;
                return created;
            }
            return inst;
        }
    }

    /**
     * Kind 0 holding the shared PrefsStore, created with tag 9 and published to
     * PrefsStore.instance only when none exists yet; through getInstance this runs under the class
     * lock.
     */
    public DelegateHolder(Context context) {
        kind = 0;
        PrefsStore result = PrefsStore.instance;
        if (result == null) {
            result = new PrefsStore(context, (byte) 9);
            PrefsStore.instance = result;
        }
        this.delegate = result;
    }

    /**
     * Kind 22 holds the pending task; onEvent and onError both remove it from
     * TaskRegistry.pending, so it leaves the registry on success and on failure alike. The
     * registry is only null-checked.
     */
    public DelegateHolder(TaskRegistry registry, PendingTask task) {
        kind = 22;
        this.delegate = task;
        Objects.requireNonNull(registry);
    }

    /**
     * Kind 22 drops its task, kind 24 sends click report URLs, and every other kind records the
     * status code and time from the response when status tracking is enabled.
     */
    @Override
    public final void onEvent(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 22:
                // The success value carries nothing; the cast only checks that it is a Void, which
                // null is.
                Void ignoredResult = (Void) obj;
                TaskRegistry.pending.remove((PendingTask) this.delegate);
                return;
            case 24:
                ReportTask tracker = (ReportTask) this.delegate;
                UrlBuilder builder = tracker.urlBuilder;
                AdResponse response = tracker.response;
                AdDetails details = tracker.details;
                // Builds report URLs from the tracked response and details, passing the event
                // value as a string next to the ad's click URLs.
                ArrayList urls = builder.build(response, details, false, "", (String) obj, details.clickUrls, null, null);
                // Mode 2 when the monitor reports active for the tracker's context, otherwise 1.
                int mode = true == AppConfig.instance.monitor.isActive(tracker.context) ? 2 : 1;

                tracker.reporter.send(mode, urls);
                return;
            default:
                AdResponse adResponse = (AdResponse) obj;
                Flag key = Flags.STATUS_TRACKING;
                // The settings map must hold a Boolean for this flag, because the value is
                // unboxed.
                if ((Boolean) SettingsSource.instance.values.get(key)) {
                    StatusTracker statusTracker = (StatusTracker) this.delegate;
                    ResponseMetadata metadata = (ResponseMetadata) (adResponse.payload.metadata);
                    StatusRecorder recorder = statusTracker.recorder;
                    int statusCode = metadata.code;
                    // Code and time each use their own lock, so a reader holding one lock sees a
                    // whole value, though not always a code and time from the same response.
                    synchronized (recorder.codeLock) {
                        recorder.code = statusCode;
                    }
                    StatusRecorder next_recorder = statusTracker.recorder;
                    long time = metadata.time;
                    synchronized (next_recorder.timeLock) {
                        next_recorder.time = time;
                    }
                }
                return;
        }
    }

    /**
     * Kind 22 drops its pending task, kind 24 ignores errors, and other kinds try to pull a status
     * code out of the error message.
     */
    @Override
    public final void onError(Throwable error) {
        byte kind = this.kind;
        switch (kind) {
            case 22:
                TaskRegistry.pending.remove((PendingTask) this.delegate);
                return;
            case 24:
                break;
            default:
                // records the status code carried in the error message
                Flag key = Flags.STATUS_TRACKING;
                if ((Boolean) SettingsSource.instance.values.get(key) && error.getMessage() != null) {
                    String msg = error.getMessage();
                    Pattern pattern = StatusTracker.CODE_PATTERN;
                    Matcher matcher = pattern.matcher(msg);
                    // matches() requires the whole message to fit CODE_PATTERN. Group 1 then goes
                    // to parseInt, which throws NumberFormatException unless it is an integer
                    // within int range. Only the code is updated; the recorded time stays as it
                    // was.
                    if (matcher.matches()) {
                        String group = matcher.group(1);
                        StatusTracker statusTracker = (StatusTracker) this.delegate;
                        int statusCode = Integer.parseInt(group);
                        StatusRecorder recorder = statusTracker.recorder;
                        synchronized (recorder.codeLock) {
                            recorder.code = statusCode;
                        }
                    }
                }
        }
    }

    /**
     * Kind 11 holding a MediaPlayer for the splash raw resource; MediaPlayer.create returns null
     * when it fails, leaving delegate null.
     */
    public DelegateHolder(MainActivity origin) {
        kind = 11;
        delegate = MediaPlayer.create(origin, R.raw.splash);
    }

    private final void ignoreError(Throwable tr) {

    }

    /**
     * Throws NullPointerException when no delegate is set and ClassCastException when it is not a
     * ProviderHandle, and otherwise has no effect.
     */
    public final void verifyReady() {
        ((ProviderHandle) delegate).getClass();
    }


    /**
     * These node provider callbacks answer with no node, no handled command and no side effect.
     */
    public NodeInfo getChild(int index) {
        return null;
    }

    public NodeInfo getChildByIndex(int index) { return null; }

    public boolean onCommand(int id, int action, Bundle arguments) {
        return false;
    }

    public void onMessage(int id, NodeInfo info, String key, Bundle arguments) { }

    /**
     * Valid only when the delegate is a SpecHolder, as set by the spring constructor.
     */
    @Override
    public final long computeTimestamp(AnimVector s, AnimVector e, AnimVector v) {
        return ((SpecHolder) this.delegate).computeTimestamp(s, e, v);
    }

    /**
     * Splits SVG-style path data into nodes, one node per complete argument group. scratchHolder.delegate
     * must hold a float[] of length at least 1; it is used as scratch space for the numbers, and a
     * grown array stays there for later calls.
     */
    public static ArrayList parsePathData(String pathData, DelegateHolder scratchHolder) {

        ArrayList list = new ArrayList();
        int strlen = pathData.length();

        int start = 0;
        // Trims leading characters at or below space (code 32), which covers tabs, line breaks and
        // other control characters.
        while (start < strlen && LangUtils.compare(pathData.charAt(start), 32) <= 0) {
            start++;
        }

        // Trims trailing characters the same way, leaving strlen as the exclusive end of the
        // content.
        while (strlen > start && LangUtils.compare(pathData.charAt(strlen - 1), 32) <= 0) {
            strlen--;
        }

        int count = 0;
        int nextStart = start;
        while (nextStart < strlen) {
            int i;
            char command;
            // skip ahead to the next command letter; 'e' and 'E' belong to numbers
            while (true) {
                i = nextStart + 1;
                command = pathData.charAt(nextStart);
                // ORing with 0x20 lowercases ASCII letters. The product (lower - 'z') * (lower -
                // 'a') is at most zero exactly for 'a' through 'z', and 101 ('e') is excluded
                // because it marks an exponent. Characters skipped before a letter, including
                // numbers before the first command, are dropped.
                int lower = command | ' ';
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // With no command letter left before the end, the '\0' sentinel moves nextStart
                // past the end so the outer loop exits.
                if (i >= strlen) {
                    command = '\0';
                    break;
                }
                nextStart = i;
            }

            if (command == '\0') {
                nextStart = i;
                continue;
            }

            // Z and z take no arguments, so no numbers are parsed and i stays just after the
            // letter.
            if ((command | ' ') != 122) {
                while (i < strlen && LangUtils.compare(pathData.charAt(i), 32) <= 0) {
                    i++;
                }

                // the two arc flags may be written without separators
                boolean isArc = (command | ' ') == 97;
                count = 0;
                while (true) {
                    long packed;
                    // Arguments 3 and 4 of an arc are its flags, parsed from a one-character
                    // window. In "a10 10 0 1110 10" this yields flags 1 and 1 and then 10 and 10.
                    if (isArc && 3 <= count && count < 5) {
                        packed = ViewModelScope.parseNumber(pathData, i, Math.min(i + 1, strlen));
                    } else {
                        packed = ViewModelScope.parseNumber(pathData, i, strlen);
                    }

                    // high bits of packed in i
                    i = (int) (packed >>> 32);
                    // low bits in value
                    float value = Float.intBitsToFloat((int) (packed & 0xffffffffL));

                    // NaN means no number could be read at i; it is not stored and it ends this
                    // command's arguments.
                    if (!Float.isNaN(value)) {
                        float[] values = (float[]) (scratchHolder.delegate);
                        int next = count + 1;
                        values[count] = value;
                        // Doubles the array once the next slot would fall outside it, so the next
                        // write always fits. From length 1, the first value fills slot 0 and the
                        // array grows to 2; the second fills slot 1 and it grows to 4.
                        if (next >= values.length) {
                            float[] grown = new float[next << 1];
                            System.arraycopy(values, 0, grown, 0, values.length);
                            scratchHolder.delegate = grown;
                        }
                        count = next;
                    }

                    // Any run of commas and characters at or below space separates numbers.
                    while (i < strlen && (LangUtils.compare(pathData.charAt(i), 32) <= 0 || pathData.charAt(i) == ',')) {
                        i++;
                    }

                    // Stops at the end of input or at the first non-number, normally the next
                    // command letter, where the scan resumes.
                    if (i >= strlen || Float.isNaN(value)) {
                        break;
                    }
                }
            }

            // Re-reads the delegate in case it grew. Arguments are used in fixed-size groups and a
            // partial group left over is dropped; "L 1 2 3" makes one LineNode(1, 2) and ignores
            // the 3.
            float[] arr = (float[]) (scratchHolder.delegate);
            switch (command) {
                // Groups of seven: two radii, rotation, two flags (any nonzero value is true) and
                // the end point.
                case 'A': {
                    int arrPos = 0;
                    while (arrPos <= count - 7) {
                        list.add(new ArcNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                Float.compare(arr[arrPos + 3], 0.0f) != 0,
                                Float.compare(arr[arrPos + 4], 0.0f) != 0,
                                arr[arrPos + 5],
                                arr[arrPos + 6]
                        ));
                        arrPos += 7;
                    }
                    break;
                }
                case 'C': {
                    int arrPos = 0;
                    while (arrPos <= count - 6) {
                        list.add(new CurveNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                arr[arrPos + 3],
                                arr[arrPos + 4],
                                arr[arrPos + 5]
                        ));
                        arrPos += 6;
                    }
                    break;
                }
                case 'H': {
                    int arrPos = 0;
                    while (arrPos <= count - 1) {
                        list.add(new HorizontalLineNode(
                                arr[arrPos]
                        ));
                        arrPos++;
                    }
                    break;
                }
                case 'L': {
                    int arrPos = 0;
                    while (arrPos <= count - 2) {
                        list.add(new LineNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1]
                        ));
                        arrPos += 2;
                    }
                    break;
                }
                // The first pair is a move and each later pair becomes a line, so "M0 0 10 10"
                // gives MoveNode(0, 0) then LineNode(10, 10); fewer than two numbers add nothing.
                case 'M': {
                    if (count - 2 >= 0) {
                        list.add(new MoveNode(
                                arr[0],
                                arr[1]
                        ));

                        int arrPos = 2;
                        while (arrPos <= count - 2) {
                            list.add(new LineNode(
                                    arr[arrPos + 0],
                                    arr[arrPos + 1]
                            ));
                            arrPos += 2;
                        }
                    }
                    break;
                }
                case 'Q': {
                    int arrPos = 0;
                    while (arrPos <= count - 4) {
                        list.add(new QuadNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                arr[arrPos + 3]
                        ));
                        arrPos += 4;
                    }
                    break;
                }
                case 'S': {
                    int arrPos = 0;
                    while (arrPos <= count - 4) {
                        list.add(new SmoothCurveNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                arr[arrPos + 3]
                        ));
                        arrPos += 4;
                    }
                    break;
                }
                case 'T': {
                    int arrPos = 0;
                    while (arrPos <= count - 2) {
                        list.add(new SmoothQuadNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1]
                        ));
                        arrPos += 2;
                    }
                    break;
                }
                case 'V': {
                    int arrPos = 0;
                    while (arrPos <= count - 1) {
                        list.add(new VerticalLineNode(
                                arr[arrPos]
                        ));
                        arrPos++;
                    }
                    break;
                }
                // Both cases add the shared CloseNode and use no numbers.
                case 'Z':
                case 'z':
                    list.add(CloseNode.INSTANCE);
                    break;
                // Lowercase commands give the relative node types with the same group sizes as
                // their uppercase forms.
                case 'a': {
                    int arrPos = 0;
                    while (arrPos <= count - 7) {
                        list.add(new RelativeArcNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                Float.compare(arr[arrPos + 3], 0.0f) != 0,
                                Float.compare(arr[arrPos + 4], 0.0f) != 0,
                                arr[arrPos + 5],
                                arr[arrPos + 6]
                        ));
                        arrPos += 7;
                    }
                    break;
                }
                case 'c': {
                    int arrPos = 0;
                    while (arrPos <= count - 6) {
                        list.add(new RelativeCurveNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                arr[arrPos + 3],
                                arr[arrPos + 4],
                                arr[arrPos + 5]
                        ));
                        arrPos += 6;
                    }
                    break;
                }
                case 'h': {
                    int arrPos = 0;
                    while (arrPos <= count - 1) {
                        list.add(new RelativeHorizontalLineNode(
                                arr[arrPos]
                        ));
                        arrPos++;
                    }
                    break;
                }
                case 'l': {
                    int arrPos = 0;
                    while (arrPos <= count - 2) {
                        list.add(new RelativeLineNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1]
                        ));
                        arrPos += 2;
                    }
                    break;
                }
                // Like 'M': the first pair is a relative move and any further pairs become
                // relative lines.
                case 'm': {
                    if (count - 2 >= 0) {
                        list.add(new RelativeMoveNode(
                                arr[0],
                                arr[1]
                        ));

                        int arrPos = 2;
                        while (arrPos <= count - 2) {
                            list.add(new RelativeLineNode(
                                    arr[arrPos + 0],
                                    arr[arrPos + 1]
                            ));
                            arrPos += 2;
                        }
                    }
                    break;
                }
                case 'q': {
                    int arrPos = 0;
                    while (arrPos <= count - 4) {
                        list.add(new RelativeQuadNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                arr[arrPos + 3]
                        ));
                        arrPos += 4;
                    }
                    break;
                }
                case 's': {
                    int arrPos = 0;
                    while (arrPos <= count - 4) {
                        list.add(new RelativeSmoothCurveNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1],
                                arr[arrPos + 2],
                                arr[arrPos + 3]
                        ));
                        arrPos += 4;
                    }
                    break;
                }
                case 't': {
                    int arrPos = 0;
                    while (arrPos <= count - 2) {
                        list.add(new RelativeSmoothQuadNode(
                                arr[arrPos + 0],
                                arr[arrPos + 1]
                        ));
                        arrPos += 2;
                    }
                    break;
                }
                case 'v': {
                    int arrPos = 0;
                    while (arrPos <= count - 1) {
                        list.add(new RelativeVerticalLineNode(
                                arr[arrPos]
                        ));
                        arrPos++;
                    }
                    break;
                }
                // Other letters the scan accepts, such as 'b' or 'X', end the whole parse with
                // this exception; 'e' and 'E' never get here.
                default:
                    throw new IllegalArgumentException("Unknown command for: " + command);
            }

            // Scanning resumes where argument parsing stopped.
            nextStart = i;
        }
        return list;
    }

    @Override
    public final AnimVector compute(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((SpecHolder) this.delegate).compute(playTime, initial, target, initialVelocity);
    }

    /**
     * Kind 25 hands its ContentPayload to a ContentReceiver; every other kind treats the listener
     * as a ConfigReceiver and the delegate as a ConfigPayload, so a mismatched pair throws
     * ClassCastException.
     */
    @Override
    public final void registerListener(Object listener) {
        byte kind = this.kind;
        switch (kind) {
            case 25:
                ContentReceiver receiver = (ContentReceiver) listener;
                receiver.receive((ContentPayload) this.delegate);
                return;
            default:
                ((ConfigReceiver) listener).receive((ConfigPayload) this.delegate);
                return;
        }
    }

    /**
     * Converts the config to details and delivers it to the RemoteCallback delegate; a
     * RemoteException is logged with an empty message and not rethrown.
     */
    @Override
    public final void forwardConfig(EventInfo config) {
        try {
            // keeps the catch valid where the call declares no RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            ((RemoteCallback) this.delegate).deliver(config.toDetails());
        }
        catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    /**
     * Replaces the whole kind-10 Region with the rectangle given by the four edges.
     */
    public final void setRegion(IntBounds rect) {
        ((Region) this.delegate).set(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * "d1" and "d2" get a HeaderArrayVisitor tagged 0 or 1 that writes back through this holder;
     * null for any other name skips that property.
     */
    @Override
    public final ArrayVisitor createBinding(Identifier prop) {
        String name = prop.asString();
        if ("d1".equals(name)) {
            return new HeaderArrayVisitor(this, (byte)0);
        }
        else {
            if (!"d2".equals(name))
                return null;
            return new HeaderArrayVisitor(this, (byte)1);
        }
    }

    @Override
    public final AnimVector combine(AnimVector o1, AnimVector o2, AnimVector t) {
        return ((SpecHolder) this.delegate).combine(o1, o2, t);
    }

    @Override
    public final AnimVector interpolate(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((SpecHolder) this.delegate).interpolate(playTime, initial, target, initialVelocity);
    }

    /**
     * No nested session is opened, and loads and resets are ignored.
     */
    @Override
    public final ArgumentVisitor openSession(ClassIdentifier classId, Identifier name) {
        return null;
    }

    @Override
    public final void onLoad(Identifier name, ClassLiteral value) { }

    @Override
    public final void onReset() { }


    /**
     * Gives the same AtomicReference for a name on every call, creating an empty one on the first
     * request; locking on this holder makes the check and the insert one step across threads.
     * Needs the HashMap delegate of kind 19.
     */
    public final AtomicReference getReference(String databaseName) {
        synchronized (this) {
            HashMap map = (HashMap)this.delegate;
            if (!map.containsKey(databaseName))
                map.put(databaseName, new AtomicReference());
            return (AtomicReference)map.get(databaseName);
        }
    }

    /**
     * Always stores the publisher option. When it is false, it also removes the paidv2 id and
     * creation time and the vendor-scoped gpid id and creation time. Shares the class lock with
     * getInstance, and store errors surface as IOException.
     */
    public final void clearPaidData(boolean publisherOption) throws IOException {
        synchronized (DelegateHolder.class) {
            PrefsStore store = (PrefsStore) this.delegate;
            store.putFlag(publisherOption, "paidv2_publisher_option");
            if (!publisherOption) {
                store.remove("paidv2_creation_time");
                store.remove("paidv2_id");
                store.remove("vendor_scoped_gpid_v2_id");
                store.remove("vendor_scoped_gpid_v2_creation_time");
            }

        }
    }


    public final void cacheEntry(ChunkTable entry) {
        long[] times = entry.times;
        // An entry with no start times has no key and is ignored.
        if (times.length <= 0)
            return;

        LinkedHashMap map = (LinkedHashMap)this.delegate;
        long firstItem = times[0];
        // the first start time keys the entry; earlier entries win
        if (!map.containsKey(firstItem))
            map.put(firstItem, entry);
    }

    /**
     * Concatenates every cached entry in first-inserted order of the LinkedHashMap, not sorted by
     * key. For example, entries with 2 and 3 sizes give a merged array of 5: the first entry at
     * 0–1 and the second at 2–4.
     */
    public final ChunkTable mergeEntries() {
        ArrayList sizesList = new ArrayList();
        ArrayList offsetsList = new ArrayList();
        ArrayList durationsList = new ArrayList();
        ArrayList timesList = new ArrayList();

        LinkedHashMap map = (LinkedHashMap)delegate;

        for (Object el: map.values()) {
            sizesList.add(((ChunkTable)el).sizes);
            offsetsList.add(((ChunkTable)el).offsets);
            durationsList.add(((ChunkTable)el).durations);
            timesList.add(((ChunkTable)el).times);
        }
        int[][] sizeArrays = (int[][])sizesList.toArray(new int[sizesList.size()][]);

        long total = 0;
        for (int[] arr : sizeArrays)
            total += arr.length;

        // Comparing the long total with its int cast makes a total above Integer.MAX_VALUE fail
        // the check instead of allocating with a wrapped length.
        int totalLength = (int)total;
        ArgChecks.check(total == totalLength,
                "the total number of elements (%s) in the arrays must fit in an int",
                total);

        int[] mergedSizes = new int[totalLength];

        int offset = 0;
        for (int[] sizes : sizeArrays) {
            int length = sizes.length;
            System.arraycopy(sizes, 0, mergedSizes, offset, length);
            offset += length;
        }

        // Offsets, durations and times are joined in the same entry order, so index k lines up
        // across all four arrays when each entry's arrays have equal lengths.
        return new ChunkTable(
                mergedSizes,
                LongArrayUtils.concat((long[][])offsetsList.toArray(new long[offsetsList.size()][])),
                LongArrayUtils.concat((long[][])durationsList.toArray(new long[durationsList.size()][])),
                LongArrayUtils.concat((long[][])timesList.toArray(new long[timesList.size()][])));
    }

    /**
     * The WebView methods below need a WebViewProviderFactoryBoundaryInterface delegate.
     */
    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
    }

    /**
     * The raw boundary object passes through wrapProxy with the interface class, so callers
     * receive that interface type.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webview) {
        return (WebViewProviderBoundaryInterface) ViewModelScope.wrapProxy(
                WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webview));
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface)ViewModelScope.wrapProxy(
                ProfileStoreBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface)this.delegate).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)ViewModelScope.wrapProxy(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
    }

    /**
     * Always reports unsupported.
     */
    @Override
    public final boolean isSupported() { return false; }

    /**
     * Valid only when the delegate is a File.
     */
    @Override
    public final File getFile() {
        return (File) delegate;
    }

    /**
     * Scans a copy of the initializer array and takes the first entry whose type equals the
     * requested class.
     */
    @Override
    public final ModelInstance create(Class modelClass, ExtrasBundle extras) {
        ClassRef modelType = ClassRegistry.INSTANCE.classOf(modelClass);

        ModelInitializer[] initializers = ((ModelInitializer[]) delegate);

        initializers = Arrays.copyOf(initializers, initializers.length);

        ModelInstance model = null;
        ModelInitializer match = null;

        for (ModelInitializer initializer : initializers) {
            if (LangUtils.areEqual(initializer.type, modelType)) {
                match = initializer;
                break;
            }
        }

        if (match != null) {
            FactoryFunction factory = match.factory;

            // A match with a null factory, or a factory that returns null, ends in the same
            // IllegalArgumentException as no match.
            if (factory != null)
                model = (ModelInstance) factory.invoke(extras);
        }

        if (model == null) {
            throw new IllegalArgumentException(("No initializer set for given class " + modelType.name()).toString());
        }

        return model;
    }

    /**
     * Returns silently when there is no media delegate or no scale type; otherwise wraps the scale
     * type and forwards it, logging a RemoteException instead of throwing.
     */
    public final void setImageScaleType(ImageView.ScaleType scaleType) {
        MediaDelegate mediaDelegate = ((MediaViewHolder)this.delegate).mediaDelegate;

        if ((mediaDelegate == null) || (scaleType == null)) {
            return;
        }

        try {
            // keeps the catch valid where the call declares no RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            mediaDelegate.setScaleType(new ScaleTypeWrapper(scaleType));
        }
        catch (RemoteException e) {
            AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
        }
    }

    @Override
    public void onCallback(Identifier prop, ClassIdentifier trigger, Identifier source) {
    }

    /**
     * "k" maps an Integer id through HeaderKind.byId, and unknown ids become UNKNOWN. "mv" takes
     * an int[], "xs" only a non-empty String so an empty one keeps the old value, and "xi" an
     * Integer. Values of the wrong type are ignored.
     */
    @Override
    public final void setProperty(Identifier prop, Object value) {
        HeaderReader holder = (HeaderReader)this.delegate;
        String name = prop.asString();
        if ("k".equals(name)) {
            if (value instanceof Integer) {
                Integer id = (Integer) value;
                HeaderKind headerKind = (HeaderKind) HeaderKind.byId.get(id);
                if (headerKind == null) {
                    holder.kind = (HeaderKind.UNKNOWN);
                } else {
                    holder.kind = headerKind;
                }
            }
        }
        else {
            if ("mv".equals(name)) {
                if (value instanceof int[]) {
                   holder.metadataVersion = (int[]) value;
                }
            }
            else {
                if ("xs".equals(name)) {
                    if (value instanceof String) {
                        String possiblyEmpty = (String) value;
                        if (!possiblyEmpty.isEmpty()) {
                            holder.extraString = possiblyEmpty;
                        }
                    }
                }
                else {
                    // Names other than those handled leave the holder unchanged.
                    if (!"xi".equals(name)) {
                        "pn".equals(name);
                    } else {
                        if (value instanceof Integer) {
                            holder.extraInt = (Integer)value;
                        }
                    }
                }
            }
        }
    }


}
