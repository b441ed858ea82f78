/*
 * Adapts a Bitmap-level E3.l_2 to frame drawables by running it once on the first frame held by
 * the drawable's FrameLoader. The loader then stores the wrapped object and the new first frame,
 * and passes the object into the request builder it uses for later frames. The drawable resource
 * itself is returned unchanged.
 */
package app.image.frame

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

import java.security.MessageDigest

/**
 * Transforms frames for repeated application to animation frames.
 */
class FrameTransformation(val transformation: E3.l_2<Bitmap>) : E3.l_2<FrameDrawable> {

    override fun a(context: Context, resource: G3.v_2<FrameDrawable>,
                   outWidth: Int, outHeight: Int): G3.v_2<FrameDrawable> {
        val frameDrawable = resource.get()
        // transform the first frame
        val bitmapPool: H3.d_2 = Glide.b(context).u
        val firstFrame = frameDrawable.state.loader.firstFrame
        val firstFrameResource = N3.d_2(bitmapPool, firstFrame)
        val result = transformation.a(context, firstFrameResource, outWidth, outHeight)
        // When a different resource comes back, c() is called on the temporary wrapper around the
        // original first frame.
        if (firstFrameResource != result) {
            firstFrameResource.c()
        }
        // save the result to FrameLoader
        frameDrawable.state.loader.setFrameTransformation(transformation, result.get())
        return resource
    }

    override fun b(messageDigest: MessageDigest) {
        transformation.b(messageDigest)
    }

    /**
     * Equality and the hash depend only on the wrapped object, so wrappers around equal objects
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FrameTransformation) {
            transformation == other.transformation
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return transformation.hashCode()
    }
}
