/*
 * Serves image requests whose URI has the file scheme and android_asset as its first path segment,
 * opening the asset path through the app's AssetManager and returning it as an okio source tagged
 * as a disk load.
 */
package app.image.asset

import android.content.Context
import android.content.res.AssetManager
import app.image.load.LoadResult
import java.io.IOException
import okio.source

class AndroidAssetRequestHandler(val context: Context) : RequestHandler() {

  var assets: AssetManager? = null
  val lock = Any()

  override fun canHandleRequest(data: Request): Boolean {
    val uri = data.uri!!
    return "file" == uri.scheme && "android_asset" == uri.pathSegments.getOrNull(0)
  }

  @Throws(IOException::class)
  override fun load(
    request: Request,
    networkPolicy: Int,
  ): LoadResult {
    // The AssetManager is fetched from the context on the first load only, checked again under the
    // lock, and then reused by every later load.
    if (assets == null) {
      synchronized(lock) {
        if (assets == null) {
          assets = context.assets
        }
      }
    }

    val stream = assets!!.open(getFilePath(request)).source()
    return LoadResult(stream, LoadSource.DISK)
  }

  companion object {
    private const val ASSET_PREFIX: Int = 22

    private fun getFilePath(request: Request): String {
      // Drops the first ASSET_PREFIX characters of the full URI string; the rest is the asset path
      // passed to AssetManager.open.
      return request.uri.toString().substring(ASSET_PREFIX)
    }
  }
}
