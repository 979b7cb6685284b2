/*
 * Routes many callback interfaces onto one target object, whose real type is set by the
 * constructor used and, in several methods, by the variant number. Most methods cast target to the
 * type they need, so pairing a variant with the wrong target fails with ClassCastException only
 * when that method runs. The methods fall into groups that share nothing but target: RecyclerView
 * layout measurements, binding a RoomSQLiteQuery's arguments, Matroska element handlers that fill
 * a MatroskaExtractor's fields during parsing, PDF viewer (variant 9) and tab strip gestures, quiz
 * and game answers, course recommendation filtering, navigation drawer actions and download or
 * sync results. The Matroska handlers cooperate through the extractor's fields: B starts tracks
 * and resets block state, and p, G and n then write into them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.NicePdfViewer;
import com.zenvotro.nicev.NiceTabView;
import com.zenvotro.nicev.WrappedInputBox;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.navigation.NavigationView;
import com.google.common.base.Preconditions;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AboutActivity;
import com.gallatec.qualera.ProfileActivity;
import com.gallatec.qualera.RecommendCoursesActivity;
import com.gallatec.qualera.StartActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves one role. Gesture methods use the PDF viewer branch for variant 9 and the
 * tab strip branch for any other variant. The frame callbacks treat variant 14 as the
 * recommendation screen, b acts only for variant 8, and onDataLoaded separates variants 1, 13, 20
 * and everything else. Methods that never read variant, such as r, F, n, p and onQuestionAnswered,
 * depend on target alone.
 */
public final class ModuleAdapter implements ObjectProvider, ResponseSource, HorizontalBoundsCheckCallback, GestureListener, AnswerListener, ScaleListener, ZoomListener, FrameListener, MenuBuilderCallback, ViewerGestureCallback, ResultSink, ValueSupplier, SupportSQLiteQuery {

    /**
     * Final, and read by the branching methods on every call, so one instance cannot switch roles.
     * Values tested in this class are 1, 2, 8, 9, 13, 14, 15, 16 and 20; 25 and 26 are set by the
     * constructors.
     */
    public final int variant;
    /**
     * Public and mutable, so callers may swap it after construction. Its required type is decided
     * per call by the method and the variant, and nothing checks it before the cast.
     */
    public Object target;

    /**
     * General constructor: the caller must supply a target whose type matches every method that
     * will be called with this variant.
     */
    public ModuleAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Variant 25 wraps the preferences file itself as target. The marker file lives in the
     * no-backup directory, so a restore brings back the preferences but not the marker. Finding
     * preferences without a marker therefore means restored state, and that state is wiped before
     * use.
     */
    public ModuleAdapter(Context context) {
        variant = 25;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupDir = NoBackupFilesDirCompat.c(context);
        // A marker file in the no-backup directory reveals a restore from backup.
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, every later construction skips the whole check, so the clear
        // runs at most once per marker.
        if (!marker.exists()) {
            try {
                // createNewFile returns false when the file already exists, for example when
                // another caller created it between the exists check and this call; nothing is
                // cleared in that case.
                if (marker.createNewFile()) {
                    boolean empty;
                    // The lock is this new adapter instance, which no other thread can hold yet,
                    // so it only orders these reads and writes within this constructor.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the file is already empty when the
                            // constructor returns and the adapter is handed out.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so a failed marker creation is silent unless debug logging
                // is on for the tag, and the preferences stay untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * The flag is ignored and target stays null until a caller assigns it; any method that casts
     * target before then throws NullPointerException.
     */
    public ModuleAdapter(int variant, boolean flag) {
        this.variant = variant;
    }

    /**
     * Variant 26 gets a ValueStore and every other value gets a WebViewBridge, which is the type
     * onToggle casts target to.
     */
    public ModuleAdapter(int variant) {
        this.variant = variant;
        switch (variant) {
            case 26:
                target = new ValueStore(0);
                return;
            default:
                target = new WebViewBridge();
                return;
        }
    }

    private final void onScaleDetectorEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    private final void onScrollStart(float x, float y) {
    }

    private final void onScrollEnd(float x, float y) {
    }

    private final void onPanelPrepared(MenuBuilder menu) {
    }

    private final void onIdle() {
    }

    /**
     * Right limit of the usable area, the width minus the right padding: width 1080 with right
     * padding 24 gives 1056. o gives the matching left limit, and z and j give child edges
     * measured against these limits.
     */
    @Override
    public int r() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public String E() {
        return ((RoomSQLiteQuery) this.target).d;
    }

    /**
     * Argument slots start at 1, so slot 0 of each parallel array is never read, and the length of
     * g bounds the highest slot bound.
     */
    @Override
    public void F(SupportSQLiteProgram program) {
        RoomSQLiteQuery query = (RoomSQLiteQuery) this.target;
        int length = query.g.length;
        for (int index = 1; index < length; index++) {
            int type = query.g[index];
            // Each slot's type code picks which parallel array supplies the value and which
            // program method receives it; code 4 passes the blob before the index, code 5 passes
            // only the index, and any other code binds nothing for that slot.
            if (type == 1) {
                program.e(index, query.i[index]);
            } else if (type == 2) {
                program.c(index, query.j[index]);
            } else if (type == 3) {
                String value = query.o[index];
                program.o(index, value);
            } else if (type == 4) {
                byte[] blob = query.p[index];
                program.z(blob, index);
            } else if (type == 5) {
                program.g(index);
            }
        }
    }

    /**
     * Left limit of the usable area: the left padding alone, because the layout's left edge is at
     * 0.
     */
    @Override
    public int o() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Handles binary elements for the Matroska parser. Ids 161 and 163 walk the field O through 0,
     * 1 and 2 so that the per-block header is parsed once and sample writing can continue across
     * calls: O is 0 before the track number is read, 1 before the lacing header is read, and 2
     * while samples are written. Other ids copy raw bytes into the current track y or into
     * extractor fields, and any unlisted id throws ParserException.
     */
    public void n(int id, int contentSize, ExtractorInput input) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.target;
        VarintReader varintReader = extractor.b;
        SparseArray tracks = extractor.c;
        ParsableByteArray seekIdBuffer = extractor.k;
        ParsableByteArray scratch = extractor.i;
        if (id == 161 || id == 163) {
            // Only a fresh block reads the track number; when a call repeats with O at 1 or 2, it
            // reuses U and V from the earlier call.
            if (extractor.O == 0) {
                extractor.U = (int) varintReader.e(input, false, true, 8);
                // V is later subtracted from contentSize, so contentSize - V is treated as the
                // bytes left after the track number. Q is reset to the same value B gives E for id
                // 187.
                extractor.V = varintReader.b;
                extractor.Q = -9223372036854775807L;
                extractor.O = 1;
                scratch.K(0);
            }
            MatroskaTrack track = (MatroskaTrack) tracks.get(extractor.U);
            // A block for a track not in tracks is skipped in full and O returns to 0, so the next
            // block starts clean.
            if (track == null) {
                input.k(contentSize - extractor.V);
                extractor.O = 0;
                return;
            }
            // Throws NullPointerException if the track's a0 is still null, before any block bytes
            // are read for it.
            Preconditions.checkNotNull(track.a0);
            if (extractor.O == 1) {
                extractor.l(input, 3);
                // Bits 1 and 2 of the third header byte give the lacing mode 0 to 3: 0x00 gives 0,
                // 0x02 gives 1, 0x04 gives 2 and 0x06 gives 3.
                int lacing = (scratch.a[2] & 6) >> 1;
                // No lacing: one sample fills the payload after the 3 header bytes, so contentSize
                // 100 with V of 1 gives a sample of 96 bytes.
                if (lacing == 0) {
                    extractor.S = 1;
                    int[] sizes = extractor.T;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    extractor.T = sizes;
                    sizes[0] = (contentSize - extractor.V) - 3;
                } else {
                    extractor.l(input, 4);
                    // The fourth byte holds the sample count minus one, so the count ranges from 1
                    // to 256; a byte of 3 means 4 samples.
                    int sampleCount = (scratch.a[3] & 255) + 1;
                    extractor.S = sampleCount;
                    int[] sizes = extractor.T;
                    // T is reused between blocks and only reallocated when too small, growing to
                    // at least double its old length, so slots past S can hold stale sizes that
                    // are never read.
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    extractor.T = sizes;
                    if (lacing == 2) {
                        // Fixed-size lacing: all samples share the remaining size.
                        int remaining = (contentSize - extractor.V) - 4;
                        int count = extractor.S;
                        // Each sample gets the integer share of the payload after the 4 header
                        // bytes: 96 remaining bytes with 4 samples gives 24 each.
                        Arrays.fill(sizes, 0, count, remaining / count);
                    } else if (lacing == 1) {
                        // Xiph lacing: each size is a run of bytes ending with one below 255.
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int lastIndex;
                        int[] sampleSizes;
                        while (true) {
                            lastIndex = extractor.S - 1;
                            sampleSizes = extractor.T;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            // Every sample except the last gets a size from the header; the last
                            // gets what remains, so the loop stops at S - 1.
                            sampleSizes[sampleIndex] = 0;
                            while (true) {
                                int nextHeaderSize = headerSize + 1;
                                extractor.l(input, nextHeaderSize);
                                // headerSize is both the count of header bytes consumed and the
                                // index of the next unread byte in scratch.a. Bytes 255 then 10
                                // give a size of 265 and advance headerSize by 2.
                                int part = scratch.a[headerSize] & 255;
                                int size = extractor.T[sampleIndex] += part;
                                if (part != 255) {
                                    totalSize += size;
                                    sampleIndex++;
                                    headerSize = nextHeaderSize;
                                    break;
                                }
                                headerSize = nextHeaderSize;
                            }
                        }
                        // The last sample takes the payload left after the lacing header and the
                        // earlier samples: payload 1000, header 6 bytes and earlier sizes
                        // totalling 600 give 394.
                        sampleSizes[lastIndex] = ((contentSize - extractor.V) - headerSize) - totalSize;
                    } else if (lacing != 3) {
                        throw ParserException.a(null, "Unexpected lacing value: " + lacing);
                    } else {
                        // EBML lacing: sizes after the first are signed varint differences.
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int lastIndex;
                        int[] sampleSizes;
                        while (true) {
                            lastIndex = extractor.S - 1;
                            sampleSizes = extractor.T;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            sampleSizes[sampleIndex] = 0;
                            int readPosition = headerSize + 1;
                            extractor.l(input, readPosition);
                            // A zero first byte has no marker bit to give the varint length, so
                            // the block cannot be parsed.
                            if (scratch.a[headerSize] == 0) {
                                throw ParserException.a(null, "No valid varint length mask found");
                            }
                            int lengthIndex = 0;
                            int end;
                            long value;
                            while (true) {
                                if (lengthIndex >= 8) {
                                    value = 0L;
                                    end = readPosition;
                                    break;
                                }
                                // The first set bit, scanning from the top, gives the varint
                                // length: bit 0x80 means one byte, 0x40 two bytes and so on,
                                // lengthIndex being the count of extra bytes to read.
                                int mask = 1 << (7 - lengthIndex);
                                if ((scratch.a[headerSize] & mask) == 0) {
                                    lengthIndex++;
                                    continue;
                                }
                                end = readPosition + lengthIndex;
                                extractor.l(input, end);
                                // The marker bit is cleared and any extra bytes are appended
                                // big-endian: 0x8A gives 10, and 0x40 0x05 gives 5.
                                value = (~mask) & (scratch.a[headerSize] & 255);
                                for (; readPosition < end; readPosition++) {
                                    value = (value << 8) | (scratch.a[readPosition] & 255);
                                }
                                // Sizes after the first are signed differences, so a bias of
                                // 2^(7n-1) - 1 for an n-byte varint is subtracted: one byte 0xC0
                                // gives 64 - 63 = 1.
                                if (sampleIndex > 0) {
                                    value -= (1L << ((lengthIndex * 7) + 6)) - 1L;
                                }
                                break;
                            }
                            // The check stops a corrupt difference from wrapping when cast to int
                            // below.
                            if (value < -2147483648L || value > 2147483647L) {
                                throw ParserException.a(null, "EBML lacing sample size out of range.");
                            }
                            int size = (int) value;
                            int[] currentSizes = extractor.T;
                            // Each difference is added to the previous sample's size: a first size
                            // of 10 followed by a difference of 1 gives 10 and 11.
                            if (sampleIndex != 0) {
                                size += currentSizes[sampleIndex - 1];
                            }
                            currentSizes[sampleIndex] = size;
                            totalSize += size;
                            sampleIndex++;
                            headerSize = end;
                        }
                        sampleSizes[lastIndex] = ((contentSize - extractor.V) - headerSize) - totalSize;
                    }
                }
                byte[] header = scratch.a;
                // The first two header bytes form a signed 16-bit relative time; header[0] is a
                // signed byte, so its shift keeps the sign and 0xFF 0xFE gives -2.
                int highByte = header[0] << 8;
                int relativeTimecode = (header[1] & 255) | highByte;
                long clusterTime = extractor.M;
                // P is the cluster time M (set by id 231 in p) plus extractor.n of the relative
                // time, and every sample time below is derived from P.
                extractor.P = extractor.n(relativeTimecode) + clusterTime;
                // W is 1 when track.e equals 1, or when id is 163 and bit 0x80 of the third header
                // byte is set; id 161 never reads that bit.
                extractor.W = track.e != 1 && (id != 163 || (scratch.a[2] & 128) != 128) ? 0 : 1;
                extractor.O = 2;
                extractor.R = 0;
            }
            // Id 163 writes each sample and reports it straight away, then resets O to 0. R is a
            // field, so a call that throws mid-loop resumes at the same sample, and the header
            // steps are skipped because O is already 2.
            if (id == 163) {
                while (true) {
                    int sampleIndex = extractor.R;
                    if (sampleIndex >= extractor.S) {
                        break;
                    }
                    int written = extractor.o(input, track, extractor.T[sampleIndex], false);
                    long blockTime = extractor.P;
                    // Each sample's time is P plus R times track.f divided by 1000: f of 20000
                    // puts the third sample (R = 2) at P + 40.
                    extractor.i(track, ((extractor.R * track.f) / 1000) + blockTime, extractor.W, written, 0);
                    extractor.R++;
                }
                extractor.O = 0;
                return;
            }
            // Id 161 stores each o result back into T in place of the laced size and leaves O at
            // 2, unlike the 163 path.
            while (true) {
                int sampleIndex = extractor.R;
                if (sampleIndex < extractor.S) {
                    int[] sizes = extractor.T;
                    sizes[sampleIndex] = extractor.o(input, track, sizes[sampleIndex], true);
                    extractor.R++;
                } else {
                    return;
                }
            }
        } else if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    throw ParserException.a(null, "Unexpected id: " + id);
                                }
                                extractor.h(id);
                                byte[] projectionData = new byte[contentSize];
                                extractor.y.x = projectionData;
                                input.readFully(projectionData, 0, contentSize);
                            } else {
                                extractor.h(id);
                                byte[] privateData = new byte[contentSize];
                                extractor.y.l = privateData;
                                input.readFully(privateData, 0, contentSize);
                            }
                        } else {
                            // Seek id bytes are right-aligned in a zeroed 4-byte buffer, so the
                            // two bytes 0x12 0x34 become 00 00 12 34 and are stored in A; B resets
                            // A to -1 for id 19899.
                            Arrays.fill(seekIdBuffer.a, (byte) 0);
                            input.readFully(seekIdBuffer.a, 4 - contentSize, contentSize);
                            seekIdBuffer.N(0);
                            extractor.A = (int) seekIdBuffer.C();
                        }
                    } else {
                        // The key id becomes the track's crypto data with fixed mode 1 and zero
                        // counts; p checks the algorithm and cipher mode for ids 18401 and 18408.
                        byte[] keyId = new byte[contentSize];
                        input.readFully(keyId, 0, contentSize);
                        extractor.h(id);
                        extractor.y.k = new TrackCryptoData(keyId, 1, 0, 0);
                    }
                } else {
                    extractor.h(id);
                    byte[] compressionSettings = new byte[contentSize];
                    extractor.y.j = compressionSettings;
                    input.readFully(compressionSettings, 0, contentSize);
                }
            } else {
                extractor.h(id);
                MatroskaTrack currentTrack = extractor.y;
                int codecTag = currentTrack.h;
                // The config bytes are kept only for the two listed codec tags, which p stores in
                // y.h under id 16871; for any other tag the element is skipped unread.
                if (codecTag == 1685485123 || codecTag == 1685480259) {
                    byte[] configData = new byte[contentSize];
                    currentTrack.P = configData;
                    input.readFully(configData, 0, contentSize);
                    return;
                }
                input.k(contentSize);
            }
        } else if (extractor.O == 2) {
            MatroskaTrack blockTrack = (MatroskaTrack) tracks.get(extractor.U);
            int additionalId = extractor.X;
            ParsableByteArray additionalData = extractor.p;
            if (additionalId == 4 && "V_VP9".equals(blockTrack.c)) {
                additionalData.K(contentSize);
                input.readFully(additionalData.a, 0, contentSize);
            } else {
                input.k(contentSize);
            }
        }
    }

    /**
     * Handles element starts for the Matroska parser. It creates the current track y, resets
     * per-block and per-seek state, records the single segment's position and size, and emits an
     * unseekable map once. Ids 183, 187, 475249515 and 524531317 are acted on only while z is
     * false, as are ids 179, 240, 241 and 247 in p.
     */
    public void B(long contentPosition, long contentSize, int id) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.target;
        // j0 receives the seek map below, so this start handler throws NullPointerException before
        // any element is handled if it is missing.
        Preconditions.checkNotNull(extractor.j0);
        // Id 160 falls through to the end: it clears Y and Z, which p sets for ids 251 and 30114,
        // so block values never leak into the next block.
        if (id != 160) {
            if (id != 174) {
                if (id != 183) {
                    if (id != 187) {
                        if (id == 19899) {
                            extractor.A = -1;
                            extractor.B = -1L;
                            return;
                        } else if (id == 20533) {
                            extractor.h(id);
                            extractor.y.i = true;
                            return;
                        } else if (id == 21968) {
                            extractor.h(id);
                            extractor.y.z = true;
                            return;
                        } else if (id == 408125543) {
                            long segmentPosition = extractor.s;
                            // The segment start is recorded once: s at -1 accepts a first segment,
                            // the same position again is accepted, and any other position throws.
                            if (segmentPosition == -1 || segmentPosition == contentPosition) {
                                extractor.s = contentPosition;
                                extractor.r = contentSize;
                                return;
                            }
                            throw ParserException.a(null, "Multiple Segment elements not supported");
                        } else if (id != 475249515) {
                            if (id == 524531317 && !extractor.z) {
                                // When d is set and K is not -1, only J is set and z stays false,
                                // so the seek-related ids listed above are still handled;
                                // otherwise an unseekable map built from v is emitted and z turns
                                // true.
                                if (extractor.d && extractor.K != -1) {
                                    extractor.J = true;
                                    return;
                                }
                                extractor.j0.n(new UnseekableSeekMap(extractor.v));
                                extractor.z = true;
                                return;
                            }
                            return;
                        } else if (!extractor.z) {
                            extractor.D = true;
                            return;
                        } else {
                            return;
                        }
                    } else if (!extractor.z) {
                        extractor.g(id);
                        extractor.E = -9223372036854775807L;
                        return;
                    } else {
                        return;
                    }
                } else if (!extractor.z) {
                    extractor.g(id);
                    extractor.F = -1;
                    extractor.G = -1L;
                    extractor.H = -1L;
                    return;
                } else {
                    return;
                }
            } else {
                // A new track starts from fixed defaults each time, so no field from the previous
                // track carries over; p, G and n then overwrite these fields as the track's
                // elements arrive.
                MatroskaTrack track = new MatroskaTrack();
                track.n = -1;
                track.o = -1;
                track.p = -1;
                track.q = -1;
                track.r = -1;
                track.s = 0;
                track.t = -1;
                track.u = 0.0f;
                track.v = 0.0f;
                track.w = 0.0f;
                track.x = null;
                track.y = -1;
                track.z = false;
                track.A = -1;
                track.B = -1;
                track.C = -1;
                track.D = 1000;
                track.E = 200;
                track.F = -1.0f;
                track.G = -1.0f;
                track.H = -1.0f;
                track.I = -1.0f;
                track.J = -1.0f;
                track.K = -1.0f;
                track.L = -1.0f;
                track.M = -1.0f;
                track.N = -1.0f;
                track.O = -1.0f;
                track.Q = 1;
                track.R = -1;
                track.S = 8000;
                track.T = 0L;
                track.U = 0L;
                track.W = false;
                track.Y = true;
                track.Z = "eng";
                extractor.y = track;
                // a copies the DocType flag that G sets, so the DocType element must be handled
                // before the track starts for the flag to apply.
                track.a = extractor.w;
                return;
            }
        }
        extractor.Y = false;
        extractor.Z = 0L;
    }

    /**
     * Only the PDF viewer reacts: a new Matrix is the identity, so zoom and pan are reset to the
     * default before the pages are redrawn.
     */
    @Override
    public void onDoubleTap(float x, float y) {
        if (this.variant != 9) {
            return;
        }
        NicePdfViewer nicePdfViewer = (NicePdfViewer) this.target;
        nicePdfViewer.panMatrix = new Matrix();
        nicePdfViewer.renderPages(true);
    }

    /**
     * Variants 15 and 16 store the chosen faculties and states; every other variant sets the
     * competition level. Each branch then redraws the chips for the same values.
     */
    @Override
    public void updateFilters(List values) {
        int kind = this.variant;
        if (kind != 15) {
            if (kind != 16) {
                FilterOption option = (FilterOption) this.target;
                RecommendChoiceFragment fragment = option.fragment;
                // Only the first value is read, so an empty list throws. The level is the value's
                // position in LEVELS plus one, so the second entry gives 2, and onFrameError keeps
                // courses whose level is at or below it.
                fragment.recommendFilters.competitionLevel = ArrayUtils.indexOf(AppUtils.LEVELS, (String) values.get(0)) + 1;
                fragment.addItems(option.chipGroup, values);
                return;
            }
            SchoolFilterOption schoolOption = (SchoolFilterOption) this.target;
            RecommendChoiceFragment schoolFragment = schoolOption.fragment;
            schoolFragment.recommendFilters.states = values;
            schoolFragment.addItems(schoolOption.chipGroup, values);
            return;
        }
        FilterOption facultyOption = (FilterOption) this.target;
        RecommendChoiceFragment facultyFragment = facultyOption.fragment;
        facultyFragment.recommendFilters.faculties = values;
        facultyFragment.addItems(facultyOption.chipGroup, values);
    }

    /**
     * Handles string elements: ids 134, 21358 and 2274716 fill the current track y, id 17026
     * checks the document type, and any other id is ignored. The value in y.c is what n compares
     * with "V_VP9".
     */
    public void G(int id, String value) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.target;
        if (id != 134) {
            if (id != 17026) {
                if (id != 21358) {
                    if (id != 2274716) {
                        return;
                    }
                    extractor.h(id);
                    extractor.y.Z = value;
                    return;
                }
                extractor.h(id);
                extractor.y.b = value;
                return;
            }
            // Only the two listed document types pass; a null value fails both checks and also
            // throws. w then records whether the type is "webm", and B copies it into each new
            // track.
            if (!"webm".equals(value) && !"matroska".equals(value)) {
                throw ParserException.a(null, "DocType " + value + " not supported");
            }
            extractor.w = value.equals("webm");
            return;
        }
        extractor.h(id);
        extractor.y.c = value;
    }

    /**
     * Clearing selectedChoices here means that if onFrameEnd runs without onFrameError having
     * filled the map, it finds it empty and shows the no-course message.
     */
    @Override
    public void onFrameStart() {
        if (this.variant != 14) {
            return;
        }
        ((RecommendChoiceFragment) ((FragmentHolder) this.target).fragment).selectedChoices.clear();
    }

    /**
     * Scores one answer in the million game. The answered flag blocks a second tap on the same
     * question, the timer stops before scoring, and the result decides between the result dialog
     * and the next question.
     */
    @Override
    public void onQuestionAnswered(int option) {
        GameMillionFragment game = (GameMillionFragment) this.target;
        if (game.gameState.answered) {
            return;
        }
        game.timerTask.setRunning(false);
        GameSession session = game.gameState;
        // option is 0-based and the current answer id is 1-based.
        boolean correct = session.questions.getCurrentId() == option + 1;
        session.answered = true;
        // The game ends on a wrong answer, or on a right answer when the level equals the number
        // of prizes.
        session.finished = !correct;
        if (correct && session.level == session.prizes.length) {
            session.finished = true;
        }
        session.recordAnswer(correct);
        if (session.finished) {
            session.end();
        }
        GameSession current = game.gameState;
        if (correct) {
            // The last argument is true when the current prize equals the safe-level prize;
            // safeLevel is 1-based, so a safeLevel of 5 compares against prizes[4].
            current.playSound(game.getContext(), "right_click.wav", false, current.prize == current.prizes[current.safeLevel - 1]);
            ((OptionView) game.answerViews.get(option)).highlight();
        } else {
            current.playSound(game.getContext(), "wrong_click.wav", false, true);
            // A wrong pick recolours that option's background, and the correct option is
            // highlighted at index answer id - 1.
            SVGView optionSvg = ((OptionView) game.answerViews.get(option)).view;
            optionSvg.document.root.findScreen("back_grad").setAttribute(false, "fill", "url(#SVGID_ORANGE)");
            optionSvg.render(true);
            ((OptionView) game.answerViews.get(game.gameState.questions.getCurrentId() - 1)).highlight();
        }
        if (game.gameState.finished) {
            game.showResultDialog();
            return;
        }
        game.showNextQuestion();
    }

    public CornerSize m(CornerSize cornerSize) {
        // A RelativeCornerSize is returned as is; any other size is wrapped with the negated f() of target.
        if (cornerSize instanceof RelativeCornerSize) {
            return cornerSize;
        }
        return new AdjustedCornerSize(-((CornerOffsetShape) this.target).f(), cornerSize);
    }

    /**
     * Handles integer elements. Track ids call extractor.h and write into the current track y, so
     * they assume B has started one for id 174; parser ids update extractor fields; version and
     * algorithm ids throw ParserException when the value is not supported. Unlisted ids are
     * ignored.
     */
    public void p(int id, long value) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) this.target;
        // Ids 240 and 241 are handled only while z is false, and each keeps only the first value
        // after B resets H and G to -1 for id 183.
        if (id != 240) {
            if (id != 241) {
                if (id != 20529) {
                    if (id != 20530) {
                        switch (id) {
                            case 131:
                                // Track type values map as 1 to 2, 2 to 1, 17 to 3 and 33 to 5;
                                // any other value stores -1. The stored e is what n tests when it
                                // sets W.
                                int trackType = (int) value;
                                if (trackType != 1) {
                                    if (trackType != 2) {
                                        if (trackType != 17) {
                                            if (trackType != 33) {
                                                extractor.h(id);
                                                extractor.y.e = -1;
                                                return;
                                            }
                                            extractor.h(id);
                                            extractor.y.e = 5;
                                            return;
                                        }
                                        extractor.h(id);
                                        extractor.y.e = 3;
                                        return;
                                    }
                                    extractor.h(id);
                                    extractor.y.e = 1;
                                    return;
                                }
                                extractor.h(id);
                                extractor.y.e = 2;
                                return;
                            case 136:
                                extractor.h(id);
                                extractor.y.Y = value == 1;
                                return;
                            case 155:
                                // Q is set here from the element value and reset by n when a new
                                // block starts.
                                extractor.Q = extractor.n(value);
                                return;
                            case 159:
                                extractor.h(id);
                                extractor.y.Q = (int) value;
                                return;
                            case 176:
                                extractor.h(id);
                                extractor.y.n = (int) value;
                                return;
                            case 179:
                                if (!extractor.z) {
                                    extractor.g(id);
                                    extractor.E = extractor.n(value);
                                    return;
                                }
                                return;
                            case 186:
                                extractor.h(id);
                                extractor.y.o = (int) value;
                                return;
                            case 215:
                                extractor.h(id);
                                extractor.y.d = (int) value;
                                return;
                            case 231:
                                // M is the cluster time that n adds to each block's relative time.
                                extractor.M = extractor.n(value);
                                return;
                            case 238:
                                // X is the value n checks for 4 before storing block data for id
                                // 165.
                                extractor.X = (int) value;
                                return;
                            case 247:
                                if (!extractor.z) {
                                    extractor.g(id);
                                    extractor.F = (int) value;
                                    return;
                                }
                                return;
                            case 251:
                                // Y is set here and cleared by id 160 in B at each new block.
                                extractor.Y = true;
                                return;
                            case 16871:
                                extractor.h(id);
                                extractor.y.h = (int) value;
                                return;
                            case 16980:
                                if (value != 3) {
                                    throw ParserException.a(null, "ContentCompAlgo " + value + " not supported");
                                }
                                return;
                            case 17029:
                                // Only values 1 and 2 pass; values outside that range throw.
                                if (value < 1 || value > 2) {
                                    throw ParserException.a(null, "DocTypeReadVersion " + value + " not supported");
                                }
                                return;
                            case 17143:
                                if (value != 1) {
                                    throw ParserException.a(null, "EBMLReadVersion " + value + " not supported");
                                }
                                return;
                            case 18401:
                                if (value != 5) {
                                    throw ParserException.a(null, "ContentEncAlgo " + value + " not supported");
                                }
                                return;
                            case 18408:
                                if (value != 1) {
                                    throw ParserException.a(null, "AESSettingsCipherMode " + value + " not supported");
                                }
                                return;
                            case 21420:
                                // B becomes the element value shifted by the segment start s
                                // recorded in B: s of 100 and value 2000 give 2100.
                                extractor.B = value + extractor.s;
                                return;
                            case 21432:
                                // Stereo values map as 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any
                                // other value leaves y.y at its earlier value, -1 for a new track.
                                int stereoMode = (int) value;
                                extractor.h(id);
                                if (stereoMode == 0) {
                                    extractor.y.y = 0;
                                    return;
                                } else if (stereoMode == 1) {
                                    extractor.y.y = 2;
                                    return;
                                } else if (stereoMode == 3) {
                                    extractor.y.y = 1;
                                    return;
                                } else if (stereoMode != 15) {
                                    return;
                                } else {
                                    extractor.y.y = 3;
                                    return;
                                }
                            case 21680:
                                extractor.h(id);
                                extractor.y.q = (int) value;
                                return;
                            case 21682:
                                extractor.h(id);
                                extractor.y.s = (int) value;
                                return;
                            case 21690:
                                extractor.h(id);
                                extractor.y.r = (int) value;
                                return;
                            case 21930:
                                extractor.h(id);
                                extractor.y.X = value == 1;
                                return;
                            case 21938:
                                extractor.h(id);
                                MatroskaTrack track = extractor.y;
                                // This id sets y.z as well as y.p; ids 21947 here and 21968 in B
                                // also set y.z.
                                track.z = true;
                                track.p = (int) value;
                                return;
                            case 21998:
                                extractor.h(id);
                                extractor.y.g = (int) value;
                                return;
                            case 22186:
                                extractor.h(id);
                                extractor.y.T = value;
                                return;
                            case 22203:
                                extractor.h(id);
                                extractor.y.U = value;
                                return;
                            case 25188:
                                extractor.h(id);
                                extractor.y.R = (int) value;
                                return;
                            case 30114:
                                extractor.Z = value;
                                return;
                            case 30321:
                                extractor.h(id);
                                int projectionType = (int) value;
                                if (projectionType == 0) {
                                    extractor.y.t = 0;
                                    return;
                                } else if (projectionType == 1) {
                                    extractor.y.t = 1;
                                    return;
                                } else if (projectionType == 2) {
                                    extractor.y.t = 2;
                                    return;
                                } else if (projectionType != 3) {
                                    return;
                                } else {
                                    extractor.y.t = 3;
                                    return;
                                }
                            case 2352003:
                                extractor.h(id);
                                extractor.y.f = (int) value;
                                return;
                            case 2807729:
                                extractor.t = value;
                                return;
                            default:
                                // Ids without a case above fall into this second switch, which
                                // handles the colour ids 21945 to 21949.
                                switch (id) {
                                    case 21945:
                                        extractor.h(id);
                                        // Range value 1 stores 2 and 2 stores 1; any other value
                                        // leaves y.C unchanged.
                                        int range = (int) value;
                                        if (range != 1) {
                                            if (range != 2) {
                                                return;
                                            }
                                            extractor.y.C = 1;
                                            return;
                                        }
                                        extractor.y.C = 2;
                                        return;
                                    case 21946:
                                        extractor.h(id);
                                        // A -1 result from IsoColorMapping is not stored, so y.B
                                        // keeps its earlier value, -1 for a new track.
                                        int transfer = IsoColorMapping.g((int) value);
                                        if (transfer != -1) {
                                            extractor.y.B = transfer;
                                            return;
                                        }
                                        return;
                                    case 21947:
                                        extractor.h(id);
                                        // y.z is set even when the primaries value is not stored.
                                        extractor.y.z = true;
                                        int primaries = IsoColorMapping.f((int) value);
                                        if (primaries != -1) {
                                            extractor.y.A = primaries;
                                            return;
                                        }
                                        return;
                                    case 21948:
                                        extractor.h(id);
                                        extractor.y.D = (int) value;
                                        return;
                                    case 21949:
                                        extractor.h(id);
                                        extractor.y.E = (int) value;
                                        return;
                                    default:
                                        return;
                                }
                        }
                    } else if (value != 1) {
                        throw ParserException.a(null, "ContentEncodingScope " + value + " not supported");
                    }
                } else if (value != 0) {
                    throw ParserException.a(null, "ContentEncodingOrder " + value + " not supported");
                }
            } else if (!extractor.z) {
                extractor.g(id);
                if (extractor.G == -1) {
                    extractor.G = value;
                }
            }
        } else if (!extractor.z) {
            extractor.g(id);
            if (extractor.H == -1) {
                extractor.H = value;
            }
        }
    }

    /**
     * Child at the given index, read straight from the layout manager.
     */
    @Override
    public View x(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * Tap handling depends on variant: 2 toggles map regions in a quiz, 9 does nothing, and any
     * other variant selects a tab in the tab strip.
     */
    @Override
    public void onTap(float x, float y) {
        switch (this.variant) {
            case 2: {
                MapQuizFragment quiz = (MapQuizFragment) this.target;
                // Taps after completion, taps on no node and nodes without an id are all ignored.
                if (!quiz.quizState.completed) {
                    SvgNode node = quiz.mapView.findNodeAt(x, y);
                    if (node != null) {
                        String regionId = node.elementId;
                        if (regionId != null) {
                            RegionQuestion question = quiz.quizState.question;
                            ArrayList selected = question.selected;
                            ArrayList selection = question.selected;
                            // Ids are compared in upper case, so a tap on an already chosen region
                            // removes it. selected and selection are the same list.
                            if (selected.contains(regionId.toUpperCase())) {
                                String upperCase = regionId.toUpperCase();
                                if (selection.contains(upperCase)) {
                                    selection.remove(upperCase);
                                }
                            } else if (selection.size() != question.answers.size() && !selection.contains(regionId.toUpperCase())) {
                                selection.add(regionId.toUpperCase());
                            }
                            // For multi-answer questions an unsolved state shows the count still
                            // to pick: 3 answers with 1 chosen shows "Remaining 2".
                            if (question.answers.size() > 1 && !question.isSolved()) {
                                int remaining = question.answers.size() - selection.size();
                                AppSnackbar.g(quiz.mapView, "Remaining " + remaining, -1).h();
                            }
                            if (question.isSolved()) {
                                quiz.showResult();
                            } else {
                                quiz.resetHighlights();
                                quiz.highlightRegions("#F57C00", selection);
                            }
                        }
                    }
                }
                return;
            }
            case 9:
                break;
            default: {
                NiceTabView niceTabView = (NiceTabView) this.target;
                // tabIndexAt gives -1 when no tab was hit, which leaves the current tab unchanged,
                // so taps off the tabs never notify.
                int tabIndex = niceTabView.tabIndexAt(x, y);
                int previousIndex = niceTabView.currentTabIndex;
                if (tabIndex > -1) {
                    niceTabView.currentTabIndex = tabIndex;
                }
                int currentIndex = niceTabView.currentTabIndex;
                if (previousIndex != currentIndex) {
                    niceTabView.layoutTabs();
                    niceTabView.setCurrentTabIndex(currentIndex);
                    TabSelectListener tabSelectListener = niceTabView.tabListener;
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelected(currentIndex);
                    }
                }
                break;
            }
        }
    }

    /**
     * Casts target to MapQuizFragment whatever the variant, and zooms to the map renderer's bounds
     * with factor 0.98.
     */
    @Override
    public void zoomToFit() {
        MapQuizFragment quiz = (MapQuizFragment) this.target;
        quiz.zoomTo(quiz.mapRenderer.getBounds(), 0, 0.98f);
    }

    /**
     * Only variant 8 handles drawer items. A null target returns false; otherwise every item, even
     * an unmatched id, closes the drawer and returns true. Each item builds its own dialog or
     * starts an activity using the drawer layout's context.
     */
    @Override
    public boolean b(MenuBuilder menu, MenuItem item) {
        boolean handled = false;
        switch (this.variant) {
            case 8: {
                NavItemListener listener = (NavItemListener) this.target;
                if (listener != null) {
                    StartActivity activity = (StartActivity) listener;
                    View view = activity.drawerLayout;
                    Context context = view.getContext();
                    AlertDialogBuilderBase builder = new AlertDialogBuilderBase(context);
                    builder.setTitle(item.getTitle());
                    int itemId = item.getItemId();
                    AlertParams params = builder.a;
                    if (itemId == R.id.productKeyMenu) {
                        params.f = AppConfig.productKey;
                        builder.d("Copy", new ViewClickAction(view, 8));
                        builder.c("Close", null);
                        builder.f();
                    } else if (itemId == R.id.activationKeyMenu) {
                        // The activation key is read from the "act_key" preference with "" as the
                        // default, so a missing key is treated like an empty one.
                        String activationKey = ((SharedPreferences) PayloadBuilder.getInstance().preferences).getString("act_key", "");
                        // With no key, the dialog shows the not-activated message with only a
                        // Close button and no Copy action.
                        if (activationKey != null && activationKey.length() != 0) {
                            params.f = activationKey;
                            builder.d("Copy", new DialogClickListener(activationKey, 3, view, false));
                            builder.c("Close", null);
                        } else {
                            String message = AppConfig.appName + " " + context.getString(R.string.not_activated_title);
                            builder.d("Close", null);
                            params.f = message;
                        }
                        builder.f();
                    } else if (itemId == R.id.licenseMenu) {
                        // replacePlaceholders fills the [ProductKey] and [ProductVersion] markers
                        // in the licence text before it is shown.
                        params.f = AppConfig.replacePlaceholders("1. Your product key ([ProductKey]) is your Android Product ID.\n\n2. Your product key is obtained from information about your Phone/Tablet. Product key is needed to generate activation key.\n\n3. An activation key is a license code that unlocks all the functionality in this application. It is the activation key that you ultimately pay for.\n\n4. An activation key is meant for one Phone/Tablet. You cannot transfer your license to another Phone/Tablet even if you misplace this Phone/Tablet. You will not be given a new activation key if you misplace this Phone/Tablet.\n\n5. A product key WILL NOT CHANGE if you uninstall and reinstall. Consequently, your activation key will work after you enter it again.\n\n6. A product key WILL CHANGE if you flash your Phone/Tablet and reinstall. Consequently, your activation key will not work after flashing your Phone/Tablet.\n\n7. Your activation key will work only in version [ProductVersion]. You cannot use your activation key in later version.\n\n8. This license does not expire as long as your Phone/Tablet is not flashed/formatted/factory reset.\n\n9. Keep your Activation Key. You might need it after re-installation.");
                        builder.d("Got It", null);
                        builder.f();
                    } else if (itemId == R.id.likeusMenu) {
                        AppUtils.openUrl(context, AppConfig.likeUsLink);
                    } else if (itemId == R.id.feedbackMenu) {
                        FormDialogBuilder dialog = DialogFactory.createStyledDialog(context);
                        // The box width is a third of the screen width, capped at 400: a 900 px
                        // screen gives 300, so the comment box is 600 wide and 225 high.
                        int width = Math.min(400, DialogFactory.getScreenWidth() / 3);
                        String[] categories = "Commendation,Business,Error Report,Pricing,Others".split(",");
                        String feedbackType = context.getString(R.string.feedback_type);
                        dialog.form.addSpinner(feedbackType, 1.0F, width, categories, "Commendation", true, "category", null);
                        ((EditText) dialog.addInputBox("Comment", 1.0F, width * 2, "", true, "message").getInputBox())
                                .setHeight(width * 3 / 4);
                        dialog.setHeading(R.string.feedback_name);
                        dialog.setNegativeButton(R.string.cancel, null);
                        dialog.setPositiveButton(R.string.send, new DialogClickListener(dialog, 2, context, false));
                        dialog.f();
                    } else if (itemId == R.id.shareMenu) {
                        Object[] args = new Object[2];
                        // The share text is share_text formatted with the product name and a store
                        // link built from this app's package name.
                        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        String template = context.getString(R.string.share_text);
                        args[0] = AppConfig.productName;
                        args[1] = link;
                        CoreUtil.openLink(context, String.format(template, args), AppConfig.appName);
                    } else if (itemId == R.id.aboutQualeraMenu) {
                        context.startActivity(new Intent(context, AboutActivity.class));
                    } else if (itemId == R.id.ratingMenu) {
                        ArrayUtils.openStorePage(context, context.getPackageName());
                    } else if (itemId == R.id.uploadDataMenu) {
                        UserDataForm savedCodes = new UserDataForm(12);
                        // Uploading needs an activated product and a valid portal URL; each
                        // missing condition shows its own message instead of the form.
                        if (!AppConfig.activated) {
                            DialogFactory.showMessageDialog(context,
                                    "You have not activated this product. The core features have been disabled.",
                                    "Upload Results To Guardian Portal");
                        } else if (!AppConfig.guardianUrlValid) {
                            DialogFactory.showMessageDialog(context, "The guardian portal is not available yet in the current version.",
                                    "Upload Results To Guardian Portal");
                        } else {
                            FormDialogBuilder dialog = DialogFactory.createStyledDialog(context);
                            dialog.addNote("Guardian Codes (separate multiple entries by comma)", "");
                            dialog.a.k = false;
                            InputValidator validator = new InputValidator("Code");
                            validator.separator = ",";
                            validator.multiple = true;
                            PatternRule patternRule = new PatternRule();
                            patternRule.message = null;
                            // Each comma-separated code must be 4 to 16 ASCII letters or digits;
                            // the validator runs on every text change through ValidationWatcher.
                            patternRule.pattern = "^[a-zA-Z0-9]{4,16}$";
                            ((ArrayList) validator.patternRules).add(patternRule);
                            ValidationRule firstRule = new ValidationRule(0);
                            ((ArrayList) validator.rules).add(firstRule);
                            ValidationRule secondRule = new ValidationRule(1);
                            ((ArrayList) validator.rules).add(secondRule);
                            int boxHeight = context.getResources()
                                    .getDimensionPixelSize(R.dimen.wrapped_view_height);
                            // The saved codes prefill the box joined by ", ", so ["AB12", "CD34"]
                            // becomes "AB12, CD34", and an empty list gives an empty box.
                            Iterable codes = (List) savedCodes.primary;
                            StringBuilder builderText = new StringBuilder();
                            Iterator iterator = codes.iterator();
                            if (iterator.hasNext()) {
                                while (true) {
                                    builderText.append((CharSequence) iterator.next());
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    builderText.append((CharSequence) ", ");
                                }
                            }
                            WrappedInputBox box = dialog.addInputBox("", 1.0F, boxHeight, builderText.toString(), true, "");
                            EditText inputBox = (EditText) box.getInputBox();
                            inputBox.addTextChangedListener(new ValidationWatcher(inputBox, validator, box));
                            dialog.c("Cancel", null);
                            dialog.d("Upload", new UploadResultsAction(savedCodes, inputBox, validator, context));
                            dialog.setTitle("Upload Results To Guardian Portal");
                            dialog.f();
                        }
                    } else if (itemId == R.id.visitGuardianPortalMenu) {
                        if (!AppConfig.guardianUrlValid) {
                            DialogFactory.showMessageDialog(context, "The guardian portal is not available yet in the current version.",
                                    "Visit Guardian Portal");
                        } else {
                            AppUtils.openUrl(context, AppConfig.guardianUrl);
                        }
                    } else if (itemId == R.id.channelMenu) {
                        if (StringUtil.isEmpty(AppConfig.channelUrl)) {
                            DialogFactory.showMessageDialog(context, "The url is not available.", "Visit Page");
                        } else {
                            AppUtils.openUrl(context, AppConfig.channelUrl);
                        }
                    }
                    // Closing the drawer here runs for every item id, including ones that matched
                    // no branch above.
                    activity.drawerLayout.closeDrawers();
                    handled = true;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * Any variant but 8 treats target as the action bar: with the overflow menu open it reports
     * the panel closed; otherwise it reports the menu opened only if the window callback agrees to
     * prepare the panel.
     */
    @Override
    public void f(MenuBuilder menu) {
        if (this.variant != 8) {
            ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
            boolean overflowMenuShowing = actionBar.o.isOverflowMenuShowing();
            Window.Callback callback = actionBar.p;
            if (overflowMenuShowing) {
                callback.onPanelClosed(108, menu);
            } else if (callback.onPreparePanel(0, null, menu)) {
                callback.onMenuOpened(108, menu);
            }
        }
    }

    /**
     * For the tab strip this marks the pressed tab as focused, -1 when none was hit; for the PDF
     * viewer it stops any running fling.
     */
    @Override
    public void onLongPress(float x, float y) {
        if (this.variant != 9) {
            NiceTabView niceTabView = (NiceTabView) this.target;
            niceTabView.focusedTabIndex = niceTabView.tabIndexAt(x, y);
            niceTabView.invalidate();
            return;
        }
        ((NicePdfViewer) this.target).flingAnimator.cancel();
    }

    /**
     * The tab strip scrolls horizontally only; the PDF viewer pans in both directions when
     * scrolling is enabled.
     */
    @Override
    public void onScroll(float distanceX, float distanceY) {
        if (this.variant != 9) {
            NiceTabView niceTabView = (NiceTabView) this.target;
            float previousOffset = niceTabView.scrollOffset;
            niceTabView.scrollOffset = previousOffset - distanceX;
            // The offset is clamped to 0 through totalWidth minus the view width: totalWidth 1500,
            // width 1000, offset 400 and distanceX -200 give 600, clamped to 500. If the tabs are
            // narrower than the view, the offset stays at 0.
            niceTabView.scrollOffset = Math.max(0.0f, Math.min(niceTabView.scrollOffset, niceTabView.totalWidth - niceTabView.getWidth()));
            if (previousOffset != niceTabView.scrollOffset) {
                niceTabView.invalidate();
            }
            return;
        }
        NicePdfViewer nicePdfViewer = (NicePdfViewer) this.target;
        if (nicePdfViewer.scrollEnabled) {
            nicePdfViewer.panBy(distanceX, distanceY);
        }
    }

    @Override
    public void onScale(ScaleGestureDetector scaleGestureDetector) {
        if (this.variant != 9) {
            return;
        }
        NicePdfViewer nicePdfViewer = (NicePdfViewer) this.target;
        // maxDistance is used as the upper limit on the matrix scale; Float.MAX_VALUE means no
        // limit.
        float maxScale = nicePdfViewer.maxDistance;
        if (nicePdfViewer.scrollEnabled) {
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            float minFactor = nicePdfViewer.pageScale;
            // pageScale sets the smallest factor applied in one event, so a pinch cannot shrink
            // faster than that per callback.
            if (scaleFactor < minFactor) {
                scaleFactor = minFactor;
            }
            // Zooming in is ignored once the current scale is at or above the limit; zooming out
            // is always allowed.
            if (maxScale != Float.MAX_VALUE) {
                float[] values = new float[9];
                nicePdfViewer.panMatrix.getValues(values);
                float currentScale = values[0];
                if (scaleFactor > 1.0f && !(currentScale < maxScale)) {
                    return;
                }
            }
            if (scaleFactor != 1.0f) {
                nicePdfViewer.showIndicator = true;
                // The centre is computed with integer division before conversion, so a width of
                // 1081 gives 540. Translating to the origin, scaling and translating back scales
                // about the view centre.
                float centerX = nicePdfViewer.getWidth() / 2;
                float centerY = nicePdfViewer.getHeight() / 2;
                nicePdfViewer.panMatrix.postTranslate(-centerX, -centerY);
                nicePdfViewer.panMatrix.postScale(scaleFactor, scaleFactor);
                nicePdfViewer.panMatrix.postTranslate(centerX, centerY);
                float[] values = new float[9];
                nicePdfViewer.panMatrix.getValues(values);
                // Indices 0 and 4 are the x and y scale entries of the Matrix; both are capped at
                // the limit, so a scale of 2.8 with a limit of 3 and a factor of 1.2 gives 3
                // instead of 3.36.
                values[4] = values[0] = Math.min(maxScale, values[0]);
                nicePdfViewer.panMatrix.setValues(values);
                nicePdfViewer.renderPages(true);
            }
        }
    }

    @Override
    public void onFrameEnd() {
        int kind = this.variant;
        // For any variant other than 14, target must be a PendingTask. onFrameError loads the
        // classroom instead.
        if (kind != 14) {
            ((PendingTask) this.target).run();
            return;
        }
        // The recommend button is enabled again whether or not courses were found.
        RecommendChoiceFragment recommendChoiceFragment = (RecommendChoiceFragment) ((FragmentHolder) this.target).fragment;
        recommendChoiceFragment.recommendButton.setEnabled(true);
        if (recommendChoiceFragment.selectedChoices.size() == 0) {
            ArrayUtils.showInfo(recommendChoiceFragment.getContext(), "No course is found that match the information provided. Consider updating your information.", recommendChoiceFragment.getResources().getString(R.string.recommend_courses));
        } else {
            RecommendCoursesActivity activity = recommendChoiceFragment.activity;
            LinkedHashMap choices = recommendChoiceFragment.selectedChoices;
            // Results are handed to the activity, pageState becomes 2, and the main fragment is
            // replaced by the result fragment under the tag "result_fragment".
            activity.pageState = 2;
            activity.courseCache = choices;
            FragmentManagerCompat fragmentManager = activity.getFragmentManagerCompat();
            FragmentTransactionCompat transaction = new FragmentTransactionCompat(fragmentManager);
            transaction.replace(R.id.main_fragment, activity.secondaryFragment, "result_fragment");
            transaction.commit(false);
        }
    }

    /**
     * For variant 14 this builds the recommendation map from the filters: catalog name, then
     * faculty, then course name, then the matching items, in comparator order. Any other variant
     * only clears CatalogLoader.
     */
    @Override
    public void onFrameError() {
        int kind = this.variant;
        if (kind != 14) {
            CatalogLoader.clear();
            return;
        }
        RecommendChoiceFragment recommendChoiceFragment = (RecommendChoiceFragment) ((FragmentHolder) this.target).fragment;
        RecommendationFilter filters = recommendChoiceFragment.recommendFilters;
        LinkedHashMap choices = new LinkedHashMap<>();
        // The catalog index is loaded once and kept in CourseCache; later calls reuse it.
        if (CourseCache.index == null) {
            CourseCache.index = SchoolCatalog.loadIndex();
        }
        ArrayList keysList = AppUtils2.setToList(CourseCache.index.keySet());
        int keyCount = keysList.size();
        int keyIndex = 0;
        while (keyIndex < keyCount) {
            Object keyObject = keysList.get(keyIndex);
            keyIndex++;
            String key = (String) keyObject;
            LinkedHashMap byFaculty = new LinkedHashMap<>();
            // Each key's position in NAMES selects the catalog file, so NAMES and FILES must stay
            // in the same order.
            int catalogIndex = ArrayUtils.indexOf(SchoolCatalog.NAMES, key);
            SchoolCatalog catalog = CatalogLoader.load(SchoolCatalog.FILES[catalogIndex]);
            ArrayList matches = new ArrayList<>();
            ArrayList schools = catalog.schools;
            int schoolCount = schools.size();
            int schoolIndex = 0;
            while (schoolIndex < schoolCount) {
                Object schoolObject = schools.get(schoolIndex);
                schoolIndex++;
                ArrayList courses = ((SchoolInfo) schoolObject).courses;
                int courseCount = courses.size();
                int courseIndex = 0;
                while (courseIndex < courseCount) {
                    Object courseObject = courses.get(courseIndex);
                    courseIndex++;
                    SchoolItem next = (SchoolItem) courseObject;
                    SubjectRule subjectRule = next.subjectRule;
                    SubjectRule creditRule = next.creditRule;
                    // Courses lacking either rule are never matched.
                    if (subjectRule != null && creditRule != null) {
                        String faculty = next.faculty;
                        SchoolInfo schoolInfo = next.school;
                        boolean accepted = false;
                        // Empty faculty and state filters accept every course; otherwise the
                        // course's faculty or school location must be listed.
                        if (((List) filters.faculties).size() == 0 ? true : ArrayUtils.contains(faculty, (List) filters.faculties)) {
                            String location = schoolInfo.location;
                            if (((List) filters.states).size() == 0 ? true : ArrayUtils.contains(location, (List) filters.states)) {
                                ArrayList schoolCatList = schoolInfo.categories;
                                if (ArrayUtils.isEmpty(filters.catchmentArea) ? true : ArrayUtils.contains(filters.catchmentArea, schoolCatList)) {
                                    int level = next.level;
                                    // filters.competitionLevel is one more than the position in LEVELS,
                                    // and a course passes when its level is at or below it.
                                    if (filters.competitionLevel >= level) {
                                        SubjectRule examRule = next.subjectRule;
                                        boolean subjectsMatch;
                                        // English Language is always added to the chosen exam
                                        // subjects before the rule check; with no subjects chosen,
                                        // the check passes.
                                        if (((List) filters.jambSubjects).size() == 0) {
                                            subjectsMatch = true;
                                        } else {
                                            ArrayList required = new ArrayList<>();
                                            required.add("English Language");
                                            required.addAll((List) filters.jambSubjects);
                                            subjectsMatch = RecommendationFilter.satisfies(required, examRule);
                                        }
                                        if (subjectsMatch) {
                                            ArrayList optionalSubjects = next.optionalSubjects;
                                            ArrayList credits = new ArrayList<>();
                                            // Grades F fail, D and E pass, and anything else is a
                                            // credit. At most one optional subject with only a
                                            // pass may still count: with Physics optional and
                                            // grades Physics D and Maths B, both count.
                                            boolean allowOptional = optionalSubjects != null && optionalSubjects.size() > 0;
                                            for (String subject : (Set<String>) ((LinkedHashMap) filters.waecGrades).keySet()) {
                                                String grade = ((String) ((LinkedHashMap) filters.waecGrades).get(subject)).toUpperCase();
                                                // F fails, D and E pass, any other grade is a credit.
                                                String result;
                                                if (grade.equals("F")) {
                                                    result = "Fail";
                                                } else {
                                                    result = !grade.equals("E") && !grade.equals("D") ? "Credit" : "Pass";
                                                }
                                                if (result.equals("Credit")) {
                                                    credits.add(subject);
                                                } else if (allowOptional && optionalSubjects.contains(subject)) {
                                                    credits.add(subject);
                                                    allowOptional = false;
                                                }
                                            }
                                            if (RecommendationFilter.satisfies(credits, creditRule)) {
                                                String ownership = schoolInfo.ownership;
                                                // Owner filtering applies only when the owner filter
                                                // is non-empty and the school has an ownership
                                                // value; otherwise the course passes.
                                                if (((List) filters.owners).size() != 0 && !ArrayUtils.isEmpty(ownership)
                                                        ? ArrayUtils.contains(ownership, (List) filters.owners) : true) {
                                                    accepted = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (accepted) {
                            matches.add(next);
                        }
                    }
                }
            }
            // Sorting happens before grouping, and LinkedHashMap keeps insertion order, so each
            // course list and the faculty order follow the comparator.
            Collections.sort(matches, new ItemComparator(7));
            int matchCount = matches.size();
            int matchIndex = 0;
            while (matchIndex < matchCount) {
                Object matchObject = matches.get(matchIndex);
                matchIndex++;
                SchoolItem schoolItem = (SchoolItem) matchObject;
                String facultyName = schoolItem.faculty;
                String courseName = schoolItem.name;
                if (!byFaculty.containsKey(facultyName)) {
                    byFaculty.put(facultyName, new LinkedHashMap<>());
                }
                if (!((LinkedHashMap) byFaculty.get(facultyName)).containsKey(courseName)) {
                    ((LinkedHashMap) byFaculty.get(facultyName)).put(courseName, new ArrayList<>());
                }
                ((List) ((LinkedHashMap) byFaculty.get(facultyName)).get(courseName)).add(schoolItem);
            }
            // A catalog with no matches is left out of the result map.
            if (byFaculty.size() > 0) {
                choices.put(key, byFaculty);
            }
        }
        recommendChoiceFragment.selectedChoices = choices;
    }

    /**
     * The tab strip drops its focus mark; the PDF viewer runs flingMove on itself.
     */
    @Override
    public void clearSelection() {
        if (this.variant != 9) {
            NiceTabView niceTabView = (NiceTabView) this.target;
            niceTabView.focusedTabIndex = -1;
            niceTabView.invalidate();
            return;
        }
        NicePdfViewer.flingMove((NicePdfViewer) this.target);
    }

    /**
     * Only checked toggles reach the bridge; an uncheck is ignored.
     */
    public void onToggle(int index, boolean checked) {
        WebViewBridge webViewBridge = (WebViewBridge) this.target;
        if (checked) {
            webViewBridge.check(index);
        }
    }

    /**
     * Right edge of a child including its decoration and right margin: decorated right 500 and
     * margin 16 give 516; j gives the matching left edge.
     */
    @Override
    public int z(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public Object get() {
        return this.target;
    }

    /**
     * Cancel is forwarded to target, which must be a CancelHandler whatever the variant.
     */
    @Override
    public void onCancel() {
        ((CancelHandler) this.target).cancel();
    }

    /**
     * Left edge including decoration minus the left margin: decorated left 40 and margin 16 give
     * 24.
     */
    @Override
    public int j(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * Handles a finished request. Variant 1 updates a download view model, 13 refreshes the
     * profile name, 20 starts a fetch for a sync session, and any other variant treats target as a
     * second adapter whose target is the sync session.
     */
    @Override
    public void onDataLoaded(TextShareHelper textShareHelper) {
        int kind = this.variant;
        if (kind != 1) {
            if (kind != 13) {
                if (kind != 20) {
                    // On failure the result goes to the inner adapter's onDataLoaded, so that
                    // adapter's variant decides how the error is shown.
                    ModuleAdapter moduleAdapter = (ModuleAdapter) this.target;
                    SyncSession session = (SyncSession) moduleAdapter.target;
                    if (textShareHelper.success) {
                        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) ((Map) textShareHelper.response).get("data");
                        if (!linkedTreeMap.containsKey("url")) {
                            new LinkedTreeMap();
                            session.errorMessage = "No data to download";
                            session.finish(true);
                            return;
                        }
                        // A missing "url" key or a null formatted value ends the session with an
                        // error; otherwise the formatted value is imported serially.
                        String data = NumberFormatter.format(linkedTreeMap.get("url").toString());
                        if (data == null) {
                            new LinkedTreeMap();
                            session.errorMessage = "Invalid data downloaded";
                            session.finish(true);
                            return;
                        }
                        TaskRunner.runSerial(new ImportTask(data, 0), new OnDismissCallback(moduleAdapter, 18));
                        return;
                    }
                    moduleAdapter.onDataLoaded(textShareHelper);
                    return;
                }
                // On success a fetch starts for the session's id; on failure the message is stored
                // and the session ends.
                SyncSession syncSession = (SyncSession) this.target;
                if (textShareHelper.success) {
                    int sessionId = syncSession.sessionId;
                    SyncCallback syncCallback = new SyncCallback(syncSession, false);
                    TaskRunner.run(new FetchTask(sessionId), new TaskCallback(syncCallback, 2));
                    return;
                }
                syncSession.errorMessage = (String) textShareHelper.message;
                syncSession.finish(true);
                return;
            }
            ProfileActivity profileActivity = (ProfileActivity) ((ActivityHolder) this.target).activity;
            int defaultFlag = ProfileActivity.DEFAULT_FLAG;
            profileActivity.refreshUsername();
            return;
        }
        // On failure, failed is set before loading is cleared. On success, loading is cleared only
        // when there is no URL; when a URL is present, loading stays set while DownloadTask runs
        // with this adapter as its variant 7 callback.
        boolean success = textShareHelper.success;
        DownloadViewModel viewModel = (DownloadViewModel) this.target;
        AppMutableLiveData loading = viewModel.loading;
        AppMutableLiveData failed = viewModel.failed;
        if (!success) {
            viewModel.errorMessage = (String) textShareHelper.message;
            failed.h(Boolean.TRUE);
            loading.h(Boolean.FALSE);
        } else {
            Boolean bool = Boolean.FALSE;
            failed.h(bool);
            LinkedTreeMap linkedTreeMap2 = (LinkedTreeMap) ((Map) textShareHelper.response).get("data");
            if (!linkedTreeMap2.containsKey("url")) {
                loading.h(bool);
            } else {
                String url = linkedTreeMap2.get("url").toString();
                TaskRunner.run(new DownloadTask(url, 0), new TaskCallback(this, 7));
            }
        }
    }
}
