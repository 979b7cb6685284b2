/*
 * Implements several small factories, with variant choosing the behavior. It also offers static
 * helpers, each of which builds and throws one exception type. As an ExtractorsFactory it returns
 * one extractor. As a ComponentFactory it reads, from SQLite, the distinct transport contexts that
 * have events. As an EventStoreFunction it picks one of three TransportRegistrar methods, and as
 * an ObjectConsumer it runs a call on a CallbackHolder.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Spatializer;
import android.media.metrics.LogSessionId;
import android.util.Base64;

import com.google.common.collect.ImmutableList;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class TransportBackendFactory implements ExtractorsFactory, EventStoreFunction, ObjectConsumer, ComponentFactory {

  public final int variant;

  public TransportBackendFactory(int variant) {
    this.variant = variant;
  }

  public static Spatializer castSpatializer(Object obj) {
    return (Spatializer) obj;
  }

  public static LogSessionId noneLogSessionId() {
    return LogSessionId.LOG_SESSION_ID_NONE;
  }

  public static void throwIllegalState() {
    throw new IllegalStateException();
  }

  public static void throwIllegalArgument(Object obj) {
    throw new IllegalArgumentException(obj.toString());
  }

  /**
   * The message is the five arguments joined in order, for example "size ", "is ", 3, " of ", 5
   * gives "size is 3 of 5".
   */
  public static void throwIllegalArgumentFormatted(
      Object obj, Object obj2, int first, Object obj3, int second) {
    StringBuilder sb2 = new StringBuilder();
    sb2.append(obj);
    sb2.append(obj2);
    sb2.append(first);
    sb2.append(obj3);
    sb2.append(second);
    throw new IllegalArgumentException(sb2.toString());
  }

  /**
   * Three parts are joined into the message, and th is kept as the cause.
   */
  public static void throwIllegalStateWithCause(
      Object obj, Object obj2, Object obj3, Throwable th) {
    StringBuilder sb2 = new StringBuilder();
    sb2.append(obj);
    sb2.append(obj2);
    sb2.append(obj3);
    throw new IllegalStateException(sb2.toString(), th);
  }

  /**
   * str comes first and then obj; a null obj appears as "null" through String.valueOf.
   */
  public static void throwIllegalArgumentWithPrefix(Object obj, String str) {
    throw new IllegalArgumentException(str.concat(String.valueOf(obj)));
  }

  public static void throwIllegalArgumentWithParts(
      Object obj, String str, Object obj2, Object obj3) {
    StringBuilder sb2 = new StringBuilder(str);
    sb2.append(obj);
    sb2.append(obj2);
    sb2.append(obj3);
    throw new IllegalArgumentException(sb2.toString());
  }

  public static void throwUnsupported(String str) {
    throw new UnsupportedOperationException(str);
  }

  /**
   * The three parts are joined, then thrown as an UncheckedParserException whose constructor also
   * receives 2.
   */
  public static void throwWithCode(String str, Object obj, Object obj2) {
    StringBuilder sb2 = new StringBuilder(str);
    sb2.append(obj);
    sb2.append(obj2);
    throw new UncheckedParserException(sb2.toString(), 2);
  }

  public static void throwRuntime(String str, Throwable th) {
    throw new RuntimeException(str, th);
  }

  /**
   * If objArr has fewer values than str's placeholders, String.format throws an
   * IllegalFormatException before the IllegalArgumentException is built.
   */
  public static void throwIllegalArgumentFormat(String str, Object[] objArr) {
    throw new IllegalArgumentException(String.format(str, objArr));
  }

  /**
   * obj is appended to the caller's own builder, so sb2 is changed before the throw.
   */
  public static void throwIllegalStateFromBuilder(StringBuilder sb2, Object obj) {
    sb2.append(obj);
    throw new IllegalStateException(sb2.toString());
  }

  public static void throwIllegalStateWithPrefix(Object obj, String str) {
    throw new IllegalStateException(str.concat(String.valueOf(obj)).toString());
  }

  public static void throwIllegalArgumentMessage(String str) {
    throw new IllegalArgumentException(str);
  }

  public static void throwIllegalStatePrefixed(Object obj, String str) {
    throw new IllegalStateException(str.concat(String.valueOf(obj)));
  }

  /**
   * Throws a checked exception, so callers must catch or declare FileNotFoundException.
   */
  public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
    throw new FileNotFoundException(str.concat(String.valueOf(obj)));
  }

  /**
   * Variant 3 yields a single SingleExtractor; every other variant yields one TsExtractor built with an empty list.
   */
  @Override // unnamed.ExtractorsFactory
  public Extractor[] a() {
    switch (this.variant) {
      case 3:
        return new Extractor[]{new SingleExtractor()};
      default:
        TimestampAdjuster w82Var = new TimestampAdjuster(0L);
        ImmutableList of2 = ImmutableList.of();
        DefaultTsPayloadReaderFactory c50Var = new DefaultTsPayloadReaderFactory(of2);
        Media3Constants i40Var = Media3Constants.b;
        return new Extractor[]{new TsExtractor(1, i40Var, w82Var, c50Var)};
    }
  }

  /**
   * obj must be a CallbackHolder, otherwise a ClassCastException is thrown; a() is called on its b
   * field.
   */
  @Override // unnamed.ObjectConsumer
  public void accept(Object obj) {
    ((CallbackHolder) obj).b.a();
  }

  @Override // unnamed.ComponentFactory
  public Object apply(Object obj) {
    // The join keeps only contexts that at least one event refers to, and distinct drops the
    // repeats that the join produces.
    Cursor rawQuery =
            ((SQLiteDatabase) obj)
                    .rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
    // The cursor is closed in finally, so it is released even if reading a row throws.
    try {
      ArrayList arrayList = new ArrayList();
      while (rawQuery.moveToNext()) {
        // Each row becomes one context: column 1 is the backend name, column 2 an int mapped
        // through PriorityMapping, and column 3 optional extras.
        MultiTypeHolder hl = TransportContextBuilders.a();
        hl.setBackendName(rawQuery.getString(1));
        hl.third = PriorityMapping.valueOf(rawQuery.getInt(2));
        String string = rawQuery.getString(3);
        // A null extras column stays null; otherwise it is Base64-decoded with flags 0, which is
        // Base64.DEFAULT.
        hl.second = string == null ? null : Base64.decode(string, 0);
        arrayList.add(hl.buildContext());
      }
      // A database with no matching rows yields an empty list, not null.
      return arrayList;
    } finally {
      rawQuery.close();
    }
  }

  @Override // unnamed.EventStoreFunction
  public Object j(a container) {
    // Variant 25 uses c and 26 uses b; every other variant falls through to a.
    switch (this.variant) {
      case 25:
        return TransportRegistrar.c(container);
      case 26:
        return TransportRegistrar.b(container);
      default:
        return TransportRegistrar.a(container);
    }
  }
}
