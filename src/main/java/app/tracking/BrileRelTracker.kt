package app.tracking

/**
 * The CRM lead-event repository under the name RegisterBrileRelEventLambda uses.
 */
typealias BrileRelTracker = BrileRelRepository
