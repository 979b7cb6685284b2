/*
 * A single View.OnClickListener whose integer type, fixed at construction, selects one of many
 * click behaviours, with target cast to whatever class that behaviour needs. The behaviours
 * include starting activities with extras, toggling the start drawer, sending dialog button
 * messages, dismissing a dialog or sheet before running a callback, and opening adapter items
 * looked up by the holder's position. They also run the million game lifelines and pick a field
 * list for a result bottom sheet. Every type value other than 0 to 28 falls to the navigation menu
 * item handler. If target's class does not match the case's cast, the click throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.internal.NavigationMenuItemView;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.gallatec.qualera.ClassroomActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.ExaminerActivity;
import com.gallatec.qualera.ExaminerContentActivity;
import com.gallatec.qualera.GameFameActivity;
import com.gallatec.qualera.GameFameSelectActivity;
import com.gallatec.qualera.GameMillionActivity;
import com.gallatec.qualera.GameMillionSelectActivity;
import com.gallatec.qualera.LiteratureContentActivity;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.StartActivity;
import com.gallatec.qualera.StudyPlanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.w3c.dom.Element;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, runs the navigation menu item handler.
     */
    public final int type;
    /**
     * The object each case casts and acts on. Its runtime class must match the cast in the case
     * chosen by type, or the click throws ClassCastException.
     */
    public final Object target;


    /**
     * Takes target first and type second, the reverse of the order in which the fields are
     * declared.
     */
    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The clicked view is used differently by case. Most cases use only its Context, case 4
     * compares it by reference to the dialog buttons, case 22 reads its tag, and the default case
     * casts it to NavigationMenuItemView.
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                ((ScreenLauncher) target).launch();
                return;
            case 1: {
                //region TOGGLE START DRAWER
                DrawerLayout drawer = ((DrawerHolder) target).drawerLayout;
                // Closes when the start drawer is visible and the lock mode is not 2 (locked open).
                // Otherwise it opens unless the lock mode is 1 (locked closed).
                int i = drawer.getDrawerLockMode(GravityCompat.START);
                // The lock mode is read once, before the visibility check, so both branches test
                // the same value.
                if (drawer.isDrawerVisible(GravityCompat.START) && i != 2) {
                    drawer.closeDrawers();
                } else if (i != 1) {
                    // With no start drawer view, openDrawer throws with the gravity name.
                    drawer.openDrawer(GravityCompat.START);
                }
                return;
                //endregion
            }
            case 2: {
                //region OPEN PRO ACTIVATION
                ClassroomSubjectActivity subjectActivity = (ClassroomSubjectActivity) ((SubjectActivityHolder) target).activity;
                // The holder's activity was cast to ClassroomSubjectActivity above, so a holder
                // wrapping any other activity throws before ProActActivity is started.
                Intent intent = new Intent(subjectActivity, ProActActivity.class);
                subjectActivity.startActivity(intent);
                return;
                //endregion
            }
            case 3: {
                //region BANNER ITEM CLICK HANDLER
                BannerHolder bannerHolder = (BannerHolder) target;
                ItemList banners = bannerHolder.itemList;
                // The banner is looked up by the holder's position in an ArrayList of items. A
                // position outside that list throws IndexOutOfBoundsException.
                BannerItem item = (BannerItem) ((ArrayList) banners.items).get(bannerHolder.getPosition());
                String type = item.type;
                String value = item.value;
                // A type of "url" opens value as a link, and "page" opens value as a page of the
                // list's source StartActivity with an empty third argument. Any other type is
                // ignored. type must not be null, because equals is called on it.
                if (type.equals("url")) {
                    AppUtils.openUrl(view.getContext(), value);
                } else if (item.type.equals("page")) {
                    IntentUtil.openPage((StartActivity) banners.source, value, "");
                }
                return;
                //endregion
            }
            case 4: {
                //region DIALOG BUTTON HANDLER
                ClickableMessageHolder clickHandler = (ClickableMessageHolder) target;

                Message message = null;

                // Only the clicked button, matched by reference, picks a message, and only if that
                // message is set. Message.obtain(Message) sends a fresh copy, so the stored
                // message can be sent again on the next click.
                if (view == clickHandler.firstButton && clickHandler.firstMessage != null) {
                    message = Message.obtain(clickHandler.firstMessage);
                } else if (view == clickHandler.secondButton && clickHandler.secondMessage != null) {
                    message = Message.obtain(clickHandler.secondMessage);
                } else if (view == clickHandler.thirdButton && clickHandler.thirdMessage != null) {
                    message = Message.obtain(clickHandler.thirdMessage);
                }

                if (message != null) {
                    message.sendToTarget();
                }

                // Sent on every click, even when no button message was found, with what set to 1
                // and messageCode as obj.
                clickHandler.handler.obtainMessage(1, clickHandler.messageCode).sendToTarget();
                return;
                //endregion
            }
            case 5: {
                // The dialog is dismissed first, so the callback always runs after the dismissal.
                ClickBinding binding = (ClickBinding) target;
                ((DialogController) binding.controller).dismissDialog();
                ((Runnable) binding.callback).run();
                return;
            }
            case 6: {
                //region CANCEL ON TOUCH OUTSIDE
                BottomSheet bottomSheet = (BottomSheet) target;
                // A sheet that is not cancelable, or not showing, ignores the click.
                if (bottomSheet.cancelable && bottomSheet.isShowing()) {
                    // Read the window's close-on-touch-outside attribute once and cache it
                    if (!bottomSheet.canceledOnTouchOutsideSet) {
                        TypedArray array = bottomSheet.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // The attribute defaults to true when the theme does not set it. The Set
                        // flag keeps this style lookup to the first qualifying click, and later
                        // clicks reuse the cached value.
                        bottomSheet.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        bottomSheet.canceledOnTouchOutsideSet = true;
                    }
                    if (bottomSheet.canceledOnTouchOutside) {
                        // Cancels only when the cached close-on-touch-outside value is true, so a
                        // false attribute leaves a cancelable sheet open.
                        bottomSheet.cancel();
                    }
                }
                return;
                //endregion
            }
            case 7:
                ((ChallengeScoreboardActivity) target).onBackPressed();
                return;
            case 8: {
                //region GOTO STUDY PLANNER
                ClassroomActivity context = (ClassroomActivity) target;
                int NONE = ClassroomActivity.NONE;
                // Opens the study planner on top of the classroom activity.
                context.startActivity(new Intent(context, StudyPlanActivity.class));
                return;
                //endregion
            }
            case 9:
                ((ClassroomSubjectActivity) target).onBackPressed();
                return;
            case 10: {
                //region GO TO NEXT ROUND
                CompetitionHolder competitionHolder = (CompetitionHolder) target;
                ChallengeActivity challengeActivity = (ChallengeActivity) competitionHolder.itemList.source;
                // The round is the holder position plus one, so the item at position 0 starts
                // round 1. It is written to the shared challenge state before the new
                // RoundFragment is committed.
                challengeActivity.challengeModel.state.round = competitionHolder.getPosition() + 1;
                FragmentManagerCompat fragmentManager = challengeActivity.getFragmentManagerCompat();
                FragmentTransactionCompat transactionCompat = new FragmentTransactionCompat(fragmentManager);
                transactionCompat.transition = 4099;
                RoundFragment roundFragment = new RoundFragment();
                // Replaces whatever fragmentView holds with the RoundFragment under tag "ROUND".
                // The back-stack entry makes Back return to the previous fragment.
                transactionCompat.replace(R.id.fragmentView, roundFragment, "ROUND");
                transactionCompat.addToBackStack(null);
                transactionCompat.commit(false);
                return;
                //endregion
            }
            case 11: {
                //region ANSWER ITEM CLICK LISTENER
                AnswerHolder answerHolder = (AnswerHolder) target;
                int position = answerHolder.getPosition();
                ItemList answers = answerHolder.itemList;
                AnswerItem answerItem = (AnswerItem) ((ArrayList) answers.items).get(position);
                // A correct item hands its value to the list's source, which must be an
                // AnswerSubmitter. Any other item calls open with false instead.
                if (answerItem.correct) {
                    AnswerSubmitter submitter = (AnswerSubmitter) answers.source;
                    submitter.submit(answerItem.value);
                } else {
                    answerItem.open(view.getContext(), false);
                }
                return;
                //endregion
            }
            case 12: {
                //region EXAMINER ACTIVITY CONTENT BUTTON
                ExaminerActivity activity = (ExaminerActivity) target;
                // Both spinner selections are sent as strings under "subject" and "year".
                // getSelectedItem returns null when a spinner has no selection, and toString on
                // that null would throw NullPointerException.
                String subject = activity.subjectSpinner.getSelectedItem().toString();
                String year = activity.yearSpinner.getSelectedItem().toString();
                Intent i = new Intent(activity, ExaminerContentActivity.class);
                i.putExtra("subject", subject);
                i.putExtra("year", year);
                activity.startActivity(i);
                return;
                //endregion
            }
            case 13:
                ((ExaminerContentActivity) target).finish();
                return;
            case 14: {
                //region SLIDE GRAPH PANEL OUT
                GraphHandler graphHandler = (GraphHandler) target;
                GraphFragment fragment = (GraphFragment) graphHandler.fragment;
                // Slides overlayPanel left by three quarters of its width. For example, a 400 px
                // panel goes to translationX -300. DrawerAnimListener, built with 0, receives the
                // animation events.
                fragment.overlayPanel.animate().translationX(-fragment.overlayPanel.getWidth() * 0.75F)
                        .setListener(new DrawerAnimListener(fragment, 0));
                return;
                //endregion
            }
            case 15:
                ((DrawerAnimListener) target).fragment.animateOverlay(true);
                return;
            case 16: {
                //region START FAME GAME BUTTON CLICK LISTENER
                GameFameSelectActivity fameSelectActivity = (GameFameSelectActivity) target;
                int defaultPosition = GameFameSelectActivity.defaultPosition;
                Intent intent16 = new Intent(fameSelectActivity, GameFameActivity.class);
                // Sends the selected spinner position under "subject" as an int.
                // getSelectedItemPosition gives -1 when nothing is selected.
                intent16.putExtra("subject", fameSelectActivity.subjectSpinner.getSelectedItemPosition());
                fameSelectActivity.startActivity(intent16);
                return;
                //endregion
            }
            case 17: {
                //region START MILLION GAME BUTTON ON CLICK LISTENER
                GameMillionSelectActivity selectActivity = (GameMillionSelectActivity) target;
                int defaultPosition17 = GameMillionSelectActivity.defaultPosition;
                Intent intent17 = new Intent(selectActivity, GameMillionActivity.class);
                // Same as the fame game case, but it starts GameMillionActivity.
                intent17.putExtra("subject", selectActivity.subjectSpinner.getSelectedItemPosition());
                selectActivity.startActivity(intent17);
                return;
                //endregion
            }
            case 18: {
                //region EXPORT BUTTON CLICK HANDLER
                ExportHolder holder = (ExportHolder) target;
                // Spaces in the item name become underscores, and FileExtension is appended with
                // no separator added. For example, "Math Notes" becomes "Math_Notes" followed
                // directly by the extension.
                String fileName = holder.item.name.replace(" ", "_") + holder.item.file.FileExtension;
                // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE opens the system picker for a new
                // document, titled with the suggested name. The chosen location comes back to the
                // activity's onActivityResult under request code 83.
                Intent createIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                createIntent.addCategory(Intent.CATEGORY_OPENABLE);
                createIntent.setType("application/octet-stream");
                createIntent.putExtra(Intent.EXTRA_TITLE, fileName);
                ClassroomSubjectActivity exportActivity = (ClassroomSubjectActivity) holder.activity;
                exportActivity.startActivityForResult(createIntent, 83);
                return;
                //endregion
            }
            case 19: {
                // Mirrors the case 5 order, but with a SheetController: the sheet is dismissed
                // before the callback runs.
                ClickBinding clickBinding = (ClickBinding) target;
                ((SheetController) clickBinding.controller).dismiss();
                ((Runnable) clickBinding.callback).run();
                return;
            }
            case 20: {
                //region RESULT DETAILS BOTTOM SHEET SHOW HANDLER
                Context viewContext = view.getContext();
                ResultHolder resultHolder = (ResultHolder) target;
                ResultList results = resultHolder.results;
                ResultItem resultItem = (ResultItem) results.items.get(resultHolder.getPosition());
                // showScore is taken from the list, not from the item, and decides how formatScore
                // renders the score.
                boolean showScore = results.showScore;
                DialogConfig config = new DialogConfig(viewContext);
                // The primary colour is resolved through ResourceColors, while the two foreground
                // colours are read directly from the context.
                config.primaryColor = ResourceColors.resolve(viewContext, R.color.colorPrimaryDark);
                config.foregroundColor = viewContext.getColor(R.color.foregroundTheme);
                config.secondaryForegroundColor = viewContext.getColor(R.color.secForegroundTheme);
                String school = resultItem.school;

                // A LinkedHashMap keeps insertion order, so the sheet lists fields in the order
                // they are put here. The first six are always added, even if null. Rank becomes a
                // string by concatenation.
                LinkedHashMap<String, String> fields = new LinkedHashMap<>();
                fields.put("Username", resultItem.username);
                fields.put("Rank", resultItem.rank + "");
                fields.put("Score", resultItem.formatScore(showScore));
                fields.put("Time Spent", resultItem.timeSpent);
                fields.put("Name", resultItem.name);
                fields.put("Country", resultItem.country);
                // State, Subject Combo and School are shown only when non-null and non-empty, so
                // an item without them gets a shorter sheet.
                if (resultItem.state != null && resultItem.state.length() > 0) {
                    fields.put("State", resultItem.state);
                }
                if (resultItem.subjectCombo != null && resultItem.subjectCombo.length() > 0) {
                    fields.put("Subject Combo", resultItem.subjectCombo);
                }
                if (school != null && school.length() > 0) {
                    fields.put("School", school);
                }

                int fieldHeight = viewContext.getResources().getDimensionPixelSize(R.dimen.wrapper_height);
                // Every field gets weight 1.0 and the wrapper_height dimension as its height, with
                // its key passed as both the label and the last argument.
                for (String key : fields.keySet()) {
                    config.addField(key, 1.0f, fieldHeight, fields.get(key), true, key)
                            .setUnfocusColor(viewContext.getColor(R.color.textColorLightGrayTheme));
                }

                AppUiHelper.showBottomSheet(viewContext, config.view, true, null);
                return;
                //endregion
            }
            case 21: {
                //region REVIEWS CLICK HANDLER
                ReviewHolder reviewHolder = (ReviewHolder) target;
                View holderItemView = reviewHolder.itemView;
                int reviewType = reviewHolder.getPosition();
                ReviewList reviewList = reviewHolder.reviews;
                ReviewItem reviewItem = (ReviewItem) reviewList.items.get(reviewType);

                // A locked review is handed to ReviewList.openReview. An unlocked one is opened
                // first and then starts ClassroomSubjectActivity with the review name as
                // "subject".
                if (reviewItem.isLocked()) {
                    ReviewList.openReview(reviewList, view.getContext(), reviewItem);
                } else {
                    reviewItem.open();
                    Context context17 = holderItemView.getContext();
                    Intent intent17 = new Intent(context17, ClassroomSubjectActivity.class);
                    intent17.putExtra("subject", reviewItem.name);
                    Context context18 = holderItemView.getContext();
                    context18.startActivity(intent17);
                }
                return;
                //endregion
            }
            case 22: {
                //region TAG ITEM DELETE BUTTON DELETE HANDLER
                Object tag = view.getTag();
                TagItem item22 = (TagItem) tag;
                TagHolder tagHolder = (TagHolder) target;
                TagList tagList = tagHolder.tagList;
                TagAdapter adapter = (TagAdapter) tagList.adapter;
                adapter.removeTag(item22);
                // Refresh runs after the adapter removal, so the list redraws without the deleted
                // tag.
                tagList.refresh();
                return;
                //endregion
            }
            case 23: {
                //region SHARE TEXT BUTTON HANDLER
                String editText = ((EditText) target).getText().toString();
                TextShareHelper helper = new TextShareHelper(editText);
                helper.prepare();
                // prepare runs before share reads helper.subject and chooserTitle.
                TextShareHelper.share(view.getContext(), (String) helper.subject, helper.chooserTitle);
                return;
                //endregion
            }
            case 24: {
                //region LITERATURE CHAPTER VIEW CLICK LISTENER
                Context context24 = view.getContext();
                Intent intent24 = new Intent(context24, LiteratureContentActivity.class);
                LiteratureHolder literatureHolder = (LiteratureHolder) target;
                // The row position selects an entry, and only its key is passed on as "name".
                Map.Entry chapter = (Map.Entry) literatureHolder.adapter.items.get(literatureHolder.position);
                intent24.putExtra("name", (String) chapter.getKey());
                view.getContext().startActivity(intent24);
                return;
                //endregion
            }
            case 25: {
                //region SLIDE MILLION PANEL OUT
                GraphHandler chartHandler = (GraphHandler) target;
                GameMillionFragment millionGameFragment = (GameMillionFragment) chartHandler.fragment;
                // Same three-quarter slide as the graph panel, but on GameMillionFragment's
                // overlayView with SlideAnimListener built with 1.
                millionGameFragment.overlayView.animate().translationX(-millionGameFragment.overlayView.getWidth() * 0.75F)
                        .setListener(new SlideAnimListener(millionGameFragment, 1));
                return;
                //endregion
            }
            case 26:
                ((SlideAnimListener) target).fragment.slideInOverlay(true);
                return;
            case 27: {
                //region MILLION LIFELINE ITEM CLICK HANDLER
                LifelineAction lifelineAction = (LifelineAction) target;
                GameMillionFragment fragment27 = (GameMillionFragment) lifelineAction.fragment;
                // A disabled lifeline does nothing. Branches exist for resolveType results 0 to 4,
                // and any other result is ignored. Every branch except 4 first checks that the
                // game state is not locked.
                if (lifelineAction.enabled) {
                    int lifeline = EnumUtil.resolveType(lifelineAction.type);
                    if (lifeline == 0) {
                        // Fifty-fifty: keep the answer and one random wrong option
                        if (!fragment27.gameState.locked) {
                            // The lifeline button is disabled before the options change, so it
                            // cannot be used twice.
                            fragment27.lifelineA.setActive(false);
                            GameSession session = fragment27.gameState;
                            // availableOptions is rebuilt from scratch, starting with the current
                            // id from questions.
                            session.questions.shuffle();
                            (session.availableOptions = new ArrayList<>()).add(Integer.valueOf(session.questions.getCurrentId()));
                            ArrayList keptOptions = session.availableOptions;
                            ShuffledSeekMap deck = session.questions;
                            if (ShuffledSeekMap.random == null) {
                                ShuffledSeekMap.random = new Random();
                            }
                            Random random = ShuffledSeekMap.random;
                            ExamQuestion question = (ExamQuestion) ((ArrayList) deck.entries)
                                    .get((Integer) ((ArrayList) deck.order).get(deck.index));
                            int optionCount = question.options.length;
                            // Holds every 1-based option number except the answer. For example, 4
                            // options with answer 2 give {1, 3, 4}, and nextInt(3) picks one of
                            // them. answer must be between 1 and optionCount, or no option is
                            // skipped and the loop writes past the array.
                            int[] wrongOptions = new int[optionCount - 1];
                            int answer = NumberUtil.parseIndex(question.answer);
                            int count = 0;
                            for (int option = 0; option < optionCount; option++) {
                                if (option != answer - 1) {
                                    wrongOptions[count] = option + 1;
                                    count++;
                                }
                            }
                            keptOptions.add(Integer.valueOf(wrongOptions[random.nextInt(optionCount - 1)]));
                            // Sorting puts the two kept options in option order, so [3, 1] becomes
                            // [1, 3].
                            Collections.sort(session.availableOptions);
                            ArrayList visibleOptions = session.availableOptions;
                            fragment27.gameState.playSound(fragment27.requireContext(), "fifty_fifty.mp3", false, true);
                            int index = 0;
                            // Assumes at least four answer views. index is incremented before the
                            // contains check, so view i is matched against option number i + 1.
                            // Options that are not kept become INVISIBLE, which keeps their space
                            // in the layout, and each view is re-rendered.
                            while (index < 4) {
                                OptionView optionView = (OptionView) fragment27.answerViews.get(index);
                                index++;
                                boolean contains = visibleOptions.contains(index);
                                SVGView optionSvg = optionView.view;
                                optionSvg.setVisibility(contains ? View.VISIBLE : View.INVISIBLE);
                                optionSvg.render(true);
                            }
                        }
                    } else if (lifeline == 1) {
                        // Ask the audience: spread 100% of the votes, favouring the answer
                        if (!fragment27.gameState.locked) {
                            fragment27.lifelineB.setActive(false);
                            // The timer is stopped along with disabling the lifeline, while the
                            // audience result is on screen.
                            fragment27.timerTask.setRunning(false);
                            GameSession gameSession = fragment27.gameState;
                            ArrayList questions = gameSession.availableOptions;
                            int id = gameSession.questions.getCurrentId();
                            AudienceVoteGenerator generator = new AudienceVoteGenerator();
                            generator.index = 0;
                            generator.maxId = 0;
                            if (AudienceVoteGenerator.sharedRandom == null) {
                                AudienceVoteGenerator.sharedRandom = new Random();
                            }
                            Random random = AudienceVoteGenerator.sharedRandom;
                            int size = questions.size();
                            int others = size - 1;
                            // The percentages depend on how many options are still shown. With 4
                            // options, sizePern is 50 and spread is 12. After a fifty-fifty leaves
                            // 2 options, they are 100 and 25.
                            int sizePern = 200 / size;
                            int spread = sizePern / 4;
                            generator.correctAnswer = questions;
                            int[] votes = new int[size];
                            generator.max = votes;
                            if (AudienceVoteGenerator.sharedRandom == null) {
                                AudienceVoteGenerator.sharedRandom = new Random();
                            }
                            // The correct option's share is a Gaussian draw centred on sizePern
                            // with deviation spread, clamped to 30 to 80. For example, 4 options
                            // and a draw of 0.5 give 50 + 6 = 56.
                            int answerVotes = Math.max(30, Math.min(80,
                                    (int) (AudienceVoteGenerator.sharedRandom.nextGaussian() * spread + sizePern)));
                            // The vote array follows the order of availableOptions. The current id
                            // must be in that list, or indexOf gives -1 and this write throws.
                            votes[questions.indexOf(id)] = answerVotes;
                            int remaining = 100 - answerVotes;
                            ArrayList voteList = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                if (((Integer) questions.get(i)).intValue() != id) {
                                    voteList.add((Integer) questions.get(i));
                                }
                            }
                            // Each wrong option except the last takes 20% to 70% of what is left,
                            // and the last one (i == size - 2) takes the remainder. With at least
                            // two options the votes therefore sum to 100. For example, 44 left and
                            // a draw of 0.5 give 44 × 0.45 = 19, leaving 25 for the next option.
                            for (int i = 0; i < others; i++) {
                                Integer option = (Integer) voteList.get(i);
                                if (i == size - 2) {
                                    ((int[]) generator.max)[questions.indexOf(option)] = remaining;
                                } else {
                                    int share = (int) (remaining * (random.nextDouble() * 0.49999999999999994 + 0.2));
                                    ((int[]) generator.max)[questions.indexOf(option)] = share;
                                    remaining -= share;
                                }
                            }
                            // Finds the option with the most votes. The strict > keeps the first
                            // one on a tie, and index and maxId record that position and its
                            // option number.
                            int maxVotes = 0;
                            for (int i = 0; i < ((int[]) generator.max).length; i++) {
                                if (((int[]) generator.max)[i] > maxVotes) {
                                    generator.index = i;
                                    generator.maxId = (Integer) questions.get(i);
                                    maxVotes = ((int[]) generator.max)[i];
                                }
                            }
                            fragment27.gameState.playSound(fragment27.requireContext(), "audience.mp3", false, false);
                            int length = ((int[]) generator.max).length;
                            ArrayList shownOptions = fragment27.gameState.availableOptions;
                            // Each percentage goes to the answer view for its option number
                            // (option - 1), and only the top-voted option gets true as the third
                            // argument.
                            for (int i = 0; i < length; i++) {
                                int option = (Integer) shownOptions.get(i);
                                int voteCount = ((int[]) generator.max)[i];
                                ((OptionView) fragment27.answerViews.get(option - 1))
                                        .setResult(voteCount + "%", true, option == generator.maxId);
                            }
                            // While locked stays true, lifeline branches 0 to 3 here do nothing.
                            fragment27.gameState.locked = true;
                            String svgContent = generator.buildSvg();
                            new ArrayList<>();
                            Element documentElement = CoroutineStarter.parseXml(svgContent).getDocumentElement();
                            UserDataForm parseState = new UserDataForm(5);
                            parseState.primary = new HashMap<>();
                            SvgNode.createNode(parseState, documentElement, null, 0);
                            new Paint(1);
                            // Clears notifyContainer before inflating the audience dialog, whose
                            // graph shows the SVG that buildSvg produces again here.
                            fragment27.notifyContainer.removeAllViews();
                            View dialogView = LayoutInflater.from(fragment27.requireContext())
                                    .inflate(R.layout.million_audience_dialog, fragment27.notifyContainer, false);
                            SVGView resultView = (SVGView) dialogView.findViewById(R.id.graph_view);
                            resultView.setSvg(generator.buildSvg());
                            resultView.stretchToFill();
                            resultView.insetDp = 1;
                            SVGButtonView okButton = (SVGButtonView) dialogView.findViewById(R.id.okay_btn);
                            okButton.setSvg(AppUtils.readAsset(fragment27.requireContext(), "app/svg/button.svg"));
                            okButton.setText("Got It");
                            okButton.setFaceColor("#398941");
                            // The Got It button's listener is built with the fragment and 6, while
                            // the phone dialog below uses 7.
                            okButton.setOnClickListener(new DialogButtonListener(fragment27, 6));
                            fragment27.notifyContainer.addView(dialogView);
                            AppUiHelper.scaleViewForScreen(dialogView);
                            fragment27.slideInOverlay(false);
                        }
                    } else if (lifeline == 2) {
                        // Phone a friend: the friend is sometimes unsure
                        if (!fragment27.gameState.locked) {
                            fragment27.lifelineC.setActive(false);
                            GameSession gameSession = fragment27.gameState;
                            ArrayList options = gameSession.availableOptions;
                            int answer = gameSession.questions.getCurrentId();
                            ArrayList wrongOptions = new ArrayList<>();
                            // Collects options by list position i, skipping position answer - 1.
                            // For example, options [1, 2, 3, 4] with answer 3 give [1, 2, 4].
                            for (int i = 0; i < options.size(); i++) {
                                if (i != answer - 1) {
                                    wrongOptions.add((Integer) options.get(i));
                                }
                            }
                            if (LifelineRandom.random == null) {
                                LifelineRandom.random = new Random();
                            }
                            String reply;
                            // The friend is unsure in 30% of calls, and only when more than three
                            // options are shown. Otherwise the reply names the answer.
                            if (LifelineRandom.random.nextDouble() < 0.3 && options.size() > 3) {
                                if (LifelineRandom.random == null) {
                                    LifelineRandom.random = new Random();
                                }
                                Random random = LifelineRandom.random;
                                // Within the unsure replies, 10% admit no idea. The rest shuffle
                                // wrongOptions and name wrong options by letter.
                                if (random.nextDouble() < 0.1) {
                                    reply = "Hi Friend! \n\nI am so sorry to tell you that I have no idea of what the right answer is. \n\nGood luck!";
                                } else {
                                    ArrayUtils.shuffle(wrongOptions);
                                    // The threshold is 0.3f widened to double. Above it, about 70%
                                    // of the time, two wrong options are named from shuffled
                                    // positions 1 and 2; otherwise only position 1 is named.
                                    // Position 0 is never used, and the size > 3 check leaves at
                                    // least three entries.
                                    reply = random.nextDouble() > 0.30000001192092896
                                            ? "Hi Friend! \n\nI am not sure of the right option but I am sure options "
                                            + (char) (((Integer) wrongOptions.get(1)).intValue() + 64) + " and "
                                            + (char) (((Integer) wrongOptions.get(2)).intValue() + 64)
                                            + " are wrong options. \n\nGood luck!"
                                            : "Hi Friend! \n\nI am not sure of the right option but I am sure option "
                                            + (char) (((Integer) wrongOptions.get(1)).intValue() + 64)
                                            + " is wrong. \n\nGood luck!";
                                }
                            } else {
                                // Adding 64 turns an option number into a capital letter: 1 gives
                                // 'A' (65) and 4 gives 'D'.
                                answer += 64;
                                reply = "Hi Friend! \n\nI am certain that option " + (char) answer
                                        + " is the answer. \n\nGood luck!";
                            }
                            fragment27.gameState.playSound(fragment27.requireContext(), "call_friend.mp3", false, false);
                            fragment27.notifyContainer.removeAllViews();
                            View dialogView = LayoutInflater.from(fragment27.requireContext())
                                    .inflate(R.layout.million_call_dialog, fragment27.notifyContainer, false);
                            SVGView backView = (SVGView) dialogView.findViewById(R.id.back_view);
                            backView.setSvg(AppUiHelper.emptySvg(200, 200));
                            backView.stretchToFill();
                            backView.insetDp = 1;
                            ((TextView) dialogView.findViewById(R.id.response_text_view)).setText(reply);
                            SVGButtonView okButton = (SVGButtonView) dialogView.findViewById(R.id.okay_btn);
                            okButton.setSvg(AppUtils.readAsset(fragment27.requireContext(), "app/svg/button.svg"));
                            okButton.setText("Got It");
                            okButton.setFaceColor("#398941");
                            // Same Got It button setup as the audience dialog, but its listener is
                            // built with 7.
                            okButton.setOnClickListener(new DialogButtonListener(fragment27, 7));
                            fragment27.notifyContainer.addView(dialogView);
                            AppUiHelper.scaleViewForScreen(dialogView);
                            fragment27.slideInOverlay(false);
                        }
                    } else if (lifeline == 3) {
                        // Change the current question
                        if (!fragment27.gameState.locked) {
                            fragment27.lifelineD.setActive(false);
                            GameSession gameSession = fragment27.gameState;
                            // Options and answer views are reset before the current question is
                            // replaced. The new question is then shown and the timer restarted.
                            gameSession.resetOptions();
                            fragment27.resetAnswers();
                            gameSession.questions.replaceCurrent();
                            fragment27.gameState.playSound(fragment27.requireContext(), "change_question.mp3", false, true);
                            fragment27.showQuestion();
                            fragment27.resetTimer();
                        }
                    } else if (lifeline == 4) {
                        // Walk away with the prize of the last completed level
                        GameSession gameSession = fragment27.gameState;
                        int level = gameSession.level;
                        // The prize becomes prizes[level - 2], so level 5 pays prizes[3], and
                        // level 1 or lower pays 0. Unlike the other lifelines, this branch runs
                        // even when the game is locked.
                        if (level > 1) {
                            gameSession.prize = gameSession.prizes[level - 2];
                        } else {
                            gameSession.prize = 0;
                        }
                        gameSession.walkedAway = true;
                        gameSession.locked = true;
                        gameSession.playSound(fragment27.requireContext(), "paused.mp3", true, false);
                        ((OptionView) fragment27.answerViews.get(fragment27.gameState.questions.getCurrentId() - 1)).highlight();
                        fragment27.gameState.end();
                        fragment27.showGameOverDialog();
                    }
                }
                return;
                //endregion
            }
            case 28: {
                //region OPTION VIEW ON CLICK HANDLER
                OptionView optionView28 = (OptionView) target;
                SelectionHandler selectionHandler = optionView28.listener;
                int index28 = optionView28.index;
                // Forwards the option view's own index to its listener, so a single handler serves
                // every option.
                selectionHandler.onSelected(index28);
                return;
                //endregion
            }
            default: {
                //region NAVIGATION MENU ITEM CLICK
                NavigationMenuItemView menuItemView = (NavigationMenuItemView) view;
                MenuPresenterHolder presenterHolder = (MenuPresenterHolder) target;
                MenuItemAdapter presenter = presenterHolder.presenter;
                // updating is set for the duration of performItemAction and selection, then
                // cleared. presenter is read again afterwards, and may be null both times.
                if (presenter != null) {
                    presenter.updating = true;
                }
                MenuItemImpl itemData = menuItemView.getItemData();
                // Passes the holder as the presenter argument and 0 as the flags.
                boolean performed = presenterHolder.menu.performItemAction(itemData, presenterHolder, 0);
                boolean checked = true;
                // The item is selected only if it is non-null, checkable and performItemAction
                // returned true. Only then does refresh run, after updating has been cleared.
                if (itemData != null && itemData.isCheckable() && performed) {
                    presenterHolder.presenter.selectItem(itemData);
                } else {
                    checked = false;
                }
                MenuItemAdapter presenterAfter = presenterHolder.presenter;
                if (presenterAfter != null) {
                    presenterAfter.updating = false;
                }
                if (checked) {
                    presenterHolder.refresh();
                }
                return;
                //endregion
            }
        }
    }
}
