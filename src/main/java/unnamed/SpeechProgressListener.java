package unnamed;

import android.speech.tts.UtteranceProgressListener;

/**
 * Hears the progress of text that AppUtils.speakText reads aloud; speakText hands it to the shared
 * TextToSpeech before speaking.
 */
public abstract class SpeechProgressListener extends UtteranceProgressListener {
}
