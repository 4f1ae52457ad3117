package app.torvalin

import com.zentatra.medace.R

/**
 * The topic filters of the help / FAQ screen. All shows every entry; the others match an entry's
 * topic. value is the topic's string resource id, the same id a TorvaLinModel keeps in
 * supportState.
 */
enum class TorvaLinState(val value: Int) {
    All(R.string.all),
    Content(R.string.content),
    Subscription(R.string.subscription),
    Refund(R.string.refund)
}
