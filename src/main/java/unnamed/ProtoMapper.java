/*
 * Four Guava Function behaviours, chosen by kind and shared as constants. Kind 0 resolves and
 * caches a string for the measurement package from a Context. Kind 1 always returns an empty
 * string. Kind 2 converts a FlagSnapshot into a SnapshotMessage. Any other kind treats its input
 * as an ApiStatusException and turns one specific status code into a ConfigResponse stamped with
 * the current time, rethrowing the exception otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Function;

public final class ProtoMapper implements Function {
    public static final ProtoMapper ANALYTICS_PROVIDER = new ProtoMapper(0);
    public static final ProtoMapper EMPTY_PROVIDER = new ProtoMapper(1);
    public static final ProtoMapper EVENT_MAPPER = new ProtoMapper(2);
    public static final ProtoMapper FLAG_MAPPER = new ProtoMapper(3);
    /**
     * Fixed at construction; it picks the switch branch on every apply call.
     */
    public final int kind;

    public  ProtoMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Context it = (Context) obj;
                String str = MeasurementConfig.cachedPackage;
                // Double-checked locking: the first unlocked read skips the lock once a value is
                // cached. The second read inside the lock stops two threads from both resolving. A
                // null result leaves the cache empty, so the next call tries again.
                if (str == null) {
                    synchronized (MeasurementConfig.class) {
                        str = MeasurementConfig.cachedPackage;
                        if (str == null) {
                            str = ProviderLookup.resolve(it, "com.google.android.gms.measurement");
                            MeasurementConfig.cachedPackage = str;
                        }
                    }
                }
                return str;
            case 1:
                Context it2 = (Context) obj;
                FlagRegistry registry = FlagDefaults.registry;
                // The input is ignored and the result is always the empty string.
                return "";
            case 2:
                FlagSnapshot snapshot = (FlagSnapshot) obj;
                RecordBuilder builder = SnapshotMessage.newBuilder();
                // A null snapshot still yields a built message with no flags or ids rather than
                // null.
                if (snapshot == null) {
                    return (SnapshotMessage) builder.build();
                }
                for (FlagEntry entry : (Iterable<FlagEntry>) snapshot.getEntries()) {
                    RecordBuilder flagBuilder = FlagMessage.newBuilder();
                    String name = entry.getName();
                    // copyOnWrite is called before every setter on a builder's instance, so the
                    // builder mutates its own copy rather than a shared one.
                    flagBuilder.copyOnWrite();
                    ((FlagMessage) flagBuilder.instance).setName(name);
                    int valueType = entry.getValueType();
                    // a value type of 0 is not a valid flag type
                    if (valueType == 0) {
                        throw null;
                    }
                    // Flag types are numbered from 1, so the switch shifts by one. For example,
                    // valueType 3 reaches case 2 and sets a double: 1 is long, 2 boolean, 4 string
                    // and 5 bytes.
                    switch (valueType - 1) {
                        case 0:
                            long longValue = entry.getLongValue();
                            flagBuilder.copyOnWrite();
                            ((FlagMessage) flagBuilder.instance).setLongValue(longValue);
                            break;
                        case 1:
                            boolean boolValue = entry.getBoolValue();
                            flagBuilder.copyOnWrite();
                            ((FlagMessage) flagBuilder.instance).setBoolValue(boolValue);
                            break;
                        case 2:
                            double doubleValue = entry.getDoubleValue();
                            flagBuilder.copyOnWrite();
                            ((FlagMessage) flagBuilder.instance).setDoubleValue(doubleValue);
                            break;
                        case 3:
                            String stringValue = entry.getStringValue();
                            flagBuilder.copyOnWrite();
                            ((FlagMessage) flagBuilder.instance).setStringValue(stringValue);
                            break;
                        case 4:
                            ByteBlock bytesValue = entry.getBytesValue();
                            flagBuilder.copyOnWrite();
                            ((FlagMessage) flagBuilder.instance).setBytesValue(bytesValue);
                            break;
                        default:
                            // An unrecognised type ends the whole conversion; if failState
                            // returns, the result is null and no partial message is produced.
                            DispatchAdapter.failState("No known flag type");
                            return null;
                    }
                    FlagMessage flag = (FlagMessage) flagBuilder.build();
                    builder.copyOnWrite();
                    ((SnapshotMessage) builder.instance).addFlag(flag);
                }
                String primaryId = snapshot.getPrimaryId();
                builder.copyOnWrite();
                ((SnapshotMessage) builder.instance).setPrimaryId(primaryId);
                String secondaryId = snapshot.getSecondaryId();
                builder.copyOnWrite();
                ((SnapshotMessage) builder.instance).setSecondaryId(secondaryId);
                long timestamp = snapshot.getTimestamp();
                builder.copyOnWrite();
                ((SnapshotMessage) builder.instance).setTimestamp(timestamp);
                // The payload is copied only when the snapshot reports one, so absent payloads
                // stay unset in the message.
                if (snapshot.hasPayload()) {
                    ByteBlock payload = snapshot.getPayload();
                    builder.copyOnWrite();
                    ((SnapshotMessage) builder.instance).setPayload(payload);
                }
                return (SnapshotMessage) builder.build();
            default:
                ApiStatusException error = (ApiStatusException) obj;
                // Any other status code is rethrown unchanged to the caller.
                if (error.statusCode != 29514) {
                    throw error;
                }
                RecordBuilder responseBuilder = ConfigResponse.newBuilder();
                RecordBuilder configBuilder = ConfigMessage.newBuilder();
                // The synthetic config records the current wall-clock time in milliseconds as its
                // fetch time.
                long currentTimeMillis = System.currentTimeMillis();
                configBuilder.copyOnWrite();
                ((ConfigMessage) configBuilder.instance).setFetchTime(currentTimeMillis);
                responseBuilder.copyOnWrite();
                ((ConfigResponse) responseBuilder.instance).setConfig((ConfigMessage) configBuilder.build());
                return (ConfigResponse) responseBuilder.build();
        }
    }
}
