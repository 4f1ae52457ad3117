package app.compose2

import android.view.View
import api.OnceValue
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel
import data.resource.Resource
import data.resource.ResultStatus

/**
 * A callback chosen by [kind]:
 * - a row callback (position, item, view) given as a block, e.g. the quality rows of the download
 *   sheet;
 * - kind 27: receives the videos of the offline store (downloaded or on their way) and posts them
 *   to the dissection details' downloadEvent, which checks the download limit. [extra] is the
 *   product (BS) the check is made for.
 */
class DispatchingLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
    private val block: ((Int, Any?, View?) -> Unit)?,
) : (Any?) -> Unit, (Int, Any?, View?) -> Unit {

    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target, extra, null)

    constructor(block: (Int, Any?, View?) -> Unit) : this(-1, null, null, block)

    val product: String?
        get() = extra as String?

    override fun invoke(position: Int, item: Any?, view: View?) {
        block?.invoke(position, item, view)
    }

    override fun invoke(value: Any?) {
        when (kind) {
            27 -> {
                val viewModel = target as DissectionVideoDetailsViewModel
                val videos = (value as List<*>?).orEmpty()
                viewModel.downloadEvent.value = OnceValue(Resource(ResultStatus.SUCCESS, videos))
            }
            else -> block?.invoke(0, value, null)
        }
    }
}
