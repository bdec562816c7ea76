package unnamed;

import com.quatelor.live.module.im.widget.input.gif.GifBean;
import com.quatelor.live.module.im.widget.liveinput.emoji.Emojicon;

/**
 * Picks in the emoji and GIF panel. position is the item's place in its page.
 */
public interface EmojiSelectCallback {

    void onSendEmoji(Emojicon emojicon, int position);

    void onSendGif(GifBean gif, int position);
}
