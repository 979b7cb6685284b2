package com.gallatec.qualera;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.TutorChatTable;
import com.qualera.db.UserTable;
import com.zenvotro.nicev.RoundButton;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import unnamed.AccountState;
import unnamed.AlertDialogBuilder;
import unnamed.ApiRequester;
import unnamed.AppConfig;
import unnamed.AppUiHelper;
import unnamed.ChatMessage;
import unnamed.ChatSession;
import unnamed.ClearCallback;
import unnamed.DialogConfig;
import unnamed.DialogFactory;
import unnamed.EventDispatcher;
import unnamed.FunctionResult;
import unnamed.IntentUtil;
import unnamed.PayloadBuilder;
import unnamed.ResetAccountClickListener;
import unnamed.SpinnerSelectionListener2;
import unnamed.TaskRunner;
import unnamed.TokenPurchaseController;
import unnamed.WebBoard;

/**
 * The AI tutor chat, opened by NumberFormatter.startTutor with the question (or lecture unit) id,
 * the screen it is opened from and the tutor's instructions. The conversation is kept in
 * tutor_chat_table under the question id as its thread, shown on the chat page
 * (AppConfig.aiChatHtmlPath) and posted to the tutor through ApiRequester; the reply comes back to
 * EventDispatcher.onChatResponse, which stores the token balance and shows it here. The token
 * account button opens TokenPurchaseController's account sheet.
 */
public class TutorActivity extends IntentUtil implements ChatSession.Listener, ChatSession.MessageView {
    public String questionId;
    public String source;
    public String context;
    public ChatSession session;
    public WebBoard board;
    public TextView tokenView;
    public EditText messageInput;
    public Button sendButton;
    /** The reply length chosen on the token account sheet; 0 leaves it to the tutor. */
    public int wordCount;
    public TokenPurchaseController account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor);
        questionId = getIntent().getStringExtra("question_id");
        source = getIntent().getStringExtra("source");
        context = getIntent().getStringExtra("context");
        setActivityTitle("AI Tutor: " + source);
        tokenView = findViewById(R.id.token_view);
        messageInput = findViewById(R.id.message_input);
        sendButton = findViewById(R.id.send_button);
        session = new ChatSession(PayloadBuilder.getInstance(), this, this);
        board = new WebBoard();
        board.pending = session;
        board.webView = findViewById(R.id.webview);
        board.webView.getSettings().setJavaScriptEnabled(true);
        // The saved messages are shown once the page has loaded.
        board.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                for (ChatMessage message : session.messages) {
                    addToPage(message);
                }
            }
        });
        board.onCleared = () -> session.messageCount = 0;
        sendButton.setOnClickListener(v -> send());
        findViewById(R.id.account_button).setOnClickListener(v -> openTokenAccount());
        // The page hands the thread back to ClearCallback, which deletes its saved messages and
        // clears the page.
        findViewById(R.id.clear_button).setOnClickListener(v ->
                board.webView.evaluateJavascript(JSONObject.quote(questionId), new ClearCallback(board)));
        showTokens();
        TaskRunner.execute((Supplier) () -> AppDB.getDatabase().tutorChatDao().getByThreadCode(questionId), rows -> {
            for (TutorChatTable row : (List<TutorChatTable>) rows) {
                session.messages.add(new ChatMessage(entry(row.role, row.data)));
            }
            board.webView.loadDataWithBaseURL("file:///android_asset/", DialogFactory.readAssetText(this, AppConfig.aiChatHtmlPath), "text/html", "UTF-8", null);
        });
    }

    @Override
    public String getPageName() {
        return "tutor";
    }

    /** Shows and saves the learner's message, then asks the tutor; the text is the pending request. */
    public final void send() {
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        messageInput.setText("");
        ChatMessage message = new ChatMessage(entry("user", text));
        session.messages.add(message);
        addToPage(message);
        store(message);
        session.pendingRequest = text;
        post(null);
    }

    /**
     * Posts the instructions and the latest messages (at most lecture_set_max_context) with the
     * model and account of the tutor settings, and the chosen reply length, to the tutor's path.
     */
    public final void post(FunctionResult[] results) {
        session.loading = true;
        setLoading(true);
        SharedPreferences preferences = (SharedPreferences) session.settings.preferences;
        int maxContext = preferences.getInt("lecture_set_max_context", 16);
        ArrayList<Map<String, Object>> messages = new ArrayList<>();
        messages.add(entry("system", context));
        int size = session.messages.size();
        for (ChatMessage message : session.messages.subList(Math.max(0, size - maxContext), size)) {
            messages.add(entry(message.role, message.content));
        }
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("thread_code", questionId);
        payload.put("model", preferences.getString("lecture_set_model", "OPENAI-LOW"));
        payload.put("auth_key", session.settings.readString("lecture_set_auth"));
        payload.put("messages", messages);
        if (wordCount > 0) {
            payload.put("word_count", wordCount);
        }
        if (results != null) {
            ArrayList<Map<String, Object>> answers = new ArrayList<>();
            for (FunctionResult result : results) {
                if (result != null) {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("id", result.id);
                    answer.put("name", result.name);
                    answer.put("result", result.result);
                    answers.add(answer);
                }
            }
            payload.put("function_results", answers);
        }
        new ApiRequester().postWithDeviceInfo("tutor_chat", payload, new EventDispatcher(session, 3));
    }

    /** A reply: shown and saved; the final one ends the wait. */
    @Override
    public void show(ChatMessage message, boolean done, Object request) {
        addToPage(message);
        store(message);
        showTokens();
        if (done) {
            session.stopLoading();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        sendButton.setEnabled(!loading);
    }

    @Override
    public void onError(String message, Object request) {
        session.stopLoading();
        showTokens();
        AppUiHelper.showMessage(this, message, "AI Tutor");
    }

    @Override
    public void onFunctionResults(ChatSession chatSession, FunctionResult[] results) {
        post(results);
    }

    /** The balance EventDispatcher.onChatResponse stores from the tutor's replies. */
    public final void showTokens() {
        PayloadBuilder settings = session.settings;
        tokenView.setText("Tokens: " + settings.readInt("lecture_set_free_tok") + " free, "
                + settings.readInt("lecture_set_paid_tok") + " paid");
    }

    /**
     * The token account sheet: the free and paid balances, the e-mail to verify (or change once
     * verified), Buy and Reset, and the tutor's level and reply length, which are kept for the
     * next messages. Each button goes through TokenPurchaseController to its request.
     */
    public final void openTokenAccount() {
        PayloadBuilder settings = session.settings;
        SharedPreferences preferences = (SharedPreferences) settings.preferences;
        AccountState state = new AccountState();
        state.email = UserTable.getInstance().email == null ? "" : UserTable.getInstance().email;
        state.token = settings.readString("lecture_set_auth");
        state.primaryAmount = settings.readInt("lecture_set_free_tok");
        state.secondaryAmount = settings.readInt("lecture_set_paid_tok");
        state.level = preferences.getString("lecture_set_model", "OPENAI-LOW");
        state.wordCount = wordCount;
        state.onChange = () -> {
            settings.putString("lecture_set_model", state.level);
            wordCount = state.wordCount;
        };
        account = new TokenPurchaseController();
        account.activity = this;
        account.accountState = state;
        account.handler = new Handler(Looper.getMainLooper());
        DialogConfig sheet = new DialogConfig(this);
        account.billingClient = sheet.view;
        account.addRow(sheet, "Free Tokens");
        account.nameView = sheet.addTextView("", "");
        account.addRow(sheet, "Paid Tokens");
        account.paidAmountView = sheet.addTextView("", "");
        RoundButton verify = account.createButton(R.drawable.ic_email, R.color.colorPrimary, "Verify");
        verify.setOnClickListener(v -> account.promptEmail());
        sheet.addView(verify, 0.5f, true, "");
        RoundButton verified = account.createButton(R.drawable.ic_info, R.color.colorPrimaryDark, "Verified");
        verified.setEnabled(false);
        sheet.addView(verified, 0.5f, false, "");
        RoundButton buy = account.createButton(R.drawable.ic_payment, R.color.colorPrimary, "Buy");
        buy.setOnClickListener(v -> account.startPurchase());
        sheet.addView(buy, 0.5f, true, "");
        RoundButton reset = account.createButton(R.drawable.ic_update, R.color.colorOrange, "Reset");
        reset.setOnClickListener(v -> {
            AlertDialogBuilder confirm = new AlertDialogBuilder(this);
            confirm.setTitle("Reset Account");
            confirm.params.message = "Reset your token account?";
            confirm.addNegativeAction("Cancel", null);
            confirm.addPositiveAction("Reset", new ResetAccountClickListener(account, 2));
            confirm.display();
        });
        sheet.addView(reset, 0.5f, false, "");
        account.verifyButton = verify;
        account.changeButton = verified;
        account.purchase = buy;
        account.emailButton = account.resetAccountButton = reset;
        String[] levels = {"OPENAI-LOW", "OPENAI-HIGH"};
        sheet.addSpinner("Level", 1.0f, 0, levels, state.level, true, "level", new SpinnerSelectionListener2(account, levels, 0));
        account.productIds = sheet.inputs.get("level");
        String[] counts = {"100", "200", "400"};
        sheet.addSpinner("Reply Length (Words)", 1.0f, 0, counts, String.valueOf(wordCount), true, "words", new SpinnerSelectionListener2(account, counts, 1));
        account.refreshAccountViews();
        account.setProgress(true);
    }

    public final void addToPage(ChatMessage message) {
        board.webView.evaluateJavascript("AddMessage(" + JSONObject.quote(message.role) + ", "
                + JSONObject.quote(message.content) + ")", null);
    }

    /** Saves a message in tutor_chat_table under this chat's thread, off the main thread. */
    public final void store(ChatMessage message) {
        TutorChatTable row = new TutorChatTable();
        row.threadCode = questionId;
        row.materialCode = questionId;
        row.data = message.content;
        row.role = message.role;
        row.entryDate = System.currentTimeMillis();
        ArrayList rows = new ArrayList();
        rows.add(row);
        TaskRunner.execute((Supplier) () -> AppDB.getDatabase().tutorChatDao().insertAll(rows), null);
    }

    public static Map<String, Object> entry(String role, String content) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("role", role);
        entry.put("content", content);
        return entry;
    }
}
