/*
 * Shows the product name and starts a ListenerHub with a ResultCodeListener on a background
 * thread. It also sets up a logo line animation on an SVG view and posts a LogoRunnable to start
 * it. onDestroy cancels the animation's runner, marks its tasks cancelled and removes any queued
 * frame, so no frames run after the screen is gone.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvotro.svggraphics.SVGView;
import com.gallatec.examguide.ncee.R;

import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.ActionRunnable;
import unnamed.AnimationRunner;
import unnamed.AnimationTask;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.DialogFactory;
import unnamed.ListenerHub;
import unnamed.LogoAnimation;
import unnamed.LogoRunnable;
import unnamed.ResultCodeListener;
import unnamed.Strings;

public class SplashActivity extends BaseActivity {
    public SVGView animView;
    public LogoAnimation logoAnimation = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView productName = findViewById(R.id.product_name);
        productName.setText(AppConfig.productName);
        ListenerHub listenerHub = new ListenerHub(new ResultCodeListener(this));
        listenerHub.runOnBackground();
        animView = findViewById(R.id.anim_view);
        LogoAnimation animation = new LogoAnimation();
        // The runner stays null until the animation runs, which is why onDestroy checks it.
        animation.runner = null;
        animation.color = "";
        // The stroke scales with screen density; a density of 2.0 gives a width of 3.0.
        animation.lineWidth = DialogFactory.getScreenDensity() * 1.5f;
        animation.view = animView;
        animation.logo = Strings.loadDrawable(this, R.drawable.logo);
        // This replaces the empty color set above; the first two hex digits are the alpha, giving
        // a partly transparent white.
        animation.color = "#77FFFFFF";
        logoAnimation = animation;
        // Posting to the view queues the start on the UI thread, so it runs after onCreate
        // returns.
        animView.post(new LogoRunnable(this, 0)); 
    }

    @Override
    public final void onDestroy() {
        if (logoAnimation != null) {
            AnimationRunner runner = logoAnimation.runner;
            if (runner != null) {
                // Stop the runner and every pending animation task
                runner.cancelled = true;
                // Each task is flagged before the map is cleared, so any task still held elsewhere
                // sees the cancellation.
                LinkedHashMap tasks = runner.tasks;
                Iterator iterator = tasks.keySet().iterator();
                while (iterator.hasNext()) {
                    ((AnimationTask) iterator.next()).cancelled = true;
                }
                tasks.clear();
                ActionRunnable pendingFrame = runner.pendingFrame;
                if (pendingFrame != null) {
                    // The queued frame is removed from the handler and the reference dropped, so
                    // it cannot run after destruction.
                    runner.handler.removeCallbacks(pendingFrame);
                    runner.pendingFrame = null;
                }
            }
        }
        super.onDestroy();
    }
    

    @Override
    public final String getPageName() {
        return "splash";
    }
}
