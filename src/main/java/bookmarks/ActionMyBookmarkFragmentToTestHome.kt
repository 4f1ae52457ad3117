/*
 * Navigation directions from the bookmark screen to the tests home. actionId names the navigation
 * action, and arguments packs testType under the key "test_type" in the form its class supports.
 */
package bookmarks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

/**
 * From a custom test bookmark to the tests home, opened on the given kind of test.
 */
data class ActionMyBookmarkFragmentToTestHome(val testType: TestOfferingType) : NavDirections {
    override val actionId: Int = R.id.action_myBookmarkFragment_to_testFragment

    /**
     * The getter builds a new Bundle on each read.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch is chosen from TestOfferingType's class at run time, Parcelable first: an
            // enum type that does not implement Parcelable is Serializable through java.lang.Enum
            // and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putParcelable("test_type", testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putSerializable("test_type", testType as Serializable)
            } else {
                // Thrown only when arguments is read, not when the directions object is created.
                throw UnsupportedOperationException(TestOfferingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
