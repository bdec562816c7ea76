package unnamed;

/**
 * A voice recording was finished and kept.
 */
public interface VoiceRecordListener {

    /** voiceTimeLength is in whole seconds, at least 1. */
    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
}
