/*
 * Wraps one untyped source whose kind is fixed by the constructor used. Each method casts source
 * to the kind it needs, so a method that does not match the constructor throws ClassCastException.
 * The no-argument form keeps a list of F2.c_2 entries sorted by start time b, each with end time d
 * and payload a. c inserts entries, h, f and i query them by time, and j and clear remove them.
 * Other forms back accessors over a CrashlyticsCore, a cached settings file, or input-method
 * callbacks on a G0.K_2.
 */
package app.measurement

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

open class MeasurementManager : EditContactNoteCall, d2.a_2, H5.d_2<Any?> {
    /**
     * A CountDownLatch or G0.K_2 can only be stored here through the Any? constructor.
     */
    @JvmField
    val source: Any?

    constructor(source: Any?) {
        this.source = source
    }

    constructor(core: CrashlyticsCore?) {
        n5.l_2.h(core)
        source = core
    }

    constructor(fileStore: F6.g_2) {
        source = File(fileStore.c, "com.crashlytics.settings.json")
    }

    constructor() {
        source = ArrayList<Any?>()
    }

    override fun getAnalyticsSettings(): r5.a_2 {
        return (source as CrashlyticsCore).analyticsSettings
    }

    override fun getContext(): Context {
        return (source as CrashlyticsCore).context
    }

    /**
     * Inserts cues after the last entry that starts at or before it, so entries with equal starts
     * keep their insertion order. Returns whether cues is shown at time: it must have started,
     * must not have ended, and no entry with a later start may have begun by time. Example: with
     * starts [0, 5], inserting start 2 at time 6 sees 5 <= 6 and clears shownNow. The entry then
     * lands at index 1, and the call returns false.
     */
    override fun c(cues: F2.c_2, time: Long): Boolean {
        val startTime = cues.b
        // -9223372036854775807L marks an unset time
        kotlin.jvm.internal.I_2.g(startTime != -9223372036854775807L)
        var shownNow: Boolean
        if (startTime <= time) {
            val endTime = cues.d
            shownNow = endTime == -9223372036854775807L || time < endTime
        } else {
            shownNow = false
        }
        val sampleList = source as ArrayList<F2.c_2>
        for (index in sampleList.size - 1 downTo 0) {
            if (startTime >= sampleList[index].b) {
                sampleList.add(index + 1, cues)
                return shownNow
            }
            if (sampleList[index].b <= time) {
                shownNow = false
            }
        }
        // Reached when every entry starts later, and also when the list is empty.
        sampleList.add(0, cues)
        return shownNow
    }

    override fun clear() {
        (source as ArrayList<*>).clear()
    }

    override fun getTrackInfo(): I.l0_2 {
        return (source as CrashlyticsCore).composeUtil
    }

    /**
     * Returns the next time after n at which the shown cues change. That is the first start later
     * than n, or the preceding entry's end if that end falls strictly between n and this start.
     * Returns Long.MIN_VALUE when the list is empty or nothing changes after n. Example: with
     * entries [0..3] and [5..unset], n = 1 gives 3, n = 4 gives 5 and n = 6 gives Long.MIN_VALUE.
     */
    override fun f(n: Long): Long {
        val sampleList = source as ArrayList<F2.c_2>
        if (sampleList.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (n < sampleList[0].b) {
            return sampleList[0].b
        }
        var i = 1
        while (i < sampleList.size) {
            val listItem = sampleList[i]
            val max = n
            if (max < listItem.b) {
                val sampleEntry = sampleList[i - 1]
                val endTime = sampleEntry.d
                val startTime = listItem.b
                return if (endTime != -9223372036854775807L && endTime > max && endTime < startTime) endTime else startTime
            }
            ++i
        }
        val endTime2 = sampleList.last().d
        if (endTime2 != -9223372036854775807L && n < endTime2) {
            return endTime2
        }
        return Long.MIN_VALUE
    }

    /**
     * Releases one count of the latch held in source; task is not read.
     */
    override fun g(task: H5.i_2<Any?>?) {
        (source as CountDownLatch).countDown()
    }

    /**
     * Returns the payload of the last entry starting at or before time. Returns h6.L_2.y when
     * nothing has started yet or that entry's end is at or before time.
     */
    override fun h(time: Long): h6.u_2<*> {
        var index = getIndexOfEntriesStartingAfter(time)
        if (index == 0) {
            return h6.L_2.y
        }
        val sampleList = source as ArrayList<F2.c_2>
        index--
        val entry = sampleList[index]
        val endTime = entry.d
        val cues: h6.u_2<*>
        if (endTime != -9223372036854775807L && time >= endTime) {
            cues = h6.L_2.y
        } else {
            cues = entry.a
        }
        return cues
    }

    /**
     * Returns the start of the entry in effect at time, or that entry's end once time has reached
     * it. Returns the unset marker when the list is empty or time is before the first start.
     * Example: with entries [0..3] and [5..unset], time 2 gives 0, time 4 gives 3 and time 5 gives
     * 5.
     */
    override fun i(time: Long): Long {
        val sampleList = source as ArrayList<F2.c_2>
        if (!sampleList.isEmpty() && time >= sampleList[0].b) {
            for (index in 1 until sampleList.size) {
                val startTime = sampleList[index].b
                if (time == startTime) {
                    return startTime
                }
                if (time < startTime) {
                    val previous = sampleList[index - 1]
                    val endTime = previous.d
                    return if (endTime == -9223372036854775807L || endTime > time) previous.b else endTime
                }
            }
            val last = sampleList.last()
            val endTime = last.d
            return if (endTime == -9223372036854775807L || time < endTime) last.b else endTime
        }
        return -9223372036854775807L
    }

    /**
     * Drops every entry starting at or before time, including one that may still be showing.
     */
    override fun j(time: Long) {
        val count = getIndexOfEntriesStartingAfter(time)
        if (count > 0) {
            (source as ArrayList<*>).subList(0, count).clear()
        }
    }

    /**
     * Relies on the start-time order that c keeps. Returns the index of the first entry starting
     * after time, or the list size when none does, so 0 means nothing has started.
     */
    fun getIndexOfEntriesStartingAfter(time: Long): Int {
        var index = 0
        while (true) {
            val sampleList = source as ArrayList<F2.c_2>
            if (index >= sampleList.size) {
                return sampleList.size
            }
            if (time < sampleList[index].b) {
                return index
            }
            index++
        }
    }

    override fun getPlaybackController(): PlaybackController {
        val controller = (source as CrashlyticsCore).playbackController
        CrashlyticsCore.requireSet(controller)
        return controller
    }

    override fun getRenderer(): MessageRepository {
        val repository = (source as CrashlyticsCore).messageRepository
        CrashlyticsCore.requireSet(repository)
        return repository
    }

    /**
     * Removes only the first reference whose referent equals ic, then returns at once, so the
     * index shift from removeAt never reaches the loop.
     */
    fun onConnectionClosed(ic: G0.C_2) {
        val service = source as G0.K_2
        val size = service.i.size
        for (index in 0 until size) {
            if ((service.i[index] as WeakReference<*>).get() == ic) {
                service.i.removeAt(index)
                return
            }
        }
    }

    fun onEditCommands(list: ArrayList<*>?) {
        ((source as G0.K_2).e as J9.l_2<Any?, Any?>).invoke(list)
    }

    fun onImeAction(action: Int) {
        (source as G0.K_2).f.invoke(G0.k_2(action))
    }

    fun onKeyEvent(event: KeyEvent) {
        ((source as G0.K_2).j.value as BaseInputConnection).sendKeyEvent(event)
    }

    /**
     * Returns the parsed settings, or null when the file is missing or reading or parsing throws;
     * the exception is logged, not rethrown. Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = source as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as Throwable?)
                }
            } else {
                stream = FileInputStream(file)
                settings = JSONObject(A6.h_2.i(stream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including when stream was never opened and is still null.
            A6.h_2.b(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    fun getSessionData(): Storage {
        val storage = (source as CrashlyticsCore).storage
        CrashlyticsCore.requireValue(storage)
        return storage
    }

    fun getState(): SessionState {
        val state = (source as CrashlyticsCore).sessionState
        CrashlyticsCore.requireValue(state)
        return state
    }

    fun checkRenderer() {
        val repository = (source as CrashlyticsCore).messageRepository
        CrashlyticsCore.requireSet(repository)
        repository.check()
    }
}
