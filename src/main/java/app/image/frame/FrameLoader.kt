package app.image.frame

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Loads the frames from the decoder asynchronously.
 */
class FrameLoader(glide: Glide, frameDecoder: D3.e_2, width: Int, height: Int
                  , bitmapFrameSource: M3.k_2, firstFrame: Bitmap,
) {
    /**
     * An interface for getting notified when new frame is available.
     */
    interface FrameListener {
        fun onFrameAvailable()
    }

    val frameListeners: ArrayList<FrameListener> = ArrayList()

    val frameSequence: D3.a_2
    var frameTransformation: E3.l_2<Bitmap>? = null
    var firstFrame: Bitmap? = null
    val handler: Handler
    val requestManager: RequestManager
    var requestBuilder: RequestBuilder<Bitmap>
    val bitmapPool: H3.d_2
    var isCleared = false
    var isStarted = false
    var isLoading = false
    var pendingFrame: FrameTarget? = null
    var nextTarget: FrameTarget? = null
    var currentFrame: FrameTarget? = null
    var frameSize = 0
    var frameWidth = 0
    var frameHeight = 0

    init {
        this.bitmapPool = glide.u
        val context = glide.w
        requestManager = Glide.d(context.baseContext)
        val builderManager = Glide.d(context.baseContext)
        var requestBuilder: RequestBuilder<Bitmap> = RequestBuilder(
            builderManager.u, builderManager, Bitmap::class.java, builderManager.v
        ).a(RequestManager.E).a(
            W3.g_2()
                .d(G3.l_2.a)
                .p()
                .k()
                .f(width, height)
        )
        // Main-looper handler, so frame posts and releases run on the main thread.
        handler = Handler(Looper.getMainLooper(), FrameHandlerCallback())
        this.frameSequence = frameDecoder
        this.requestBuilder = requestBuilder
        setFrameTransformation(bitmapFrameSource, firstFrame)
    }

    /**
     * Does nothing while stopped or while a request is in flight, so at most one frame load is
     * outstanding. A frame held back while stopped is shown before any new one is fetched.
     */
    fun scheduleNextFrame() {
        if (!isStarted || isLoading) {
            return
        }
        val pendingFrame = this.pendingFrame
        if (pendingFrame != null) {
            this.pendingFrame = null
            onFrameLoaded(pendingFrame)
            return
        }
        isLoading = true
        // Get the delay before advancing to the next frame.
        val delay = frameSequence.e().toLong()
        // Example: a delay of 100 at uptime 5000 gives targetTime 5100, the time FrameTarget posts
        // the frame for.
        val targetTime = SystemClock.uptimeMillis() + delay
        frameSequence.c()
        nextTarget = FrameTarget(handler, frameSequence.f(), targetTime)
        // a random signature for each frame request
        val objectKey = Z3.b_2(Math.random())
        requestBuilder
            .a(
                W3.g_2()
                    .j(objectKey)
            )
            .v(frameSequence)
            .u(nextTarget!!)
    }

    fun onFrameLoaded(target: FrameTarget) {
        // Cleared first so the closing scheduleNextFrame can start the next request.
        isLoading = false // not loading
        if (isCleared) {
            // release the target on the main looper
            handler.obtainMessage(2, target)
                .sendToTarget()
            return
        }
        if (!isStarted) { // if it is stopped, keep the frame pending
            pendingFrame = target
            return
        }
        // A null frame skips display and release, but loading still goes on.
        val bitmap = target.frame
        if (bitmap != null) {
            // The first frame goes back to the pool once a decoded frame takes its place.
            if (firstFrame != null) { // return the first frame to the pool
                bitmapPool.d(firstFrame!!)
                firstFrame = null
            }
            // swap current frame and target frame
            val previous = currentFrame
            currentFrame = target
            // notify listeners
            for (i in frameListeners.indices.reversed()) {
                val listener = frameListeners[i]
                // notify
                listener.onFrameAvailable()
            }

            // return previous frame
            if (previous != null) {
                // release on the main looper
                handler.obtainMessage(2, previous).sendToTarget()
            }
        }
        // schedule next frame
        scheduleNextFrame()
    }

    /**
     * Set new transformation to apply to each frame.
     *
     * @param transformation new transformation object
     * @param firstFrame     transformed first frame
     */
    fun setFrameTransformation(transformation: E3.l_2<Bitmap>, firstFrame: Bitmap) {
        frameTransformation = transformation
        this.firstFrame = firstFrame
        // Each call adds the transformation to the request options used for later frames.
        requestBuilder = requestBuilder.a(W3.g_2().l(frameTransformation!!, true))
        // Size fields follow the transformed first frame, not the width and height given to the
        // constructor.
        frameSize = a4.l_2.b(firstFrame)
        frameWidth = firstFrame.width
        frameHeight = firstFrame.height
    }

    inner class FrameHandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                // a frame is ready
                1 -> {
                    onFrameLoaded(msg.obj as FrameTarget)
                    return true
                }

                // a target is to be released
                2 -> {
                    val target = msg.obj as FrameTarget
                    requestManager.j(target)
                    return false
                }
                else -> return false
            }

        }
    }

    /**
     * Deliver the [Bitmap] to frame loader.
     */
    class FrameTarget(val handler: Handler, val index: Int,
                      val targetTime: Long) : X3.a_2<Bitmap>() {
        /**
         * Null until c delivers a bitmap, and reset to null by i.
         */
        var frame: Bitmap? = null

        override fun c(resource: Any?) {
            frame = resource as Bitmap?
            val msg = handler.obtainMessage(1, this)
            // Posting at targetTime holds the frame until its delay has passed, even if it was
            // decoded early.
            handler.sendMessageAtTime(msg, targetTime)
        }

        override fun i() {
            frame = null
        }
    }
}
