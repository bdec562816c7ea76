package unnamed;

/**
 * Asked on each touch of the hold-to-talk area whether voice messages may be recorded now.
 */
public interface VoiceSendChecker {

    boolean sendVoiceEnable();
}
