/*
 * Binds one student feedback entry to a card. The photo is loaded with a placeholder, and the
 * name, feedback text and rating are set directly. The college, location and year fields are
 * joined into a single line, and any of them that is null is skipped.
 */
package adapterdelegates

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.StudentFeedbackBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.studentfeedback.StudentFeedback
import filters.ViewUtils

class StudentFeedbackDelegate(binding: StudentFeedbackBinding) :
    BindingViewHolder(binding) {
    override fun bind(
        clickListener: Any,
        data: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val clickListener = clickListener as IndexedObjectListener
        val data = data as StudentFeedback
        val viewBinding = viewBinding as StudentFeedbackBinding
        val binding = viewBinding
          // imageUrl is read without a null check on image, so each entry must carry an image
          // object.
          ViewUtils.loadImageWithPlaceholder(binding.studentImage,
              data.image.imageUrl,
              R.drawable.ic_image_placeholder,
          R.drawable.ic_image_placeholder)

        binding.nameText.text=data.name
        // College, location and year joined by commas
        val builder = StringBuilder()
        if (data.collage!=null)
        {
        builder.append(data.collage)
        builder.append(", ")
        }
        if (data.location!=null)
        {
        builder.append(data.location)
        builder.append(", ")
        }
        if (data.year!=null)
        {
        builder.append(data.year)
        }
      // Strips the trailing separator that is left when year is null but an earlier field was
      // present. For example, college "X" and location "Y" with no year build "X, Y, ", which
      // becomes "X, Y". If all three fields are null the builder stays empty and the line shows
      // nothing.
      if (builder.endsWith(", ")) builder.setLength(builder.length - 2)
      binding.yearText.text=builder
        binding.feedbackText.text=data.feedback
        // ratings is written to progress rather than to the rating property, so the value is read
        // against the bar's max.
        binding.ratingBar.progress=data.ratings

    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return StudentFeedbackDelegate(
            StudentFeedbackBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }

}
