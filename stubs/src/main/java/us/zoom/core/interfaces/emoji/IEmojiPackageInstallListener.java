package us.zoom.core.interfaces.emoji;

/**
 * Stands in for the meeting SDK's us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener (not
 * served): progress of the emoji image package download.
 */
public interface IEmojiPackageInstallListener {
    void onEmojiPkgDownload();

    void onEmojiPkgDownloadFailed();

    void onEmojiPkgInstalled();
}
