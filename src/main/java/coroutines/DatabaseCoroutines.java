package coroutines;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import roomsupport.RoomCoroutines;

/** The same coroutine entry points as roomsupport.RoomCoroutines, under the name some DAOs use. */
public final class DatabaseCoroutines {
    private DatabaseCoroutines() {
    }

    /** Runs a write in a transaction off the main thread. */
    public static <R> Object execute(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return RoomCoroutines.execute(db, callable, continuation);
    }

    /** A query re-run and emitted each time one of the tables changes. */
    public static <R> Flow<R> createFlow(RoomDatabase db, String[] tableNames, Callable<R> callable) {
        return RoomCoroutines.createFlow(db, tableNames, callable);
    }
}
