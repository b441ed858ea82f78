/*
 * Serves two unrelated roles, chosen by the constructor. As a BodyConverter it reads a
 * ResponseBody through a Gson JsonReader and TypeAdapter. Through b it computes a view's matrix
 * relative to its window. The two fields hold Gson and the adapter in the first role, and an
 * IntArray(2) location buffer and a scratch matrix (kind 1) in the second. Calling a method of the
 * role the instance was not built for fails its cast.
 */
package app.transform

import android.view.View
import androidx.compose.ui.platform.J_2
import androidx.compose.ui.platform.X_2
import collection.ObjectCollection
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import converter.BodyConverter
import graphics.identityMatrix
import graphics.setIdentity
import graphics.translate
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.l_2
import okhttp3.ResponseBody

/**
 * Holds either a Gson/TypeAdapter pair used to convert response bodies, or the
 * scratch location and matrix buffers used to map a view's matrix to the window.
 */
class GsonResponseConverter : X_2, BodyConverter<ResponseBody, Any?> {
    val gsonOrLocation: Any

    val adapterOrMatrix: Any

    /**
     * Kind 1 yields the buffers that b needs; any other kind stores an AtomicReference and an
     * ObjectCollection, which no method here casts to.
     */
    constructor(kind: Int) {
        when (kind) {
            1 -> {
                gsonOrLocation = IntArray(2)
                adapterOrMatrix = identityMatrix()
            }
            else -> {
                gsonOrLocation = AtomicReference<Any>()
                adapterOrMatrix = ObjectCollection<Any>()
            }
        }
    }

    constructor(gson: Gson, adapter: TypeAdapter<*>) {
        gsonOrLocation = gson
        adapterOrMatrix = adapter
    }

    override fun convert(responseBody: ResponseBody): Any? {
        val jsonReader = (gsonOrLocation as Gson).newJsonReader(responseBody.charStream())
        return try {
            val result = (adapterOrMatrix as TypeAdapter<*>).read(jsonReader)
            // Trailing content after the first value is rejected, so a body like "{}{}" fails
            // instead of quietly dropping the second object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            responseBody.close()
        }
    }

    override fun b(view: View, matrix: FloatArray) {
        setIdentity(matrix)
        accumulateViewMatrix(view, matrix)
    }

    /**
     * Overwrites the shared scratch matrix with a pure translation on each call, then combines it
     * into result through J_2.a.
     */
    fun translateMatrix(result: FloatArray, x: Float, y: Float) {
        val temp = adapterOrMatrix as FloatArray
        setIdentity(temp)
        translate(temp, x, y)
        J_2.a(result, temp)
    }

    /**
     * Recurses to the root first, so ancestor transforms come first. A child at left 10, top 20
     * with scrollX 5 then adds translate(-5, 0) followed by translate(10, 20).
     */
    fun accumulateViewMatrix(view: View, result: FloatArray) {
        val parent = view.parent
        if (parent is View) {
            accumulateViewMatrix(parent, result)
            translateMatrix(result, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translateMatrix(result, view.left.toFloat(), view.top.toFloat())
        } else {
            // A view whose parent is not a View anchors at its window location instead of left and
            // top.
            val loc = gsonOrLocation as IntArray
            view.getLocationInWindow(loc)
            translateMatrix(result, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translateMatrix(result, loc[0].toFloat(), loc[1].toFloat())
        }
        val viewMatrix = view.matrix
        // A non-identity view matrix is copied into the scratch matrix through l_2.l and combined
        // last, after the translations.
        if (!viewMatrix.isIdentity) {
            val temp = adapterOrMatrix as FloatArray
            l_2.l(temp, viewMatrix)
            J_2.a(result, temp)
        }
    }
}
