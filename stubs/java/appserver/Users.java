// Stand-in for the app's server's user records and the requests that read or change them, kept in memory while the server runs.
package appserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One record per user (product key and device identity), made on the user's first request. Every
 * answer is built from what the user sent.
 */
public final class Users {
    /** The username pattern the app checks before it sends a name. */
    public static final String USERNAME_PATTERN = "^[a-zA-Z0-9_]{3,20}$";
    /** The free tutor tokens a new user gets. */
    public static final int FREE_TOKENS = 2000;

    public static final class User {
        /** Each feedback sent: its category, message and sender. */
        public final List<Map<String, String>> feedback = new ArrayList<>();
        /** The last form sent for each notification action key. */
        public final Map<String, Map<String, Object>> forms = new LinkedHashMap<>();
        public final Map<String, Object> profile = new LinkedHashMap<>();
        /** The result rows of the last upload_user_data, as the app posted them. */
        public final List<Object> results = new ArrayList<>();
        public String username = "";
        public int freeTokens = FREE_TOKENS;
        public int paidTokens = 0;
    }

    private final Map<String, User> byKey = new LinkedHashMap<>();

    public synchronized User user(String key) {
        return byKey.computeIfAbsent(key, k -> new User());
    }

    /** Every user who has sent something, in the order they first did. */
    public synchronized List<User> all() {
        return new ArrayList<>(byKey.values());
    }

    private static String text(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? "" : value.toString().trim();
    }

    /** feedback: {feedback_data: {category, message}}, sent by the request's user. */
    synchronized Map<String, Object> feedback(AppServer.Request request) {
        Map<String, Object> form = request.object("feedback_data");
        String message = text(form, "message");
        if (message.isEmpty()) {
            return AppServer.refuse("Write your feedback before you send it.");
        }
        Map<String, Object> sender = request.object("user");
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("category", text(form, "category"));
        entry.put("message", message);
        entry.put("sender", (text(sender, "name") + " <" + text(sender, "email") + ">").trim());
        user(request.user).feedback.add(entry);
        return AppServer.reply(true, "Thank you for your " + entry.get("category").toLowerCase() + " feedback. We have received it.", new LinkedHashMap<>());
    }

    /** notify/<key>: {form: JSON of the form's fields}; the answer repeats what was received. */
    synchronized Map<String, Object> notifyForm(AppServer.Request request) {
        Map<String, Object> form = null;
        try {
            form = new Gson().fromJson(request.text("form"), new TypeToken<Map<String, Object>>() { }.getType());
        } catch (RuntimeException e) {
            form = null;
        }
        if (form == null || form.isEmpty()) {
            return AppServer.refuse("The form came with no answers.");
        }
        user(request.user).forms.put(request.path.substring(request.path.indexOf('/') + 1), form);
        StringBuilder info = new StringBuilder("Thank you. We received your answers:");
        for (Map.Entry<String, Object> field : form.entrySet()) {
            info.append('\n').append(field.getKey()).append(": ").append(field.getValue());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info.toString());
        data.put("info_type", "text");
        return AppServer.reply(true, "Your answers have been received.", data);
    }

    /** create_username: {username}; a name another user holds (in any case) is refused. */
    synchronized Map<String, Object> createUsername(AppServer.Request request) {
        String name = request.text("username").trim();
        if (!name.matches(USERNAME_PATTERN)) {
            return AppServer.refuse("A username has 3 to 20 letters, digits or underscores.");
        }
        User me = user(request.user);
        for (User other : byKey.values()) {
            if (other != me && other.username.equalsIgnoreCase(name)) {
                return AppServer.refuse("The username " + name + " is taken. Please choose another.");
            }
        }
        me.username = name;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", name);
        return AppServer.reply(true, "Your username is now " + name + ".", data);
    }

    /** sync_profile: the profile in the request's user block is kept; the answer is the kept profile. */
    synchronized Map<String, Object> syncProfile(AppServer.Request request) {
        User me = user(request.user);
        me.profile.putAll(request.object("user"));
        // The username is the one this server gave out.
        if (me.username.isEmpty()) {
            me.profile.remove("username");
        } else {
            me.profile.put("username", me.username);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", new LinkedHashMap<>(me.profile));
        return AppServer.reply(true, "Your profile has been saved.", data);
    }

    /** upload_user_data: {user_data: {username, entry_date, updated}, results: [the result table's rows]}. */
    synchronized Map<String, Object> uploadUserData(AppServer.Request request) {
        Object results = request.body.get("results");
        if (!(results instanceof List)) {
            return AppServer.refuse("The upload came with no results.");
        }
        User me = user(request.user);
        // Each upload carries every result on the device, so it replaces the last one.
        me.results.clear();
        me.results.addAll((List) results);
        return AppServer.reply(true, "Your data has been uploaded.", new LinkedHashMap<>());
    }

    /**
     * tutor_chat: {messages: [{role, content}], word_count?}. The system message is the question's
     * context, the last user message the one answered. Each answer costs a token per word of the
     * message and of the reply, from the free tokens first.
     */
    synchronized Map<String, Object> tutorChat(AppServer.Request request) {
        User me = user(request.user);
        String context = "";
        String message = "";
        Object messages = request.body.get("messages");
        if (messages instanceof List) {
            for (Object item : (List) messages) {
                Map<String, Object> entry = item instanceof Map ? (Map<String, Object>) item : new LinkedHashMap<>();
                if ("system".equals(entry.get("role"))) {
                    context = text(entry, "content");
                } else if ("user".equals(entry.get("role"))) {
                    message = text(entry, "content");
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (message.isEmpty()) {
            return AppServer.refuse("There is no message to answer.");
        }
        if (me.freeTokens + me.paidTokens <= 0) {
            data.put("free_token", me.freeTokens);
            data.put("paid_token", me.paidTokens);
            return AppServer.reply(false, "You have no tokens left for the AI tutor.", data);
        }
        Object words = request.body.get("word_count");
        String answer = Tutor.reply(message, context, words instanceof Number ? ((Number) words).intValue() : 0);
        int cost = Tutor.words(message) + Tutor.words(answer);
        int fromFree = Math.min(cost, me.freeTokens);
        me.freeTokens -= fromFree;
        me.paidTokens = Math.max(0, me.paidTokens - (cost - fromFree));
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("role", "assistant");
        chat.put("content", answer);
        data.put("chat_message", chat);
        data.put("free_token", me.freeTokens);
        data.put("paid_token", me.paidTokens);
        return AppServer.reply(true, "", data);
    }
}
