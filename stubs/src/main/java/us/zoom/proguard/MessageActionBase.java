package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's MessageActionBase (us.zoom.proguard, not served): the type of an
 * owner of message dialogs (MessageActionHelper is one).
 */
public interface MessageActionBase {
}
