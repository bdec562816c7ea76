package unnamed;

/**
 * The voice message being played, so that only one plays at a time and screens can stop it.
 */
public final class VoicePlayManager {

    /** The player last started; null before any. */
    public static VoicePlayer current;
    /** Whether current is playing now. */
    public static boolean isPlaying;

    private VoicePlayManager() {
    }
}
