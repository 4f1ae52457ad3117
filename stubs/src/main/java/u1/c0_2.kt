package u1

import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

/**
 * Stands in for merged library statics: s = androidx.lifecycle viewModelScope; k and j = Room
 * (room-ktx) CoroutinesRoom.execute: k runs the callable in a transaction, j runs a query that a
 * cancelled coroutine cancels through the CancellationSignal.
 */
object c0_2 {

    @JvmStatic
    fun s(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    suspend fun <R> k(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    suspend fun <R> j(db: RoomDatabase, cancellationSignal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, cancellationSignal, callable)
}
