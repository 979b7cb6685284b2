/*
 * One class serves several unrelated roles that share three untyped slots, entries, order and
 * index, whose meaning depends on which constructor or caller filled them. As a complex color it
 * holds a gradient Shader or a ColorStateList inflated from XML, plus a default color. As a quiz
 * deck it holds filtered questions, a play order of deck positions and a cursor. As a seek helper
 * it holds frame bounds, a timestamp tracker and a sync word. It can also hold listener entries to
 * notify, or a SparseArray used as a step lookup. Each method casts the slots to the types its
 * role expects, so calling it on an instance built for another role throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ShuffledSeekMap implements ItemTransformer {

    /**
     * Shared generator, created lazily, that picks where the answer lands when a question's
     * options are cut to four.
     */
    public static Random random;

    public int index;

    public Object entries;

    public Object order;

    /**
     * Parses the first start tag of an XML resource. A gradient tag builds a Shader from android
     * attributes and nested item stops, a selector tag is passed to ColorStateListInflater, and
     * any other tag throws.
     */
    public static ShuffledSeekMap inflate(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        XmlPullParser parser = resources.getXml(id);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Advances to the first START_TAG (2); reaching END_DOCUMENT (1) first means the resource
        // has no root element.
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = parser.getName();
        switch (name) {
            case "gradient":
                String tagName = parser.getName();
                if (!tagName.equals("gradient")) {
                    throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + tagName);
                }
                TypedArray a = ArrayUtils.obtainAttributes(resources, theme, attrs, StyleableAttrs.GRADIENT);
                int tileMode = 0;
                // Each attribute is read only when present in the android namespace, and an absent
                // one defaults to 0, so a missing endColor yields color 0.
                float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? a.getFloat(8, 0.0f) : 0.0f;
                float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? a.getFloat(9, 0.0f) : 0.0f;
                float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? a.getFloat(10, 0.0f) : 0.0f;
                float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? a.getFloat(11, 0.0f) : 0.0f;
                float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? a.getFloat(3, 0.0f) : 0.0f;
                float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? a.getFloat(4, 0.0f) : 0.0f;
                int gradientType = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? a.getInt(2, 0) : 0;
                int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? a.getColor(0, 0) : 0;
                boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? a.getColor(7, 0) : 0;
                int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? a.getColor(1, 0) : 0;
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                    tileMode = a.getInt(6, 0);
                }
                float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? a.getFloat(5, 0.0f) : 0.0f;
                a.recycle();
                // Item children sit one level below the gradient tag. The loop ends at
                // END_DOCUMENT or at an END_TAG above that depth, which is the gradient's own
                // closing tag.
                int innerDepth = parser.getDepth() + 1;
                ArrayList colors = new ArrayList(20);
                ArrayList offsets = new ArrayList(20);
                while (true) {
                    int innerType = parser.next();
                    if (innerType == 1) {
                        break;
                    }
                    int depth = parser.getDepth();
                    if (depth < innerDepth && innerType == 3) {
                        break;
                    } else if (innerType == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                        TypedArray itemArray = ArrayUtils.obtainAttributes(resources, theme, attrs, StyleableAttrs.ITEM);
                        boolean hasColor = itemArray.hasValue(0);
                        boolean hasOffset = itemArray.hasValue(1);
                        if (hasColor && hasOffset) {
                            int color = itemArray.getColor(0, 0);
                            float offset = itemArray.getFloat(1, 0.0f);
                            itemArray.recycle();
                            colors.add(Integer.valueOf(color));
                            offsets.add(Float.valueOf(offset));
                        } else {
                            throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                    }
                }
                // Explicit item stops take precedence. Without them, the colors come from start
                // and end, with center inserted only when centerColor was given.
                TaggedHolder colorBag = colors.size() > 0 ? new TaggedHolder(colors, offsets) : null;
                if (colorBag == null) {
                    if (hasCenterColor) {
                        colorBag = new TaggedHolder(startColor, centerColor, endColor);
                    } else {
                        colorBag = new TaggedHolder(startColor, endColor);
                    }
                }
                Shader gradientShader;
                // Type 1 gives a radial gradient, type 2 a sweep gradient, and any other value a
                // linear one. tileMode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP;
                // the sweep gradient takes no tile mode.
                if (gradientType != 1) {
                    gradientShader = gradientType != 2 ? new LinearGradient(startX, startY, endX, endY, (int[]) colorBag.primary, (float[]) colorBag.secondary, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : new SweepGradient(centerX, centerY, (int[]) colorBag.primary, (float[]) colorBag.secondary);
                } else {
                    // A radial gradient needs a positive radius, and an absent gradientRadius
                    // reads as 0, so it is rejected here.
                    if (gradientRadius <= 0.0f) {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                    gradientShader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorBag.primary, (float[]) colorBag.secondary, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                }
                return new ShuffledSeekMap(gradientShader, null, 0);
            case "selector":
                ColorStateList colorStateList = ColorStateListInflater.inflate(resources, parser, attrs, theme);
                // The selector form keeps the state list and its default color but no shader,
                // which is the combination isStateful looks for.
                return new ShuffledSeekMap((Shader) null, colorStateList, colorStateList.getDefaultColor());
            default:
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Complex-color form: the shader goes in entries, the state list in order and the fallback
     * color in index.
     */
    public ShuffledSeekMap(Shader shader, ColorStateList stateList, int color) {
        this.entries = shader;
        this.order = stateList;
        this.index = color;
    }

    /**
     * Stores index, puts the string in order and puts the first list in entries.
     */
    public ShuffledSeekMap(int index, String s, ArrayList arrayList, ArrayList arrayList2) {
        this.index = index;
        this.order = s;
        this.entries = arrayList;
    }

    /**
     * Builds the quiz deck from section data and then deals a play order. A question is kept only
     * when all of these hold: its topic is not introduction (compared in lower case), its text is
     * not blank and is at most 200 characters once normalized and trimmed, and it has at least
     * four options, each non-blank and at most 40 normalized characters.
     */
    public ShuffledSeekMap(SectionData data) {
        this.index = 0;
        this.order = new ArrayList();
        this.entries = new ArrayList();
        // limit counts accepted questions. Unless AppConfig.activated is set, the scan stops once
        // 20 have been accepted.
        int limit = 0;
        for (ExamQuestion question : (List<ExamQuestion>) data.questions) {
            if (!question.topic.toLowerCase().equals("introduction") && !BlankChecker.isBlank(question.questionText)
                    && question.options.length >= 4
                    && StringNormalizer.normalize(question.questionText).trim().length() <= 200) {
                String[] options = question.options;
                int length = options.length;
                int i = 0;
                // Walks the options. Reaching the end with none rejected accepts the question; a
                // blank or over-long option rejects it at once.
                while (true) {
                    if (i >= length) {
                        limit++;
                        if (4 < question.options.length) {
                            // Keep four options: the answer at a random slot, the others in their original order.
                            String[] newOpions = new String[4];
                            // question.answer holds a 1-based option number, so the answer text
                            // sits at that number minus 1.
                            String answerText = question.options[NumberUtil.parseNumber(question.answer) - 1];
                            if (random == null) {
                                random = new Random();
                            }
                            // idx is the answer's new 0-based slot, and freshRandom is its 1-based
                            // number, which is written back as the answer.
                            int idx = random.nextInt(4);
                            int freshRandom = idx + 1;
                            newOpions[idx] = answerText;
                            int originalAnswerPos = NumberUtil.parseNumber(question.answer);
                            int answerPos = -1;
                            int j = 0;
                            while (true) {
                                if (j >= question.options.length) {
                                    break;
                                }
                                if (j == originalAnswerPos - 1) {
                                    // When the answer was at original index 3, options 0 to 2 have
                                    // already filled the three free slots, so the walk can end.
                                    if (j == 3) {
                                        break;
                                    }
                                } else {
                                    // The other options fill slots in their original order,
                                    // jumping over idx. With six options, answer 2 and idx 1:
                                    // option 0 goes to slot 0, option 1 is the answer, option 2
                                    // would land on slot 1 so it takes slot 2, and option 3 takes
                                    // slot 3. The next slot is then 4, which ends the walk.
                                    int slot = answerPos + 1;
                                    if (slot == idx) {
                                        slot = answerPos + 2;
                                    }
                                    if (slot >= 4) {
                                        break;
                                    }
                                    newOpions[slot] = question.options[j];
                                    answerPos = slot;
                                }
                                j++;
                            }
                            question.options = newOpions;
                            question.answer = "" + freshRandom;
                        }
                        // The normalized text is stored back, so later reads see the same form
                        // that passed the length checks.
                        question.questionText = StringNormalizer.normalize(question.questionText);
                        for (int i3 = 0; i3 < question.options.length; i3++) {
                            question.options[i3] = StringNormalizer.normalize(question.options[i3]);
                        }
                        ((ArrayList) this.entries).add(question);
                        break;
                    }
                    String option = options[i];
                    if (BlankChecker.isBlank(option) || StringNormalizer.normalize(option).length() > 40) {
                        break;
                    }
                    i++;
                }
            }
            if (!AppConfig.activated && limit == 20) {
                break;
            }
        }
        // An empty deck is not dealt, so order remains the empty list created above.
        if (((ArrayList) this.entries).size() == 0) {
            return;
        }
        shuffle();
    }

    public String[] getCurrentOptions() {
        // The cursor indexes the play order, and the value found there picks the question in
        // entries.
        return ((ExamQuestion) ((ArrayList) this.entries).get(((Integer) ((ArrayList) this.order).get(this.index)).intValue())).options;
    }

    /**
     * Moving past the last question redeals the order and restarts the cursor at 0.
     */
    public void advance() {
        this.index++;
        if (this.index >= ((ArrayList) this.entries).size()) {
            shuffle();
            this.index = 0;
        }
    }

    /**
     * Whether reset has dealt the question at index (the deck's first one is dealt as it stands).
     */
    public boolean dealt;

    /**
     * Moves on to a fresh question for the next level or a new game; the first call deals the
     * deck's first question.
     */
    public void reset() {
        if (dealt) {
            advance();
        }
        dealt = true;
    }

    /**
     * Puts another question in place of the current one (the switch-question lifeline).
     */
    public void replaceCurrent() {
        advance();
    }

    public int getCurrentId() {
        // Parses the current question's answer string as an int; for a question cut to four
        // options, this is the new 1-based slot.
        return Integer.valueOf(((ExamQuestion) ((ArrayList) this.entries).get(((Integer) ((ArrayList) this.order).get(this.index)).intValue())).answer).intValue();
    }

    @Override // unnamed.ItemTransformer
    public SeekPoints getSeekPoints(SeekableInput input, long timeUs) {
        SeekPoints tsSeekPoints;
        long originalPosition = input.getPosition();
        long startTimestampUs = findFrameStart(input);
        long startPosition = input.position();
        input.skip(Math.max(6, ((FrameBounds) this.entries).minSkip));
        long endTimestampUs = findFrameStart(input);
        long endPosition = input.position();
        if (startTimestampUs <= timeUs && endTimestampUs > timeUs) {
            tsSeekPoints = new SeekPoints(-9223372036854775807L, startPosition, 0);
        } else if (endTimestampUs <= timeUs) {
            tsSeekPoints = new SeekPoints(endTimestampUs, endPosition, -2);
        } else {
            tsSeekPoints = new SeekPoints(startTimestampUs, originalPosition, -1);
        }
        return tsSeekPoints;
    }

    /**
     * Scans byte by byte for a 2-byte big-endian sync word equal to index. At each match it peeks
     * up to 15 more bytes and asks FrameParser whether a frame starts there. If a frame is found
     * before the last 6 bytes, it returns the tracker's last timestamp; otherwise it skips to the
     * end and returns frameInfo.endOffset.
     */
    public long findFrameStart(SeekableInput input) {
        boolean frameFound = false;
        TimestampTracker timestampTracker = (TimestampTracker) this.order;
        FrameBounds frameInfo = (FrameBounds) this.entries;
        while (input.position() < input.getLength() - 6) {
            int currentSyncword = this.index;
            long payloadStartPosition = input.position();
            // The 17 bytes hold the 2 sync-word bytes plus up to 15 further header bytes.
            HeaderBuffer headerBuffer = new HeaderBuffer(17);
            byte[] headerData = headerBuffer.bytes;
            input.readFully(headerData, 0, 2);
            if (headerBuffer.readSyncWord(0, ByteOrder.BIG_ENDIAN) != currentSyncword) {
                input.resetPeekPosition();
                input.skip((int) (payloadStartPosition - input.getPosition()));
            } else {
                int bytes = 0;
                // read can return fewer bytes than asked, so it repeats until 15 arrive or the
                // input ends, and setLength records only the bytes actually filled.
                while (bytes < 15) {
                    int read = input.read(headerData, 2 + bytes, 15 - bytes);
                    if (read == -1) {
                        break;
                    }
                    bytes += read;
                }
                headerBuffer.setLength(bytes + 2);
                input.resetPeekPosition();
                input.skip((int) (payloadStartPosition - input.getPosition()));
                frameFound = FrameParser.parseFrame(headerBuffer, frameInfo, currentSyncword, timestampTracker);
            }
            if (frameFound) {
                break;
            }
            // No frame at this candidate, so move one byte on and try again.
            input.skip(1);
        }
        if (input.position() < input.getLength() - 6) {
            return timestampTracker.lastTimestamp;
        }
        input.skip((int) (input.getLength() - input.position()));
        return frameInfo.endOffset;
    }

    /**
     * Rebuilds order from ArrayUtils.range over the deck positions. The list is shuffled only when
     * AppConfig.activated is set, so an unactivated deck plays in source order.
     */
    public void shuffle() {
        int[] range = ArrayUtils.range(0, ((ArrayList) this.entries).size() - 1);
        ArrayList list = new ArrayList();
        for (int e : range) {
            list.add(Integer.valueOf(e));
        }
        this.order = list;
        if (AppConfig.activated) {
            ArrayUtils.shuffle(list);
            this.order = list;
        }
    }

    public void notifyListeners(ListenerEvent value) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed during
        // the loop do not affect this pass; each entry's task is posted to that entry's own
        // handler.
        for (ListenerEntry l : (CopyOnWriteArrayList<ListenerEntry>) this.order) {
            EventListener listener = l.listener;
            Notifier.post(l.handler, new NotifyTask(value, 7, listener));
        }
    }

    /**
     * Treats the keys as ascending range starts and returns the value whose range holds position,
     * starting from the cached index so nearby lookups take few steps. With keys 0, 10, 20 and
     * index 2, position 12 steps back to index 1 because 12 < 20, stays there because 12 < 20, and
     * returns the value at key 10. Positions below the first key get the first value.
     */
    public Object getValueForPosition(int position) {
        SparseArray values = (SparseArray) this.entries;
        int i = this.index;
        // A cursor of -1 is clamped to 0 before stepping.
        if (i == -1) {
            i = 0;
        }
        this.index = i;
        while (true) {
            int i2 = this.index;
            if (i2 > 0 && position < values.keyAt(i2)) {
                this.index--;
            } else {
                while (this.index < values.size() - 1 && position >= values.keyAt(this.index + 1)) {
                    this.index++;
                }
                return values.valueAt(this.index);
            }
        }
    }

    public boolean isStateful() {
        ColorStateList tintList;
        // Only the selector form, with no shader and a non-null state list, can report stateful; a
        // gradient always returns false.
        return this.entries == null && (tintList = (ColorStateList) this.order) != null && tintList.isStateful();
    }

    /**
     * Listener form: the entry list goes in order, the int in index and the listener kind in
     * entries.
     */
    public ShuffledSeekMap(CopyOnWriteArrayList list, int i, ListenerKind listenerKind) {
        this.order = list;
        this.index = i;
        this.entries = listenerKind;
    }

    public ShuffledSeekMap() {
    }
}
