package topic

/**
 * The topic list screen's way to the subscription details (locked content); the same directions
 * as ActionTopicListFragmentToSubscriptionDetailsFragment.
 */
typealias TopicListAction = app.topic.ActionTopicListFragmentToSubscriptionDetailsFragment
