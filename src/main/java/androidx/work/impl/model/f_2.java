package androidx.work.impl.model;

/**
 * The app's own base of the TTS queue modes (ImmediateMode, AddMode, NormalMode in
 * biz.selrevio.pilot.common.tts), which R8 merged into this relocated helper class. The modes
 * use nothing of it beyond being its subclasses.
 */
public abstract class f_2 {
}
