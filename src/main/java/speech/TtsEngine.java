package speech;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Wrapper around the initialised TextToSpeech: TtsManager.speak keeps the locale last set on it
 * here and switches the language when the system default changes.
 */
public final class TtsEngine {
    public final TextToSpeech textToSpeech;
    public Locale locale;

    public TtsEngine(TextToSpeech textToSpeech) {
        this.textToSpeech = textToSpeech;
    }

    public TextToSpeech getTts() {
        return textToSpeech;
    }
}
