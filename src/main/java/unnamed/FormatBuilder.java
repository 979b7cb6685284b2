/*
 * Collects track format fields in public mutable slots, and build() passes the builder itself to
 * TrackFormat's constructor. The no-argument constructor marks most numeric fields as unset with
 * -1 and subsampleOffsetUs with Long.MAX_VALUE, and sets pixelWidthHeightRatio to 1.0 and
 * splitIndex to 1. The int constructor leaves every field at zero or null.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Builds {@link TrackFormat} instances. */
public final class FormatBuilder {

    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel;
    public CueSet cues;

    public DrmData drmInitData;
    public String sampleMimeType;
    public String codecs;
    public int maxInputSize;
    /**
     * Left null by both constructors, unlike metadata, which starts as an empty list.
     */
    public List initData;
    public long subsampleOffsetUs;
    public int width;
    public int height;
    public float frameRate;
    public float pixelWidthHeightRatio;
    public byte[] projectionData;
    public int stereoMode;
    public ColorDescription colorInfo;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public String containerMimeType;
    public int cryptoType;
    public int bitrate;

    public ImmutableList metadata;
    public int flags;
    public boolean spatialEnabled;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int audioSessionId;
    public int splitIndex;
    public int maxSubLayers;
    public String drmType;

    public int rotationDegrees;
    public int tileIndex;
    public int channelMaskPreset;
    public int stereoLayout;

    /** Creates a new instance with default values. */
    public FormatBuilder() {
        metadata = ImmutableList.of();
        height = -1;
        width = -1;
        maxInputSize = -1;
        bitrate = -1;
        subsampleOffsetUs = Long.MAX_VALUE;
        channelCount = -1;
        sampleRate = -1;
        pcmEncoding = -1;
        encoderDelay = -1;
        frameRate = -1.0f;
        // A ratio of 1.0 means square pixels, so an unset ratio stays neutral.
        pixelWidthHeightRatio = 1.0f;
        stereoMode = -1;
        encoderPadding = -1;
        maxSubLayers = -1;
        tileCountHorizontal = -1;
        tileCountVertical = -1;
        audioSessionId = -1;
        splitIndex = 1;
        tileIndex = -1;
        channelMaskPreset = -1;
        stereoLayout = 0;
        flags = 0;
    }

    public final TrackFormat build() {
        return new TrackFormat(this);
    }

    /** Creates an instance with every field left at its Java default. */
    public FormatBuilder(int unused) {}
}
