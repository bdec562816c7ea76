package unnamed;

/**
 * The delete key of the emoji panel was tapped.
 */
public interface EmojiDeleteListener {

    void onEmojiDelete();
}
