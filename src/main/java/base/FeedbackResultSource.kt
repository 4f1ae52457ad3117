package base

/**
 * The request behind the feedback screen's result: the shared CallbackDispatcher, whose case 11
 * sends the content feedback (FeedbackViewModel.repository.sendFeedback).
 */
typealias FeedbackResultSource = app.ui.base.CallbackDispatcher
