package validation

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The e-mail address pattern the sign-up forms check against.
 */
object EmailPatterns {
    @JvmField
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}
