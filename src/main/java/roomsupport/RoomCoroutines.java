package roomsupport;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The coroutine entry points the hand-finished DAOs use, over Room's CoroutinesRoom: writes run in
 * a transaction, one-shot reads take a cancellation signal, observed queries become flows.
 */
public final class RoomCoroutines {
    private RoomCoroutines() {
    }

    /** Runs a write (insert/update/delete) in a transaction off the main thread. */
    public static <R> Object execute(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    /** Runs a one-shot read that is cancelled with the calling coroutine. */
    public static <R> Object executeCancellable(RoomDatabase db, CancellationSignal signal, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    /** A query re-run and emitted each time one of the tables changes. */
    public static <R> Flow<R> createFlow(RoomDatabase db, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }
}
