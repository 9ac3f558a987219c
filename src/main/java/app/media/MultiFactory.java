/*
 * One class serving several small roles, chosen by the int kind: scoring codecs, releasing a
 * source holder's handle, describing an app's target SDK, rebuilding playback data objects from
 * Bundles, and supplying extractors. Most of the work is in fromBundle, which reads each object's
 * fields under its class's key constants and falls back to defaults when a key is absent. compare,
 * fromBundle and invoke switch on kind, while accept, describe and createExtractors behave the
 * same for every kind.
 */
package app.media;

import ads.AdGroupInfo;
import ads.AdPlaybackInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import bundles.BundleLists;

import callbacks.CallbackType;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;

import com.google.common.collect.b0_2;
import com.google.common.collect.e0_2;
import com.google.common.collect.h0_2;
import com.google.common.collect.z0_2;

import components.ComponentType;

import container.StreamExtractor;

import describers.ContextDescriber;

import extractor.ContainerExtractor;
import extractor.ExtractorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import player.BundleConvertible;
import player.BundleFactory;
import player.TrackFormat;

import preconditions.Conditions;

import primitives.IntArrayList;

import selection.GroupSelection;
import selection.TrackOverride;

import source.LoadData;
import source.LoadInfo;
import source.SourceHolder;
import source.TrackGroupData;
import source.TrackGroupList;

import text.CueData;

import util.ListenerEvent;
import util.Platform;
import util.ValueConsumer;

import video.ColorData;
import video.VideoSizeData;

public final class MultiFactory implements ListenerEvent, ExtractorFactory, ComponentType, CodecScorer,
        ValueConsumer, BundleFactory, CallbackType, ContextDescriber
{
    /**
     * Chooses the branch in compare, fromBundle and invoke; any value not matched by a case falls
     * to that switch's default branch, e.g. any kind other than 11 in compare.
     */
    public final int kind;

    public MultiFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * Scores one codec rather than comparing two. Kind 11 gives 1 to names starting with
     * OMX.google or c2.android, -1 to OMX.MTK.AUDIO.DECODER.RAW below API 26, and 0 to everything
     * else. The default branch gives 1 only to OMX.google names.
     */
    @Override
    public final int compare(final Object p0) {
        switch (this.kind) {
            case 11: {
                // software codecs rank first; one raw decoder ranks last below API level 26
                final CodecInfo info = (CodecInfo) p0;
                final Pattern pattern = CodecUtil.CODEC_PATTERN;
                final String name = info.name;
                // Worked cases: c2.android.aac.decoder scores 1; OMX.MTK.AUDIO.DECODER.RAW scores
                // -1 on API 25 but 0 on API 26.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Platform.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            default: {
                final CodecInfo info = (CodecInfo) p0;
                final Pattern pattern = CodecUtil.CODEC_PATTERN;
                // Unlike kind 11, names starting with c2.android score 0 here.
                return info.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * The argument must be a SourceHolder, or the cast throws ClassCastException before anything
     * is released.
     */
    @Override
    public final void accept(final Object o) {
        ((SourceHolder) o).handle.release();
    }

    /**
     * Returns the target SDK as decimal text, or an empty string when the context gives no
     * ApplicationInfo.
     */
    @Override
    public final String describe(final Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Rebuilds an object from a Bundle according to kind: 15 is a track group, 16 a list of track
     * groups, 17 ad playback info, 18 one ad group, 20 a cue, 23 a group selection, 24 a track
     * override, 26 color data, and any other value video size.
     */
    @Override
    public final BundleConvertible fromBundle(final Bundle bundle) {
        switch (this.kind) {
            case 15: {
                final ArrayList formatBundles = bundle.getParcelableArrayList(TrackGroupData.KEY_FORMATS);
                b0_2 formats;
                // Without a stored format list, z0_2.e is used; otherwise each nested Bundle
                // becomes a TrackFormat through TrackFormat.CREATOR.
                if (formatBundles == null) {
                    final e0_2 ignored = h0_2.b;
                    formats = z0_2.e;
                } else {
                    formats = BundleLists.fromBundleList(TrackFormat.CREATOR, formatBundles);
                }
                // A missing id falls back to an empty id, so the group is still built.
                final String id = bundle.getString(TrackGroupData.KEY_ID, "");
                final TrackFormat[] formatArray = (TrackFormat[]) formats.toArray(new TrackFormat[0]);
                return new TrackGroupData(id, formatArray);
            }
            case 16: {
                final ArrayList groupBundles = bundle.getParcelableArrayList(TrackGroupList.KEY_GROUPS);
                TrackGroupList groups;
                // A missing group list yields an empty TrackGroupList rather than null.
                if (groupBundles == null) {
                    final TrackGroupData[] groupArray = new TrackGroupData[0];
                    groups = new TrackGroupList(groupArray);
                } else {
                    final TrackGroupData[] groupArray = (TrackGroupData[]) BundleLists
                            .fromBundleList(TrackGroupData.CREATOR, groupBundles).toArray(new TrackGroupData[0]);
                    groups = new TrackGroupList(groupArray);
                }
                return groups;
            }
            case 17: {
                final ArrayList groupBundles = bundle.getParcelableArrayList(AdPlaybackInfo.KEY_AD_GROUPS);
                AdGroupInfo[] adGroups;
                if (groupBundles == null) {
                    adGroups = new AdGroupInfo[0];
                } else {
                    // Array order follows the stored list, so element i is built from the i-th
                    // nested Bundle by AdGroupInfo.CREATOR.
                    adGroups = new AdGroupInfo[groupBundles.size()];
                    for (int index = 0; index < groupBundles.size(); index++) {
                        adGroups[index] = (AdGroupInfo) AdGroupInfo.CREATOR.fromBundle((Bundle) groupBundles.get(index));
                    }
                }
                // Absent keys give a resume position of 0, the fixed content-duration default on
                // the next line, and no removed ad groups.
                final long adResumePosition = bundle.getLong(AdPlaybackInfo.KEY_AD_RESUME_POSITION, 0L);
                final long contentDuration = bundle.getLong(AdPlaybackInfo.KEY_CONTENT_DURATION, -9223372036854775807L);
                final int removedAdGroupCount = bundle.getInt(AdPlaybackInfo.KEY_REMOVED_AD_GROUP_COUNT, 0);
                return new AdPlaybackInfo(adGroups, adResumePosition, contentDuration, removedAdGroupCount);
            }
            case 18: {
                // Scalar fields have no explicit defaults, so a missing key reads as Bundle's own
                // 0, 0L or false.
                final long time = bundle.getLong(AdGroupInfo.KEY_TIME);
                final int count = bundle.getInt(AdGroupInfo.KEY_COUNT);
                final int originalCount = bundle.getInt(AdGroupInfo.KEY_ORIGINAL_COUNT);
                final ArrayList uriList = bundle.getParcelableArrayList(AdGroupInfo.KEY_URIS);
                final int[] storedStates = bundle.getIntArray(AdGroupInfo.KEY_STATES);
                final long[] storedDurations = bundle.getLongArray(AdGroupInfo.KEY_DURATIONS);
                final long contentResumeOffset = bundle.getLong(AdGroupInfo.KEY_CONTENT_RESUME_OFFSET);
                final boolean serverSideInserted = bundle.getBoolean(AdGroupInfo.KEY_SERVER_SIDE_INSERTED);
                // Missing arrays become empty arrays, so AdGroupInfo always gets non-null states,
                // uris and durations.
                final int[] states = storedStates == null ? new int[0] : storedStates;
                final Uri[] uris = uriList == null ? new Uri[0]
                        : (Uri[]) uriList.toArray(new Uri[0]);
                final long[] durations = storedDurations == null ? new long[0] : storedDurations;
                return new AdGroupInfo(time, count, originalCount, states, uris, durations, contentResumeOffset,
                        serverSideInserted);
            }
            case 20: {
                // Text, both alignments and the bitmap stay null when their keys are absent.
                final CharSequence storedText = bundle.getCharSequence(CueData.KEY_TEXT);
                final CharSequence text = storedText != null ? storedText : null;
                final Layout.Alignment storedAlignment =
                        (Layout.Alignment) bundle.getSerializable(CueData.KEY_TEXT_ALIGNMENT);
                final Layout.Alignment textAlignment = storedAlignment != null ? storedAlignment : null;
                final Layout.Alignment storedRowAlignment =
                        (Layout.Alignment) bundle.getSerializable(CueData.KEY_MULTI_ROW_ALIGNMENT);
                final Layout.Alignment multiRowAlignment = storedRowAlignment != null ? storedRowAlignment : null;
                final Bitmap storedBitmap = (Bitmap) bundle.getParcelable(CueData.KEY_BITMAP);
                final Bitmap bitmap = storedBitmap != null ? storedBitmap : null;
                // a value is only read when its paired key is present too
                final String lineKey = CueData.KEY_LINE;
                float line;
                int lineType;
                // Line and line type are read only as a pair; e.g. a bundle with a line value but
                // no line type leaves line at -3.4028235E38F and lineType at Integer.MIN_VALUE,
                // the same as having neither key.
                if (bundle.containsKey(lineKey)) {
                    final String lineTypeKey = CueData.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    } else {
                        line = -3.4028235E38F;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                final String lineAnchorKey = CueData.KEY_LINE_ANCHOR;
                // Single fields use the same fallbacks: Integer.MIN_VALUE for ints and
                // -3.4028235E38F for floats.
                final int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                final String positionKey = CueData.KEY_POSITION;
                final float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                final String positionAnchorKey = CueData.KEY_POSITION_ANCHOR;
                final int positionAnchor =
                        bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                final String textSizeKey = CueData.KEY_TEXT_SIZE;
                int textSizeType;
                float textSize;
                // Text size follows the same pairing rule as line: both keys must be present or
                // both values take their fallbacks.
                if (bundle.containsKey(textSizeKey)) {
                    final String textSizeTypeKey = CueData.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    } else {
                        textSizeType = Integer.MIN_VALUE;
                        textSize = -3.4028235E38F;
                    }
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38F;
                }
                final String sizeKey = CueData.KEY_SIZE;
                final float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                final String bitmapHeightKey = CueData.KEY_BITMAP_HEIGHT;
                final float bitmapHeight =
                        bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38F;
                final String windowColorKey = CueData.KEY_WINDOW_COLOR;
                int windowColor;
                boolean hasWindowColor;
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                    hasWindowColor = true;
                } else {
                    hasWindowColor = false;
                    windowColor = -16777216;
                }
                // windowColorSet is true only when the color key exists and the stored flag is
                // true; e.g. a true flag with no color key gives false, with the color left at
                // -16777216.
                final boolean windowColorSet =
                        !bundle.getBoolean(CueData.KEY_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
                final String verticalTypeKey = CueData.KEY_VERTICAL_TYPE;
                final int verticalType =
                        bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                final String shearKey = CueData.KEY_SHEAR_DEGREES;
                // Shear falls back to 0 degrees, unlike the other floats.
                final float shearDegrees = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0F;
                // Argument order differs from read order: textSizeType comes before textSize, and
                // windowColorSet before windowColor.
                return new CueData(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor,
                        position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet,
                        windowColor, verticalType, shearDegrees);
            }
            case 23: {
                // Group index and track type fall back to -1, so a bundle missing either fails the
                // checkArgument condition. getClass on the tracks array throws
                // NullPointerException when that key is absent.
                final int groupIndex = bundle.getInt(GroupSelection.KEY_GROUP_INDEX, -1);
                final int[] tracks = bundle.getIntArray(GroupSelection.KEY_TRACKS);
                final int trackType = bundle.getInt(GroupSelection.KEY_TRACK_TYPE, -1);
                Conditions.checkArgument(groupIndex >= 0 && trackType >= 0);
                tracks.getClass();
                return new GroupSelection(groupIndex, trackType, tracks);
            }
            case 24: {
                // Both the group Bundle and the tracks array are required; getClass throws
                // NullPointerException if either is missing.
                final Bundle groupBundle = bundle.getBundle(TrackOverride.KEY_TRACK_GROUP);
                groupBundle.getClass();
                final TrackGroupData group = (TrackGroupData) TrackGroupData.CREATOR.fromBundle(groupBundle);
                final int[] tracks = bundle.getIntArray(TrackOverride.KEY_TRACKS);
                tracks.getClass();
                List trackList;
                // An empty track array maps to Collections.emptyList(); otherwise an IntArrayList
                // is built over offsets 0 to the array's length.
                if (tracks.length == 0) {
                    trackList = Collections.emptyList();
                } else {
                    final int length = tracks.length;
                    trackList = new IntArrayList(0, length, tracks);
                }
                return new TrackOverride(group, trackList);
            }
            case 26: {
                final Object colorSpaceKey = ColorData.KEY_COLOR_SPACE;
                // Absent color values fall back to -1, and getByteArray returns null when there is
                // no HDR static info.
                final int colorSpace = bundle.getInt(ColorData.KEY_COLOR_SPACE, -1);
                final int colorRange = bundle.getInt(ColorData.KEY_COLOR_RANGE, -1);
                final int colorTransfer = bundle.getInt(ColorData.KEY_COLOR_TRANSFER, -1);
                final byte[] hdrStaticInfo = bundle.getByteArray(ColorData.KEY_HDR_STATIC_INFO);
                return new ColorData(colorSpace, hdrStaticInfo, colorRange, colorTransfer);
            }
            default: {
                // Missing width, height and rotation fall back to 0 and pixel ratio to 1.0; the
                // constructor takes pixelRatio before height.
                final int width = bundle.getInt(VideoSizeData.KEY_WIDTH, 0);
                final int height = bundle.getInt(VideoSizeData.KEY_HEIGHT, 0);
                final int rotation = bundle.getInt(VideoSizeData.KEY_UNAPPLIED_ROTATION, 0);
                final float pixelRatio = bundle.getFloat(VideoSizeData.KEY_PIXEL_RATIO, 1.0F);
                return new VideoSizeData(width, pixelRatio, height, rotation);
            }
        }
    }

    /**
     * Each call builds a new one-element array holding a new StreamExtractor.
     */
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[] { new StreamExtractor() };
    }

    /**
     * Every kind only dereferences the listener, so a null argument throws NullPointerException
     * and nothing else happens.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                ((AnalyticsCallback) o).getClass();
                return;
            }
            case 1: {
                ((AnalyticsCallback) o).getClass();
                return;
            }
            default: {
                ((AnalyticsCallback) o).getClass();
                return;
            }
        }
    }

    /**
     * Only kind is kept; the event time, load info and load data are not retained.
     */
    public MultiFactory(final PlaybackEventTime eventTime, final LoadInfo loadInfo, final LoadData loadData,
            final int kind) {
        this.kind = kind;
    }

    /**
     * The Uri and map are ignored, so the result matches createExtractors().
     */
    @Override
    public ContainerExtractor[] createExtractors(final Uri uri, final Map map) {
        return createExtractors();
    }
}
