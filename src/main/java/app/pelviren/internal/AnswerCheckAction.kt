package app.pelviren.internal

/**
 * One of the two things a test offering can do once an answer is checked (move on, or reveal the
 * answer); SelectionState.runFirstAction picks which one runs.
 */
typealias AnswerCheckAction = () -> Unit
