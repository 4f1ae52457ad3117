package constants

/** The state a topic filter selects (TopicFilterModel.state). */
typealias FilterStatus = app.constants.TopicState
