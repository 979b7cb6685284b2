package unnamed;

import android.speech.tts.TextToSpeech;

/**
 * Marks the shared TextToSpeech of AppUtils2 ready once its engine has started; until then
 * speakText only creates it and speaks nothing.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    @Override
    public void onInit(int status) {
        AppUtils2.ttsReady = status == TextToSpeech.SUCCESS;
    }
}
