package network.progress

/**
 * The Retrofit builder of the singleton component, under the name the service cases cast to.
 */
typealias y0_2 = gq.y0_2
