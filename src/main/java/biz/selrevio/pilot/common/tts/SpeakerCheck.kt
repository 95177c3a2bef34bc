package biz.selrevio.pilot.common.tts

/** What runSpeakerCheck is handed; the check takes nothing from it. */
internal class SpeakerCheck
