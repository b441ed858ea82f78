/*
 * Implements many unrelated interfaces on one object, and each method casts target to the type it
 * needs. A Bundle backs the session setting reads, each of which returns null when its key is
 * absent. A CountDownLatch backs the completion, cancel and error signals, and a BufferPool backs
 * the stream-to-file copy. A ValueState serves activity results, a ChannelHolder serves fetch, a
 * list serves keyframe lookup, and a LazyListState serves the scroll-position queries. Calling a
 * method whose cast does not match the current target throws ClassCastException, so each instance
 * must only be used in the role its target was built for.
 */
package reporting.snap

import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import animation.KeyframeBase
import animation.KeyframeEntry
import animation.VectorSpecBuilder
import collections.CollectionUtils
import common.convertTime
import coordination.ChannelCollector
import coordination.ChannelHolder
import flows.awaitFirst
import gestures.ScrollPriority
import load.DataEncoder
import load.Options
import pool.BufferPool
import reporting.tasks.LazyItemInfo
import reporting.tasks.LazyListState
import scrolling.ScrollRange
import settings.MetaDataSource
import source.ValueSource
import state.ValueState
import tasks.CancelListener
import tasks.ExceptionCallback
import tasks.Listener
import pelnefen.TimeScale
import pelnefen.Timeout
import units.Density
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CountDownLatch

/**
 * Adapter whose [target] holds a different object for each role the instance is used in:
 * a latch, a metadata bundle, a buffer pool, a callback state, a list state and so on.
 */
class ConfigAdapter : Listener, ExceptionCallback, CancelListener, DataEncoder,
    ActivityResultCallback<Any?>, MetaDataSource, ValueSource, VectorSpecBuilder {

  var target: Any? = null

  constructor(target: Any?) {
    this.target = target
  }

  /**
   * The latch starts at 1, so whichever of consume, onCancel or onError runs first releases any
   * waiter, and later calls have no further effect.
   */
  constructor() {
    target = CountDownLatch(1)
  }

  /** Leaves [target] unset. */
  constructor(marker: Int)

  override suspend fun refresh() {
    // Nothing to refresh.
  }

  override fun getSessionsEnabled(): Boolean? {
    val config = this.target as Bundle
    // The containsKey check lets an absent key return null rather than the false that getBoolean
    // gives for a missing key.
    return if (config.containsKey("firebase_sessions_enabled")) {
      config.getBoolean("firebase_sessions_enabled")
    } else {
      null
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onActivityResult(result: Any?) {
    // The function is read from the state each time a result arrives, so the most recently stored
    // callback is the one invoked.
    val callback = (this.target as ValueState).value as (Any?) -> Any?
    callback.invoke(result)
  }

  override fun consume(event: Any?) {
    (this.target as CountDownLatch).countDown()
  }

  override suspend fun fetch(): Any? {
    val updates = (this.target as ChannelHolder).updates
    // Suspends until the channel yields its first update and returns that value.
    return awaitFirst(ChannelCollector(updates))
  }

  override fun getRestartTimeout(): Timeout? {
    val config = this.target as Bundle
    return if (config.containsKey("firebase_sessions_sessions_restart_timeout")) {
      // The setting is stored as an int and read as seconds; for example, a stored 1800 is
      // converted from TimeScale.SECONDS into the long value that Timeout takes.
      val intTime = config.getInt("firebase_sessions_sessions_restart_timeout")
      val longTime = intTime.convertTime(TimeScale.SECONDS)
      Timeout(longTime)
    } else {
      null
    }
  }

  override fun get(index: Int): KeyframeBase {
    // Throws if the index is out of range or if the element is not a KeyframeEntry.
    return (this.target as ArrayList<*>)[index] as KeyframeEntry
  }

  /** Copies the stream into [file] using a pooled buffer. */
  override fun encode(data: Any?, file: File, options: Options): Boolean {
    val stream = data as InputStream
    val pool = this.target as BufferPool
    // A 64 KiB buffer is taken from the pool and must go back to it, which the finally block below
    // ensures.
    val buffer = pool.obtain(ByteArray::class.java, 65536) as ByteArray
    var success = false
    var output: OutputStream? = null
    try {
      output = FileOutputStream(file)
      while (true) {
        // Only the count just read is written, so a short final read does not copy stale bytes
        // left in the buffer; -1 marks the end of the stream.
        val read = stream.read(buffer)
        if (read == -1) {
          break
        }
        output.write(buffer, 0, read)
      }
      // Closing inside the try makes a failed flush on close count as a failure; the second close
      // in finally swallows its own IOException.
      output.close()
      success = true
    } catch (e: IOException) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
      }
    } finally {
      if (output != null) {
        try {
          output.close()
        } catch (e: IOException) {
        }
      }
      // The buffer is released on every path, including failures.
      pool.release(buffer)
    }
    return success
  }

  override fun getSamplingRate(): Double? {
    val config = this.target as Bundle
    return if (config.containsKey("firebase_sessions_sampling_rate")) {
      config.getDouble("firebase_sessions_sampling_rate")
    } else {
      null
    }
  }

  override fun onCancel() {
    (this.target as CountDownLatch).countDown()
  }

  override fun onError(e: Exception) {
    (this.target as CountDownLatch).countDown()
  }

  /** Estimated distance to the first item, shifted by [offset] limited to the average item size. */
  fun distanceTo(offset: Int): Float {
    // Needs at least one visible item, because the average below divides by the item count.
    // Example: visible sizes 100, 120 and 110 give an average of 110; with first visible index 5,
    // first visible offset 30 and an offset of 20, the result is 110 × -5 + 20 - 30 = -560.
    val items = (this.target as LazyListState).layoutInfo().visibleItems()
    val size = items.size
    var totalSize = 0
    for (i in 0 until size) {
      totalSize += items[i].itemSize()
    }
    val averageSize = totalSize / items.size
    val indexDiff = 0 - firstVisibleIndex()
    // The magnitude is capped at one average item, and the sign of offset is restored on the next
    // line; an offset of -500 with an average of 110 contributes -110.
    val clamped = Math.min(Math.abs(offset), averageSize)
    return (averageSize * indexDiff).toFloat() + (if (offset < 0) clamped * -1 else clamped) - firstVisibleOffset()
  }

  fun density(): Density {
    return (this.target as LazyListState).densityState.value as Density
  }

  fun firstVisibleIndex(): Int {
    return (this.target as LazyListState).scrollPosition.index()
  }

  fun firstVisibleOffset(): Int {
    return (this.target as LazyListState).scrollPosition.offset()
  }

  fun itemCount(): Int {
    return (this.target as LazyListState).layoutInfo().totalItemCount()
  }

  fun lastVisibleIndex(): Int {
    // Returns 0 when no items are visible.
    val last: LazyItemInfo? = CollectionUtils.lastOrNull((this.target as LazyListState).layoutInfo().visibleItems())
    return last?.index ?: 0
  }

  fun jumpThreshold(): Int {
    return 100
  }

  /** Offset of the visible item at index 0, or null when it is not visible. */
  fun firstItemOffset(): Int? {
    // Scans only the visible items, so the result is null whenever the item at index 0 is scrolled
    // out of view.
    val items = (this.target as LazyListState).layoutInfo().visibleItems()
    val size = items.size
    var match: LazyItemInfo? = null
    for (i in 0 until size) {
      val item = items[i]
      if (item.index == 0) {
        match = item
        break
      }
    }
    return match?.itemOffset()
  }

  suspend fun scroll(block: suspend ScrollRange.() -> Unit) {
    val priority = ScrollPriority.Default
    (this.target as LazyListState).scroll(priority, block)
  }

  fun ScrollRange.snapToItem(index: Int, offset: Int) {
    (target as LazyListState).snapToItem(index, offset)
  }
}
