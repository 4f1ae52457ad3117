/*
 * Gathers many small callbacks behind one class, where the number given to the constructor picks
 * the behaviour of each interface method it implements. provide, accept, apply, fromBundle, score
 * and create each read that same number on their own, so one value can mean unrelated things in
 * each method. fromBundle rebuilds media metadata, ratings, timeline periods and windows, track
 * groups and ad state from Android Bundles. Nested pieces are rebuilt through the creator objects
 * that other classes expose. The Adjust listener methods only log, and createExtractor picks a
 * media stream reader from a format's MIME type.
 */
package api2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.z3_2;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.belrozo.videobox.view.sip.coverview.PBXVoicemailListCoverView;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import ads.AdGroup;
import ads.AdState;

import analytics.EventCollector;
import analytics.PlaybackListener;

import chunk.BundledExtractor;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecSelector;

import collect.ImmutableSeq;
import collect.ListCursor;
import collect.ListSupport;
import collect.RegularList;

import common.FragmentViewModels;

import components.LazyValue;
import app.fenleto.ProviderFactory;
import app.fenleto.QualifiedKey;

import executors.SharedExecutor;

import extractor.StreamExtractor;
import extractor.TrackSink;

import formats.FormatCreator;

import functional.Mapper;

import generic.GenericReader;
import generic.ParsedBoxes;
import generic.ParsedTrack;

import handlers.ChunkHandler;

import matroska.MatroskaReader;

import player.BasicRating;
import player.BooleanRating;
import player.BundleCreator;
import player.BundleStorable;
import player.FloatRating;
import player.LiveSettings;
import player.MediaEntry;
import player.MediaInfo;
import player.MetadataBuilder;
import player.RatingBase;
import player.ScaledRating;
import player.TimelinePeriod;
import player.TimelineWindow;
import player.TrackFormat;
import player.TrackGroupInfo;

import rawcc.RawCcReader;

import session.Releasable;
import session.SessionEvents;

import source.FormatGroup;
import source.FormatGroupArray;
import source.SourceHolder;

import strings.TextUtil;

import tracking.AppLoggerHolder;

import us.zoom.proguard.InstanceProvider;
import us.zoom.proguard.LinkSpanHelper;
import us.zoom.proguard.ValueSupplier;

import util.EventFlags;
import util.IterationCallback;
import util.MimeHelper;
import util.Platform;
import util.TimeSource;
import util.ValueConsumer;

import library.version.LibraryVersion;
import library.version.LibraryVersionReport;
import versions.VersionRegistry;

public final class DispatchHandler implements OnAttributionChangedListener, OnEventTrackingSucceededListener, OnEventTrackingFailedListener, OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener, OnDeeplinkResponseListener, LinkSpanHelper.LinkClickListener, ValueSupplier, Mapper, BundleCreator, IterationCallback, ValueConsumer, Releasable, ChunkHandler, CodecScorer, ProviderFactory {
    /**
     * Branch selector, fixed at construction with no setter, so one instance keeps one behaviour
     * for its lifetime. A value a method does not list falls to that method's default branch. For
     * example, 7 gives the primary instance in provide, a ScaledRating in fromBundle and a version
     * report in create.
     */
    public final int type;

    public DispatchHandler(int i) {
        this.type = i;
    }

    @Override
    public Object provide() {
        // Only 7 and 8 are named here; every other value, including 0, returns the fallback
        // instance.
        switch (this.type) {
            case 7:
                return InstanceProvider.primary();
            case 8:
                return InstanceProvider.secondary();
            default:
                return InstanceProvider.fallback();
        }
    }

    @Override
    public void onLinkClick(View view, String url, String label) {
        // Passes all three arguments unchanged to the static handler on the voicemail list cover
        // view.
        PBXVoicemailListCoverView.handleLinkClick(view, url, label);
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        PlaybackListener listener = (PlaybackListener) obj;
    }

    /**
     * Pairs a reader chosen by MIME type with the given id and format, or returns null for a text
     * type that has no reader. flagged only matters on the GenericReader path, where it becomes
     * flag value 4 instead of 0; arrayList and output likewise reach only that reader.
     */
    public static BundledExtractor createExtractor(int i, TrackFormat format, boolean flagged, ArrayList arrayList, TrackSink output) {
        StreamExtractor extractor;
        String mimeType = format.mimeType;
        // Text types are checked first: only the exact string application/x-rawcc gets a reader,
        // and any other text type returns null.
        boolean isText = MimeHelper.isTextType(mimeType);
        if (!isText) {
            // This is a prefix match, so parameters after the type still count.
            // video/webm;codecs=vp9 takes the MatroskaReader path, while video/mp4, or a null MIME
            // type not classed as text, falls to GenericReader.
            if (mimeType == null || !(mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
                extractor = new GenericReader(flagged ? 4 : 0, null, arrayList, output);
            } else {
                extractor = new MatroskaReader(1);
            }
        } else if (!"application/x-rawcc".equals(mimeType)) {
            return null;
        } else {
            extractor = new RawCcReader(format);
        }
        return new BundledExtractor(extractor, i, format);
    }

    @Override
    public void accept(Object obj) {
        // 16, 17 and 18 each fire one SessionEvents notification. Any other value treats the
        // argument as a SourceHolder and releases its source, so an argument of the wrong type
        // throws ClassCastException.
        switch (this.type) {
            case 16:
                ((SessionEvents) obj).onLoaded();
                return;
            case 17:
                ((SessionEvents) obj).onRestored();
                return;
            case 18:
                ((SessionEvents) obj).onRemoved();
                return;
            default:
                ((SourceHolder) obj).source.release();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Type 0 wraps a TimeSource in a new EventCollector; every other type hands back the
        // argument itself, only cast to ParsedTrack.
        switch (this.type) {
            case 0:
                return new EventCollector((TimeSource) obj);
            default:
                ParsedTrack track = (ParsedTrack) obj;
                int flags = ParsedBoxes.flags;
                return track;
        }
    }

    @Override
    public BundleStorable fromBundle(Bundle bundle) {
        // Shared by the track-group branch (13) and the group-array branch (26) to rebuild
        // FormatGroup entries.
        DispatchHandler groupCreator = FormatGroup.creator;
        int type = this.type;
        // Only the ad-state branch (27) uses this, as its loop counter.
        int index = 0;
        switch (type) {
            // Each field is read under the key that MediaInfo.keyFor gives for its number. An
            // absent key leaves the CharSequence, Uri or Bundle field null.
            case 0: {
                MetadataBuilder builder = new MetadataBuilder();
                builder.title = bundle.getCharSequence(MediaInfo.keyFor(0));
                builder.artist = bundle.getCharSequence(MediaInfo.keyFor(1));
                builder.albumTitle = bundle.getCharSequence(MediaInfo.keyFor(2));
                builder.albumArtist = bundle.getCharSequence(MediaInfo.keyFor(3));
                builder.displayTitle = bundle.getCharSequence(MediaInfo.keyFor(4));
                builder.subtitle = bundle.getCharSequence(MediaInfo.keyFor(5));
                builder.description = bundle.getCharSequence(MediaInfo.keyFor(6));
                builder.mediaUri = (Uri) bundle.getParcelable(MediaInfo.keyFor(7));
                byte[] byteArray = bundle.getByteArray(MediaInfo.keyFor(10));
                // The artwork type is boxed so that a missing key stays null instead of becoming
                // the 0 that getInt would return.
                Integer artworkType = bundle.containsKey(MediaInfo.keyFor(29)) ? Integer.valueOf(bundle.getInt(MediaInfo.keyFor(29))) : null;
                // Cloned so the built MediaInfo does not share the array still held by the Bundle.
                builder.artworkData = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.artworkDataType = artworkType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaInfo.keyFor(11));
                builder.writer = bundle.getCharSequence(MediaInfo.keyFor(22));
                builder.composer = bundle.getCharSequence(MediaInfo.keyFor(23));
                builder.conductor = bundle.getCharSequence(MediaInfo.keyFor(24));
                builder.genre = bundle.getCharSequence(MediaInfo.keyFor(27));
                builder.compilation = bundle.getCharSequence(MediaInfo.keyFor(28));
                builder.station = bundle.getCharSequence(MediaInfo.keyFor(30));
                builder.extras = bundle.getBundle(MediaInfo.keyFor(1000));
                boolean hasUserRating = bundle.containsKey(MediaInfo.keyFor(8));
                // Both ratings are rebuilt through RatingBase.creator. If the key is present but
                // its bundle is null, the rating is left unset.
                DispatchHandler ratingCreator = RatingBase.creator;
                if (hasUserRating) {
                    Bundle ratingBundle = bundle.getBundle(MediaInfo.keyFor(8));
                    if (ratingBundle != null) {
                        builder.userRating = (RatingBase) ratingCreator.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaInfo.keyFor(9))) {
                    Bundle ratingBundle = bundle.getBundle(MediaInfo.keyFor(9));
                    if (ratingBundle != null) {
                        builder.overallRating = (RatingBase) ratingCreator.fromBundle(ratingBundle);
                    }
                }
                // Numeric fields are assigned only when their key exists. Whatever the builder
                // already holds therefore survives an absent key, instead of being overwritten
                // with getInt's 0.
                if (bundle.containsKey(MediaInfo.keyFor(12))) {
                    builder.trackNumber = bundle.getInt(MediaInfo.keyFor(12));
                }
                if (bundle.containsKey(MediaInfo.keyFor(13))) {
                    builder.totalTrackCount = bundle.getInt(MediaInfo.keyFor(13));
                }
                if (bundle.containsKey(MediaInfo.keyFor(14))) {
                    builder.folderType = bundle.getInt(MediaInfo.keyFor(14));
                }
                if (bundle.containsKey(MediaInfo.keyFor(15))) {
                    builder.isPlayable = bundle.getBoolean(MediaInfo.keyFor(15));
                }
                if (bundle.containsKey(MediaInfo.keyFor(16))) {
                    builder.recordingYear = bundle.getInt(MediaInfo.keyFor(16));
                }
                if (bundle.containsKey(MediaInfo.keyFor(17))) {
                    builder.recordingMonth = bundle.getInt(MediaInfo.keyFor(17));
                }
                if (bundle.containsKey(MediaInfo.keyFor(18))) {
                    builder.recordingDay = bundle.getInt(MediaInfo.keyFor(18));
                }
                if (bundle.containsKey(MediaInfo.keyFor(19))) {
                    builder.releaseYear = bundle.getInt(MediaInfo.keyFor(19));
                }
                if (bundle.containsKey(MediaInfo.keyFor(20))) {
                    builder.releaseMonth = bundle.getInt(MediaInfo.keyFor(20));
                }
                if (bundle.containsKey(MediaInfo.keyFor(21))) {
                    builder.releaseDay = bundle.getInt(MediaInfo.keyFor(21));
                }
                if (bundle.containsKey(MediaInfo.keyFor(25))) {
                    builder.discNumber = bundle.getInt(MediaInfo.keyFor(25));
                }
                if (bundle.containsKey(MediaInfo.keyFor(26))) {
                    builder.totalDiscCount = bundle.getInt(MediaInfo.keyFor(26));
                }
                return new MediaInfo(builder);
            }
            case 1: {
                // Key "0" (Integer.toString(0, 36)) must hold rating type 1. A missing key reads
                // as -1 and fails the checkArgument guard.
                boolean isFloatType = bundle.getInt(Integer.toString(0, 36), -1) == 1;
                FragmentViewModels.checkArgument(isFloatType);
                float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1.0f, which is also the default when key "1" is absent, selects the unrated
                // constructor. Example: {"0": 1, "1": 3.5f} gives FloatRating(3.5f), and {"0": 1}
                // gives FloatRating().
                return value == -1.0f ? new FloatRating() : new FloatRating(value);
            }
            case 6: {
                // Reads the same type key the specific branches check, and passes the whole bundle
                // on so each delegate rechecks it. Type 0 goes to BasicRating, 1 to FloatRating, 2
                // to ScaledRating and 3 to BooleanRating. Anything else, including a missing key
                // read as -1, throws IllegalArgumentException with the number in its message.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                RatingBase rating;
                if (ratingType == 0) {
                    rating = (RatingBase) BasicRating.creator.fromBundle(bundle);
                } else if (ratingType == 1) {
                    rating = (RatingBase) FloatRating.creator.fromBundle(bundle);
                } else if (ratingType == 2) {
                    rating = (RatingBase) ScaledRating.creator.fromBundle(bundle);
                } else if (ratingType == 3) {
                    rating = (RatingBase) BooleanRating.creator.fromBundle(bundle);
                } else {
                    throw new IllegalArgumentException(TextUtil.concat(31, "Unknown RatingType: ", ratingType));
                }
                return rating;
            }
            case 7: {
                boolean isScaledType = bundle.getInt(ScaledRating.keyFor(0), -1) == 2;
                FragmentViewModels.checkArgument(isScaledType);
                // The maximum defaults to 5 when absent, and a value of -1.0f selects the unrated
                // constructor that keeps only the maximum. Example: type 2, max 10, value 7f gives
                // ScaledRating(7f, 10).
                int maxValue = bundle.getInt(ScaledRating.keyFor(1), 5);
                float value = bundle.getFloat(ScaledRating.keyFor(2), -1.0f);
                return value == -1.0f ? new ScaledRating(maxValue) : new ScaledRating(value, maxValue);
            }
            case 8: {
                boolean isBooleanType = bundle.getInt(BooleanRating.keyFor(0), -1) == 3;
                FragmentViewModels.checkArgument(isBooleanType);
                // When the rated flag is false, the boolean stored under key 2 is ignored and an
                // unrated BooleanRating is returned.
                boolean isRated = bundle.getBoolean(BooleanRating.keyFor(1), false);
                return isRated ? new BooleanRating(bundle.getBoolean(BooleanRating.keyFor(2), false)) : new BooleanRating();
            }
            case 10: {
                int windowIndex = bundle.getInt(TimelinePeriod.keyFor(0), 0);
                // An absent duration defaults to the same large negative constant used below for
                // other absent times, not to 0; position in window defaults to 0.
                long durationUs = bundle.getLong(TimelinePeriod.keyFor(1), -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(TimelinePeriod.keyFor(2), 0L);
                boolean isPlaceholder = bundle.getBoolean(TimelinePeriod.keyFor(3));
                Bundle adBundle = bundle.getBundle(TimelinePeriod.keyFor(4));
                // A missing ad bundle becomes the shared AdState.empty rather than null, so the
                // period always gets an ad state object.
                AdState adState = adBundle != null ? (AdState) AdState.creator.fromBundle(adBundle) : AdState.empty;
                TimelinePeriod period = new TimelinePeriod();
                // Both leading arguments are passed as null; only the index, timing, ad state and
                // placeholder flag come from the bundle.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
                return period;
            }
            case 11: {
                Bundle entryBundle = bundle.getBundle(TimelineWindow.keyFor(1));
                MediaEntry entry = entryBundle != null ? (MediaEntry) MediaEntry.creator.fromBundle(entryBundle) : null;
                long presentationStartMs = bundle.getLong(TimelineWindow.keyFor(2), -9223372036854775807L);
                long windowStartMs = bundle.getLong(TimelineWindow.keyFor(3), -9223372036854775807L);
                long elapsedRealtimeMs = bundle.getLong(TimelineWindow.keyFor(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(TimelineWindow.keyFor(5), false);
                boolean isDynamic = bundle.getBoolean(TimelineWindow.keyFor(6), false);
                Bundle liveBundle = bundle.getBundle(TimelineWindow.keyFor(7));
                LiveSettings liveSettings = liveBundle != null ? (LiveSettings) LiveSettings.creator.fromBundle(liveBundle) : null;
                boolean placeholder = bundle.getBoolean(TimelineWindow.keyFor(8), false);
                long defaultPositionUs = bundle.getLong(TimelineWindow.keyFor(9), 0L);
                long durationUs = bundle.getLong(TimelineWindow.keyFor(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(TimelineWindow.keyFor(11), 0);
                int lastPeriodIndex = bundle.getInt(TimelineWindow.keyFor(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(TimelineWindow.keyFor(13), 0L);
                TimelineWindow window = new TimelineWindow();
                // The window always gets TimelineWindow.defaultUid and a null third argument. The
                // entry and live settings stay null when their nested bundles are absent.
                window.set(TimelineWindow.defaultUid, entry, null, presentationStartMs, windowStartMs, elapsedRealtimeMs, isSeekable, isDynamic, liveSettings, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // placeholder is not a parameter of set, so it is assigned after the call.
                window.placeholder = placeholder;
                return window;
            }
            case 13: {
                // The group is required: getClass() throws NullPointerException when it is null,
                // before group.length is read below.
                FormatGroup group = (FormatGroup) FragmentViewModels.fromNullableBundle(groupCreator, bundle.getBundle(TrackGroupInfo.keyFor(0)));
                group.getClass();
                int[] intArray = bundle.getIntArray(TrackGroupInfo.keyFor(1));
                // Missing support and selection arrays are replaced by zero-filled arrays of the
                // group's length, so they line up with its tracks. For a group of 3 formats this
                // gives {0,0,0} and {false,false,false}; adaptive support defaults to -1.
                int[] defaultSupport = new int[group.length];
                if (intArray == null) {
                    intArray = defaultSupport;
                }
                int adaptiveSupport = bundle.getInt(TrackGroupInfo.keyFor(2), -1);
                boolean[] booleanArray = bundle.getBooleanArray(TrackGroupInfo.keyFor(3));
                boolean[] defaultSelected = new boolean[group.length];
                if (booleanArray == null) {
                    booleanArray = defaultSelected;
                }
                return new TrackGroupInfo(group, intArray, adaptiveSupport, booleanArray);
            }
            case 25: {
                FormatCreator formatCreator = TrackFormat.creator;
                // Key "0" holds a list of format bundles, each rebuilt through
                // TrackFormat.creator. An absent list gives a group with no formats, and an absent
                // id under key "1" gives the empty string.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ListCursor cursor = ListSupport.emptyCursor;
                ImmutableSeq emptyList = RegularList.empty;
                ImmutableSeq formats = parcelableArrayList != null ? FragmentViewModels.fromBundleList(formatCreator, parcelableArrayList) : emptyList;
                String string = bundle.getString(Integer.toString(1, 36), "");
                return new FormatGroup(string, (TrackFormat[]) formats.toArray(new TrackFormat[0]));
            }
            case 26: {
                FormatGroupArray emptyArray = FormatGroupArray.empty;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableSeq emptyList = RegularList.empty;
                // Same pattern one level up: each listed bundle becomes a FormatGroup through the
                // shared group creator, and a missing list gives zero groups.
                ImmutableSeq groups = parcelableArrayList != null ? FragmentViewModels.fromBundleList(groupCreator, parcelableArrayList) : emptyList;
                return new FormatGroupArray((FormatGroup[]) groups.toArray(new FormatGroup[0]));
            }
            case 27: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdState.keyFor(1));
                AdGroup[] adGroups;
                // Ad groups are rebuilt in list order, so each array position matches its saved
                // order; a missing list gives zero groups.
                if (parcelableArrayList == null) {
                    adGroups = new AdGroup[0];
                } else {
                    adGroups = new AdGroup[parcelableArrayList.size()];
                    while (index < parcelableArrayList.size()) {
                        adGroups[index] = (AdGroup) AdGroup.creator.fromBundle((Bundle) parcelableArrayList.get(index));
                        index++;
                    }
                }
                long resumePositionUs = bundle.getLong(AdState.keyFor(2), 0L);
                long contentDurationUs = bundle.getLong(AdState.keyFor(3), -9223372036854775807L);
                // getInt returns 0 when this key is absent.
                int removedGroupCount = bundle.getInt(AdState.keyFor(4));
                // The first constructor argument is always null here.
                return new AdState(null, adGroups, resumePositionUs, contentDurationUs, removedGroupCount);
            }
            default: {
                // Any type not listed above rebuilds an AdGroup. The count defaults to -1, while
                // time and resume duration default to 0. Null arrays become empty arrays, so no
                // array argument passed to the constructor is null.
                long timeUs = bundle.getLong(AdGroup.keyFor(0));
                int count = bundle.getInt(AdGroup.keyFor(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(AdGroup.keyFor(2));
                int[] states = bundle.getIntArray(AdGroup.keyFor(3));
                long[] durations = bundle.getLongArray(AdGroup.keyFor(4));
                long resumeDurationUs = bundle.getLong(AdGroup.keyFor(5));
                boolean serverSide = bundle.getBoolean(AdGroup.keyFor(6));
                int[] stateArray = states == null ? new int[0] : states;
                Uri[] uriArray = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                long[] durationArray = durations == null ? new long[0] : durations;
                return new AdGroup(timeUs, count, stateArray, uriArray, durationArray, resumeDurationUs, serverSide);
            }
        }
    }

    @Override
    public int score(Object obj) {
        // Type 21 gives 1 to names starting with OMX.google or c2.android, and -1 to one specific
        // codec name only when the SDK level is below 26. Every other name scores 0. Example:
        // c2.android.aac.decoder scores 1 here but 0 in the default branch, which only knows the
        // OMX.google prefix.
        switch (this.type) {
            case 21: {
                CodecInfo codecInfo = (CodecInfo) obj;
                Pattern pattern = CodecSelector.pattern;
                String name = codecInfo.name;
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                return (Platform.sdkInt >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            }
            default: {
                CodecInfo codecInfo = (CodecInfo) obj;
                Pattern pattern = CodecSelector.pattern;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Object create(z3_2 container) {
        // Cases 0 to 2 read ExecutorsRegistrar.a, c and b in that order, so 1 and 2 are not
        // alphabetical. Case 3 returns the SharedExecutor singleton instead.
        switch (this.type) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3: {
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            }
            case 4:
                // Types 4 to 6 hand the container straight to the matching registrar's static
                // factory.
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseMessagingRegistrar.a(container);
            default: {
                // Any other type builds a report from the set of LibraryVersion entries obtained
                // from the container, plus the process-wide VersionRegistry.
                Set versions = container.f(QualifiedKey.of(LibraryVersion.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the unlocked read skips locking once the registry
                // exists. The second read inside the lock stops two threads that both saw null
                // from each creating a registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new LibraryVersionReport(versions, registry);
            }
        }
    }

    @Override // com.adjust.sdk.OnEventTrackingFailedListener
    public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        // All six Adjust callbacks only write a debug line under one shared tag, using each
        // object's string form, and none changes any state.
        AppLoggerHolder.logger.d("Adjust-Event-Track", "Event failure data: " + adjustEventFailure);
    }

    @Override // com.adjust.sdk.OnEventTrackingSucceededListener
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        AppLoggerHolder.logger.d("Adjust-Event-Track", "Event success data: " + adjustEventSuccess);
    }

    @Override // com.adjust.sdk.OnSessionTrackingFailedListener
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
        AppLoggerHolder.logger.d("Adjust-Event-Track", "Session failure data: " + adjustSessionFailure);
    }

    @Override // com.adjust.sdk.OnSessionTrackingSucceededListener
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
        AppLoggerHolder.logger.d("Adjust-Event-Track", "Session success data: " + adjustSessionSuccess);
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        AppLoggerHolder.logger.d("Adjust-Event-Track", "Attribution: " + adjustAttribution);
    }

    @Override // com.adjust.sdk.OnDeeplinkResponseListener
    public boolean launchReceivedDeeplink(Uri uri) {
        AppLoggerHolder.logger.d("Adjust-Event-Track", "Deep link URL: " + uri);
        // Returning true after logging lets the Adjust SDK go on and open the deep link.
        return true;
    }
}
