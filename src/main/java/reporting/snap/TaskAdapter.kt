/*
 * Forwards each callback to target after casting it to the type that callback needs. The callbacks
 * invoke a function, schedule every task a runner holds, bind a frame to a viewer's config, settle
 * a completer from a result, or animate a scale after clamping it to a range.
 */
package reporting.snap

import colors.ScaleHolder
import colors.ScaleRange
import common.clamp
import emit.Emitter
import listeners.Resolver
import playback.Renderer
import playback.Viewer
import player.Stack
import scheduling.TaskRunner
import tasks.Action
import tasks.Completer
import tasks.Listener
import tasks.Result

/** Adapter that forwards each callback to its [target]. */
class TaskAdapter(val target: Any?) :
    Action,
    Resolver.Callback,
    Renderer.Listener,
    Emitter.Callback,
    Listener, ScaleHolder {
  @Suppress("UNCHECKED_CAST")
  override fun consume(event: Any?) {
    val callback = this.target as (Any?) -> Any?
    callback.invoke(event)
  }

  override fun execute(): Any? {
    val runner = this.target as TaskRunner
    for (job in runner.tasks.all()) {
      // Every task returned by all() is handed to the scheduler with the same argument, 1.
      runner.scheduler.schedule(job, 1)
    }
    return null
  }

  override fun invoke(listener: Any?) {
    val frame = listener as Stack.Frame
    val viewer = this.target as Viewer
    frame.bind(viewer.config)
  }

  override fun onResult(result: Result): Any? {
    val success = result.isSuccess()
    val completer = this.target as Completer
    // A successful result completes the completer with its value, and a failure with an error
    // fails it; a failed result whose error is null leaves the completer untouched.
    if (success) {
      val value = result.value()
      completer.complete(value)
    } else if (result.error() != null) {
      completer.fail(result.error()!!)
    }
    return null
  }

  override fun animateScale(targetScale: Double): Double {
    val range = this.target as ScaleRange
    // The requested scale is held within the range before it is animated; for example, with a
    // range of 1 to 3, a target of 5 is animated to 3.
    val clamped = targetScale.clamp(range.min, range.max)
    return range.scale.animateScale(clamped)
  }
}
