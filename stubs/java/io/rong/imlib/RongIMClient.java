// Plain stand-in for the RongCloud SDK's IM client: messages travel through the server replacement's relay
// (/relay/connect, /relay/send, /relay/pull, with the app's session token), and are kept in memory here.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TypingStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RongIMClient {
    private static final String TYPING = "RC:TypSts";
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Gson gson = new Gson();
    private static final OkHttpClient http = new OkHttpClient();
    private static final ExecutorService io = Executors.newCachedThreadPool();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final List<OnReceiveMessageListener> receivers = new CopyOnWriteArrayList<>();
    private static final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static TypingStatusListener typingStatusListener;
    private static Context context;
    private static String baseUrl = "http://127.0.0.1:8686/";
    private static volatile String token;
    private static String userId;
    private static ScheduledExecutorService poller;
    /** Counts connects and logouts: what an earlier connection still brings is dropped. */
    private static volatile int connection;

    // The local store; touched on the main thread only.
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Long> typingSent = new HashMap<>();
    private final Map<String, Long> typingReceived = new HashMap<>();
    private String owner;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Reads no app key, unlike the SDK's init, which takes it from the manifest metadata; the only
     * resource looked up here is a base_url string.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        int id = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
        if (id != 0) baseUrl = context.getString(id);
    }

    public static Context getContext() {
        return context;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        types.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receivers.add(listener);
    }

    /** Runs the observer on the main thread after every change of the local store. */
    public static void observe(Runnable observer) {
        observers.add(observer);
    }

    public static void unobserve(Runnable observer) {
        observers.remove(observer);
    }

    public static void changed() {
        for (Runnable r : observers) r.run();
    }

    /**
     * Checks the token with the relay, then pulls this user's messages every second; the answer to a
     * connect that a later connect or a logout replaced is dropped. The store is the connected
     * user's: another user starts with none.
     */
    public static RongIMClient connect(String newToken, ConnectCallback callback) {
        INSTANCE.logout();
        token = newToken;
        int id = connection;
        io.execute(() -> {
            try {
                JsonElement data = request("relay/connect", new JsonObject());
                onMain(() -> {
                    if (connection != id) return;
                    userId = data.getAsString();
                    if (!userId.equals(INSTANCE.owner)) {
                        INSTANCE.messages.clear();
                        INSTANCE.conversations.clear();
                        INSTANCE.owner = userId;
                        changed();
                    }
                    poller = Executors.newSingleThreadScheduledExecutor();
                    poller.scheduleWithFixedDelay(() -> INSTANCE.pull(id), 0, 1, TimeUnit.SECONDS);
                    status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    if (callback != null) callback.onSuccess(userId);
                });
            } catch (IOException e) {
                onMain(() -> {
                    if (connection != id) return;
                    status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    if (callback != null) callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                });
            } catch (RuntimeException e) {
                onMain(() -> {
                    if (connection != id) return;
                    status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) callback.onTokenIncorrect();
                });
            }
        });
        return INSTANCE;
    }

    public void logout() {
        connection++;
        if (poller != null) poller.shutdownNow();
        poller = null;
        if (token != null) status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        token = null;
        userId = null;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /**
     * pushContent and pushData are ignored here; in the SDK they set the text and extra data of
     * the remote push that reaches an offline receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        message.setSenderUserId(userId);
        message.setObjectName(tag.value());
        message.setSentTime(System.currentTimeMillis());
        if ((tag.flag() & 1) != 0) store(message, false);
        if (callback != null) callback.onAttached(message);
        relay(message.getConversationType(), message.getTargetId(), tag.value(), content.encode(), new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                message.setSentStatus(Message.SentStatus.SENT);
                changed();
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(ErrorCode e) {
                message.setSentStatus(Message.SentStatus.FAILED);
                changed();
                if (callback != null) callback.onError(message, e);
            }
        });
    }

    /** Posts one encoded content to the relay for targetId; the callback runs on the main thread. */
    public static void relay(Conversation.ConversationType type, String targetId, String objectName, byte[] content,
                             ResultCallback<Boolean> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("targetId", targetId);
        body.addProperty("objectName", objectName);
        body.addProperty("content", Base64.encodeToString(content == null ? new byte[0] : content, Base64.NO_WRAP));
        body.addProperty("conversationType", type.getName());
        io.execute(() -> {
            try {
                request("relay/send", body);
                if (callback != null) onMain(() -> callback.onSuccess(true));
            } catch (IOException | RuntimeException e) {
                if (callback != null) onMain(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
            }
        });
    }

    /** Tells the peer that this user is typing, at most once every 6 seconds per conversation. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        long now = System.currentTimeMillis();
        Long last = typingSent.get(targetId);
        if (last != null && now - last < 6000) return;
        typingSent.put(targetId, now);
        try {
            relay(type, targetId, TYPING, new JSONObject().put("typingContentType", typingContentType).toString().getBytes("UTF-8"), null);
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * The callback runs before this returns, on the caller's thread, whereas the SDK answers later
     * from its database; the queries below behave the same way.
     */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    /** Those set on top first, each part newest first; no types means all. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        int tops = 0;
        for (Conversation c : conversations.values()) {
            if (types.length != 0 && !java.util.Arrays.asList(types).contains(c.getConversationType())) continue;
            list.add(c.isTop() ? 0 : tops, c);
            if (c.isTop()) tops++;
        }
        callback.onSuccess(list);
    }

    /** The latest count messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
            Message m = messages.get(i);
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) list.add(m);
        }
        callback.onSuccess(list);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        for (Conversation c : conversations.values()) total += c.getUnreadMessageCount();
        callback.onSuccess(total);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation c = conversations.get(key(type, targetId));
        if (c != null && c.getUnreadMessageCount() > 0) {
            c.setUnreadMessageCount(0);
            changed();
        }
        if (callback != null) callback.onSuccess(true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        Conversation c = conversations.get(key(type, targetId));
        if (c != null) {
            c.setTop(isTop);
            changed();
        }
        if (callback != null) callback.onSuccess(c != null);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message m = it.next();
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) it.remove();
        }
        Conversation c = conversations.get(key(type, targetId));
        if (c != null) {
            c.setLatestMessage(null);
            c.setUnreadMessageCount(0);
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        for (int id : messageIds) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                if (it.next().getMessageId() == id) it.remove();
            }
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        changed();
        if (callback != null) callback.onSuccess(removed);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        Message m = new Message(type, targetId, userId, Message.MessageDirection.SEND, sentStatus, content,
                content.getClass().getAnnotation(MessageTag.class).value(), System.currentTimeMillis());
        store(m, false);
        if (callback != null) callback.onSuccess(m);
    }

    private void store(Message m, boolean counted) {
        m.setMessageId(++lastMessageId);
        messages.add(m);
        String key = key(m.getConversationType(), m.getTargetId());
        Conversation c = conversations.remove(key);
        if (c == null) c = new Conversation(m.getConversationType(), m.getTargetId());
        conversations.put(key, c);
        c.setLatestMessage(m.getContent());
        c.setSentTime(m.getSentTime());
        if (counted) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        changed();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static class Item {
        String senderUserId, targetId, objectName, content, conversationType;
        long sentTime;
    }

    /** One pull: decodes on the poller thread, stores and hands out on the main thread. */
    private void pull(int id) {
        try {
            if (connection != id) return;
            Item[] items = gson.fromJson(request("relay/pull", new JsonObject()), Item[].class);
            for (Item it : items) {
                byte[] bytes = Base64.decode(it.content, Base64.NO_WRAP);
                Conversation.ConversationType type = Conversation.ConversationType.valueOf(it.conversationType.toUpperCase());
                String target = type == Conversation.ConversationType.PRIVATE ? it.senderUserId : it.targetId;
                if (TYPING.equals(it.objectName)) {
                    String contentType = new JSONObject(new String(bytes, "UTF-8")).optString("typingContentType");
                    onMain(() -> typing(type, target, contentType, it.sentTime));
                } else if (it.objectName.startsWith("RC:VC")) {
                    JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
                    onMain(() -> RongCallClient.getInstance().onSignal(it.senderUserId, it.objectName, json));
                } else if (types.containsKey(it.objectName)) {
                    Class<? extends MessageContent> cls = types.get(it.objectName);
                    MessageContent content = cls.getConstructor(byte[].class).newInstance((Object) bytes);
                    int flag = cls.getAnnotation(MessageTag.class).flag();
                    Message m = new Message(type, target, it.senderUserId, Message.MessageDirection.RECEIVE,
                            Message.SentStatus.SENT, content, it.objectName, it.sentTime);
                    onMain(() -> {
                        if (connection == id) receive(m, flag);
                    });
                }
            }
        } catch (Exception e) {
            // the next pull tries again
        }
    }

    private void receive(Message m, int flag) {
        if ((flag & 1) != 0) store(m, (flag & 2) != 0);
        if (typingReceived.remove(m.getSenderUserId()) != null && typingStatusListener != null) {
            typingStatusListener.onTypingStatusChanged(m.getConversationType(), m.getTargetId(), Collections.<TypingStatus>emptyList());
        }
        // left is always 0 here, whereas the SDK passes how many messages of the same fetch are
        // still to be delivered.
        for (OnReceiveMessageListener r : receivers) r.onReceived(m, 0);
    }

    /** A peer typing: reported now, and reported stopped when 6 seconds pass without news. */
    private void typing(Conversation.ConversationType type, String target, String contentType, long time) {
        typingReceived.put(target, time);
        if (typingStatusListener == null) return;
        typingStatusListener.onTypingStatusChanged(type, target, Collections.singletonList(new TypingStatus(target, contentType)));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Long last = typingReceived.get(target);
            if (last != null && last == time && typingStatusListener != null) {
                typingReceived.remove(target);
                typingStatusListener.onTypingStatusChanged(type, target, Collections.<TypingStatus>emptyList());
            }
        }, 6000);
    }

    private static void status(ConnectionStatusListener.ConnectionStatus s) {
        if (connectionStatusListener != null) connectionStatusListener.onChanged(s);
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** POSTs JSON with the session token; returns the envelope's data, throws IllegalStateException when code != 0. */
    private static JsonElement request(String path, Object body) throws IOException {
        Request req = new Request.Builder().url(baseUrl + path).header("token", token == null ? "" : token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(body))).build();
        try (Response response = http.newCall(req).execute()) {
            JsonObject envelope = gson.fromJson(response.body().string(), JsonObject.class);
            if (envelope == null || envelope.get("code").getAsInt() != 0 || envelope.get("data").isJsonNull()) {
                throw new IllegalStateException(envelope == null ? "empty" : String.valueOf(envelope.get("msg")));
            }
            return envelope.get("data");
        }
    }

    private boolean notificationQuiet;

    /** While set, arriving messages bring no sound or notice (this stand-in shows no notice either way). */
    public void setNotificationQuiet(boolean quiet) {
        notificationQuiet = quiet;
    }

    public boolean isNotificationQuiet() {
        return notificationQuiet;
    }

    /**
     * Only one code exists here, whereas the SDK's ErrorCode has many more, so callers matching
     * any other value never see it.
     */
    public enum ErrorCode { RC_NET_UNAVAILABLE }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        /**
         * There are fewer states than in the SDK, which also reports for example CONNECTING and
         * being kicked offline by another client; neither occurs here.
         */
        enum ConnectionStatus { CONNECTED, DISCONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
