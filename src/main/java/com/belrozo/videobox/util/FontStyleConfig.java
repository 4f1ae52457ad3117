/*
 * Holds a text-style setup: a style key, a version, an enabled flag, command lists, a map of
 * TextStyleEntry by string, and a list of FontStyleItem protos. The constructors set everything
 * except the item list, which is filled only through replaceFontStyleItems. isSameStyle compares
 * two configs by key and item file paths. hasRenderableContent decides whether any key, matching
 * item type or extra command gives something to show.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import us.zoom.proguard.CollectionUtil;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.TextStyleEntry;

public class FontStyleConfig {
    public List<TextCommandHelper.TextCommandItem> commands;
    public boolean enabled;
    public List<TextCommandHelper.TextCommandGroup> extraCommands;
    public String styleKey;
    public long version;
    /**
     * This list object is never replaced, only cleared and refilled, so a list returned by
     * getFontStyleItems stays valid and sees later replacements.
     */
    public List<ZMsgProtos.FontStyleItem> fontStyleItems = new ArrayList<>();
    /**
     * Both constructors overwrite this initial map with their argument, which may be null.
     */
    public LinkedHashMap<String, TextStyleEntry> vsMap = new LinkedHashMap<>();

    /**
     * Passes null extra commands to the full constructor.
     */
    public FontStyleConfig(String str, long j, boolean z, List<TextCommandHelper.TextCommandItem> list, LinkedHashMap<String, TextStyleEntry> linkedHashMap) {
        this(str, j, z, list, linkedHashMap, null);
    }

    public void setStyleKey(String str) {
        this.styleKey = str;
    }

    public long getVersion() {
        return this.version;
    }

    public void setCommands(List<TextCommandHelper.TextCommandItem> list) {
        this.commands = list;
    }

    public FontStyleConfig(String str, long j, boolean z, List<TextCommandHelper.TextCommandItem> list, LinkedHashMap<String, TextStyleEntry> linkedHashMap, List<TextCommandHelper.TextCommandGroup> list2) {
        List<TextCommandHelper.TextCommandItem> list3 = list;
        // An empty command list becomes null, so a freshly built config holds either null or a
        // non-empty list. setCommands does not apply this rule.
        if (list3 != null && list3.size() <= 0) {
            list3 = null;
        }
        this.styleKey = str;
        this.version = j;
        this.enabled = z;
        this.commands = list3;
        this.vsMap = linkedHashMap;
        this.extraCommands = list2;
    }

    public void setVersion(long j) {
        this.version = j;
    }

    /**
     * Passing null makes addAll throw after the clear, which leaves the list empty.
     */
    public void replaceFontStyleItems(List<ZMsgProtos.FontStyleItem> list) {
        this.fontStyleItems.clear();
        this.fontStyleItems.addAll(list);
    }

    public List<ZMsgProtos.FontStyleItem> getFontStyleItems() {
        return this.fontStyleItems;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public List<TextCommandHelper.TextCommandGroup> getExtraCommands() {
        return this.extraCommands;
    }

    public void setExtraCommands(List<TextCommandHelper.TextCommandGroup> list) {
        this.extraCommands = list;
    }

    /**
     * Version, enabled flag, commands, vsMap and extra commands are ignored here. Two configs
     * count as the same when their keys match and their item file paths match position by
     * position.
     */
    public boolean isSameStyle(FontStyleConfig fontStyleConfig) {
        if (fontStyleConfig == null) {
            return false;
        }
        if (!(StringUtil.isSame(this.styleKey, fontStyleConfig.styleKey))) {
            return false;
        }
        if (this.fontStyleItems.size() != fontStyleConfig.fontStyleItems.size()) {
            return false;
        }
        int size = this.fontStyleItems.size();
        // The comparison depends on order: items with paths [a, b] and [b, a] are not the same
        // style, even though they hold the same set.
        for (int i = 0; i < size; i++) {
            ZMsgProtos.FontStyleItem fontStyleItem = this.fontStyleItems.get(i);
            ZMsgProtos.FontStyleItem fontStyleItem2 = fontStyleConfig.fontStyleItems.get(i);
            if (!(StringUtil.isSame(fontStyleItem.getFilePath(), fontStyleItem2.getFilePath()))) {
                return false;
            }
        }
        return true;
    }

    public String getStyleKey() {
        return this.styleKey;
    }

    public LinkedHashMap<String, TextStyleEntry> getVsMap() {
        return this.vsMap;
    }

    public List<TextCommandHelper.TextCommandItem> getCommands() {
        return this.commands;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns true as soon as one source gives content: a non-empty style key, then an item of a
     * listed type, then a non-empty extra command list.
     */
    public boolean hasRenderableContent() {
        if (!StringUtil.isEmptyOrNull(this.styleKey)) {
            return true;
        }
        for (ZMsgProtos.FontStyleItem item : this.fontStyleItems) {
            long type = item.getType();
            // Types are compared for exact equality, not as bit tests. An item whose type combines
            // two of these values, such as 16777216 + 8388608 = 25165824, does not match.
            if (type == 16777216 || type == 8388608 || type == 1048576 || type == 33554432) {
                return true;
            }
        }
        return !CollectionUtil.isEmpty((Collection) this.extraCommands);
    }
}
