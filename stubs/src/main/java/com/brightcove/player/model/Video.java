// Stand-in for com.brightcove.player.model.Video of the Brightcove Player SDK (not served by any
// registry): a video's id, name, free-form properties (sources, renditions, poster) and cue points.
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video {

    /** Keys of {@link #getProperties()}. */
    public static final class Fields {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String DESCRIPTION = "description";
        public static final String DURATION = "duration";
        public static final String STILL_IMAGE_URI = "stillImageUri";
        public static final String THUMBNAIL = "thumbnail";
        /** LinkedHashSet of the video's progressive {@link Rendition}s. */
        public static final String RENDITIONS = "renditions";
        /** Absolute path of the downloaded file, set on videos that come from the offline catalog. */
        public static final String OFFLINE_FILE = "offlineFile";

        private Fields() {
        }
    }

    private final Map<String, Object> properties;
    private final List<CuePoint> cuePoints;

    public Video(Map<String, Object> properties) {
        this(properties, null);
    }

    public Video(Map<String, Object> properties, List<CuePoint> cuePoints) {
        this.properties = properties != null ? properties : new HashMap<>();
        this.cuePoints = cuePoints != null ? cuePoints : new ArrayList<>();
    }

    public String getId() {
        return getStringProperty(Fields.ID);
    }

    public String getName() {
        return getStringProperty(Fields.NAME);
    }

    public String getDescription() {
        return getStringProperty(Fields.DESCRIPTION);
    }

    public String getStringProperty(String key) {
        Object value = properties.get(key);
        return value != null ? value.toString() : null;
    }

    /** The poster image address (STILL_IMAGE_URI), or null when it has none or is not a URI. */
    public java.net.URI getPosterImage() {
        return uriOf(getStringProperty(Fields.STILL_IMAGE_URI));
    }

    /** The thumbnail address (THUMBNAIL), or null when it has none or is not a URI. */
    public java.net.URI getThumbnail() {
        return uriOf(getStringProperty(Fields.THUMBNAIL));
    }

    private static java.net.URI uriOf(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new java.net.URI(value);
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public List<CuePoint> getCuePoints() {
        return Collections.unmodifiableList(cuePoints);
    }

    @Override
    public String toString() {
        return "Video{id=" + getId() + ", name=" + getName() + "}";
    }
}
