/*
 * Wraps single operations on task and holder objects as suspend functions, most of which forward
 * to one call on their argument. Some pass freshly built collectors, scoped work or callbacks to
 * helper objects, so each call gets its own state. One routine cuts the selected text of an
 * editable field, sending the shortened value through the change callback before copying the
 * removed text to the clipboard. A plain function switches the reschedule receiver component on or
 * off.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

internal suspend fun collectChanges(task: CollectingModel): Unit {
    // Three new ValueRef holders are created on every call, so nothing collected in one run
    // carries over to the next.
    task.store.stream().collectWith(ChangeCollector(ValueRef(), ValueRef(), ValueRef(), task, 2))
}

internal suspend fun runWithDefaultArgs(task: ArgumentTask): Unit {
    task.run(TaskArgs.DEFAULT)
}

internal suspend fun awaitTask(task: AwaitableTask): Unit {
    TaskHelpers.awaitTask(task, null)
}

internal suspend fun startTask(task: StartableTask): Unit {
    task.start()
}

internal suspend fun executeStep(task: ExecutableStep): Unit {
    task.execute()
}

private suspend fun animateWithSpring(source: AnimatedHolder): Unit {
    Suspensions.animateTo(
        source.animatable as AnimatableValue,
        0.0F,
        Builders.springSpec(0.0F, 400.0F, 0.5F, 1),
        AnimationCallback(28.toByte())
    )
}

internal suspend fun awaitInner(task: AwaitWrapper): Any? {
    return task.inner.await()
}

private suspend fun runScopedWork(task: ScopedHolder): Any? {
    return Builders.withScope(ScopedWork(task.state, null, 20.toByte()))
}

private suspend fun awaitFramesWhileActive(scope: TaskScope): Unit {
    // The job state is checked again before each frame wait, so the loop ends once the scope's job
    // is found inactive between frames.
    while (isJobActive(scope.context())) {
        requireFrameClock(coroutineContext).awaitFrame(FrameCallback(21.toByte()))
    }
}

private suspend fun awaitResult(task: ResultSource): Any? {
    return task.awaitResult()
}

private suspend fun performAction(task: PendingAction): Unit {
    task.perform()
}

private suspend fun runNotifyTask(task: NotifyTask): Unit {
    Builders.withScope(NotifyWork(task, null, 0.toByte()))
}

// Moves the selected text to the clipboard and removes it from the field.
private suspend fun cutSelection(owner: TextSelectionManager): Unit {
    var selectedText: RichText? = null
    // A collapsed selection or a read-only field leaves selectedText null, so neither the value
    // nor the clipboard changes.
    if (!RangeOps.isCollapsed(owner.value().selection) && owner.isEditable()) {
        selectedText = TextSlices.selected(owner.value())
        val before = TextSlices.before(owner.value(), owner.value().text.plain.length)
        val after = TextSlices.after(owner.value(), owner.value().text.plain.length)
        val builder = RichTextBuilder(before)
        builder.append(after)
        val remaining = builder.build()
        val cursor = RangeOps.lowerBound(owner.value().selection)
        // Both ends of the range are the same offset, so the new value holds a plain cursor and no
        // selection.
        val textFieldValue = TextSelectionManager.createValue(remaining, Ranges.of(cursor, cursor))
        owner.onValueChange.accept(textFieldValue)
        owner.setHandleState(HandleState.None)
        owner.undoManager.forceSnapshot = true
    }
    if (selectedText != null) {
        val clipboard = owner.clipboard
        // A field without a clipboard still loses the text; only the copy is skipped.
        if (clipboard != null) {
            (clipboard as AndroidClipboard).host.clipboardManager().setPrimaryClip(ClipConversions.toClip(selectedText).clipData)
        }
    }
}

private suspend fun completeTask(task: CompletableTask): Unit {
    task.complete()
}

private suspend fun runBindingTask(task: BindingModel): Unit {
    EventFlow.collectForever(task.events.flow, BindingCollector(ValueRef(), task, 6.toByte()))
}

private suspend fun finishTask(task: FinalizingTask): Unit {
    task.finish()
}

fun setRescheduleReceiverEnabled(context: Context, enabled: Boolean) {
    // The component is built from this context and RescheduleReceiver, and its enabled state is
    // changed through the package manager.
    ComponentToggle.setEnabled(context.getPackageManager(), ComponentName(context, RescheduleReceiver::class.java), enabled, ToggleDefaults.DEFAULT)
}
