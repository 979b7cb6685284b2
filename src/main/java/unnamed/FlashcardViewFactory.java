/*
 * Builds a FlashcardView for a ClassroomSubjectActivity, styles it from theme attributes, and
 * fills it with pages when subject data arrives. addDownloadItem uses the view that createView
 * stores, so createView must run first. addDownloadItem also restores the saved page and loads a
 * swipe sound into a new SoundPool, and release frees that pool.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.GestureDetector;
import android.view.View;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

public final class FlashcardViewFactory extends ActivityPage {
    public FlashcardView view;
    public SoundPool soundPool;
    /**
     * Id returned by SoundPool.load; it keeps its previous value when the sound asset cannot be
     * opened.
     */
    public int swipeSoundId;

    public FlashcardViewFactory(ClassroomSubjectActivity ctx) {
        super(ctx);
    }

    @Override
    public final View createView() {
        FlashcardView v = new FlashcardView(
                new ButtonStyleContext(Objects.requireNonNull((ClassroomSubjectActivity) activity), R.style.flashcard_view), null);
        view = v;
        v.pages = new ArrayList<>();
        v.cardColor = Color.LTGRAY;
        v.textColor = Color.WHITE;
        v.pageNumberColor = Color.DKGRAY;
        v.cornerRadius = 50;
        v.elevation = 8.0f;
        v.strokeWidth = 2;
        v.pageSpacing = 8;
        v.swipeDirection = 0;

        // Touch coordinates start at zero before any gesture.
        v.downX = 0;
        v.downY = 0;
        v.moveX = 0;
        v.moveY = 0;

        // The indexes are positions in StyleableIds.NiceView, and each default above is
        // kept when its attribute is missing.
        TypedArray a = v.getContext().obtainStyledAttributes(null, StyleableIds.NiceView, 0, 0);
        try{
            v.cardColor = a.getColor(12, v.cardColor);
            v.textColor = a.getColor(28, v.textColor);
            v.pageNumberColor = a.getColor(7, v.pageNumberColor);
            v.cornerRadius = (int) a.getDimension(29, v.cornerRadius);
            v.elevation = a.getDimension(8, v.elevation);
            v.strokeWidth = (int) a.getDimension(26, v.strokeWidth);
            v.pageSpacing = (int) a.getDimension(27, v.pageSpacing);
        }finally {
            a.recycle();
        }

        // Each paint gets its color after the styled values are read, so theme colors override the
        // defaults.
        v.cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        v.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        v.pageNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        v.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        v.cardPaint.setColor(v.cardColor);
        v.textPaint.setColor(v.textColor);
        v.pageNumberPaint.setColor(v.pageNumberColor);

        v.setClickable(true);
        v.gestureDetector = new GestureDetector(v.getContext(), new FlashcardGestureListener(v));

        view.setOnPageSwipeEvent(new MultiCallback(this, 6));
        return view;
    }

    @Override
    public final void release(){
        if(soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public final void addDownloadItem(TagItem dataSet){
        ClassroomSubjectActivity cx = (ClassroomSubjectActivity) activity;
        // Data that is not loaded leaves the current pages untouched.
        if(!dataSet.isLoaded()) return;
        view.getPages().clear();
        // Each item is mapped to a page by StringMapper, and the results replace the old pages.
        view.getPages().addAll((Collection) dataSet.items.stream().map(new StringMapper(26)).collect(Collectors.toList()));

        final StateData state = cx.subjectController.getProgress(null);
        // Without saved progress, the pages are shown but no page index or sound is set.
        if(state == null) return;
        // Resume at the saved page; start from the first page when it is out of range or at the end
        int idx = Math.min(state.first, dataSet.items.size());
        // Example: with 10 items, a saved value of 4 opens index 3, while 10, 12 or 0 each open
        // index 0.
        if(idx == dataSet.items.size() || idx <= 0) idx = 1;
        view.setCurrentPageIndex(idx - 1);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Any earlier pool is released first, so repeated data loads do not leave pools open.
        release();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(attributes)
                .build();

        // A missing or unreadable sound asset is ignored, and the view is still shown.
        try (AssetFileDescriptor fd = cx.getAssets()
                    .openFd("sound/swipe.mp3")) {
            swipeSoundId = soundPool.load(fd, 1);
        } catch (IOException e) {
        }

        // Redraws so the new pages and page index appear.
        view.invalidate();
    }
}
