/*
 * Describes one lecture attachment: its name, size, type, extension, source, duration, page count,
 * keywords and key, plus the constants used to classify it. A static block groups the per-type
 * extension arrays into AllExtensionMap, keyed by the type constants. FILE_FILTER lists the same
 * groups as a pipe-separated filter string. Instances come from the no-argument constructor, which
 * marks the source local, or from a map read key by key. The Is* predicates then test FileType,
 * FileExtension or Source against the constants.
 */
package com.qualera.cqu;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils2;

public class LectureFileAttribute {
    
    public final static String LOCAL_SOURCE = "LOCAL";
    public final static String REMOTE_SOURCE = "REMOTE";
    public final static String URL_SOURCE = "URL";
    public final static String IMAGE_TYPE = "IMAGE";
    public final static String VIDEO_TYPE = "VIDEO";
    public final static String AUDIO_TYPE = "AUDIO";
    public final static String PDF_TYPE = "PDF";
    public final static String TEXT_TYPE = "TEXT";
    public final static String SPREADSHEET_TYPE = "SHEET";
    public final static String ZIP_TYPE = "ZIP";
    public final static int MAX_KEYWORDS = 12;
    /**
     * The string alternates a description and its semicolon-separated pattern list, separated by
     * pipes. One combined entry comes first, followed by one entry per group.
     */
    public final static String FILE_FILTER = "Lecture Files (*.png;*.jpg;*.pneg;*.jpeg;*.mp3;*.wav;*.mp4;*.txt;*.html;*.csv;*.xlsx;*.pdf;*.zip)" +
            " | *.png;*.jpg;*.pneg;*.jpeg;*.mp3;*.wav;*.mp4;*.txt;*.html;*.csv;*.xlsx;*.pdf;*.zip;" +
            "|Image Files (*.png;*.jpg;*.pneg;*.jpeg;)" +
            "|*.png;*.jpg;*.pneg;*.jpeg;" +
            "|Video Files (*.mp4;) | *.mp4;" +
            " | Audio Files (*.mp3;*.wav;) | *.mp3;*.wav;" +
            " | Text Files (*.txt;*.html;) | *.txt;*.html;" +
            " | PDF (*.pdf;) | *.pdf;" +
            " | Spreadsheet (*.csv;*.xlsx;) | *.csv;*.xlsx;" +
            " | Zip File (*.zip;) | *.zip;";
    public static String[] IMAGE_EXTENSION = {".png", ".jpg", ".pneg", ".jpeg"};
    public static String[] VIDEO_EXTENSION = {".mp4"};
    public static String[] AUDIO_EXTENSION = {".mp3", ".wav"};
    public static String[] PDF_EXTENSION = {".pdf"};
    public static String[] TEXT_EXTENSION = {".txt", ".html", ".rtf"};
    public static String[] SHEET_EXTENSION = {".csv", ".xlsx"};
    public static String[] ZIP_EXTENSION = {".zip"};

    /**
     * The map holds the same array objects as the *_EXTENSION fields, not copies, so changing an
     * element of one of those arrays is also visible through the map.
     */
    public static Map<String, String[]> AllExtensionMap;


    public String Filename = "";
    public long FileSize = 0;
    public String FileType = "", FileExtension = "", Source = "", Keywords = "";
    public double Duration = 0.0;
    public int PageCount = 0;
    public String Key = "";

    static {

        // Static initializers run in textual order, so the extension arrays above are already
        // assigned when they are put here.
        AllExtensionMap = new HashMap<>();
        AllExtensionMap.put(IMAGE_TYPE, IMAGE_EXTENSION);
        AllExtensionMap.put(VIDEO_TYPE, VIDEO_EXTENSION);
        AllExtensionMap.put(AUDIO_TYPE, AUDIO_EXTENSION);
        AllExtensionMap.put(PDF_TYPE, PDF_EXTENSION);
        AllExtensionMap.put(TEXT_TYPE, TEXT_EXTENSION);
        AllExtensionMap.put(SPREADSHEET_TYPE, SHEET_EXTENSION);
        AllExtensionMap.put(ZIP_TYPE, ZIP_EXTENSION);
    }

    public LectureFileAttribute() {

        this.Source = LOCAL_SOURCE;
    }

    /**
     * Every key must be present with a non-null value, because each lookup is followed by toString
     * or a numeric parse; a missing key throws NullPointerException.
     */
    public LectureFileAttribute(Map<String, Object> dataMap) {

        this.Filename = dataMap.get("Filename").toString();
        // Parsing through Double accepts a serialized value such as "2048.0", and longValue
        // truncates any fraction, so "2048.9" becomes 2048.
        this.FileSize = Double.valueOf(dataMap.get("FileSize").toString()).longValue();
        this.FileType = dataMap.get("FileType").toString();
        this.FileExtension = dataMap.get("FileExtension").toString();
        this.Duration = Double.valueOf(dataMap.get("Duration").toString());
        this.PageCount = AppUtils2.toInt(dataMap.get("PageCount"));
        this.Keywords = dataMap.get("Keywords").toString();
        this.Source = dataMap.get("Source").toString();
        this.Key = dataMap.get("Key").toString();
    }

    public LectureFileAttribute Clone() {

        // The default constructor sets Source to LOCAL, but the copy below overwrites it with this
        // object's Source.
        LectureFileAttribute aCopy = new LectureFileAttribute();
        aCopy.Filename = this.Filename;
        aCopy.FileSize = this.FileSize;
        aCopy.FileType = this.FileType;
        aCopy.FileExtension = this.FileExtension;
        aCopy.Duration = this.Duration;
        aCopy.PageCount = this.PageCount;
        aCopy.Keywords = this.Keywords;
        aCopy.Source = this.Source;
        aCopy.Key = this.Key;
        return aCopy;
    }

    public boolean IsAudio() {

        return this.FileType.equals(AUDIO_TYPE);
    }

    public boolean IsHTML() {

        // Extension checks ignore case, unlike the FileType checks, which compare exactly against
        // the upper-case constants.
        return this.FileExtension.equalsIgnoreCase(".html");
    }

    public boolean IsImage() {

        return this.FileType.equals(IMAGE_TYPE);
    }

    public boolean IsLocalSource() {

        // A null or empty Source counts as local, so objects built without an explicit source
        // still report local. IsRemoteSource and IsUrlSource call equalsIgnoreCase directly on
        // Source, so for them Source must be non-null.
        return this.Source == null || this.Source.isEmpty() || this.Source.equalsIgnoreCase(LOCAL_SOURCE);
    }

    public boolean IsMedia() {

        // Only audio and video count as media; images and the other types return false.
        return this.IsAudio() || this.IsVideo();
    }

    public boolean IsPDF() {

        return this.FileType.equals(PDF_TYPE);
    }

    public boolean IsRemoteSource() {

        return this.Source.equalsIgnoreCase(REMOTE_SOURCE);
    }

    public boolean IsRichText() {

        return this.FileExtension.equalsIgnoreCase(".rtf");
    }

    public boolean IsSpreadsheet() {

        return this.FileType.equals(SPREADSHEET_TYPE);
    }

    public boolean IsText() {

        return this.FileType.equals(TEXT_TYPE);
    }

    public boolean IsUrlSource() {

        return this.Source.equalsIgnoreCase(URL_SOURCE);
    }

    public boolean IsVideo() {

        return this.FileType.equals(VIDEO_TYPE);
    }

    public boolean IsZip() {
        return this.FileType.equals(ZIP_TYPE);
    }

}
