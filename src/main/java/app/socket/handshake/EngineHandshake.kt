/*
 * Holds either handshake values parsed from a JSON response or a duration-based animation with a
 * repeat mode and start offset, and in the second form acts as an endlessly repeating animation
 * spec. Value and velocity queries both map play time into a single iteration through
 * getRepeatedPlayTimeNanos, then forward to the delegate, which must be a
 * VectorizedDurationBasedAnimationSpec for those casts to succeed.
 */
package app.socket.handshake

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * Handshake data (session id, upgrades, ping interval and ping timeout) parsed from a JSON response.
 * When built from an animation instead, it repeats that animation without end.
 */
class EngineHandshake : VectorizedAnimationSpec<AnimationVector> {

    val delegate: Any
    val protocols: Serializable
    val pingIntervalMillis: Long
    val pingTimeoutMillis: Long

    @Throws(JSONException::class)
    constructor(response: String) {
        // Throws JSONException if the response is not an object or lacks upgrades, sid,
        // pingInterval or pingTimeout.
        val root = JSONObject(response)
        val upgrades = root.getJSONArray("upgrades")
        val upgradesArray = Array(upgrades.length()) { idx -> upgrades.getString(idx) }

        this.delegate = root.getString("sid")
        this.protocols = upgradesArray as Serializable
        this.pingIntervalMillis = root.getLong("pingInterval")
        this.pingTimeoutMillis = root.getLong("pingTimeout")
    }

    /**
     * Reports no end, matching the Long.MAX_VALUE duration below.
     */
    override val isInfinite: Boolean
        get() = true

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long = Long.MAX_VALUE

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val repeatedPlayTimeNanos = getRepeatedPlayTimeNanos(playTimeNanos)
        // Once play time plus the offset passes one iteration, the velocity at the iteration
        // length minus the offset replaces the given initial velocity.
        val velocity = if (playTimeNanos + pingTimeoutMillis > pingIntervalMillis) {
            getVelocityFromNanos(pingIntervalMillis - pingTimeoutMillis, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }
        return (delegate as VectorizedDurationBasedAnimationSpec<AnimationVector>).getValueFromNanos(repeatedPlayTimeNanos, initialValue, targetValue, velocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val repeatedPlayTimeNanos = getRepeatedPlayTimeNanos(playTimeNanos)
        val velocity = if (playTimeNanos + pingTimeoutMillis > pingIntervalMillis) {
            getVelocityFromNanos(pingIntervalMillis - pingTimeoutMillis, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }
        return (delegate as VectorizedDurationBasedAnimationSpec<AnimationVector>).getVelocityFromNanos(repeatedPlayTimeNanos, initialValue, targetValue, velocity)
    }

    /**
     * Adds the offset, divides by the iteration length and keeps the remainder, mirrored on odd
     * iterations unless the mode is Restart: with a 100 ms iteration, no offset and 130 ms of
     * play, Restart gives 30 ms and Reverse gives 70 ms.
     */
    fun getRepeatedPlayTimeNanos(playTimeNanos: Long): Long {
        // Play time at or before the negated offset clamps to zero.
        if (playTimeNanos + pingTimeoutMillis <= 0) {
            return 0L
        }

        val totalDurationNanos = playTimeNanos + pingTimeoutMillis
        val iterations = totalDurationNanos / pingIntervalMillis
        return if (protocols != RepeatMode.Restart && iterations % 2 != 0L) {
            (iterations + 1) * pingIntervalMillis - totalDurationNanos
        } else {
            totalDurationNanos - (iterations * pingIntervalMillis)
        }
    }

    constructor(delegate: VectorizedDurationBasedAnimationSpec<AnimationVector>, protocols: RepeatMode, pingTimeout: Long) {
        this.delegate = delegate
        this.protocols = protocols
        // Delay plus duration in milliseconds, times one million, gives the iteration length in
        // nanoseconds; the offset is converted the same way.
        this.pingIntervalMillis = (delegate.delayMillis + delegate.durationMillis) * 1_000_000L
        this.pingTimeoutMillis = pingTimeout * 1_000_000L
    }
}
