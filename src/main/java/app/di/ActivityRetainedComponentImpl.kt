package app.di

/**
 * The activity-retained component under the name the view-model component takes it by.
 */
typealias ActivityRetainedComponentImpl = ActivityRetainedComponent
