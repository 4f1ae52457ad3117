package image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.ResourceContext

public class UriCacheKeyer : CacheKeyer {
  /**
   * Any data that is not a Uri throws ClassCastException; the key is never null.
   */
  override fun createCacheKey(`data`: Any, resourceContext: ResourceContext): String? {
    val uri = `data` as Uri
    // Resource URIs can resolve differently per night mode, so the key carries the night-mode bits.
    val uriString = if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      // For example, night mode adds the suffix "-32", day mode "-16".
      uri.toString() + '-' + (resourceContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    } else {
      uri.toString()
    }
    return uriString
  }
}
