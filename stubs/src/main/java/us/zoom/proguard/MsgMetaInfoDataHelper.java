package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's MsgMetaInfoDataHelper (us.zoom.proguard, not served): fills a
 * template message's header from the message (a MessageDataHelper for that header).
 */
public interface MsgMetaInfoDataHelper extends MessageDataHelper {
}
