package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's EmojiHelper (us.zoom.proguard, not served): isOnlyEmoji tells a
 * text made of emoji only (and spaces) from other text, by the characters' Unicode types.
 */
public final class EmojiHelper {
    private static final EmojiHelper INSTANCE = new EmojiHelper();

    private EmojiHelper() {
    }

    @NonNull
    public static EmojiHelper getInstance() {
        return INSTANCE;
    }

    public boolean isOnlyEmoji(@Nullable CharSequence text) {
        if (text == null || text.toString().trim().isEmpty()) {
            return false;
        }
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            int type = Character.getType(cp);
            boolean emojiPart = type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                    || cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F) || (cp >= 0x1F3FB && cp <= 0x1F3FF);
            if (!emojiPart && !Character.isWhitespace(cp)) {
                return false;
            }
        }
        return true;
    }
}
