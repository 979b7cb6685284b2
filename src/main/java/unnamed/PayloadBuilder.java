package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallatec.qualera.AppController;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A merged holder. Its main kind is the app's preference store (PrefStore is the same class
 * under another name): preferences, prefs and value are the SharedPreferences, editor, extra
 * and f its editor. The other kinds: 19 is a JSON list of subjects read from text into value;
 * 21 hands a context's request cache folder to the disk cache; the billing kind collects one
 * product's details and offer token; the saved-state kind holds a state registry; the
 * file-write kind keeps an output stream in value and its file channel in extra; the lock kind
 * holds a lock file; the encoded-payload kind carries bytes and their encoding's key.
 */
public class PayloadBuilder {
    public static final int KIND_PREFS = 0;
    public static PayloadBuilder instance;
    /** Product short name plus version, set by AppConfig.init. */
    public static String appVersionTag = "";

    public final int kind;
    public Object preferences;
    public Object prefs;
    public Object value;
    public Object editor;
    public Object extra;
    public Object f;
    public Context context;
    public Object productDetails;
    public String offerToken;
    public Object stateRegistry;
    /** The encoded-payload kind: the bytes and the key of their encoding. */
    public Object data;
    public Object contentKey;
    public File lockFile;
    public java.nio.channels.FileLock lock;

    /** The preference store over the app's default shared preferences. */
    public PayloadBuilder(Context context) {
        this.kind = KIND_PREFS;
        this.context = context;
        SharedPreferences shared = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.preferences = this.prefs = this.value = shared;
        this.editor = this.extra = this.f = shared.edit();
    }

    /** Kind 19 parses text as a JSON list; kind 21 keeps the context whose cache folder is handed on. */
    public PayloadBuilder(Object source, int kind) {
        this.kind = kind;
        if (kind == 19) {
            List list = new Gson().fromJson((String) source, ArrayList.class);
            this.value = list == null ? new ArrayList() : list;
        } else {
            this.context = (Context) source;
        }
    }

    /** The billing kind: a product-details parameter builder, filled field by field. */
    public PayloadBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The saved-state kind: holds the registry that the owner attaches. */
    public PayloadBuilder(StateRegistryCore registry) {
        this.kind = 30;
        this.stateRegistry = registry;
    }

    /** The lock kind: a lock on a file next to the database. */
    public PayloadBuilder(File lockFile) {
        this.kind = 31;
        this.lockFile = lockFile;
    }

    public static synchronized PayloadBuilder getInstance() {
        if (instance == null) {
            instance = new PrefStore(AppController.getContext());
        }
        return instance;
    }

    public static PayloadBuilder instance() {
        return getInstance();
    }

    public static PayloadBuilder shared() {
        return getInstance();
    }

    public static PayloadBuilder z() {
        return getInstance();
    }

    /** Kind 21: the folder the request cache is kept in. */
    public File getCacheDir() {
        return new File(context.getCacheDir(), "volley");
    }

    public String getString(String key) {
        return ((SharedPreferences) preferences).getString(key, "");
    }

    public String readString(String key) {
        return getString(key);
    }

    public int readInt(String key) {
        return ((SharedPreferences) preferences).getInt(key, 0);
    }

    public void putString(String key, String text) {
        SharedPreferences.Editor e = (SharedPreferences.Editor) editor;
        e.putString(key, text);
        e.commit();
    }

    public void M(String key, String text) {
        putString(key, text);
    }

    public void putInt(int number, String key) {
        SharedPreferences.Editor e = (SharedPreferences.Editor) editor;
        e.putInt(key, number);
        e.commit();
    }

    /** The file-write kind: the first opened stream is the one to flush and sync. */
    public void attachStreams(List streams) {
        OutputStream stream = (OutputStream) streams.get(0);
        this.value = stream;
        if (stream instanceof FileOutputStream) {
            this.extra = new FileChannelHolder((FileOutputStream) stream);
        }
    }

    /** The lock kind: blocks until this process holds the file lock. */
    public void acquireLock() throws java.io.IOException {
        if (lockFile.getParentFile() != null) {
            lockFile.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(lockFile);
        try {
            lock = out.getChannel().lock();
        } catch (java.io.IOException | RuntimeException e) {
            out.close();
            throw e;
        }
    }

    public void releaseLock() {
        try {
            if (lock != null) {
                lock.release();
                lock.channel().close();
            }
        } catch (java.io.IOException ignored) {
        }
        lock = null;
    }
}
