package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.Gson;
import com.gallatec.qualera.AppController;
import com.qualera.db.UserTable;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

public class ApiRequester
        implements TimeMapper, SubMenuCallback, Dispatcher2, MessageInfoSource, TaskSuccessListener, TaskContinuation, ComponentCreator, OpenHelperFactory, ContextKey {

    //Not thread safe
    public static long seedW = 45656L;
    //Not thread safe
    public static long seedZ = 62568L;

    public static final ApiRequester primaryInstance = new ApiRequester();

    public static final ApiRequester secondaryInstance = new ApiRequester();

    public static final ApiRequester tertiaryInstance = new ApiRequester();

    public static final ApiRequester quaternaryInstance = new ApiRequester();

    public static final ApiRequester quinaryInstance = new ApiRequester();

    public static final ApiRequester senaryInstance = new ApiRequester();

    public static final ApiRequester septenaryInstance = new ApiRequester();

    public ApiRequester(long anotherW, long anotherZ){
        seedW = anotherW;
        seedZ = anotherZ;
    }

    /*
     * Derive the 32 character request key from the product key
     * */
    public static String getKey() {
        String anotherPackageKey = AppConfig.productKey;
        anotherPackageKey += anotherPackageKey;
        anotherPackageKey = LifelineRandom.hash(NumberUtil.encode(anotherPackageKey));
        char[] vals = anotherPackageKey.toCharArray();
        NumberUtil.scramble(vals);
        anotherPackageKey = String.valueOf(vals);
        anotherPackageKey = anotherPackageKey.substring(0, 32);
        return anotherPackageKey;
    }

    /*
     * Generate a random number from min up to max, using two multiply-with-carry seeds
     * */
    public static int nextRandom(int min, int max) {
        double range = max - min;
        seedW = 36969L * (seedW & 65535L) + (seedW >>> 16);
        //Keep a definite range for the value
        if(seedW >= (1L << 32)) seedW -= (1L << 32);
        seedZ = 18000L * (seedZ & 65535L) + (seedZ >>> 16);
        //Keep a definite range for the value
        if(seedZ >= (1L << 32)) seedZ -= (1L << 32);
        //Combine: low 16 bits of seedW moved to the high half, plus seedZ
        long combined = Long.valueOf(padBits(padBits(Long.toBinaryString(seedW), true).substring(16), false), 2) + seedZ;
        if(combined >= (1L << 32)) combined -= (1L << 32);
        //Generate value and scale down to the range
        double val = (combined + 1.0)/(Math.pow(2.0, 32.0) + 2.0) * range;

        //Floor to get a whole number
        return (int) Math.floor(val) + min;
    }

    /* Pads a binary digit string with zeros up to 32 characters, at the front
     * when t is true, else at the back.
     */
    public static String padBits(String m, boolean t){
        String mCopy = m;
        int zeroCount = 32 - m.length();
        if(zeroCount <= 0) return mCopy;
        for(int r = 0; r < zeroCount; r++){
            mCopy = t ? "0".concat(mCopy) : mCopy.concat("0");
        }
        return mCopy;
    }

    public static UserPreferences readPreferences(FileInputStream stream) {
        try {
            PreferenceMapProto parsePreferencesProto;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                parsePreferencesProto = PreferenceMapProto.parseFrom(stream);
            } catch (InvalidProtoException e) {
                throw new CorruptPreferencesException("Unable to parse preferences proto.", e);
            }

            PreferencePair[] initialPairs = new PreferencePair[0];
            UserPreferences prefs = new UserPreferences(false);
            PreferencePair[] pairs = Arrays.copyOf(initialPairs, 0);
            prefs.checkMutable();
            if (pairs.length > 0) {
                PreferencePair firstPair = pairs[0];
                throw null;
            }

            Map entries = parsePreferencesProto.getPreferencesMap();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                String name = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                int valueCase = value.getValueCase();
                switch (valueCase == 0 ? -1 : ValueCaseIndex.positions[EnumUtil.ordinalOf(valueCase)]) {
                    case -1:
                        throw new CorruptPreferencesException("Value case is null.", null);
                    case 1:
                        prefs.set(new PreferenceKey(name), value.getBoolean());
                        break;
                    case 2:
                        prefs.set(new PreferenceKey(name), value.getFloat());
                        break;
                    case 3:
                        prefs.set(new PreferenceKey(name), value.getDouble());
                        break;
                    case 4:
                        prefs.set(new PreferenceKey(name), value.getInteger());
                        break;
                    case 5:
                        prefs.set(new PreferenceKey(name), value.getLong());
                        break;
                    case 6: {
                        String stringValue = value.getString();
                        prefs.set(new PreferenceKey(name), stringValue);
                        break;
                    }
                    case 7: {
                        ProtoStringList strings = value.getStringSet().getStrings();
                        prefs.set(new PreferenceKey(name), CollectionUtil.toSet(strings));
                        break;
                    }
                    case 8: {
                        ByteBlock block = value.getBytes();
                        int size = block.size();
                        byte[] bytes;
                        if (size == 0) {
                            bytes = ProtoInternal.EMPTY_BYTES;
                        } else {
                            bytes = new byte[size];
                            block.copyTo(bytes, size);
                        }
                        prefs.set(new PreferenceKey(name), bytes);
                        break;
                    }
                    case 9:
                        throw new CorruptPreferencesException("Value not set.", null);
                    default:
                        throw new UnmatchedBranchException();
                }
            }
            Map getPreferences = prefs.asMap();
            LinkedHashMap tempMap = new LinkedHashMap(getPreferences);
            return new UserPreferences(tempMap, true);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Serialise the given preferences and write them to the output
     * */
    public static void writePreferences(Object preferences, OutputSink output) throws IOException {
        Map getPreferences = ((UserPreferences) preferences).asMap();
        MessageBuilderBase preferenceBuilder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) getPreferences.entrySet()) {
            PreferenceKey preferenceKey = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String key = preferenceKey.name;
            PreferenceValue preferenceValue;
            if (value instanceof Boolean) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                boolean _booleanValue = ((Boolean)value).booleanValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setBoolean((PreferenceValue)valueBuilder.instance, _booleanValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                float _floatValue = ((Number)value).floatValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setFloat((PreferenceValue)valueBuilder.instance, _floatValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                double _doubleValue = ((Number)value).doubleValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setDouble((PreferenceValue)valueBuilder.instance, _doubleValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                int _intValue = ((Number)value).intValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setInteger((PreferenceValue)valueBuilder.instance, _intValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                long _longValue = ((Number)value).longValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setLong((PreferenceValue)valueBuilder.instance, _longValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.ensureMutable();
                PreferenceValue.setString((PreferenceValue)valueBuilder.instance, (String)value);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Set) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                MessageBuilderBase setBuilder = StringSetProto.newBuilder();
                setBuilder.ensureMutable();
                StringSetProto.addAllStrings((StringSetProto)setBuilder.instance, (Set)value);
                valueBuilder.ensureMutable();
                PreferenceValue.setStringSet((PreferenceValue)valueBuilder.instance, (StringSetProto) setBuilder.build());
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof byte[]) {
                MessageBuilderBase valueBuilder = PreferenceValue.newBuilder();
                ByteBlock value_gk = ByteBlock.copyFrom((byte[])value, 0, ((byte[])value).length);
                valueBuilder.ensureMutable();
                PreferenceValue.setBytes((PreferenceValue)valueBuilder.instance, value_gk);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else {
                DispatchAdapter.failState("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return;
            }

            preferenceBuilder.ensureMutable();
            PreferenceMapProto.mutableMap((PreferenceMapProto)preferenceBuilder.instance).put(key, preferenceValue);
        }
        ProtoMessage preferenceProto = (PreferenceMapProto) preferenceBuilder.build();
        int serializedSize = preferenceProto.getSerializedSize(null);
        Logger logger = CodedOutput.logger;
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        CodedOutput codedOutput = new CodedOutput(output, bufferSize);
        preferenceProto.writeTo(codedOutput);
        if (codedOutput.position > 0) {
            codedOutput.flush();
        }
    }

    @Override
    public OpenHelper create(HelperConfiguration configuration) {
        return new DatabaseOpenHelper((Context) configuration.context, (String) configuration.name,
                (OpenHelperCallback) configuration.callback, configuration.noBackupDirectory, configuration.allowDataLoss);
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusClosed) {}

    @Override
    public long mapTime(long time) {
        return time;
    }

    public String postWithDeviceInfo(final String urlPath, HashMap<String, Object> payload, final ResponseSource responseCallback) {
        String mainAdmin_target = "".concat(urlPath);
        Gson gson = new Gson();
        HashMap<String, Object> $device_eObj = new HashMap<>();
        String device_f_id = Settings.Secure.getString(AppController.getInstance().getContentResolver(), "android_id");
        $device_eObj.put("identity", device_f_id);

        //MacAddress
        String macAddress = "";
        final String macDefault = "";
        try {
            ArrayList<NetworkInterface> wifiNetInter = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nw : wifiNetInter) {
                if (nw.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = nw.getHardwareAddress();
                    if (mac == null) {
                        break;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format(macDefault, aMac));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddress = buf.toString();
                    break;
                }
            }

        } catch (Exception ignored) {
        }
        $device_eObj.put("macaddress", macAddress);
        $device_eObj.put("platform", "ANDROID");
        //Get build equipment properties
        Map<String, String> appExportAttr = new HashMap<>();

        appExportAttr.put("GCLID", ((SharedPreferences) PayloadBuilder.getInstance().preferences).getString("gclid", ""));

        appExportAttr.put("SERIAL", Build.SERIAL != null ? Build.SERIAL : "");
        appExportAttr.put("BUILD", Build.MODEL != null ? Build.MODEL : "");
        appExportAttr.put("", Build.ID != null ? Build.ID : "");
        appExportAttr.put("MANUFACTURE", Build.MANUFACTURER != null ? Build.MANUFACTURER : "");
        appExportAttr.put("BRAND", Build.BRAND != null ? Build.BRAND : "");
        appExportAttr.put("TYPE", Build.TYPE != null ? Build.TYPE : "");
        appExportAttr.put("USER", Build.USER != null ? Build.USER : "");
        appExportAttr.put("BASE", String.valueOf(Build.VERSION_CODES.BASE));
        appExportAttr.put("INCREMENTAL", Build.VERSION.INCREMENTAL != null ? Build.VERSION.INCREMENTAL : "");
        appExportAttr.put("SDK", Build.VERSION.SDK != null ? Build.VERSION.SDK : "");
        appExportAttr.put("HOST", Build.HOST != null ? Build.HOST : "");
        appExportAttr.put("FINGERPRINT", Build.FINGERPRINT != null ? Build.FINGERPRINT : "");
        appExportAttr.put("RELEASE", Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "");

        $device_eObj.put("property", gson.toJson(appExportAttr));

        //Add device name
        $device_eObj.put("name", Build.FINGERPRINT != null ? Build.FINGERPRINT : "");

        $device_eObj.put("user_name", "");

        //Add Device data
        payload.put("device", $device_eObj);
        String appHost = AppConfig.appHost;
        //Add Product Details
        HashMap<String, Object> productPayloadOBJ = new HashMap<String, Object>();
        productPayloadOBJ.put("product_name", AppConfig.productName);
        productPayloadOBJ.put("product_key", AppConfig.productKey);
        productPayloadOBJ.put("product_version", AppConfig.productVersion);
        productPayloadOBJ.put("activation_key", AppConfig.activationKey);
        productPayloadOBJ.put("app_id", AppController.getInstance().getPackageName());
        productPayloadOBJ.put("notify_token", ((SharedPreferences) PayloadBuilder.getInstance().preferences).getString("_ntoken_", ""));

        payload.put("product", productPayloadOBJ);

        //User Details
        {
            UserTable userTable = UserTable.getInstance();
            HashMap<String, Object> userDetails = new HashMap<>();

            userDetails.put("name",  userTable.name != null ? userTable.name : "");
            userDetails.put("phone",  userTable.phone != null ? userTable.phone : "");
            userDetails.put("country",  userTable.country != null ? userTable.country : "");
            userDetails.put("state",  userTable.state != null ? userTable.state : "");
            userDetails.put("email",  userTable.email != null ? userTable.email : "");
            userDetails.put("photo",  userTable.photo != null ? userTable.photo : "");
            userDetails.put("regno",  userTable.regno != null ? userTable.regno : "");
            userDetails.put("subject_combo",  userTable.subjectCombo != null ? userTable.subjectCombo : "");
            userDetails.put("school",  userTable.school != null ? userTable.school : "");
            userDetails.put("username",  userTable.username);

            List guardianCodes = new ArrayList<>();
            Map<String, Object> tempoMap = new HashMap<>();
            List<Object> guardian = new ArrayList<>();
            PayloadBuilder preferenceStore = PayloadBuilder.getInstance();
            String classroomSubjects = ((SharedPreferences) preferenceStore.preferences).getString("_classroom_subjects_", "");
            Gson guardianGson = new Gson();
            if (!StringUtil.isEmpty(classroomSubjects)) {
                try {
                    List holder = guardianGson.fromJson(classroomSubjects, new ArrayList().getClass());
                } catch (Exception e) {
                    new ArrayList<>();
                }
            }
            String guardianData = ((SharedPreferences) preferenceStore.preferences).getString("__guardian_data__", "");
            if (!StringUtil.isEmpty(guardianData)) {
                try {
                    guardianCodes = guardianGson.fromJson(guardianData, guardianCodes.getClass());
                } catch (Exception e) {
                    guardianCodes = new ArrayList<>();
                }
            }

            userDetails.put("guardianCodes",  guardianCodes);
            payload.put("user", userDetails);
        }
        //Add Revision ID
        payload.put("revision", AppConfig.isJambExam);

        Gson requestGson = new Gson();
        String dataToSend = "";
        try {
            dataToSend = requestGson.toJson(payload);
            String keyEncrypted = getKey();
            dataToSend = LifelineRandom.encrypt(dataToSend, keyEncrypted);
        } catch (Exception e) {
            dataToSend = "";
        }

        ResponseHandler listener = new ResponseHandler(ApiRequester.this, responseCallback, requestGson);

        HashMap<String, String> sendHead = new HashMap<String, String>();
        sendHead.put("Authorization", "Bearer " + AppConfig.productKey);
        sendHead.put("Content-Type", "text/plain");

        String reqReference = String.valueOf(new Timestamp(System.currentTimeMillis()).getTime());
        /*Deliver Request*/
        EncryptedRequest jsonObjectRequest = new EncryptedRequest(mainAdmin_target, new SuccessListener(listener), new EventDispatcher(listener, 16), dataToSend, sendHead);
        TimeoutRetryPolicy retryPolicy = new TimeoutRetryPolicy(60000, 0);
        jsonObjectRequest.retryPolicy = retryPolicy;
        AppController controller = AppController.getInstance();
        jsonObjectRequest.tag = TextUtils.isEmpty(reqReference) ? "AppController" : reqReference;

        //Create the request queue and start its dispatcher threads on first use
        if (controller.requestQueue == null) {
            Context applicationContext = controller.getApplicationContext();
            HttpNetwork network = new HttpNetwork(new SubscriptionListener(22));
            Context appContext = applicationContext.getApplicationContext();
            PayloadBuilder cacheSource = new PayloadBuilder(appContext, 21);
            DiskCacheStore cache = new DiskCacheStore(cacheSource);
            EventDispatcher delivery = new EventDispatcher(new Handler(Looper.getMainLooper()));
            RequestPipeline queue = new RequestPipeline();
            queue.sequenceGenerator = new AtomicInteger();
            queue.currentRequests = new HashSet<>();
            queue.cacheQueue = new PriorityBlockingQueue<>();
            queue.networkQueue = new PriorityBlockingQueue<>();
            queue.eventListeners = new ArrayList<>();
            queue.finishedListeners = new ArrayList<>();
            queue.cache = cache;
            queue.network = network;
            queue.dispatchers = new NetworkWorker[4];
            queue.delivery = delivery;
            CacheWorker runningCacheWorker = (CacheWorker) queue.cacheDispatcher;
            if (runningCacheWorker != null) {
                runningCacheWorker.quit = true;
                runningCacheWorker.interrupt();
            }
            for (NetworkWorker worker : (NetworkWorker[]) queue.dispatchers) {
                if (worker != null) {
                    worker.quit = true;
                    worker.interrupt();
                }
            }
            Thread cacheThread = new CacheWorker((PriorityBlockingQueue) queue.cacheQueue, (PriorityBlockingQueue) queue.networkQueue, (DiskCacheStore) queue.cache, (EventDispatcher) queue.delivery);
            queue.cacheDispatcher = cacheThread;
            cacheThread.start();
            for (int i = 0; i < ((NetworkWorker[]) queue.dispatchers).length; i++) {
                NetworkWorker worker = new NetworkWorker((PriorityBlockingQueue) queue.networkQueue, (HttpNetwork) queue.network, (DiskCacheStore) queue.cache, (EventDispatcher) queue.delivery);
                ((NetworkWorker[]) queue.dispatchers)[i] = worker;
                worker.start();
            }
            controller.requestQueue = queue;
        }
        RequestPipeline requestQueue = controller.requestQueue;
        jsonObjectRequest.requestQueue = requestQueue;
        synchronized ((HashSet) requestQueue.currentRequests) {
            ((HashSet) requestQueue.currentRequests).add(jsonObjectRequest);
        }
        jsonObjectRequest.sequence = ((AtomicInteger) requestQueue.sequenceGenerator).incrementAndGet();
        jsonObjectRequest.addMarker("add-to-queue");
        requestQueue.onRequestQueued();
        if (!jsonObjectRequest.shouldCache) {
            ((PriorityBlockingQueue) requestQueue.networkQueue).add(jsonObjectRequest);
        } else {
            ((PriorityBlockingQueue) requestQueue.cacheQueue).add(jsonObjectRequest);
        }

        return reqReference;
    }

    @Override
    public RawMessageInfo messageInfoFor(Class messageClass) {
        if (MessageLiteBase.class.isAssignableFrom(messageClass)) {
            try {
                return (RawMessageInfo) MessageLiteBase.defaultInstanceOf(messageClass.asSubclass(MessageLiteBase.class)).dynamicMethod(3);
            } catch (Exception e) {
                LogUtil.failWithCause("Unable to get message info for ".concat(messageClass.getName()), e);
                return null;
            }
        }
        LogUtil.fail("Unsupported message type: ".concat(messageClass.getName()));
        return null;
    }

    @Override
    public boolean isSupported(Class messageClass) {
        return MessageLiteBase.class.isAssignableFrom(messageClass);
    }

    @Override
    public void onComplete(TaskResult task) {
        PayloadBuilder preferenceStore = PayloadBuilder.getInstance();
        boolean successful = task.isSuccessful();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceStore.editor;
        editor.putBoolean("_subscribe_version_", successful);
        editor.commit();
    }

    @Override
    public Object build(ComponentLookup lookup) {
        Object executor = lookup.get(new QualifiedType(BackgroundMarker.class, Executor.class));
        return ExecutorWrapper.wrap((Executor) executor);
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }

    public void processBilling(final String productId, final String purchaseToken, final boolean consumed, final ResponseSource callback){
        HashMap<String, Object> payload = new HashMap<String, Object>();
        payload.put("purchase_token",purchaseToken);
        payload.put("purchased_product_id",productId);
        payload.put("consumed",consumed);

        ApiRequester.this.postWithDeviceInfo("google_process_billing", payload, callback);
    }

    /**
     * Sync the user profile with the server, when the profile is set
     */
    public void syncProfile(final ResponseSource responseCallback){
        UserTable userTable = UserTable.getInstance();
        String name = userTable.name;
        if(name != null && name.length() > 1){
            String email = userTable.email;
            if (email != null && email.matches("^([\\w\\.+-]+)(@)([\\w-]+)((\\.[\\w-]+)+)$")) {
                final HashMap<String,Object> payload = new HashMap<String, Object>();
                final OnSyncRespondListener respondListener = new OnSyncRespondListener(responseCallback, 23);
                TaskRunner.execute(new PayloadPreparer(payload, 17), new SyncRequestCallback(this, 13, payload, respondListener));
                return;
            }
        }

        if (responseCallback != null) {
            responseCallback.onResponse(new TextShareHelper("Profile not set", false));
        }
    }

    @Override
    public Object then(PendingTask task) {
        Intent parcelable = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (parcelable != null) {
            return new NotificationPayload(parcelable);
        }
        return null;
    }

    /**
     * Wraps the factory of every named component so that it carries the component name
     * */
    public List processRegistrar(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String componentName = component.name;
            if (componentName != null) {
                NamedFactory factory = new NamedFactory(componentName, 0, component);
                component = new ComponentSpec(componentName, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, factory, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    public ApiRequester() {}

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
