/*
 * Runs one exam question screen: it inflates the layout, loads an HTML shell into a WebView that
 * page scripts can reach through "AppBridge", and builds one subject tab and one row of numbered
 * quick-view buttons per subject. All later methods read the live session from host on each call.
 * refreshView renders the current question and moves the grid focus. rebuildGrid lays out the
 * current subject's buttons and then calls refreshView. onResume ties these together with the
 * auto-submit timer. onSubmitClick submits the exam once and then drives the report and result
 * display; in review mode it only toggles whether answers are shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotro.nicev.BulbProgressBar;
import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.NiceTabView;
import com.zenvotro.nicev.RoundButton;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class QuestionScreen {

	public final QuestionHost host;
	public final EventDispatcher presenterRef;
	public RelativeLayout rootView = null;

	public final BulbProgressBar timerView;
	public final RoundButton backButton;
	public final RoundButton bookmarkButton;
	public final RoundButton aiTutorButton;
	public final RoundButton reportErrorButton;
	public final RoundButton calculatorButton;
	/**
	 * Null when the constructor returned early for a missing session; refreshView, rebuildGrid and
	 * updateMarks all dereference it.
	 */
	public QuickViewState quickViewPanel;
	public final NiceTabView subjectTabs;
	public final TextView questionNumberView;
	public final ImageButton voiceButton;
	public final RoundButton previousButton;
	public final RoundButton nextButton;
	public final RoundButton submitButton;
	public final RoundButton quickViewButton;
	public final WebViewBridge webBridge;

	/**
	 * Started only by onResume while the exam is neither in review mode nor submitted, and stopped
	 * by onSubmitClick and release.
	 */
	public AutoSubmitTimer autoSubmitTimer;
	/**
	 * Created lazily by initBookmarks and then reused, including by the report and result paths.
	 */
	public ExamReport bookmarkManager = null;
	public boolean initialized = false;
	/**
	 * Becomes true only at the end of onResume, after the grid, tabs and submit state have been
	 * restored.
	 */
	public boolean resumed = false;

	public QuestionScreen(QuestionHost host, LayoutInflater inflater, ViewGroup container) {
		this.host = host;
		this.rootView = (RelativeLayout) inflater.inflate(R.layout.em_main_handler, container, false);

		TextShareHelper.getInstance();
		presenterRef = new EventDispatcher(this, 24);
		timerView = rootView.findViewById(R.id.timer_view);
		backButton = rootView.findViewById(R.id.backButton);

		bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
		aiTutorButton = rootView.findViewById(R.id.aitutorButton);
		reportErrorButton = rootView.findViewById(R.id.reportErrorButton);
		calculatorButton = rootView.findViewById(R.id.calculatorButton);

		backButton.setVisibility(View.VISIBLE);
		bookmarkButton.setVisibility(host.isBookmarkEnabled() ? View.VISIBLE : View.GONE);
		aiTutorButton.setVisibility(host.isAiTutorEnabled() ? View.VISIBLE : View.GONE);
		reportErrorButton.setVisibility(host.isReportErrorEnabled() ? View.VISIBLE : View.GONE);
		calculatorButton.setVisibility(View.VISIBLE);

		subjectTabs = rootView.findViewById(R.id.subject_tab);
		questionNumberView = rootView.findViewById(R.id.question_no_view);
		voiceButton = rootView.findViewById(R.id.voice_btn);
		previousButton = rootView.findViewById(R.id.previous_button);
		nextButton = rootView.findViewById(R.id.next_button);
		submitButton = rootView.findViewById(R.id.submit_button);
		quickViewButton = rootView.findViewById(R.id.quick_view_button);

		ViewGroup webViewContainer = rootView.findViewById(R.id.container);
		WebView questionWebView = rootView.findViewById(R.id.question_box);

		EventDispatcher dispatcher = presenterRef;
		WebViewBridge bridge = new WebViewBridge(2);
		// renderQuestion checks this flag: while it is false, question HTML is not evaluated
		// immediately but posted to run later.
		bridge.pageLoaded = false;
		bridge.webView = questionWebView;

		((QuestionScreen) dispatcher.target).host.getActivity();
		String pageHtml = HtmlPageBuilder.buildDocument("");
		questionWebView.getSettings().setJavaScriptEnabled(true);
		// The asset base URL lets the shell page load files from the app's assets by relative
		// path.
		questionWebView.loadDataWithBaseURL("file:///android_asset/", pageHtml, "text/html", "UTF-8", null);

		JsBridge jsBridge = new JsBridge();
		jsBridge.dispatcher = dispatcher;
		// Exposes the dispatcher to page script under the name AppBridge; JavaScript must be
		// enabled first for the page to call it.
		questionWebView.addJavascriptInterface(jsBridge, "AppBridge");

		this.webBridge = bridge;

		// Every final field is assigned above this point, which the early return needs. Without a
		// session, no click listeners are set and quickViewPanel and autoSubmitTimer stay null.
		// release copes with the null timer, but the rendering methods would fail.
		if (((QuestionScreen) presenterRef.target).host.getSession() == null) {
            return;
		}

		if (((QuestionScreen) presenterRef.target).host.getSession().isReviewMode()) {
			submitButton.setText("Show");
			timerView.setVisibility(View.GONE);
		}

		voiceButton.setOnClickListener(new NavigationClickListener(this, 0));
		previousButton.setOnClickListener(new NavigationClickListener(this, 1));
		nextButton.setOnClickListener(new NavigationClickListener(this, 2));
		submitButton.setOnClickListener(new NavigationClickListener(this, 3));
		quickViewButton.setOnClickListener(new NavigationClickListener(this, 4));

		ExamResult session = host.getSession();

		// Insertion order follows session.subjects, so the grid rows built below come out in the
		// same order as the tabs.
		LinkedHashMap<String, Integer> tabSizes = new LinkedHashMap<>();
		for (Object item : session.subjects) {
			String subject = (String) item;
			NiceTabView tabs = subjectTabs;
			ArrayList adapter = tabs.tabEntries;

			TabEntry entry = new TabEntry();
			entry.title = "";
			entry.bounds = new RectF();
			new RectF();
			entry.title = subject;

			adapter.add(entry);
			// Marks the tab layout stale after each added entry, so the tabs are measured again
			// before drawing.
			tabs.layoutValid = false;

			// Every subject must have an entry in session.sections; a missing one makes
			// sectionQuestions null and throws here.
			SectionData sectionQuestions = (SectionData) session.sections.get(subject);
			int sectionSize = sectionQuestions.questions.size();
			tabSizes.put(subject, sectionSize);
		}
		subjectTabs.tabListener = new TabSelectListener(this, 3);

		{
			host.getProfile().getClass();
		}

		EventDispatcher presenter = presenterRef;
		QuickViewState fragmentRef = new QuickViewState();
		fragmentRef.callback = null;
		fragmentRef.dispatcher = presenter;

		BaseActivity ctx = (BaseActivity) ((QuestionScreen) fragmentRef.dispatcher.target).host.getActivity();
		LayoutInflater viewInflater = LayoutInflater.from(ctx);
		LinearLayout containerView = (LinearLayout) viewInflater.inflate(R.layout.em_quick_view, null);
		fragmentRef.rootView = containerView;

		fragmentRef.attemptedLabel = (NiceRoundLabel) containerView.findViewById(R.id.attempted_no_box);

		fragmentRef.itemContainer = containerView.findViewById(R.id.item_container);
		fragmentRef.currentSubject = "";
		fragmentRef.focusedButton = null;

		fragmentRef.buttonsBySubject = new LinkedHashMap<>();
		for (String key : tabSizes.keySet()) {
			int numberOfQuestions = tabSizes.get(key);
			ArrayList<QuestionNumberButton> buttonsList = new ArrayList<>();
			// k is incremented before it is used, so buttons are numbered from 1 while their
			// listeners get the 0-based index k - 1. For example, a section of 3 questions gives
			// buttons 1, 2 and 3 with indices 0, 1 and 2.
			int k = 0;
			while (true) {
				if (k >= numberOfQuestions) break;
				k++;
				BaseActivity parentContext = (BaseActivity) ((QuestionScreen) fragmentRef.dispatcher.target).host.getActivity();
				float scaleFactor = AppUiHelper.getDensity();
				int defStyleRes = R.style.quick_number_view;
				ButtonStyleContext ctx2 = new ButtonStyleContext(parentContext, defStyleRes);
				QuestionNumberButton questionNumberButton = new QuestionNumberButton(ctx2);
				questionNumberButton.setNumber(k);
				// Sizes are given in density-independent units and converted to pixels: at density
				// 2.0 the radius is 20 px and the focus border 6 px.
				questionNumberButton.setRadius((int) (10.0f * scaleFactor));
				questionNumberButton.setTextSize(15.0f);
				questionNumberButton.setMarkTextSize(12.0f);
				questionNumberButton.setFocusBorderSize((int) (3.0f * scaleFactor));
				buttonsList.add(questionNumberButton);
				questionNumberButton.setOnClickListener(new NumberClickListener(fragmentRef, questionNumberButton, key, k - 1));
			}
			fragmentRef.buttonsBySubject.put(key, buttonsList);
		}
		quickViewPanel = fragmentRef;
		calculatorButton.setOnClickListener(new ToolbarClickListener(this, 0));
		backButton.setOnClickListener(new ToolbarClickListener(this, 1));
		bookmarkButton.setOnClickListener(new ToolbarClickListener(this, 2));
		aiTutorButton.setOnClickListener(new ToolbarClickListener(this, 3));
		reportErrorButton.setOnClickListener(new ToolbarClickListener(this, 4));

		TimerCallback timerCallback = new TimerCallback(this, 0);
		// Created last; only onResume starts the timer, so it stays idle until the screen is
		// resumed.
		autoSubmitTimer = new AutoSubmitTimer(timerCallback);
	}

	public final void release() {
		AutoSubmitTimer timer = this.autoSubmitTimer;
		if (timer != null) {
			timer.setRunning(false);
		}
		// Stops the timer before releasing the shared helper; the null check covers a constructor
		// that returned early.
		TextShareHelper.getInstance().release();
	}

	public final void initBookmarks() {
		QuestionHost holder = host;
		ExamResult session = holder.getSession();
		ProfileState prefs = holder.getProfile();
		// Only the first call builds the report from the current session and profile settings;
		// later calls reuse it unchanged.
		if (bookmarkManager == null) {
			session.getClass();
			bookmarkManager = new ExamReport(session);
			prefs.getClass();
			bookmarkManager.attachProfile(prefs.settings);
		}
	}

	public final void showLogoutDialog() {
		QuestionHost holder = host;
		ExamResult session = holder.getSession();
		session.getClass();
		AlertDialogBuilder builder = new AlertDialogBuilder(holder.getActivity());
		builder.setTitle("Log Out");
		builder.params.message = "You are about to log out. Do you want to go ahead?";
		builder.setPositiveButton("Log Out", new DialogClickListener(this, 0));
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}

	public final void refreshView() {
		ExamQuestion question;

		QuestionHost holder = host;
		ExamResult session = holder.getSession();
		SectionData section = holder.getSession().getCurrentSection();
		question = section.getCurrentQuestion();
		int currentAttempts = question.views;
		// Each refresh counts as one more view of the question, so rebuildGrid and every
		// navigation refresh both add to it.
		question.views = currentAttempts + 1;

		QuickViewState fragment = quickViewPanel;
		Pair attemptedAndTotal = fragment.getAttemptedCounts();
		// Shows attempted over total as reported by the panel, for example "3/10".
		String attemptedCountLabel = attemptedAndTotal.first + "/" + attemptedAndTotal.second;

		quickViewButton.setText(attemptedCountLabel);
		// Answers stay editable until the exam is submitted; explanations follow
		// session.showAnswers.
		renderQuestion(question, session.getQuestionLabel(), !session.submitted, session.showAnswers);

		// Previous is hidden on the first question of the first subject
		ArrayList subjects = session.subjects;
		int firstSubjectIndex = subjects.indexOf(session.currentSubject) == 0
				&& session.getCurrentSection().currentIndex == 0 ? View.INVISIBLE : View.VISIBLE;
		previousButton.setVisibility(firstSubjectIndex);

		// Next is hidden on the last question of the last subject
		int lastSubjectIndex = View.INVISIBLE;
		SectionData lastSection;
		// Next stays visible unless the current subject is the last one and its section is already
		// at its last question.
		if (subjects.indexOf(session.currentSubject) != subjects.size() - 1
				|| (lastSection = session.getCurrentSection()).currentIndex < lastSection.questions.size() - 1) {
			lastSubjectIndex = View.VISIBLE;
		}
		nextButton.setVisibility(lastSubjectIndex);

		int currentIndex = section.currentIndex;
		String currentSubject = fragment.currentSubject;

		// The panel's subject is empty until rebuildGrid first sets it. The index comes from the
		// session's current section, while the button list is picked by the panel's subject, so
		// the two must match; rebuildGrid sets them together.
		if (currentSubject != null && currentSubject.length() != 0) {
			if (fragment.focusedButton != null) {
				fragment.focusedButton.setIsFocused(false);
			}
			((QuestionNumberButton) ((List) fragment.buttonsBySubject.get(fragment.currentSubject)).get(currentIndex)).setIsFocused(true);
			fragment.focusedButton = (QuestionNumberButton) ((List) fragment.buttonsBySubject.get(fragment.currentSubject)).get(currentIndex);
		}

		// Passes the 1-based question number, and reveals answers in the panel only outside review
		// mode.
		fragment.showQuestion(section.subject, section.currentIndex + 1, question, !session.isReviewMode() && session.showAnswers);
	}

	public final void rebuildGrid() {
		SectionData section = host.getSession().getCurrentSection();
		String currentSubject = section.subject;
		int currentIndex = section.currentIndex;

		QuickViewState fragment = quickViewPanel;

		if (fragment.focusedButton != null) {
			fragment.focusedButton.setIsFocused(false);
		}

		// Recorded before layout so that refreshView, called at the end, moves the focus within
		// this subject's buttons.
		fragment.currentSubject = currentSubject;

		fragment.itemContainer.removeAllViews();

		float scaleFactor = AppUiHelper.getDensity();
		int itemMargin = QuickViewState.itemMargin;
		int scaledMargin = (int) (itemMargin * scaleFactor);
		int itemSize = QuickViewState.itemSize;

		// Width of one tile so that whole tiles fill the screen width
		int availableWidth = AppUiHelper.getScreenWidth();
		// Divides the screen into whole tiles, each taking its scaled size plus one margin, then
		// spreads the width evenly and removes both side margins. With density 2, itemSize 40 and
		// itemMargin 5: each tile takes 80 + 10 = 90, 1080 / 90 = 12 columns, 1080 / 12 = 90, and
		// 90 - 20 = 70 px. A screen narrower than one tile gives 0 columns and an
		// ArithmeticException.
		int tileWidth = availableWidth / (availableWidth / ((int) (scaleFactor * itemSize) + scaledMargin)) - scaledMargin * 2;

		float density = AppUiHelper.getDensity();
		// Gives each tile an equal share of a row, 1/12 with the numbers above.
		float weightFraction = 1.0F / (AppUiHelper.getScreenWidth() / ((int) (density * itemSize) + (int) (itemMargin * density)));

		int marginPx = (int) (AppUiHelper.getDensity() * itemMargin);
		LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(-1, LinearLayout.LayoutParams.WRAP_CONTENT);
		tileParams.setMargins(marginPx, marginPx, marginPx, marginPx);

		ArrayList<View> buttonViews = new ArrayList<>();
		Iterator btnIt = ((List) fragment.buttonsBySubject.get(currentSubject)).iterator();
		while (btnIt.hasNext()) {
			View tile = (QuestionNumberButton) btnIt.next();
			ViewGroup group = (ViewGroup) tile.getParent();
			// A View can have only one parent, so a button left over from an earlier layout must
			// be detached before it is added again, or the add throws IllegalStateException.
			if (group != null) group.removeView(tile);
			buttonViews.add(tile);
		}

		AppUiHelper.layoutInRows(fragment.itemContainer,
				buttonViews,
				weightFraction,
				tileParams,
				tileWidth,
				marginPx);

		((QuestionNumberButton) ((List) fragment.buttonsBySubject.get(currentSubject)).get(currentIndex)).setIsFocused(true);
		fragment.focusedButton = (QuestionNumberButton) ((List) fragment.buttonsBySubject.get(currentSubject)).get(currentIndex);

		// Renders the question only after the focus and layout are in place.
		refreshView();
	}

	public final void onSubmitClick() {
		QuestionHost context = host;
		ExamResult session = context.getSession();
		// Review mode only toggles answer display; it never submits and skips the report and
		// result steps below.
		if (session.isReviewMode()) {
			if (session.showAnswers) {
				session.showAnswers = false;
			} else {
				session.showAnswers = true;
			}
			refreshView();
			updateSubmitButton();
			return;
		}

		// The submitted flag makes submission happen once; later calls, such as the one from
		// onResume, go straight to refreshing the button, report and result.
		if (!session.submitted) {
			context.getSession().submit();
			autoSubmitTimer.setRunning(false);
			updateMarks();
			refreshView();
		}
		updateSubmitButton();
		initBookmarks();
		// initBookmarks just above ensures the host receives a built report rather than null.
		context.onReportReady(bookmarkManager);
		showResultIfReady();
	}

	public final void updateMarks() {
		ExamResult session = host.getSession();

		// The questionIndex for each subject must line up with the buttons created in the
		// constructor, so each section's question count has to be unchanged since construction.
		for (String subject : (Set<String>) session.sections.keySet()) {
			int questionIndex = 0;
			for (ExamQuestion question : (List<ExamQuestion>) ((SectionData) session.sections.get(subject)).questions) {
				// Scores and time spent are only shown once answers are revealed, and never in
				// review mode.
				boolean showScore = session.showAnswers && !session.isReviewMode();
				QuestionNumberButton button = (QuestionNumberButton) ((List) quickViewPanel.buttonsBySubject.get(subject)).get(questionIndex);
				button.setAddMark(showScore);

				if (showScore) {
					button.setScore((float) question.getScore());
					button.setTimeSpent(question.time);
				}

				button.setAttempted(question.isAttempted());
				button.invalidate();
				questionIndex++;
			}
		}
	}

	public final void renderQuestion(ExamQuestion question,
									 String questionLabel,
									 boolean allowInteraction,
									 boolean showExplanation) {
		String questionNumberText = "Question " + questionLabel;
		questionNumberView.setText(questionNumberText);
		WebViewBridge bridge = webBridge;

		// Question body
		StringBuilder part1 = ConcatHelper.builderOf(ConcatHelper.concat3("<div class=\"question\">", question.questionText, "</div>"));
		String part2;

		if (!question.isMultipleChoice()) {
			part2 = "";
		} else {
			String optionsList = "";
			int selectedAnswer = 0;
			try {
				// An empty or non-numeric user answer leaves 0; since options are numbered from 1,
				// this means no option is marked as selected.
				selectedAnswer = NumberUtil.parseInt(question.userAnswer);
			} catch (Exception unusedException) {
			}

			// Unlike the user answer, this parse is not caught, so any exception it throws reaches
			// the caller.
			int correctIndex = NumberUtil.parseInt(question.answer);
			for (int optionIndex = 0; optionIndex < question.optionCount; optionIndex++) {
				int optionNumber = optionIndex + 1;
				String clickHandler = allowInteraction
						? "onclick=\"selectOption(" + optionNumber + ", event)\""
						: "";

				String icon;
				// The correct option always gets the "correct" icon, even when it was the one
				// chosen; a different chosen option gets "wrong", and all others get an empty
				// placeholder.
				if (showExplanation) {
					if (correctIndex == optionNumber) {
						icon = "<svg class=\"svg-icon correct\" xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><path d=\"M9 16.2l-4.2-4.2 1.4-1.4L9 13.4l8.8-8.8 1.4 1.4z\" /></svg>";
					} else if (selectedAnswer == optionNumber) {
						icon = "<svg class=\"svg-icon wrong\" xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"> <path d=\"M18.3 5.7L12 12l6.3 6.3-1.4 1.4L12 13.4 5.7 18.7 4.3 17.3 10.6 12 4.3 6.7 5.7 5.3 12 10.6l6.3-6.3z\" /></svg>";
					} else {
						icon = "<div class=\"svg-wrapper\"><div class=\"svg-placeholder\"></div></div>";
					}
				} else {
					icon = "<div class=\"svg-wrapper\"><div class=\"svg-placeholder\"></div></div>";
				}

				// Letters are counted from 'A', so option index 2 is labelled C.
				String labelLetter = new String(Character.toChars(optionIndex + 'A'));
				boolean isSelected = selectedAnswer == optionNumber;
				String selectedAttr = isSelected ? "checked" : "";

				String optionText = question.options[optionIndex];
				optionsList = optionsList.concat(String.format(
						"<li class=\"option\" %s>\n    <div class=\"option-letter\">%s</div>\n    <div class=\"svg-wrapper\">%s</div>\n    <input type=\"radio\" class=\"radio\" id=\"radio%d\" name=\"option\" %s />\n    <div class=\"option-text\">%s</div>\n</li>",
						clickHandler, labelLetter, icon, Integer.valueOf(optionNumber), selectedAttr, optionText));
			}

			// The script sets checkedOption in the page to the 1-based choice, or 0 when nothing
			// is selected.
			part2 = ConcatHelper.concat3("<ul class=\"options\">", optionsList, "") + "<script> checkedOption=" + selectedAnswer + "; </script>";
		}

		StringBuilder withOptions = ConcatHelper.builderOf(part1.append(part2).toString());

		// Free-text answer field: single-line input or textarea
		int qType;
		String inputPart;
		// A text field is added for single-line questions and for answerMode 1 or 2; other
		// questions get none.
		if (!question.isSingleLineAnswer() && (qType = question.answerMode) != 2 && qType != 1) {
			inputPart = "";
		} else {
			// Only the user's answer is HTML-escaped before it is put into the markup.
			String answer = question.userAnswer == null ? "" : TextUtils.htmlEncode(question.userAnswer);
			String readOnly;
			if (allowInteraction) {
				readOnly = "";
			} else {
				readOnly = " disabled ";
			}
			// A multi-line textarea is used only for answerMode 2 on questions that are not
			// single-line; single-line questions and mode 1 get a one-line input.
			inputPart = !question.isSingleLineAnswer() && question.answerMode != 1
					? ConcatHelper.concat5("<div class=\"input-container\">\n    <label for=\"answer\" class=\"input-label\">Provide your answer:</label>\n    <textarea rows=\"4\" id=\"answer\" class=\"answer-input\" placeholder=\"Type your answer here...\" ",
							readOnly, " onkeyup=\"OnInputTextChanged(event)\">", answer, "</textarea>\n</div>")
					: ConcatHelper.concat5("<div class=\"input-container\">\n    <label for=\"answer\" class=\"input-label\">Provide your answer:</label>\n    <input type=\"text\" id=\"answer\" class=\"answer-input\" placeholder=\"Type your answer here...\" value=\"",
							answer, "\" ", readOnly, " onkeyup=\"OnInputTextChanged(event)\" > </div>");
		}
		String full = withOptions.append(inputPart).toString();

		if (showExplanation && question.hasExplanation()) {
			String explTopic = question.topic;
			String topicHtml = explTopic != null && !explTopic.isEmpty()
					? ConcatHelper.concat3("<div><strong>Topic: </strong> ", question.topic, "</div>")
					: "";
			int difficultyLevel = question.level;
			// Levels of 0 or below leave out the difficulty line.
			String explDifficulty = difficultyLevel > 0
					? ConcatHelper.concat3("<div><strong>Difficulty Level: </strong> ", ExamQuestion.difficultyLabel(difficultyLevel), "</div><br>")
					: "";
			full = full.concat(StringBuilderUtil.concat("<div class=\"explanation\"><h3>Explanation</h3>", topicHtml,
					explDifficulty, " <div>", question.explanation).append("</div></div>").toString());
		}

		String encodedPart1 = HtmlPageBuilder.prepareContent(full);

		try {
			// URL-encoding turns quotes and line breaks into percent escapes, so the markup can
			// sit inside the single-quoted JavaScript argument below. UTF-8 is always supported,
			// so the catch does not run.
			encodedPart1 = URLEncoder.encode(encodedPart1, "UTF-8");
		} catch (UnsupportedEncodingException unused2) {
		}

		String javaScriptWithParam = ConcatHelper.concat3("SetToDocument('", encodedPart1, "');");
		// Before the shell page has loaded, the script is handed to a MessagingRunnable of kind 23
		// and posted on the main handler 700 ms later instead of being evaluated now.
		if (bridge.pageLoaded) {
			((WebView) bridge.webView).evaluateJavascript(javaScriptWithParam, null);
		} else {
			TaskRunner.mainHandler.postDelayed(new MessagingRunnable(bridge, 23, javaScriptWithParam), 700L);
		}
	}

	public final void updateSubmitButton() {
		ExamResult session = host.getSession();

		// Icons are loaded once into static fields and shared by later calls and instances.
		if (NumberUtil.submitIcon == null) {
			NumberUtil.submitIcon = BitmapLoader.load(
					AppController.getInstance().getApplicationContext(),
					R.drawable.submit);
		}

		String label = "Submit";
		Bitmap icon = NumberUtil.submitIcon;

		// The label follows this order: review mode shows Hide or Show depending on whether
		// answers are visible; a submitted exam shows Result once a result exists; otherwise the
		// label stays Submit.
		if (session.isReviewMode()) {
			if (session.showAnswers) {
				if (NumberUtil.hideIcon == null) {
					NumberUtil.hideIcon = BitmapLoader.loadTinted(
							AppController.getInstance().getApplicationContext(),
							R.drawable.ic_hide,
							Color.WHITE);
				}
				label = "Hide";
				icon = NumberUtil.hideIcon;
			} else {
				if (NumberUtil.showIcon == null) {
					NumberUtil.showIcon = BitmapLoader.loadTinted(
							AppController.getInstance().getApplicationContext(),
							R.drawable.ic_show,
							Color.WHITE);
				}
				label = "Show";
				icon = NumberUtil.showIcon;
			}
		} else if (session.submitted) {
			if (session.hasResult()) {
				if (NumberUtil.resultIcon == null) {
					NumberUtil.resultIcon = BitmapLoader.loadTinted(
							AppController.getInstance().getApplicationContext(),
							R.drawable.ic_result_bar,
							Color.WHITE);
				}
				label = "Result";
				icon = NumberUtil.resultIcon;
			} else {
				// A submitted exam without a result keeps the Submit label and is disabled;
				// nothing in this method enables the button again.
				submitButton.setEnabled(false);
			}
		}

		RoundButton button = submitButton;
		button.setText(label);
		button.setIcon(icon);
	}

	public final void showResultIfReady() {
		QuestionHost context = host;
		ExamResult session = context.getSession();
		context.getProfile();

		// Shows nothing until the session has a result; the report it uses comes from
		// initBookmarks.
		if (session.hasResult()) {
			initBookmarks();

			new ResultReport(bookmarkManager, "").showResult(context.getActivity());
		}
	}

	public final void onResume() {
		ExamResult session = host.getSession();

		// Marks are only refreshed when the attempted count differs from lastAttemptedCount; this
		// method does not update that stored count.
		if (session.getAttemptedCount() != session.lastAttemptedCount) {
			updateMarks();
		}
		// Rebuilds the grid for the session's current subject, which also renders the current
		// question through refreshView.
		rebuildGrid();

		if (!session.isReviewMode() && !session.submitted) {
			autoSubmitTimer.setRunning(true);
		}

		String subject = session.currentSubject;
		NiceTabView tabView = subjectTabs;
		int targetIndex = -1;

		ArrayList<TabEntry> entries = tabView.tabEntries;
		for (int i = 0; i < entries.size(); i++) {
			TabEntry entry = entries.get(i);
			String entrySubject = entry.title;
			if (entrySubject.equals(subject)) {
				targetIndex = i;
				break;
			}
		}
		// A subject with no tab leaves the tab state unchanged. Otherwise the tabs are laid out
		// before the index is set, and the listener is called by hand as if the user had tapped
		// the tab.
		if (targetIndex >= 0) {
			tabView.layoutTabs();
			tabView.setCurrentTabIndex(targetIndex);
			TabSelectListener listener = tabView.tabListener;
			if (listener != null) {
				listener.onTabSelected(targetIndex);
			}
		}

		if (session.submitted) {
			// Replays the post-submit steps so the button label, report and result dialog come
			// back after a resume; the submit branch itself is skipped because submitted is
			// already true.
			onSubmitClick();
		}

		resumed = true;
	}

	public final void setTabBarVisible(boolean visible) {
		View barContainer = subjectTabs;

		if (visible) {
			barContainer.setVisibility(View.VISIBLE);
		} else {
			barContainer.setVisibility(View.GONE);
		}
	}
}
