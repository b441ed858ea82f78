/*
 * Gathers unrelated helpers in one class: an instance either reads a flag value chosen by its kind
 * or, as a Glide encoder, writes a ByteBuffer to a file, while the companion holds static
 * functions. The parcel writers share one protocol: each non-null value is framed by beginHeader,
 * which leaves a zero size placeholder, and endHeader, which seeks back and fills in the byte
 * count, so the two must be called as a pair around the payload. Pointer, layout and text helpers
 * read sizes packed as two 32-bit halves of a Long. The composable functions open a restart group,
 * compose or skip, and register a block that re-runs the same call with the same bits. The rest
 * are index and argument checks that throw formatted messages, and content-URI readers that turn
 * failures into empty strings.
 */
package app.core2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toFile
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.measurement.ClientFlags
import com.google.android.gms.internal.measurement.ClientFlagsHolder
import com.google.android.gms.internal.measurement.DefaultFlags
import com.google.android.gms.internal.measurement.DefaultFlagsHolder
import com.google.android.gms.internal.measurement.GeneralFlags
import com.google.android.gms.internal.measurement.GeneralFlagsHolder
import com.google.android.gms.internal.measurement.ServiceFlags
import com.google.android.gms.internal.measurement.ServiceFlagsHolder
import com.google.android.gms.internal.measurement.SessionFlags
import com.google.android.gms.internal.measurement.SessionFlagsHolder
import com.google.common.base.Strings
import geometry.Offset
import geometry.Rect
import geometry.Size
import glideimage.GlideLocals
import glideimage.GlideRequestFlow
import graphics.StateValue
import imaging.AlignmentHolder
import imaging.ImageLoad
import input.TransformedText
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.IntrinsicMeasurable
import lazylayout.HolderFactory
import lazylayout.HolderRestorer
import lazylayout.HolderSaver
import lazylayout.LazySaveableStateHolder
import permissions.PermissionState
import pointer.PointerInputChange
import providers.HolderContent
import remember.RememberSaveable
import runtime.Composer
import runtime.CompositionLocalProviders
import runtime.ProvidedValue
import saveable.SaveableStateRegistry
import saveable.SaveableStateRegistryLocals
import saveable.Savers
import support.PointerTypes
import support.ValueSupplier
import text.TextLayoutResult
import textfield.TextFieldCursor
import ui.Modifier
import unit.Density
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import kotlin.math.roundToInt

/**
 * The same instance serves both interfaces; kind only affects get, and encode ignores it.
 */
class AppUtils(@JvmField val kind: Int) : ValueSupplier, Encoder<ByteBuffer> {

    /**
     * Returns the flag value selected by [kind].
     */
    override fun get(): Any = when (kind) {
        // Each branch fetches the current flags object from its holder's supplier on every call,
        // so nothing is cached here; any kind outside 2 to 9 falls to the default flags.
        2 -> (GeneralFlagsHolder.supplier.get() as GeneralFlags).primaryValue()
        3 -> (GeneralFlagsHolder.supplier.get() as GeneralFlags).secondaryValue()
        // Only this branch converts its value with toInt before returning it.
        4 -> (GeneralFlagsHolder.supplier.get() as GeneralFlags).numericValue().toInt()
        5 -> (ClientFlagsHolder.supplier.get() as ClientFlags).value()
        6 -> (GeneralFlagsHolder.supplier.get() as GeneralFlags).tertiaryValue()
        7 -> (GeneralFlagsHolder.supplier.get() as GeneralFlags).quaternaryValue()
        8 -> (ServiceFlagsHolder.supplier.get() as ServiceFlags).value()
        9 -> (SessionFlagsHolder.supplier.get() as SessionFlags).value()
        else -> (DefaultFlagsHolder.supplier.get() as DefaultFlags).value()
    }

    /**
     * Writes the buffer's contents to the given file.
     */
    override fun encode(obj: ByteBuffer, fh: File, options: Options): Boolean {
        val byteBuffer = obj
        return try {
            // Glide's ByteBufferUtil.toFile writes the buffer to the file; an IOException from it
            // is reported as false instead of being thrown.
            ByteBufferUtil.toFile(byteBuffer, fh)
            true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag; the result is false either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    companion object {
        /**
         * Get the display name for a content URI.
         */
        @JvmStatic
        fun queryDisplayName(ctx: Context, uri: Uri): String {
            return try {
                // The androidx toFile extension accepts only file-scheme URIs and throws
                // otherwise, so content URIs reach the resolver query in the catch block.
                uri.toFile().name
            } catch (exc: Exception) {
                // The cursor is closed by use on every path; a null cursor yields an empty name.
                ctx.contentResolver.query(uri, null as Array<String>?, null as String?, null as Array<String>?, null).use { cursor ->
                    if (cursor == null) {
                        return ""
                    }
                    // "_display_name" is the OpenableColumns display-name column; only the first
                    // row is read.
                    val columnIndex = cursor.getColumnIndex("_display_name")
                    cursor.moveToFirst()
                    cursor.getString(columnIndex)
                }
            }
        }

        /**
         * Get the MIME type for a content URI.
         */
        @JvmStatic
        fun getMimeType(ctx: Context, uri: Uri): String {
            return try {
                // Returns "" both when the resolver reports no type and when the lookup throws.
                ctx.contentResolver.getType(uri) ?: ""
            } catch (exc: Exception) {
                ""
            }
        }

        /**
         * Read a content URI as a base64 string.
         */
        @JvmStatic
        fun readUriAsBase64(ctx: Context, uri: Uri): String {
            return try {
                // The stream is closed by use; a null stream leaves byteOutputStream null. The
                // buffer starts at the larger of 8192 and the stream's available() estimate, and
                // copying uses 8192-byte chunks.
                val byteOutputStream = ctx.contentResolver.openInputStream(uri)?.use { inputStream ->
                    ByteArrayOutputStream(Math.max(8192, inputStream.available())).also {
                        inputStream.copyTo(it, 8192)
                    }
                }
                // Flag 2 is Base64.NO_WRAP, so the result has no line breaks; any exception while
                // opening, reading or encoding returns "".
                Base64.encodeToString(byteOutputStream?.toByteArray(), 2) ?: ""
            } catch (exc: Exception) {
                ""
            }
        }

        /**
         * Returns the measurable's parent data if it is [FlexData].
         */
        @JvmStatic
        fun asFlexData(measurable: IntrinsicMeasurable): FlexData? {
            // The as? cast gives null for parent data of any other type, or for null, instead of
            // throwing.
            return (measurable.parentData as? FlexData)
        }

        /**
         * Returns the weight of the given flex data, or 0 when there is none.
         */
        @JvmStatic
        fun weightOf(flexData: FlexData?): Float {
            // Children without FlexData count as weight 0, which measureFlexSize treats as
            // fixed-size children.
            return flexData?.weight ?: 0f
        }

        /**
         * Checks whether the change's position lies outside the given size.
         */
        @JvmStatic
        fun isPositionOutOfBounds(change: PointerInputChange, size: Long): Boolean {
            val position = change.position
            val x = Offset.x(position)
            val y = Offset.y(position)
            // size keeps the width in its high 32 bits and the height in its low 32 bits; edges
            // are inclusive, so with width 100 and height 50 a point at (100, 50) is inside and
            // (100.5, 10) is outside.
            return x < 0.0f || x > (size shr 32).toInt().toFloat() || y < 0.0f || y > (size and 4294967295L).toInt().toFloat()
        }

        /**
         * Checks whether the change's position lies outside the given size; for touch pointers
         * the bounds are extended by the given padding size.
         */
        @JvmStatic
        fun isOutOfBoundsClipAware(change: PointerInputChange, size: Long, extendedTouchPadding: Long): Boolean {
            // Pointers whose type does not match type 1 get the plain bounds check with no
            // padding.
            if (!PointerTypes.matches(change.type, 1)) {
                return isPositionOutOfBounds(change, size)
            }
            val position = change.position
            val x = Offset.x(position)
            val y = Offset.y(position)
            // The padding Size widens the box by its width on left and right and by its height on
            // top and bottom; with a 100 by 50 size and 10 by 5 padding, x may range over -10..110
            // and y over -5..55.
            val minX = -Size.width(extendedTouchPadding)
            val maxX = Size.width(extendedTouchPadding) + (size shr 32).toInt()
            val minY = -Size.height(extendedTouchPadding)
            val maxY = Size.height(extendedTouchPadding) + (size and 4294967295L).toInt()
            return x < minX || x > maxX || y < minY || y > maxY
        }

        /**
         * Returns the position change since the previous event, or zero when the change is
         * consumed and consumption is not ignored.
         */
        @JvmStatic
        fun resolveOffset(change: PointerInputChange, ignoreConsumed: Boolean): Long {
            val previousPosition = change.previousPosition
            val delta = Offset.minus(change.position, previousPosition)
            // The delta is discarded when the change is consumed and ignoreConsumed is false;
            // passing true returns the raw movement even for consumed changes.
            return if (!ignoreConsumed && change.isConsumed()) Offset.Zero else delta
        }

        /**
         * Creates a MeasurePolicy that positions multiple children in a linear sequence.
         */
        @JvmStatic
        fun createMeasurePolicy(
            orientation: LayoutOrientation,
            arrangement: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
            f: Float,
            crossAxisAlignment: CrossAxisAlignment
        ): RowColumnMeasurePolicy {
            // Only forwards its arguments to the RowColumnMeasurePolicy constructor.
            return RowColumnMeasurePolicy(orientation, arrangement, f, crossAxisAlignment)
        }

        /**
         * Converts a stack trace to a String
         */
        @JvmStatic
        fun stackTraceToString(e: Exception): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            // printStackTrace also prints the cause chain and suppressed exceptions; flushing
            // before toString makes sure all buffered text reaches the StringWriter.
            e.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        /**
         * Writes a Bundle to a Parcel.
         */
        @JvmStatic
        fun writeBundle(parcel: Parcel, i: Int, bundle: Bundle?) {
            // A null value writes nothing at all, not even a field header; every writer below
            // follows the same rule.
            if (bundle == null) return
            val iBeginHeader = beginHeader(parcel, i)
            parcel.writeBundle(bundle)
            endHeader(parcel, iBeginHeader)
        }

        /**
         * Writes an IBinder to a Parcel.
         */
        @JvmStatic
        fun writeBinder(parcel: Parcel, i: Int, iBinder: IBinder?) {
            if (iBinder == null) return
            val iBeginHeader = beginHeader(parcel, i)
            parcel.writeStrongBinder(iBinder)
            endHeader(parcel, iBeginHeader)
        }

        /**
         * Writes a Parcelable to a Parcel.
         */
        @JvmStatic
        fun writeParcelable(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int) {
            if (parcelable == null) return
            val iBeginHeader = beginHeader(parcel, i)
            // The flags i2 go straight to writeToParcel, and whatever the parcelable writes
            // becomes the field payload.
            parcelable.writeToParcel(parcel, i2)
            endHeader(parcel, iBeginHeader)
        }

        /**
         * Writes a String to a Parcel.
         */
        @JvmStatic
        fun writeString(parcel: Parcel, i: Int, str: String?) {
            if (str == null) return
            val iBeginHeader = beginHeader(parcel, i)
            parcel.writeString(str)
            endHeader(parcel, iBeginHeader)
        }

        /**
         * Writes an array of Parcelables to a Parcel.
         */
        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, i: Int, array: Array<Parcelable?>?, i2: Int) {
            if (array == null) return
            val iBeginHeader = beginHeader(parcel, i)
            // The element count comes first, then one entry per element, so a payload for n
            // elements starts with n.
            val length = array.size
            parcel.writeInt(length)
            for (i3 in 0 until length) {
                val parcelable = array[i3]
                // A null element is encoded as the single int 0.
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val iDataPosition = parcel.dataPosition()
                    // This 1 is only a placeholder: after the element is written, the code seeks
                    // back, overwrites it with the element's byte length and returns to the end.
                    // For an element that writes 12 bytes, the int at iDataPosition ends up as 12.
                    parcel.writeInt(1)
                    val iDataPosition2 = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, i2)
                    val iDataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(iDataPosition)
                    parcel.writeInt(iDataPosition3 - iDataPosition2)
                    parcel.setDataPosition(iDataPosition3)
                }
            }
            endHeader(parcel, iBeginHeader)
        }

        /**
         * Writes a List of Parcelables to a Parcel.
         */
        @JvmStatic
        fun writeParcelableList(parcel: Parcel, i: Int, list: List<*>?) {
            if (list == null) return
            val iBeginHeader = beginHeader(parcel, i)
            val size = list.size
            parcel.writeInt(size)
            for (i2 in 0 until size) {
                // Each element is cast to Parcelable, so a non-null element of another type throws
                // ClassCastException; unlike the array writer, elements always get flags 0.
                val parcelable = list[i2] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val iDataPosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val iDataPosition2 = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val iDataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(iDataPosition)
                    parcel.writeInt(iDataPosition3 - iDataPosition2)
                    parcel.setDataPosition(iDataPosition3)
                }
            }
            endHeader(parcel, iBeginHeader)
        }

        /**
         * Writes the header for a parcel field.
         */
        @JvmStatic
        fun beginHeader(parcel: Parcel, i: Int): Int {
            // ORing with -65536 sets all upper 16 bits and keeps i in the low 16, unlike
            // writeHeaderShort, which puts a size there; i must fit in 16 bits, or its higher bits
            // are lost under the mask.
            parcel.writeInt(i or -65536)
            // Placeholder for the payload size; the returned position, just after it, is what
            // endHeader needs.
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * Back-fills the size of the parcel field that starts at the given position.
         */
        @JvmStatic
        fun endHeader(parcel: Parcel, i: Int) {
            val iDataPosition = parcel.dataPosition()
            // i - 4 is the placeholder from beginHeader. Example: a header at 100 writes ints at
            // 100 and 104 and returns 108; a 20-byte payload ends at 128, so 20 is written at 104
            // and the position goes back to 128.
            parcel.setDataPosition(i - 4)
            parcel.writeInt(iDataPosition - i)
            parcel.setDataPosition(iDataPosition)
        }

        /**
         * Writes a field header with the size packed into the upper 16 bits.
         */
        @JvmStatic
        fun writeHeaderShort(parcel: Parcel, i: Int, i2: Int) {
            // i and i2 must each fit in 16 bits to stay apart, since i is not masked before the
            // OR.
            parcel.writeInt(i or (i2 shl 16))
        }

        /**
         * A Composable that displays an image loaded using Glide.
         */
        @JvmStatic
        fun GlideImage(
            model: Any?,
            requestBuilder: RequestBuilder<*>,
            modifier: Modifier,
            requestOptions: RequestOptions,
            content: ComposableLambda,
            composer: Composer,
            i: Int
        ) {
            val composerImpl = composer.startRestartGroup(-1184527835)
            composerImpl.startReplaceableGroup(-1488076380)
            // A RequestManager provided through GlideLocals takes precedence; otherwise one is
            // created with Glide.with on the application context rather than the local context
            // itself.
            val requestManager = (composerImpl.consume(GlideLocals.LocalRequestManager) as RequestManager?)
                ?: Glide.with((composerImpl.consume(LocalContext) as Context).applicationContext)
            composerImpl.end(false)
            // The request flow is rebuilt on each composition from the same model, manager,
            // builder and options; the last argument forwards selected bits of i, some shifted,
            // together with bit value 8.
            ImageLoad.imageLoad(
                model,
                GlideRequestFlow(model, requestManager, requestBuilder, requestOptions, null),
                modifier,
                content,
                composerImpl,
                (i and 896) or 8 or ((i shr 6) and 7168)
            )
            // On restart this block recomposes with the same arguments and the original bits i.
            composerImpl.endRestartGroup()?.block = { composer2: Composer, _: Int ->
                GlideImage(model, requestBuilder, modifier, requestOptions, content, composer2, i)
            }
        }

        /**
         * Converts an Int to a Long with the Int in high 32 bits.
         */
        @JvmStatic
        fun toLongPair(i: Int): Long {
            val unusedValue = AlignmentHolder.value
            // The low 32 bits are always 0, so toLongPair(7) equals 7 shl 32, that is 30064771072.
            return (i.toLong() shl 32) or (0L and 4294967295L)
        }

        /**
         * Provides a remembered saveable state holder as the saveable state registry of the content.
         */
        @JvmStatic
        fun ProvideLocalDensity(composableNodeBlock: ComposableLambda, composer: Composer, i: Int) {
            val tag = composer.startRestartGroup(674185128)
            // When the bits under mask 14 are empty, they are filled with 4 if composableNodeBlock
            // is a different instance from last time and 2 otherwise; bits set by the caller are
            // kept.
            val i2 = if ((i and 14) == 0) (if (tag.changedInstance(composableNodeBlock)) 4 else 2) or i else i
            // The body is skipped only when those bits, masked with 11, equal 2 and the composer
            // allows skipping.
            if ((i2 and 11) == 2 && tag.skipping) {
                tag.skipToGroupEnd()
            } else {
                val providedValues = arrayOfNulls<ProvidedValue<*>>(1)
                val inputs = arrayOfNulls<Any>(1)
                val localRegistry = SaveableStateRegistryLocals.LocalSaveableStateRegistry
                // The outer registry, possibly null, is placed in inputs and also given to both
                // the restorer and the factory that build the holder.
                val registry = tag.consume(localRegistry) as SaveableStateRegistry?
                inputs[0] = registry
                val restorer = HolderRestorer(0, registry)
                val holder = RememberSaveable.rememberSaveable(
                    inputs,
                    Savers.saver(HolderSaver.INSTANCE, restorer),
                    HolderFactory(0, registry),
                    tag,
                    4
                ) as LazySaveableStateHolder?
                providedValues[0] = localRegistry.provides(holder)
                // The remembered holder replaces the registry for the content, which is wrapped in
                // HolderContent together with i2.
                CompositionLocalProviders.provide(
                    providedValues,
                    ComposableLambdas.composableLambda(tag, 1863926504, HolderContent(i2, 1, holder, composableNodeBlock)),
                    tag,
                    56
                )
            }
            // On restart this block recomposes with the same lambda and the original bits i.
            tag.endRestartGroup()?.block = { composer2: Composer, _: Int ->
                ProvideLocalDensity(composableNodeBlock, composer2, i)
            }
        }

        /**
         * Creates a new instance initialized with 0.
         */
        @JvmStatic
        fun emptyState(): StateValue {
            return StateValue(0)
        }

        /**
         * Gates content behind permission status.
         */
        @JvmStatic
        fun PermissionGate(
            permissionState: PermissionState,
            permissionNotGrantedContent: ComposableLambda,
            permissionNotAvailableContent: ComposableLambda,
            content: ComposableLambda,
            composer: Composer,
            i: Int
        ) {
            val tag = composer.startRestartGroup(1887264609)
            // Each parameter has its own three-bit field in i (masks 14, 112, 896, 7168); a field
            // the caller left empty is filled with the lower code if the argument is unchanged and
            // the higher code if it changed.
            var i2 = if ((i and 14) == 0) (if (tag.changed(permissionState)) 4 else 2) or i else i
            if ((i and 112) == 0) {
                i2 = i2 or (if (tag.changed(permissionNotGrantedContent)) 32 else 16)
            }
            if ((i and 896) == 0) {
                i2 = i2 or (if (tag.changed(permissionNotAvailableContent)) 256 else 128)
            }
            if ((i and 7168) == 0) {
                i2 = i2 or (if (tag.changed(content)) 2048 else 1024)
            }
            // 1170 is 2 + 16 + 128 + 1024, the unchanged codes for all four arguments, so the body
            // is skipped only when none changed and the composer can skip.
            if ((i2 and 5851) == 1170 && tag.skipping) {
                tag.skipToGroupEnd()
            } else if (permissionState.hasPermission()) {
                tag.startReplaceableGroup(1887264886)
                // Shifting by 9 moves content's field from mask 7168 down to mask 14; the other
                // branches shift by 6 and 3 for their own fields in the same way.
                content.invoke(tag, (i2 shr 9) and 14)
                tag.end(false)
            } else if (!permissionState.shouldShowRationale() && permissionState.permissionRequested()) {
                tag.startReplaceableGroup(1887265077)
                permissionNotAvailableContent.invoke(tag, (i2 shr 6) and 14)
                tag.end(false)
            } else {
                tag.startReplaceableGroup(1887265007)
                permissionNotGrantedContent.invoke(tag, (i2 shr 3) and 14)
                tag.end(false)
            }
            // On restart this block recomposes with the same state, lambdas and original bits i.
            tag.endRestartGroup()?.block = { composer2: Composer, _: Int ->
                PermissionGate(permissionState, permissionNotGrantedContent, permissionNotAvailableContent, content, composer2, i)
            }
        }

        /**
         * Computes the indicator rectangle for the given character index.
         */
        @JvmStatic
        fun computeIndicatorRect(
            density: Density,
            i: Int,
            transformedText: TransformedText,
            textLayoutResult: TextLayoutResult?,
            z: Boolean,
            i2: Int
        ): Rect {
            // The index is mapped through the offset mapping first because layout positions refer
            // to the transformed text; without a layout the rectangle starts at 0 and spans only
            // the thickness.
            val cursorRect = if (textLayoutResult != null) {
                textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(i))
            } else {
                Rect.Zero
            }
            val thickness = density.roundToPx(TextFieldCursor.DefaultCursorThickness)
            val left = cursorRect.left
            // When z is true the rectangle is mirrored against width i2: with left 10, thickness 2
            // and i2 100 it spans 88..90 instead of 10..12.
            val f = if (z) (i2 - left) - thickness else left
            val f2 = if (z) i2 - left else thickness + left
            return Rect(f, cursorRect.top, f2, cursorRect.bottom)
        }

        /**
         * Computes the size of a container for flex weights.
         */
        @JvmStatic
        fun measureFlexSize(
            list: List<*>,
            p1: (IntrinsicMeasurable, Int) -> Int,
            p2: (IntrinsicMeasurable, Int) -> Int,
            i: Int,
            i2: Int,
            orientation: LayoutOrientation,
            intrinsicOrientation: LayoutOrientation
        ): Int {
            // When the queried axis is the main axis the result is a main size; otherwise it is
            // the largest cross size among the children.
            if (orientation == intrinsicOrientation) {
                var fixedSpace = 0
                var totalWeight = 0.0f
                var weightUnitSpace = 0
                for (child in list) {
                    val measurable = child as IntrinsicMeasurable
                    val weight = weightOf(asFlexData(measurable))
                    val size = p1(measurable, i)
                    if (weight == 0.0f) {
                        fixedSpace += size
                    } else if (weight > 0.0f) {
                        totalWeight += weight
                        // A weighted child needs size/weight space per unit of weight; the largest
                        // need wins, so each weighted child gets at least its intrinsic size.
                        // Negative weights are ignored entirely.
                        weightUnitSpace = Math.max(weightUnitSpace, (size / weight).roundToInt())
                    }
                }
                // Example: a fixed child of 30 and weighted children of 40 (weight 1) and 60
                // (weight 2) give units 40 and 30, so 40 × 3 + 30 = 150, plus i2 for each of the
                // two gaps.
                val weightedSpace = (weightUnitSpace * totalWeight).roundToInt() + fixedSpace
                return weightedSpace + ((list.size - 1) * i2)
            }
            // Gaps between children are reserved first, capped at the available main size i.
            var usedSpace = Math.min((list.size - 1) * i2, i)
            var crossSize = 0
            var totalWeight = 0.0f
            for (child in list) {
                val measurable = child as IntrinsicMeasurable
                val weight = weightOf(asFlexData(measurable))
                if (weight == 0.0f) {
                    // Fixed children take their intrinsic main size from p2 with unbounded input,
                    // limited to what is left, and their cross size is queried at that main size.
                    val mainSize = Math.min(p2(measurable, Integer.MAX_VALUE), i - usedSpace)
                    crossSize = Math.max(crossSize, p1(measurable, mainSize))
                    usedSpace += mainSize
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // The space left after fixed children is split per unit of weight; with no weights the
            // unit is 0, and with unbounded i weighted children are measured at Integer.MAX_VALUE.
            // Example: i = 200, 80 used and total weight 3 give 40 per unit.
            val weightUnitSpace = if (totalWeight == 0.0f) 0
                else if (i == Integer.MAX_VALUE) Integer.MAX_VALUE
                else (Math.max(i - usedSpace, 0) / totalWeight).roundToInt()
            for (child in list) {
                val measurable = child as IntrinsicMeasurable
                val weight = weightOf(asFlexData(measurable))
                if (weight > 0.0f) {
                    // Continuing the example, a child with weight 2 is measured at 80.
                    val mainSize = if (weightUnitSpace != Integer.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Integer.MAX_VALUE
                    crossSize = Math.max(crossSize, p1(measurable, mainSize))
                }
            }
            return crossSize
        }

        /**
         * Adds [th2] as suppressed to [th] unless both are the same throwable.
         */
        @JvmStatic
        fun addSuppressedSafely(th: Throwable, th2: Throwable) {
            if (th !== th2) {
                // Java's addSuppressed throws IllegalArgumentException when a throwable suppresses
                // itself, which this identity check prevents.
                th.addSuppressed(th2)
            }
        }

        /**
         * Returns an error message for out of bounds exceptions.
         */
        @JvmStatic
        fun outOfBoundsMessage(i: Int, i2: Int, str: String): String {
            return when {
                // Checks run in order: a negative index is reported before the size is looked at,
                // and a negative size throws IllegalArgumentException instead of producing a
                // message.
                i < 0 -> Strings.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i))
                i2 < 0 -> throw IllegalArgumentException("negative size: $i2")
                else -> Strings.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2))
            }
        }

        /**
         * Returns true if the pointer is pressed now but was not pressed before.
         */
        @JvmStatic
        fun isBackgroundOnly(change: PointerInputChange): Boolean {
            return !change.previousPressed && change.pressed
        }

        /**
         * Returns true if the pointer was pressed before but is not pressed now.
         */
        @JvmStatic
        fun isForegroundOnly(change: PointerInputChange): Boolean {
            return change.previousPressed && !change.pressed
        }

        /**
         * Validates the argument.
         */
        @JvmStatic
        fun checkArgument(z: Boolean, str: String, j: Long) {
            // lenientFormat puts j in place of the first %s in str, so the message is built only
            // on failure.
            if (!z) throw IllegalArgumentException(Strings.lenientFormat(str, j))
        }

        /**
         * Checks that index is a valid element position for a collection of the given size.
         */
        @JvmStatic
        fun checkElementIndex(i: Int, i2: Int) {
            if (i < 0 || i >= i2) {
                // Valid indexes run from 0 up to but not including i2; for i = 5 and i2 = 5 the
                // message says index (5) must be less than size (5).
                val strOutOfBoundsMessage = if (i < 0) Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i))
                    else if (i2 < 0) throw IllegalArgumentException("negative size: $i2")
                    else Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2))
                throw IndexOutOfBoundsException(strOutOfBoundsMessage)
            }
        }

        /**
         * Checks that index is within bounds.
         */
        @JvmStatic
        fun checkIndexInRange(i: Int, i2: Int) {
            // Same range as checkElementIndex with a plain message and no check for a negative
            // size.
            if (i < 0 || i >= i2) throw IndexOutOfBoundsException("index: $i, size: $i2")
        }

        /**
         * Validates that an argument is non-null.
         */
        @JvmStatic
        fun requireNonNull(obj: Any?, str: String) {
            if (obj == null) throw NullPointerException(str)
        }

        /**
         * Validates that parallelism level is positive.
         */
        @JvmStatic
        fun checkParallelism(i: Int) {
            if (i < 1) throw IllegalArgumentException("Expected positive parallelism level, but got $i")
        }

        /**
         * Checks that index is a valid position in a collection.
         */
        @JvmStatic
        fun checkPositionIndex(i: Int, i2: Int) {
            // Unlike checkElementIndex, i equal to i2 passes, as the position at the end.
            if (i < 0 || i > i2) throw IndexOutOfBoundsException(outOfBoundsMessage(i, i2, "index"))
        }

        /**
         * Checks that the given `index` is in the range `[0, size]`.
         */
        @JvmStatic
        fun checkIndexRange(i: Int, i2: Int) {
            if (i < 0 || i > i2) throw IndexOutOfBoundsException("index: $i, size: $i2")
        }

        /**
         * Checks that `start` and `end` are valid for a collection of the given size.
         */
        @JvmStatic
        fun checkStartEnd(i: Int, i2: Int, i3: Int) {
            // Valid when 0 <= i <= i2 <= i3; the message names a bad start first, then a bad end,
            // and only then reversed order, so i = 4, i2 = 2, i3 = 10 gives the "must not be less
            // than start index" message.
            if (i < 0 || i2 < i || i2 > i3) {
                val str = if (i < 0 || i > i3) outOfBoundsMessage(i, i3, "start index")
                    else if (i2 < 0 || i2 > i3) outOfBoundsMessage(i2, i3, "end index")
                    else Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i))
                throw IndexOutOfBoundsException(str)
            }
        }

        /**
         * Checks that [fromIndex, toIndex] are valid.
         */
        @JvmStatic
        fun checkFromToIndex(i: Int, i2: Int, i3: Int) {
            // Range problems throw IndexOutOfBoundsException before order is checked; i = 5, i2 =
            // 3, i3 = 10 passes here and throws IllegalArgumentException below.
            if (i < 0 || i2 > i3) throw IndexOutOfBoundsException(StringBuilder().apply {
                append("fromIndex: ")
                append(i)
                append(", toIndex: ")
                append(i2)
                append(", size: ")
                append(i3)
            }.toString())
            if (i > i2) throw IllegalArgumentException("fromIndex: $i > toIndex: $i2")
        }

        /**
         * Validates a condition.
         */
        @JvmStatic
        fun checkState(str: String, z: Boolean) {
            if (!z) throw IllegalStateException(str)
        }

        /**
         * Restricts the given value to the range [minimum, maximum].
         */
        @JvmStatic
        fun coerceIn(i: Int, i2: Int, i3: Int): Int {
            // The lower bound is tested first, so if i2 exceeds i3 the result is i2 for values
            // below i2 and i3 for all others.
            return if (i < i2) i2 else if (i > i3) i3 else i
        }

        /**
         * Closes the closeable; a failure while closing is added as suppressed to the given cause.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, th: Throwable?) {
            if (closeable == null) return
            // Without a pending cause, an exception from close propagates to the caller.
            if (th == null) {
                closeable.close()
                return
            }
            try {
                // With a cause, a close failure is attached to it as suppressed and swallowed
                // here; the cause itself is not thrown, so the caller must rethrow it.
                closeable.close()
            } catch (e2: Throwable) {
                addSuppressedSafely(th, e2)
            }
        }
    }
}
