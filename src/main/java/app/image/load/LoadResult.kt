package app.image.load

import app.image.asset.LoadSource
import okio.Source

/**
 * A loaded image stream and where it came from.
 */
class LoadResult(@JvmField val source: Source, @JvmField val loadedFrom: LoadSource)
