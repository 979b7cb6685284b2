/*
 * Dynamic-proxy handler that reacts only to onImageAvailable calls, posting a DeferredTask that
 * carries the bitmap through playerView.B.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerImageHandler implements InvocationHandler {
    public final PlayerView playerView;

    public PlayerImageHandler(PlayerView view) {
        this.playerView = view;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        int i = PlayerView.U;

        PlayerView playerView = this.playerView;
        if (method.getName().equals("onImageAvailable")) {
            // The bitmap is the call's second argument; every other method gets null back.
            Bitmap bitmap = (Bitmap) args[1];
            playerView.B.post(new DeferredTask(playerView, 11, bitmap));
        }

        return null;
    }
}
