package cq;

/**
 * Stands in for okio.Timeout as the stream body hands it out (streams/Body.timeout()): a timeout
 * policy, none by default.
 */
public class k_2 extends okio.Timeout {
}
