/*
 * Builds a two-page input panel and routes its taps to the host. init inflates the layout, wires
 * the tabs and the delete key, and starts on the emoji page with a dark background and delete
 * disabled. setEmojiLayout must then be called to fill both grids: emojis from the code point
 * table and GIFs from whatever loadGifs finds in the assets folder. Taps on either grid go to the
 * one EmojiSelectCallback and the delete key goes to the EmojiDeleteListener; while a callback is
 * null its taps do nothing.
 */
package com.quatelor.live.module.im.widget.input.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatelor.live.R;
import com.quatelor.live.module.im.widget.input.gif.GifBean;
import com.quatelor.live.module.im.widget.liveinput.emoji.Emojicon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EmojiDeleteListener;
import unnamed.EmojiSelectCallback;
import unnamed.LogUtils;

/**
 * The emoji and GIF panel under the chat and live-room inputs: an emoji page, a GIF page and a
 * delete key. The GIFs are the ones the app ships in assets/gif, so the page shows them offline
 * and a receiver of a GIF message finds the same file in its own copy of the app.
 */
public class EmojiAndGifPanel extends LinearLayout {
    private static final String GIF_DIR = "gif";
    private static final String GIF_URL_PREFIX = "file:///android_asset/" + GIF_DIR + "/";

    /**
     * Unicode code points that setEmojiLayout turns into strings through Emojicon.fromCodePoint.
     * Values above 0xFFFF become a surrogate pair of two chars, and the rest become one char. The
     * order here is the grid order and the index passed to onSendEmoji.
     */
    private static final int[] EMOJIS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F970, 0x1F617,
            0x1F619, 0x1F61A, 0x1F642, 0x1F917, 0x1F929, 0x1F914, 0x1F928, 0x1F610,
            0x1F611, 0x1F636, 0x1F644, 0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F910,
            0x1F62F, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F61C, 0x1F61D,
            0x1F924, 0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F643, 0x1F911, 0x1F632,
            0x1F641, 0x1F616, 0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D, 0x1F626,
            0x1F627, 0x1F628, 0x1F629, 0x1F92F, 0x1F62C, 0x1F630, 0x1F631, 0x1F975,
            0x1F976, 0x1F633, 0x1F92A, 0x1F635, 0x1F621, 0x1F620, 0x1F92C, 0x1F637,
            0x1F912, 0x1F915, 0x1F922, 0x1F92E, 0x1F927, 0x1F607, 0x1F973, 0x1F97A,
            0x1F920, 0x1F921, 0x1F925, 0x1F92B, 0x1F92D, 0x1F9D0, 0x1F913, 0x1F608,
            0x1F47F, 0x1F479, 0x1F47A, 0x1F480, 0x1F47B, 0x1F47D, 0x1F916, 0x1F4A9,
            0x1F44D, 0x1F44E, 0x1F44C, 0x270C, 0x1F91E, 0x1F91F, 0x1F918, 0x1F44B,
            0x1F44F, 0x1F64C, 0x1F450, 0x1F64F, 0x1F4AA, 0x1F48B, 0x2764, 0x1F9E1,
            0x1F49B, 0x1F49A, 0x1F499, 0x1F49C, 0x1F494, 0x1F495, 0x1F496, 0x1F498,
            0x1F339, 0x1F33A, 0x1F338, 0x1F33C, 0x1F381, 0x1F382, 0x1F389, 0x1F388,
            0x2B50, 0x1F31F, 0x1F525, 0x1F4AF, 0x1F308, 0x2600, 0x1F319, 0x1F48E,
    };

    private RecyclerView emojiList;
    private RecyclerView gifList;
    private TextView emojiTab;
    private TextView gifTab;
    private ImageView deleteButton;
    private EmojiSelectCallback emojiCallback;
    private EmojiDeleteListener deleteListener;

    public EmojiAndGifPanel(Context context) {
        super(context);
        init();
    }

    public EmojiAndGifPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiAndGifPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. The findViewById lookups only work because the inflate,
     * with attachToRoot true, has already put the layout's children under this view.
     */
    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.emoji_and_gif_panel, this, true);
        emojiList = findViewById(R.id.emoji_panel_emoji_list);
        gifList = findViewById(R.id.emoji_panel_gif_list);
        emojiTab = findViewById(R.id.emoji_panel_tab_emoji);
        gifTab = findViewById(R.id.emoji_panel_tab_gif);
        deleteButton = findViewById(R.id.emoji_panel_delete);
        emojiTab.setOnClickListener(v -> showPage(false));
        gifTab.setOnClickListener(v -> showPage(true));
        deleteButton.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onEmojiDelete();
            }
        });
        // The key stays inactive until the host calls setDeleteEnable(true).
        deleteButton.setEnabled(false);
        // The dark background is the default; chat callers switch to the light one with
        // setFromChat(true) after construction.
        setFromChat(false);
        // The emoji page is the first one shown.
        showPage(false);
    }

    /** The chat bar's panel is light; the live room's sits dark over the video. */
    public void setFromChat(boolean fromChat) {
        setBackgroundColor(ContextCompat.getColor(getContext(),
                fromChat ? R.color.im_panel_bg_light : R.color.im_panel_bg_dark));
    }

    /** Whether there is something before the cursor that the delete key would remove. */
    public void setDeleteEnable(boolean enable) {
        deleteButton.setEnabled(enable);
    }

    public void setEmojiCallback(EmojiSelectCallback callback) {
        emojiCallback = callback;
    }

    public void setEmojiDeleteCallback(EmojiDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Fills the emoji and GIF pages. The pages are plain lists of this view, so the host's
     * fragment manager is not needed to hold them.
     */
    public void setEmojiLayout(FragmentManager fragmentManager) {
        // Each call builds new adapters, so calling it again rereads the assets and replaces both
        // grids' contents.
        List<Emojicon> emojis = new ArrayList<>();
        for (int codePoint : EMOJIS) {
            emojis.add(Emojicon.fromCodePoint(codePoint));
        }
        // Emojis sit eight to a row, and GIFs four to a row.
        emojiList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        emojiList.setAdapter(new EmojiAdapter(emojis));
        gifList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // loadGifs reads every GIF file in full on the calling thread before the adapter is set.
        gifList.setAdapter(new GifAdapter(loadGifs(getContext().getAssets())));
    }

    /**
     * gif true shows the GIF list and selects its tab, and false does the reverse; only visibility
     * changes, and both adapters stay bound.
     */
    private void showPage(boolean gif) {
        emojiList.setVisibility(gif ? GONE : VISIBLE);
        gifList.setVisibility(gif ? VISIBLE : GONE);
        emojiTab.setSelected(!gif);
        gifTab.setSelected(gif);
        // Deleting is for the emojis typed into the field; the GIF page sends at once.
        deleteButton.setVisibility(gif ? INVISIBLE : VISIBLE);
    }

    /** The shipped GIFs, with the size from each file's header. */
    static List<GifBean> loadGifs(AssetManager assets) {
        // If the folder can't be listed, or lists as null, the result is an empty list and the GIF
        // page stays blank.
        List<GifBean> gifs = new ArrayList<>();
        String[] names;
        try {
            names = assets.list(GIF_DIR);
        } catch (IOException e) {
            LogUtils.e("EmojiAndGifPanel", e);
            return gifs;
        }
        if (names == null) {
            return gifs;
        }
        // Sorting by name fixes the grid order, so a GIF's position depends only on the file
        // names.
        Arrays.sort(names);
        for (String name : names) {
            // The suffix test is case-sensitive, so a file named with .GIF is skipped.
            if (!name.endsWith(".gif")) {
                continue;
            }
            // try-with-resources closes each stream even when reading or parsing fails.
            try (InputStream in = assets.open(GIF_DIR + "/" + name)) {
                byte[] bytes = readAll(in);
                // GIF header: "GIF89a", then the logical screen width and height, little-endian.
                if (bytes.length < 10 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
                    // A file shorter than ten bytes, or without the three signature letters, is
                    // dropped without a log; the version letters after the signature are not
                    // checked.
                    continue;
                }
                // Width is bytes 6 and 7, low byte first. The & 0xFF undoes Java's signed bytes,
                // and << binds tighter than |. For bytes 0x40 and 0x01 this gives 0x40 | 0x100 =
                // 320.
                int width = (bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8;
                int height = (bytes[8] & 0xFF) | (bytes[9] & 0xFF) << 8;
                // The size passed on is the whole file length in bytes.
                gifs.add(new GifBean(GIF_URL_PREFIX + name, width, height, bytes.length));
            } catch (IOException e) {
                // A file that fails to read is logged and skipped, and the remaining files still
                // load.
                LogUtils.e("EmojiAndGifPanel", name, e);
            }
        }
        return gifs;
    }

    /**
     * Reads until read returns -1, in 4096-byte chunks, and holds the whole file in memory; it
     * does not close the stream, which the caller's try block does.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Emojicon> emojis;

        EmojiAdapter(List<Emojicon> emojis) {
            this.emojis = emojis;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item layout's root must be a TextView, because onBindViewHolder casts itemView
            // to one.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.input_emoji_item, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Emojicon emojicon = emojis.get(position);
            ((TextView) holder.itemView).setText(emojicon.getEmoji());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, and NO_POSITION
                // covers a click on a holder that is no longer bound.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (emojiCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    emojiCallback.onSendEmoji(emojis.get(adapterPosition), adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }

    private class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GifBean> gifs;

        GifAdapter(List<GifBean> gifs) {
            this.gifs = gifs;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This layout must contain gif_item_image, which onBindViewHolder looks up on every
            // bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.input_emoji_gif_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.gif_item_image);
            // Glide ties the load to the view, and loading into a recycled ImageView again
            // replaces that view's earlier request.
            Glide.with(image).load(gifs.get(position).getUrl()).into(image);
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (emojiCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    // The bean handed over carries the asset URL, the pixel size and the byte
                    // count.
                    emojiCallback.onSendGif(gifs.get(adapterPosition), adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gifs.size();
        }
    }
}
