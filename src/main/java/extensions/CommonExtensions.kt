package extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Shared helpers for views and request flows.
 */
object CommonExtensions {
    /**
     * Tints the compound drawables of [textView] (the option icons of the MCQ rows).
     */
    @JvmStatic
    fun setCompoundDrawableTint(textView: TextView, tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }

    /**
     * Runs a request flow on [context] while the returned LiveData is observed.
     */
    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>, context: CoroutineContext): LiveData<T> = flow.asLiveData(context)
}
