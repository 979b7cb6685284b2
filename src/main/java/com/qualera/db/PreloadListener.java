/*
 * A FrameListener whose start and end callbacks do nothing and whose error callback loads or
 * creates the cached current user through UserTable.getInstance.
 */
package com.qualera.db;

import unnamed.FrameListener;

class PreloadListener implements FrameListener {
    @Override // unnamed.FrameListener
    public final void onFrameStart() {
    }

    @Override // unnamed.FrameListener
    public final void onFrameEnd() {
    }

    @Override // unnamed.FrameListener
    public final void onFrameError() {
        UserTable.getInstance();
    }
}
