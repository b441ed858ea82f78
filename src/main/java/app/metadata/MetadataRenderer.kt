/*
 * Reads samples into one reusable buffer through P and decodes them with a decoder from
 * decoderFactory. It flattens entries that carry their own decodable format and keeps at most one
 * result in pendingMetadata. Each u call hands due results to output, either directly or through
 * outputHandler on the looper's thread. O must run before samples arrive, since it creates the
 * decoder and sets streamOffsetUs; G clears both.
 */
package app.metadata

import K1.o_2
import K1.u_2
import R1.H_2
import R1.O_2
import R1.h_2
import R1.n0_2
import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlin.jvm.internal.I_2

/**
 * Renderer that decodes metadata samples and passes them to an output.
 *
 * @param output The output.
 * @param outputLooper The looper associated with the thread on which the output should be called,
 * or null if the output should be called directly on the player's internal rendering thread.
 */
class MetadataRenderer
    (
    output: H_2.b_2,
    outputLooper: Looper?
) : h_2(5),
    Handler.Callback {

    @JvmField
    val output: Z1.b_2

    // Null when no looper was given; u then calls output.j on its own thread.
    @JvmField
    val outputHandler: Handler?

    @JvmField
    var pendingMetadata: u_2? = null

    @JvmField
    val buffer: r2.a_2

    // Offset subtracted from buffer timestamps to obtain presentation times.
    @JvmField
    var streamOffsetUs: Long

    @JvmField
    var subsampleOffsetUs: Long = 0

    @JvmField
    var inputStreamEnded = false

    @JvmField
    var outputStreamEnded = false

    @JvmField
    var decoder: I1.a_2? = null

    @JvmField
    val decoderFactory: Z1.a_2

    override fun getName(): String {
        return "MetadataRenderer"
    }

    override fun a(format: o_2): Int {
        return if (decoderFactory.a(format)) {
            n0_2.m(if (format.I_3 == 0) 4 else 2, 0, 0, 0)
        } else {
            n0_2.m(0, 0, 0, 0)
        }
    }

    override fun G() {
        pendingMetadata = null
        decoder = null
        streamOffsetUs = -9223372036854775807L
    }

    override fun J(positionUs: Long, joining: Boolean) {
        pendingMetadata = null
        inputStreamEnded = false
        outputStreamEnded = false
    }

    override fun O(formats: Array<o_2>, startPositionUs: Long, offsetUs: Long) {
        decoder = decoderFactory.b(formats[0])
        val metadata = pendingMetadata
        if (metadata != null) {
            val presentationTimeOffsetUs: Long = streamOffsetUs
            // Re-expresses a held result against the new offset so it falls due at the same
            // position: old offset 1000, v 500 and new offset 1200 give 300, and 300 + 1200 equals
            // 500 + 1000.
            val presentationTimeUs = presentationTimeOffsetUs + metadata.v - offsetUs
            pendingMetadata =
                if (metadata.v != presentationTimeUs) u_2(presentationTimeUs, *metadata.u) else metadata
        }
        streamOffsetUs = offsetUs
    }

    override fun f(): Boolean {
        return true
    }

    override fun d(): Boolean {
        return outputStreamEnded
    }

    override fun u(positionUs: Long, elapsedRealtimeUs: Long) {
        var readFormat = true
        // Repeats only after a delivery, so several due results can go out in one call; the loop
        // stops once nothing is due.
        while (readFormat) {
            // A new sample is read only when nothing is pending, which keeps pendingMetadata to a
            // single result.
            if (!inputStreamEnded && pendingMetadata == null) {
                buffer.k()
                val formatHolder: O_2 = w
                formatHolder.c()
                val result: Int = P(formatHolder, buffer, 0)
                if (result == -5) {
                    val format: o_2 = formatHolder.v as o_2
                    subsampleOffsetUs = format.q
                } else if (result == -4) {
                    if (buffer.j(4)) {
                        inputStreamEnded = true
                    } else if (buffer.z >= F) {
                        buffer.D = subsampleOffsetUs
                        buffer.n()
                        // The outer result is taken before decodeWrappedMetadata runs, because
                        // that method clears and refills this same buffer.
                        val metadata: u_2? = decoder!!.s(buffer)
                        if (metadata != null) {
                            val entries: ArrayList<u_2.b_2> =
                                ArrayList(metadata.u.size)
                            decodeWrappedMetadata(metadata, entries)
                            // An empty result leaves pendingMetadata null, which ends the loop, so
                            // the next sample is read on the next u call.
                            if (!entries.isEmpty()) {
                                pendingMetadata =
                                    u_2(
                                        presentationTimeUs(buffer.z),
                                        *entries.toTypedArray()
                                    )
                            }
                        }
                    }
                }
            }
            if (pendingMetadata != null && pendingMetadata!!.v <= presentationTimeUs(positionUs)) {
                val subtitle: u_2? = pendingMetadata
                if (outputHandler != null) {
                    outputHandler.obtainMessage(MSG_INVOKE_RENDERER, subtitle).sendToTarget()
                } else {
                    output.j(subtitle)
                }
                pendingMetadata = null
                readFormat = true
            } else {
                readFormat = false
            }
            // The output side ends only after input has ended and the last pending result has been
            // delivered.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true
            }
        }
    }

    // Runs on outputLooper's thread for messages posted by u; any other what value throws.
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_INVOKE_RENDERER -> {
                output.j(msg.obj as u_2)
                return true
            }
            else -> throw IllegalStateException()
        }
    }

    // Recursively flattens entries while keeping their order. An entry whose j() format the
    // factory accepts has its C() bytes decoded through the shared buffer with a fresh decoder,
    // and the inner entries are flattened in turn. Other entries are appended unchanged.
    fun decodeWrappedMetadata(
        metadata: u_2,
        decodedMetadata: ArrayList<u_2.b_2>
    ) {
        for (i in 0 until metadata.u.size) {
            val wrappedMetadataFormat: o_2? = metadata.u[i].j()
            if (wrappedMetadataFormat != null && decoderFactory.a(wrappedMetadataFormat)) {
                val wrappedMetadataDecoder: I1.a_2 =
                    decoderFactory.b(wrappedMetadataFormat)
                val wrappedMetadataBytes: ByteArray? = metadata.u[i].C()
                buffer.k()
                buffer.m(wrappedMetadataBytes!!.size)
                buffer.x.put(wrappedMetadataBytes)
                buffer.n()
                val innerMetadata: u_2? = wrappedMetadataDecoder.s(buffer)
                if (innerMetadata != null) {
                    decodeWrappedMetadata(innerMetadata, decodedMetadata)
                }
            } else {
                decodedMetadata.add(metadata.u[i])
            }
        }
    }

    // Maps a stream position onto the timeline of pendingMetadata.v by subtracting streamOffsetUs.
    fun presentationTimeUs(positionUs: Long): Long {
        I_2.n(positionUs != -9223372036854775807L)
        I_2.n(streamOffsetUs != -9223372036854775807L)
        return positionUs - streamOffsetUs
    }

    init {
        this.output = output
        this.outputHandler =
            if (outputLooper == null) null else Handler(outputLooper, this)
        this.decoderFactory = Z1.a_2.a
        buffer = r2.a_2(1)
        streamOffsetUs = -9223372036854775807L
    }

    companion object {
        private const val MSG_INVOKE_RENDERER = 0
    }
}
