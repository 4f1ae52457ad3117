package enums

/** The state a topic filter selects (TopicFilterModel.state). */
typealias TopicFilterType = app.constants.TopicState
