/*
 * Serves many unrelated roles from one class: the kind byte fixed by each constructor picks the
 * role, and primary and secondary hold that role's state, which each method casts to the types it
 * expects. Roles include cached provider graphs for ad loading, banner query-info requests,
 * success, failure and load callbacks, one-shot cancellation, splitting table sections into
 * per-key readers, ids by name, edit-command batches, word-boundary moves and JSON events for a
 * web event sink. A method only works on an instance whose fields hold the types it casts to; a
 * mismatched type throws ClassCastException. onError, deliver, cancel and the word-boundary
 * methods switch on kind to serve two roles each.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.contentcapture.ContentCaptureSession;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder whose behaviour is selected by {@link #kind}; {@link #primary} and
 * {@link #secondary} hold the state of the selected role.
 */
public class SessionHub implements Cancellable, RequestHandler, ConnectionListener, ConnectionErrorListener,
        StateApplier, SectionReader, LoadCallback, Evaluator, CompletionState {
    /** State whose type depends on {@link #kind}. */
    public Object primary;

    /** State whose type depends on {@link #kind}. */
    public Object secondary;

    /**
     * Shared by all instances and set in loadBanner under the class lock; while it stays null,
     * each loadBanner call tries to load it again.
     */
    public static QueryInfoGenerator generator = null;

    /**
     * Set once per instance; decides which casts of primary and secondary are valid and which
     * branch the kind switches take.
     */
    public final byte kind;

    /**
     * Kind 27: ScopedProvider.of wraps each factory so its value is made on the first get and then
     * cached, and serviceProvider, workersProvider and dispatcher feed both the loader graph in
     * primary and the ad-loader graph in secondary, so both receive the same cached instances.
     */
    public SessionHub(AdComponent component, Context context, String adUnitId) {
        this.kind = 27;
        InstanceFactory contextFactory = InstanceFactory.create(context);
        ScopedProvider workers = component.workerProvider;
        ScopedProvider settings = component.settingsProvider;
        CompositeFactory stateHolder = new CompositeFactory(contextFactory, workers, settings, (byte) 5);
        ScopedProvider workersProvider = ScopedProvider.of(new DerivedFactory(workers, (byte) 2));
        ScopedProvider dispatcher = ScopedProvider.of(StaticFactories.defaultFactory);

        ScopedProvider serviceProvider =
                ScopedProvider.of(
                        new ServiceFactory(
                                contextFactory,
                                component.clientProvider,
                                component.versionFactory,
                                stateHolder,
                                workersProvider,
                                dispatcher));
        ScopedProvider generatorHolder =
                ScopedProvider.of(
                        new LoaderFactory(
                                serviceProvider,
                                workersProvider,
                                dispatcher,
                                (byte) 4));
        this.primary = generatorHolder;

        InstanceFactory adUnitFactory = InstanceFactory.createNullable(adUnitId);
        CallbackHelper callbackHelper = component.callbackHelper;
        ScopedProvider signals = component.signalsProvider;
        ScopedProvider logger = component.loggerProvider;

        this.secondary = ScopedProvider.of(new AdLoaderFactory(adUnitFactory, serviceProvider, contextFactory,
                workersProvider, dispatcher, callbackHelper, signals, logger));
    }

    /**
     * An empty list maps to the shared ItemList.EMPTY instead of a new object; a null list throws
     * NullPointerException at isEmpty.
     */
    public static ItemList fromList(List list) {
        if (list.isEmpty()) {
            return ItemList.EMPTY;
        }
        return new ItemList(list);
    }

    /**
     * Needs a Context in primary and either null or AdRequestParams in secondary. The generator is
     * loaded once, a request parcel is built, and query info is requested for the BANNER format;
     * the outcome reaches listener through onFailure here or through the QueryInfoListener.
     */
    public final void loadBanner(QueryInfoCallback listener) {
        long startTime = System.currentTimeMillis();
        Context context = (Context) primary;
        // Locks the class so concurrent first calls create one generator; the null check inside
        // avoids reloading once one exists.
        synchronized (SessionHub.class) {
            if (generator == null) {
                ClientApi clientApi = ClientRegistry.INSTANCE.clientApi;
                AdapterCreator adapterCreator = new AdapterCreator();
                clientApi.getClass();
                generator = (QueryInfoGenerator) new GeneratorLoader(clientApi, context, adapterCreator)
                        .load(context, false);
            }
        }
        // The generator can still be null when loading returned null; the listener then gets a
        // failure and nothing is requested.
        if (generator == null) {
            listener.onFailure("Internal Error, query info generator is null.");
        } else {
            ObjectWrapper wrap = new ObjectWrapper(context);

            AdRequestParcel requestParcel;
            // Without params a default parcel is built from fresh empty bundles and lists; with
            // params, their requestTime is overwritten with startTime before conversion, so the
            // stored params object changes on each call.
            if (secondary == null) {
                Bundle extras = new Bundle();
                ArrayList arrayList = new ArrayList();
                Bundle bundle = new Bundle();
                Bundle bundle2 = new Bundle();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();

                requestParcel =
                        new AdRequestParcel(
                                8,
                                -1L,
                                extras,
                                -1,
                                arrayList,
                                false,
                                -1,
                                false,
                                null,
                                null,
                                null,
                                null,
                                bundle,
                                bundle2,
                                arrayList2,
                                null,
                                null,
                                false,
                                null,
                                -1,
                                null,
                                arrayList3,
                                60000,
                                null,
                                0,
                                startTime,
                                0L,
                                -1);
            } else {
                ((AdRequestParams) secondary).requestTime = startTime;
                requestParcel = RequestConverter.toParcel(context, (AdRequestParams) secondary);
            }
            QueryInfoRequest request =
                    new QueryInfoRequest(
                            null,
                            "BANNER",
                            null,
                            requestParcel);
            // A RemoteException from the call is reported to listener as a generic failure;
            // results otherwise come back through QueryInfoListener, which holds both this hub and
            // listener.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                generator.generateQueryInfo(wrap, request, new QueryInfoListener(this, listener));
            } catch (RemoteException e) {
                listener.onFailure("Internal Error.");
            }
        }
    }

    /**
     * Takes secondary before primary, the reverse of the (primary, secondary, kind) constructor;
     * the boolean only tells the signatures apart and is not stored.
     */
    public SessionHub(byte kind, Object secondary, Object primary, boolean isSessionUnused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 26: deliver and onError forward to these listeners; feature is not stored.
     */
    public SessionHub(FeatureToken feature, SuccessListener successListener, FailureListener failureListener) {
        this.kind = 26;
        this.primary = successListener;
        this.secondary = failureListener;
    }

    @Override
    public final void onBind(TimeAdjuster feature, OutputSink subscriber, TrackIds upstream) {
    }

    /**
     * Kind 26 tells the failure listener; every other kind expects a LoadTask in secondary and a
     * ChainedCallback in primary, queues the task's runnable on the background executor, then
     * passes the error on. The runnable runs on another thread, so whether it finishes before
     * callback.onError is not fixed.
     */
    @Override
    public final void onError(Throwable e) {
        switch (kind) {
            case 26:
                {
                    FailureListener downstream = (FailureListener) secondary;
                    downstream.onFailure();
                    break;
                }
            default:
                {
                    final LoadTask task = (LoadTask) secondary;
                    TaskRunnable runnable = new TaskRunnable(task, (byte) 12);
                    BackgroundExecutors.background.execute(runnable);
                    final ChainedCallback callback = (ChainedCallback) primary;
                    callback.onError(e);
                    break;
                }
        }
    }

    /**
     * Mirrors onError: kind 26 hands any result to onSuccess, while other kinds cast it to
     * LoadResult first, so a result of another type throws before the task runnable is queued.
     */
    @Override
    public final void deliver(Object result) {
        switch (kind) {
            case 26:
                SuccessListener listener = (SuccessListener) primary;
                listener.onSuccess(result);
                break;
            default:
                final LoadTask task = (LoadTask) secondary;
                LoadResult loadResult = (LoadResult) result;
                TaskRunnable runnable = new TaskRunnable(task, (byte) 12);
                BackgroundExecutors.background.execute(runnable);
                final ChainedCallback callback = (ChainedCallback) primary;
                callback.deliver(loadResult);
                break;
        }
    }

    public SessionHub(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Stores only the Context, leaving secondary null for getClipboardManager and
     * getAutofillManager to fill lazily, or as absent params for loadBanner.
     */
    public SessionHub(Context context, byte kind) {
        this.kind = kind;
        primary = context;
    }

    public SessionHub(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SessionHub(String secondary, ChangeFlags primary, RequestConverter converter) {
        this.kind = 2;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The manager is looked up from the Context in primary on the first call and cached in
     * secondary; getClass makes a null service throw NullPointerException, so null is never
     * cached.
     */
    public final ClipboardManager getClipboardManager() {
        ClipboardManager result = (ClipboardManager) secondary;
        if (result == null) {
            Context context = (Context) primary;
            Object service = context.getSystemService("clipboard");
            service.getClass();
            result = (ClipboardManager) service;
            secondary = result;
        }
        return result;
    }

    /**
     * Completes the PendingResult in primary with the service of the client held by secondary; if
     * that service's process has died, the result fails with the DeadObjectException instead.
     */
    @Override
    public final void refreshState() {
        try {
            PendingResult upstream = (PendingResult) primary;
            ClientHolder holder = (ClientHolder) secondary;
            ServiceClient client = (ServiceClient) holder.client;
            ServiceInterface state = (ServiceInterface) client.getService();
            upstream.set(state);
        } catch (DeadObjectException dead) {
            PendingResult upstream = (PendingResult) primary;
            upstream.setException(dead);
        }
    }

    /**
     * Kinds 13, 16 and 19 get preset containers; any other kind gets an ArrayList, which
     * snapshotList reads, and a HashMap. Kind 16 pairs a concurrent map with a counter starting at
     * 0 for getOrAssignId.
     */
    public SessionHub(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.primary = new LinkedHashMap();
                secondary = new LinkedHashMap();
                break;
            case 16:
                this.primary = new ConcurrentHashMap();
                this.secondary = new AtomicInteger(0);
                break;
            case 19:
                this.primary = ByteBuffer.allocateDirect(500);
                break;
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
        }
    }

    /**
     * Kind 8 releases the key in secondary through the owner only while an active session with a
     * target exists. Other kinds use a StateFlag: compareAndSet from 0 to 1 succeeds once, so
     * upstream.cancel runs at most once however often, or from however many threads, cancel is
     * called.
     */
    @Override
    public final void cancel() {
        switch (kind) {
            case 8:
                ActiveSession session = findActiveSession();
                if (session != null && session.target != null) {
                    SessionOwner owner = (SessionOwner) primary;
                    owner.release(secondary);
                }
                break;
            default:
                if (((StateFlag) this.secondary).compareAndSet(0, 1)) {
                    CancelTarget upstream = (CancelTarget) this.primary;
                    upstream.cancel();
                }
                break;
        }
    }

    /**
     * Kind 11: the flag starts at 0, meaning cancel has not run yet.
     */
    public SessionHub(CancelTarget target) {
        this.kind = 11;
        this.primary = target;
        secondary = new StateFlag(0);
    }

    /**
     * Sets the failure while holding the lock of the ConnectionHolder in secondary, so it is
     * serialized with other code locking it; status is not carried into the exception.
     */
    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
        synchronized (((ConnectionHolder) secondary).lock) {
            PendingTask upstream = (PendingTask) primary;
            RuntimeException exception = new RuntimeException("Connection failed.");
            upstream.setException(exception);
        }
    }

    /**
     * The buffer is sized for the 23-character prefix plus the digits of cause, e.g. cause 2 gives
     * capacity 24 and the message onConnectionSuspended: 2. primary must be a PendingResult here,
     * not the PendingTask that onConnectionFailed expects.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        StringBuilder buffer = new StringBuilder(String.valueOf(cause).length() + 23);
        String result = CoreUtils.appendToString(buffer, "onConnectionSuspended: ", cause);
        RuntimeException exception = new RuntimeException(result);
        PendingResult upstream = (PendingResult) primary;
        upstream.setException(exception);
    }

    public SessionHub(StreamExtractor demuxer) {
        this.kind = 22;
        secondary = demuxer;
        primary = new BitReader(4, new byte[4]);
    }

    /**
     * Parses one section from input and registers a ProgramMapReader, wrapped in a
     * SectionReaderHolder, under each nonzero 13-bit value found, in the sectionReaders of the
     * extractor held by secondary.
     */
    @Override
    public final void demux(SectionData input) {
        StreamExtractor parser = (StreamExtractor) secondary;
        SparseArray store = parser.sectionReaders;
        // Only a section whose first byte is 0 and whose next byte has the top bit set is parsed;
        // any other leaves the readers unchanged, including the one under key 0.
        if (input.readUnsignedByte() == 0) {
            if ((input.readUnsignedByte() & 128) != 0) {
                input.skipBytes(6);
                // Integer division keeps whole 4-byte entries only, e.g. 13 bytes left gives 3
                // entries.
                int total = input.bytesLeft() / 4;
                for (int i = 0; i < total; i++) {
                    BitReader reader = (BitReader) primary;
                    input.readBytes(reader.data, 0, 4);
                    reader.setPosition(0);
                    // Each entry is a 16-bit number, 3 skipped bits and a 13-bit value; a number
                    // of 0 registers nothing.
                    int number = reader.readBits(16);
                    reader.skipBits(3);
                    if (number == 0) {
                        reader.skipBits(13);
                    } else {
                        int program = reader.readBits(13);
                        // A key that already has a reader keeps it, so repeated entries do not
                        // replace readers.
                        if (store.get(program) == null) {
                            ProgramMapReader module = new ProgramMapReader(parser, program);
                            SectionReaderHolder handler = new SectionReaderHolder(module);
                            store.put(program, handler);
                        }
                    }
                }
                // Runs after the loop, so a reader registered under an entry value of 0 is removed
                // too.
                store.remove(0);
            }
        }
    }

    public SessionHub(Object value) {
        this.kind = 15;
        this.primary = value;
        this.secondary = Thread.currentThread();
    }

    /**
     * Needs a SessionOwner in primary and a key in secondary. With no session, no target or a
     * closed target, true is returned unhandled; otherwise the target handles the request inside
     * an entered snapshot, and finally restores the previous snapshot and read observer even when
     * handle throws.
     */
    @Override
    public final boolean handleRequest(SessionRequest req) {
        ActiveSession session = findActiveSession();
        SessionTarget target = (session != null ? session.target : null);
        if (target == null || target.isClosed()) {
            return true;
        }
        StateSnapshot snapshot = SnapshotUtils.current();
        UnaryFunction replaced = snapshot != null ? snapshot.readObserver() : null;
        StateSnapshot attached = SnapshotUtils.enter(snapshot);
        try {
            return target.handle(req);
        } finally {
            SnapshotUtils.restore(snapshot, attached, replaced);
        }
    }

    /**
     * Kind 20: the flag starts false, meaning the extension class has not been found missing.
     */
    public SessionHub(ExtensionLoader loader) {
        this.kind = 20;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Uses the same test as the early return in handleRequest, so it is true whenever
     * handleRequest would skip the request.
     */
    @Override
    public final boolean isFinished() {
        ActiveSession session = findActiveSession();
        SessionTarget target = (session != null ? session.target : null);
        return target == null || target.isClosed();
    }

    /**
     * Only tracks of type 1 are parsed, and each overwrites secondary, so it ends with the last
     * such track's parser, or null if that one failed; e.g. types 1, 2, 1 with the third failing
     * leave null.
     */
    public final void buildTracks(ArrayList tracks) {
        for (int i = 0; i < tracks.size(); i++) {
            if (((TrackInfo) tracks.get(i)).type == 1) {
                TrackInfo track = (TrackInfo) tracks.get(i);
                TrackParser parser = null;
                try {
                    if (false) {
                        throw (TrackParseException) null;
                    }
                    parser = new TrackParser(track);
                } catch (TrackParseException exception) {
                    // a track that fails to parse leaves the stored parser null
                }
                this.secondary = parser;
            }
        }
    }

    /**
     * The unlocked emptiness check returns the immutable Collections.EMPTY_LIST; otherwise the
     * list is copied while locked on itself, so the copy agrees with writers that lock the same
     * list.
     */
    public final List snapshotList() {
        if (((ArrayList) primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList list;
        synchronized (((ArrayList) primary)) {
            list = new ArrayList((ArrayList) primary);
        }
        return list;
    }

    /**
     * A NaN or infinite density makes JSONObject.put throw JSONException, which is logged and
     * dropped, so no event is sent.
     */
    public final void sendScreenInfo(
            int screenWidth, int screenHeight, int maxSizeWidth, int maxSizeHeight, float density,
            int rotation) {
        try {
            JSONObject screenInfo =
                    new JSONObject()
                            .put("width", screenWidth)
                            .put("height", screenHeight)
                            .put("maxSizeWidth", maxSizeWidth)
                            .put("maxSizeHeight", maxSizeHeight)
                            .put("density", density)
                            .put("rotation", rotation);
            WebEventSink sink = (WebEventSink) primary;
            sink.dispatchEvent("onScreenInfoChanged", screenInfo);
            return;
        } catch (JSONException e) {
            int logLevel = AdLogger.level;
            AdLogger.error("Error occurred while obtaining screen information.", e);
            return;
        }
    }

    public final void notifyViewVisibility(View root, int level, boolean expectedVisible) {
        AutofillManager mgr = getAutofillManager();
        if (mgr != null) mgr.notifyViewVisibilityChanged(root, level, expectedVisible);
    }

    /**
     * Caches a found manager in secondary; a missing one is not cached, so every later call looks
     * it up again and logs another warning.
     */
    public final AutofillManager getAutofillManager() {
        AutofillManager mgr = (AutofillManager) secondary;
        if (mgr == null) {
            Context ctx = (Context) primary;
            AutofillManager built = ctx.getSystemService(AutofillManager.class);
            if (built == null) {
                Logs.warn(
                        "Could not locate AutofillManager from context");
                return null;
            } else {
                secondary = built;
            }
            return built;
        } else {
            return mgr;
        }
    }

    /**
     * Makes an id for a virtual child numbered virtualId under the autofill id of the View in
     * secondary, using the ContentCaptureSession in primary.
     */
    public final AutofillId newAutofillId(long virtualId) {
        return ((ContentCaptureSession) primary).newAutofillId(((View) secondary).getAutofillId(), virtualId);
    }

    /**
     * The constructor is loaded while locked on the flag in secondary. ClassNotFoundException sets
     * the flag, so every later call returns null without retrying; other loading errors throw and
     * leave the flag clear, so the next call retries. Instantiation runs outside the lock and
     * wraps failures in IllegalStateException.
     */
    public final ContainerExtractor createExtractor(Object... args) {
        Constructor ctor = null;
        AtomicBoolean status = (AtomicBoolean) this.secondary;
        synchronized (status) {
            if (status.get()) {
                return null;
            } else {
                try {
                    ExtensionLoader loader = (ExtensionLoader) primary;
                    ctor = loader.loadConstructor();
                } catch (ClassNotFoundException exception) {
                    status.set(true);
                    return null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (ctor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) ctor.newInstance(args);
        } catch (Exception exception) {
            throw new IllegalStateException("Unexpected error creating extractor", exception);
        }
    }

    /**
     * Applies the commands in order to the EditingBuffer in secondary. If one throws, earlier
     * commands stay applied and the rethrown RuntimeException describes length, composition,
     * selection and the command list. On success the buffer's state becomes a new EditorValue
     * stored in primary, which the next call compares against.
     */
    public final EditorValue applyEditCommands(List editCommands) {
        RangeValue keptSelection = null;
        EditCommand editCommand = null;
        try {
            int i = 0;
            for (int size = editCommands.size(); i < size; i++) {
                editCommand = (EditCommand) editCommands.get(i);
                editCommand.applyTo((EditingBuffer) secondary);
            }
        } catch (Exception e) {
            StringBuilder errorMsgBuilder = new StringBuilder();
            int length = ((TextSource) ((EditingBuffer) secondary).text).getLength();
            RangeValue composition = ((EditingBuffer) secondary).getComposition();
            EditingBuffer buffer = (EditingBuffer) secondary;
            String selection = RangeValue.asString(RangeUtils.pack(buffer.selectionStart, buffer.selectionEnd));
            errorMsgBuilder.append(
                    "Error while applying EditCommand batch to buffer (length=" + length
                            + ", composition=" + composition + ", selection="
                            + selection + "):");
            errorMsgBuilder.append('\n');
            CollectionUtils.joinTo(editCommands, errorMsgBuilder, "\n", null, null,
                    new CommandDescriber(editCommand, this), 60);
            String message = errorMsgBuilder.toString();
            throw new RuntimeException(message, e);
        }
        EditingBuffer buffer = (EditingBuffer) secondary;
        buffer.getClass();
        StyledText text = new StyledText(((TextSource) buffer.text).toString());
        EditingBuffer current = (EditingBuffer) secondary;
        long packedSelection = RangeUtils.pack(current.selectionStart, current.selectionEnd);
        RangeValue selectionRange = new RangeValue(packedSelection);
        // A reversed previous selection keeps its direction: the new range is packed as (max,
        // min), e.g. buffer selection 2..5 becomes 5..2; otherwise the buffer's order is kept.
        if (!RangeValue.isReversed(((EditorValue) primary).selection)) {
            keptSelection = selectionRange;
        }
        long newSelection;
        if (keptSelection != null) {
            newSelection = keptSelection.packed;
        } else {
            newSelection = RangeUtils.pack(RangeValue.maxOf(packedSelection), RangeValue.minOf(packedSelection));
        }
        RangeValue composition = ((EditingBuffer) secondary).getComposition();
        EditorValue value = new EditorValue(text, newSelection, composition);
        primary = value;
        return value;
    }

    @Override
    public final Object evaluate(RenderScope statement, Object data) {
        ContentBuilder handler = (ContentBuilder) primary;
        return handler.invoke(statement, data);
    }

    /**
     * Attaches the active session, if any, with false before resolving the key in secondary; the
     * key is resolved even when no session exists.
     */
    @Override
    public final TransferResult apply() {
        SessionOwner owner = (SessionOwner) primary;
        ActiveSession session = findActiveSession();
        if (session != null) {
            owner.attach(session, false);
        }
        return owner.resolve(secondary);
    }

    /**
     * Two lookups: the key in secondary to a SessionId, then that id to a session; an unknown key
     * gives null.
     */
    public final ActiveSession findActiveSession() {
        SessionOwner owner = (SessionOwner) primary;
        SessionId sessionId = (SessionId) owner.idsByKey.lookup(secondary);
        return sessionId != null ? (ActiveSession) owner.sessionsById.lookup(sessionId) : null;
    }

    /**
     * Known names are served by the unlocked get; a miss is rechecked under the map's lock so two
     * threads cannot give one name different ids. The counter advances only for new names, e.g. a
     * gets 0, b gets 1, a again returns 0. A null ref or name throws NullPointerException.
     */
    public final int getOrAssignId(NamedKey ref) {
        Objects.requireNonNull(ref);
        ConcurrentHashMap idMap = (ConcurrentHashMap) primary;
        Integer id;
        String key = ref.name();
        Objects.requireNonNull(key);
        Integer existingId = (Integer) idMap.get(key);
        if (existingId == null) {
            synchronized (idMap) {
                id = (Integer) idMap.get(key);
                if (id == null) {
                    AtomicInteger sequence = (AtomicInteger) secondary;
                    int newId = sequence.getAndIncrement();
                    id = newId;
                    idMap.putIfAbsent(key, newId);
                }
            }
        } else {
            id = existingId;
        }
        return id;
    }

    /**
     * For kinds other than 6, boundaries from the TextSource in secondary are tried in turn after
     * abs until one follows a non-whitespace character of primary, or -1 when none remains. Kind 6
     * instead asks the TextPaint in secondary for the cursor position after abs over the whole
     * text, left to right.
     */
    public final int findNextWordEnd(int abs) {
        if (kind != 6) {
            int absPos = abs;
            do {
                int index = ((TextSource) secondary).following(absPos);
                if (index == -1) {
                    return -1;
                }
                char prevChar = ((CharSequence) primary).charAt(index - 1);
                if (!Character.isWhitespace(prevChar)) {
                    return index;
                }
                absPos = index;
            } while (true);
        } else {
            TextPaint textPaint = (TextPaint) secondary;
            CharSequence text = (CharSequence) primary;
            int i = text.length();
            boolean isRtl = false;
            return textPaint.getTextRunCursor(text, 0, i, isRtl, abs, 0);
        }
    }

    /**
     * Same scheme backwards: the first boundary before abs whose own character is not whitespace,
     * or for kind 6 the cursor position before abs.
     */
    public final int findPrevWordStart(int abs) {
        if (kind != 6) {
            int startPos = abs;
            do {
                int index = ((TextSource) secondary).preceding(startPos);
                if (index == -1) {
                    return -1;
                }
                char current = ((CharSequence) primary).charAt(index);
                if (!Character.isWhitespace(current)) {
                    return index;
                }
                startPos = index;
            } while (true);
        } else {
            TextPaint textPaint = (TextPaint) secondary;
            CharSequence text = (CharSequence) primary;
            int i = text.length();
            boolean isRtl = false;
            return textPaint.getTextRunCursor(text, 0, i, isRtl, abs, 2);
        }
    }

    public final int findPrevWordEnd(int abs) {
        if (kind != 6) {
            int position = abs;
            do {
                int index = ((TextSource) secondary).preceding(position);
                // Boundary 0 has no character before it, so reaching it ends the search with -1.
                if (index == -1 || index == 0) {
                    return -1;
                }
                char previous = ((CharSequence) primary).charAt(index - 1);
                if (!Character.isWhitespace(previous)) {
                    return index;
                }
                position = index;
            } while (true);
        } else {
            TextPaint textPaint = (TextPaint) secondary;
            CharSequence text = (CharSequence) primary;
            int i = text.length();
            boolean isRtl = false;
            // For kind 6 the cursor before abs is returned only if another cursor position exists
            // before it; otherwise the result is -1.
            int prevCursor = textPaint.getTextRunCursor(
                    text, 0, i, isRtl, abs, 2);
            if (prevCursor != -1) {
                CharSequence buf = (CharSequence) primary;
                textPaint = (TextPaint) secondary;
                i = buf.length();
                isRtl = false;
                if (textPaint.getTextRunCursor(
                        buf, 0, i, isRtl, prevCursor, 2) != -1) {
                    return prevCursor;
                }
            }
            return -1;
        }
    }

    public final int findNextWordStart(int abs) {
        int nextCursor;
        if (kind != 6) {
            CharSequence charSequence = (CharSequence) primary;
            int position = abs;
            do {
                int index = ((TextSource) secondary).following(position);
                // The text length has no character at it to test, so reaching it ends the search
                // with -1.
                if (index == -1 || index == charSequence.length()) {
                    return -1;
                }
                if (!Character.isWhitespace(charSequence.charAt(index))) {
                    return index;
                }
                position = index;
            } while (true);
        } else {
            TextPaint textPaint = (TextPaint) secondary;
            CharSequence text = (CharSequence) primary;
            int i = text.length();
            boolean isRtl = false;
            // For kind 6 the cursor after abs is returned only if another cursor position exists
            // after it.
            nextCursor = textPaint.getTextRunCursor(
                    text, 0, i, isRtl, abs, 0);
            if (nextCursor != -1) {
                CharSequence buf = (CharSequence) primary;
                textPaint = (TextPaint) secondary;
                i = buf.length();
                isRtl = false;
                if (textPaint.getTextRunCursor(
                        buf, 0, i, isRtl, nextCursor, 0) != -1) {
                    return nextCursor;
                }
            }
            return -1;
        }
    }

    /**
     * secondary supplies the action name; a null action leaves the key out, since JSONObject.put
     * removes a key given null. A null sink sends nothing, and a JSONException is logged and
     * dropped.
     */
    public final void dispatchError(String message) {
        try {
            JSONObject event = new JSONObject().put("message", message).put("action", (String) secondary);
            EventSink sink = (WebEventSink) primary;
            if (sink != null) {
                sink.dispatchEvent("onError", event);
            }
            return;
        } catch (JSONException e) {
            int logLevel = AdLogger.level;
            AdLogger.error("Error occurred while dispatching error event.", e);
            return;
        }
    }

    /**
     * primary is cast and used without a null check, so it must hold a WebEventSink when this is
     * called.
     */
    public final void dispatchSizeChanged(int firstCoordinate, int secondCoordinate, int width, int height) {
        try {
            JSONObject event = new JSONObject().put("", firstCoordinate).put("", secondCoordinate)
                    .put("width", width).put("height", height);
            ((WebEventSink) primary).dispatchEvent("onSizeChanged", event);
            return;
        } catch (JSONException e) {
            int logLevel = AdLogger.level;
            AdLogger.error("Error occurred while dispatching size change.", e);
            return;
        }
    }

    public final void dispatchStateChanged(String state) {
        try {
            JSONObject event = new JSONObject().put("state", state);
            ((WebEventSink) primary).dispatchEvent("onStateChanged", event);
            return;
        } catch (JSONException e) {
            int logLevel = AdLogger.level;
            AdLogger.error("Error occurred while dispatching state change.", e);
            return;
        }
    }

    /**
     * Kind 10: the memoized IndexedFunction receives this after primary is set, so the map is
     * already in place if the function reads it.
     */
    public SessionHub(Map primary) {
        this.kind = 10;
        this.primary = primary;
        this.secondary = new LockStorage(
                "Java nullability annotation states")
                .memoize(new IndexedFunction(this, (byte) 21));
    }
}
