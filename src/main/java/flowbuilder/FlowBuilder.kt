package flowbuilder

/**
 * Turns one API call into a flow of Resource states; the shared network.FlowBuilder under the name
 * these callers use.
 */
typealias FlowBuilder = network.FlowBuilder
