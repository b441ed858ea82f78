/*
 * Bridges Glide image loading into a composable API and bundles a few small static helpers.
 * loadImage either draws a preview resource in inspection mode or builds a Glide RequestBuilder
 * from composed builder and options factories, then hands it with a slot lambda to
 * ImageRequestContent.render. loadImageWithDefaults resolves defaulted arguments, wraps
 * placeholder and error in slots and delegates to loadImage. Both open a restart group first and
 * close it last, then give the returned scope a block holding their arguments. The other companion
 * members percent-encode strings, create lazy holders, copy collections into read-only forms and
 * wrap rotary targets.
 */
package glide.compose

import androidx.compose.ui.platform.LocalInspectionMode
import com.bumptech.glide.RequestBuilder
import composeui.BiasContentAlignment
import composeui.ContentAlignment
import composeui.UiModifier
import app.ui.foundation.ImageComposable
import functions.ComposerFunction
import functions.SlotFunction
import glideimage.DefaultRequestOptions
import glideimage.DefaultsRestartBlock
import glideimage.ErrorSlot
import glideimage.ImageContentSlot
import glideimage.ImageRestartBlock
import glideimage.ModelRequestBuilder
import glideimage.PlaceholderSlot
import glideimage.PreviewRestartBlock
import graphics.ColorTint
import image.ImageRequestContent
import lambdas.ComposableLambdaHolder
import lambdas.ComposableLambdas
import layout.ScaleMode
import lazyvalues.GuardedLazyValue
import lazyvalues.LazyValue
import lazyvalues.UnguardedLazyValue
import lazyvalues.UninitializedMarker
import lifecycle.ShutdownAware
import loadstate.LoadStateFlags
import painting.ImagePainter
import requests.ImageOptions
import requests.ImageRequestListener
import resources.PainterResources
import runtime.ActiveComposer
import runtime.ComposerHandle
import runtime.RestartScope
import wrapping.TargetWrapper
import wrapping.WrapTarget
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections

/**
 * Carries no state: isAvailable always reports true and shutdown does nothing, so all behaviour
 * lives in the companion's static functions.
 */
public class GlideImageComposables : ShutdownAware {

    public companion object {
        @JvmStatic
        public fun loadImage(
            model: Any?,
            modifier: UiModifier?,
            requestBuilder: ComposerFunction?,
            requestOptions: ComposerFunction?,
            requestListener: ImageRequestListener?,
            alignment: ContentAlignment?,
            contentScale: ScaleMode?,
            contentDescription: String?,
            alpha: Float,
            colorFilter: ColorTint?,
            previewPlaceholder: Int,
            loading: SlotFunction?,
            success: SlotFunction?,
            failure: SlotFunction?,
            composer: ComposerHandle,
            changed: Int,
            changed1: Int,
        ) {
            // Each path must pair this with endRestartGroup. The replaceable group opened next is
            // closed with end(false) in both branches before the restart group ends, which keeps
            // the groups nested.
            val activeComposer: ActiveComposer = composer.startRestartGroup(-1184531470)
            activeComposer.startReplaceableGroup(-1184530514)
            // The preview branch needs both inspection mode and a nonzero resource id; with
            // previewPlaceholder 0, even inspection mode falls through to a real load.
            if (activeComposer.consume(LocalInspectionMode) as Boolean && previewPlaceholder != 0) {
                // In inspection mode the preview placeholder resource is drawn instead of loading the model.
                val painter: ImagePainter = PainterResources.painterResource(previewPlaceholder, activeComposer)
                // The caller's change bits for the forwarded arguments are moved by shifts and
                // masks into the positions image expects. For example, changed bit 0x40 shifted
                // left by 3 becomes 0x200 and survives the 0x380 mask. shifted6 and shifted9 are
                // computed once because two masks share each shift.
                val shifted6 = changed shr 6
                val shifted9 = changed shr 9
                ImageComposable.image(
                    painter,
                    contentDescription,
                    modifier,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    activeComposer,
                    (changed shr 18 and 0x70) or 8 or (changed shl 3 and 0x380) or (shifted6 and 0x1c00)
                            or (shifted6 and 0xe000) or (0x70000 and shifted9) or (shifted9 and 0x380000),
                    0
                )
                activeComposer.end(false)
                // endRestartGroup returns null when there is no scope to update; otherwise its
                // block is given every argument plus both change words.
                val scope: RestartScope? = activeComposer.endRestartGroup()
                if (scope != null) {
                    scope.block = PreviewRestartBlock(
                        model,
                        modifier,
                        requestBuilder,
                        requestOptions,
                        requestListener,
                        alignment,
                        contentScale,
                        contentDescription,
                        alpha,
                        colorFilter,
                        previewPlaceholder,
                        loading,
                        success,
                        failure,
                        changed,
                        changed1
                    )
                }
            } else {
                // Here the replaceable group spans only the inspection check, so it is closed
                // before the request is built.
                activeComposer.end(false)
                // requestBuilder and requestOptions are composable factories. Each is invoked with
                // its own three change bits: bits 7 to 9 and 10 to 12 of changed become bits 1 to
                // 3. The options are applied with a, and the model is loaded last. Both are
                // dereferenced with !!, so this branch requires callers to supply them.
                val builder: RequestBuilder<*> =
                    (requestBuilder!!.compose(activeComposer, changed shr 6 and 0xe) as RequestBuilder<*>)
                        .a(requestOptions!!.compose(activeComposer, changed shr 9 and 0xe) as ImageOptions)
                        .load(model)
                // The loading, success and failure slots and the display arguments are captured
                // together in one ImageContentSlot, which is wrapped as the composable lambda that
                // render receives as content.
                val content: ComposableLambdaHolder = ComposableLambdas.composableLambda(
                    activeComposer,
                    -819908817,
                    ImageContentSlot(
                        loading,
                        changed1,
                        failure,
                        success,
                        alignment,
                        contentScale,
                        contentDescription,
                        alpha,
                        colorFilter,
                        changed
                    )
                )
                val flags = LoadStateFlags.flags
                // render gets the built request rather than the factories. In its change word, the
                // model bits move left by 3 and bits 4 to 6 of changed1 move into 0xe000; for
                // example, 0x10 becomes 0x2000.
                ImageRequestContent.render(
                    model,
                    builder,
                    modifier,
                    requestListener,
                    content,
                    activeComposer,
                    (changed shl 3 and 0x380) or 0x39048 or (changed1 shl 9 and 0xe000)
                )
                // The scope is ended only after render, so the block it receives covers the whole
                // loadImage call, not just the inner content.
                val scope: RestartScope? = activeComposer.endRestartGroup()
                if (scope != null) {
                    scope.block = ImageRestartBlock(
                        model,
                        modifier,
                        requestBuilder,
                        requestOptions,
                        requestListener,
                        alignment,
                        contentScale,
                        contentDescription,
                        alpha,
                        colorFilter,
                        previewPlaceholder,
                        loading,
                        success,
                        failure,
                        changed,
                        changed1
                    )
                }
            }
        }

        @JvmStatic
        public fun loadImageWithDefaults(
            model: Any?,
            modifier: UiModifier?,
            requestBuilder: ComposerFunction?,
            requestOptions: ComposerFunction?,
            requestListener: ImageRequestListener?,
            alignment: ContentAlignment?,
            contentScale: ScaleMode?,
            contentDescription: String?,
            alpha: Float,
            colorFilter: ColorTint?,
            placeholder: Any?,
            error: Any?,
            previewPlaceholder: Int,
            composer: ComposerHandle,
            changed: Int,
            changed1: Int,
        ) {
            // Only the defaultable arguments, placeholder and error are resolved here. The load
            // itself and the preview check are left to loadImage, which is called inside this
            // restart group.
            val activeComposer: ActiveComposer = composer.startRestartGroup(-1184544306)
            // The model is wrapped in a ModelRequestBuilder, which becomes the request factory
            // passed on to loadImage.
            val modelRequestBuilder = ModelRequestBuilder(model)
            // dirty starts as changed with 0x380 cleared. If the options are defaulted, it is
            // recomputed from changed with 0x1f80 cleared instead. For changed 0x1fff this gives
            // 0x1c7f, or 0x7f with default options.
            var dirty = changed and 0x380.inv()
            // Bits of changed1 mark the arguments that take their default value.
            val options: ComposerFunction?
            if ((changed1 and 8) != 0) {
                options = DefaultRequestOptions.INSTANCE
                dirty = changed and 0x1f80.inv()
            } else {
                options = requestOptions
            }
            val listener = if ((changed1 and 0x10) != 0) null else requestListener
            // This path fixes alignment, alpha and color filter: the slots and loadImage receive
            // defaultAlignment, 1.0f and null, whatever alignment argument was given.
            val defaultAlignment: BiasContentAlignment = ContentAlignment.Companion.defaultAlignment
            val description = if ((changed1 and 0x80) != 0) null else contentDescription
            val placeholderValue = if ((changed1 and 0x1000) != 0) null else placeholder
            // Placeholder and error each get their own slot lambda, sharing contentScale, the
            // resolved description and dirty. They become loadImage's loading and failure slots,
            // while success stays null.
            val loadingSlot: ComposableLambdaHolder = ComposableLambdas.composableLambda(
                activeComposer,
                -819892074,
                PlaceholderSlot(placeholderValue, defaultAlignment, contentScale, description, null, 1.0f, dirty)
            )
            val failureSlot: ComposableLambdaHolder = ComposableLambdas.composableLambda(
                activeComposer,
                -819891713,
                ErrorSlot(error, defaultAlignment, contentScale, description, null, 1.0f, dirty)
            )
            val flags = LoadStateFlags.flags
            // previewPlaceholder is passed as 0, so loadImage never takes its inspection branch
            // from here. The change word keeps the dirty bit groups picked by the masks and adds
            // 0x8008; changed1 is the constant 199752.
            loadImage(
                model,
                modifier,
                modelRequestBuilder,
                options,
                listener,
                defaultAlignment,
                contentScale,
                description,
                1.0f,
                null,
                0,
                loadingSlot,
                null,
                failureSlot,
                activeComposer,
                (dirty and 0x70) or 0x8008 or (dirty and 0x1c00) or (0x70000 and dirty) or (0x380000 and dirty)
                        or (0x1c00000 and dirty) or (0xe000000 and dirty) or (dirty and 0x70000000),
                199752
            )
            val scope: RestartScope? = activeComposer.endRestartGroup()
            if (scope != null) {
                // The block stores the already-resolved options, listener, description and
                // placeholder together with the caller's original changed and changed1.
                scope.block = DefaultsRestartBlock(
                    model,
                    modifier,
                    modelRequestBuilder,
                    options,
                    listener,
                    defaultAlignment,
                    contentScale,
                    description,
                    1.0f,
                    null,
                    placeholderValue,
                    error,
                    0,
                    changed,
                    changed1
                )
            }
        }

        @JvmStatic
        public fun urlEncode(utf8: String): String = try {
            // URLEncoder produces form encoding, and the replacements turn it into percent
            // encoding: the plus that stands for a space becomes %20, and !, ', (, ) and ~ are
            // restored as literals. For example, "a b!" encodes to "a+b%21" and is returned as
            // "a%20b!". A literal plus is already %2B, so the first replace affects only spaces.
            URLEncoder.encode(utf8, "UTF-8")
                .replace("+", "%20")
                .replace("%21", "!")
                .replace("%27", "'")
                .replace("%28", "(")
                .replace("%29", ")")
                .replace("%7E", "~")
        } catch (e: UnsupportedEncodingException) {
            // According to the JavaDoc this exception is only thrown when the Encoding type is not supported.
            // Here it is hardcoded to be UTF-8, which is required of all implementations of Java. So this
            // block should never be executed. And if it is executed, then there is no way to recover from it,
            // so we just re-throw as a runtime exception.
            throw RuntimeException(e)
        }

        @JvmStatic
        public fun <T> synchronizedLazy(initializer: () -> T): GuardedLazyValue<T> {
            return GuardedLazyValue(initializer)
        }

        @JvmStatic
        public fun <T> unsafeLazy(initializer: () -> T): LazyValue<T> {
            // Unlike synchronizedLazy, the holder is created empty and then given its initializer
            // and the UninitializedMarker value; both are set before it is returned.
            val lazyValue = UnguardedLazyValue<T>()
            lazyValue.initializer = initializer
            lazyValue.value = UninitializedMarker.INSTANCE
            return lazyValue
        }

        @JvmStatic
        public fun <T> unmodifiableListCopy(list: List<T>): List<T> =
            when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }

        @JvmStatic
        public fun <K, V> unmodifiableMapCopy(map: Map<K, V>): Map<K, V> =
            when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }

        /**
         * Each call wraps the receiving WrapTarget in a new TargetWrapper.
         */
        @JvmStatic
        public fun WrapTarget.wrapRotaryNode(): TargetWrapper = TargetWrapper(this)
    }

    override fun isAvailable(): Boolean = true

    override fun shutdown() {}
}
