/*
 * Rebuilds the PDF-view fragment's navigation arguments from a Bundle. fromBundle reads each key
 * with its own rule: the render flag falls back to true, the web request model is required and
 * must not be null, and the video model and both titles become null when their keys are absent.
 * Problems with type or presence come out as exceptions rather than defaults.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

/**
 * Kotlin class for accessing navigation arguments in PdfViewFragment
 */
public data class PdfViewFragmentArgs(
	public val webArgs: WebViewRequestModel,
	public val isForPdfRender: Boolean,
	public val videoModel: Video?,
	public val subjectTitle: String?,
	public val topicTitle: String?,
) : androidx.navigation.NavArgs {

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): PdfViewFragmentArgs {
			var isForPdfRender: Boolean = true
			if (com.brightcove.player.analytics.b_2.u(bundle, "bundle", PdfViewFragmentArgs::class.java, "isForPdfRender")) {
				// The stored boolean is read only when the check above passes; otherwise
				// isForPdfRender keeps its default of true.
				isForPdfRender = bundle.getBoolean("isForPdfRender")
			}
			val webArgs: WebViewRequestModel
			if (bundle.containsKey("webArgs")) {
				// This test depends only on the class, so if WebViewRequestModel were neither
				// Parcelable nor Serializable, every call with the key present would throw.
				if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java) || Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
					// A key that is present but maps to null is rejected here, unlike videoModel,
					// which accepts null.
					webArgs = bundle.get("webArgs") as WebViewRequestModel?
						?: throw java.lang.IllegalArgumentException("Argument \"webArgs\" is marked as non-null but was passed a null value.")
				} else {
					throw java.lang.UnsupportedOperationException(WebViewRequestModel::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
				}
			} else {
				throw java.lang.IllegalArgumentException("Required argument \"webArgs\" is missing and does not have an android:defaultValue")
			}
			val videoModel: Video?
			if (bundle.containsKey("videoModel")) {
				if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
					// A present key holding null gives null, the same result as a missing key.
					videoModel = bundle.get("videoModel") as Video?
				} else {
					throw java.lang.UnsupportedOperationException(Video::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
				}
			} else {
				videoModel = null
			}
			// The titles are stored under snake_case keys while the properties use camelCase.
			val subjectTitle: String? = if (bundle.containsKey("subject_title"))
			bundle.getString("subject_title") else null
			val topicTitle = if (bundle.containsKey("topic_title"))
				bundle.getString("topic_title") else null
			return PdfViewFragmentArgs(webArgs, isForPdfRender, videoModel, subjectTitle, topicTitle)
		}
	}
}
