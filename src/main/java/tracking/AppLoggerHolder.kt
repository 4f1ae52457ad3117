package tracking

/**
 * The app's debug log under the name the Adjust callbacks use.
 */
typealias AppLoggerHolder = logging.AppLoggerHolder
