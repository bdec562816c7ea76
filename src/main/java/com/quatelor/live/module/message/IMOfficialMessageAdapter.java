/*
 * Binds each IMMessage into an item_official_message row: a timestamp, the message content, and an
 * optional title, image and link label taken from a MsgGuideEntity extension when the message has
 * one. Messages with any other extension show only time and content. The two date formats are
 * adapter fields reused across rows. Expiry is judged against TimeManager's real time when a row
 * is bound, so a row bound again later may turn to expired.
 */
package com.quatelor.live.module.message;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SysNotifyType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatelor.live.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.GlideRequests;
import unnamed.TimeManager;
import unnamed.UpFetchModule;

/**
 * The official team's messages (guide cards) of the official message screen, oldest first, with
 * an up-fetch module for the older pages. A card with a link says so; a diamond offer whose time
 * is over says it expired.
 */
public class IMOfficialMessageAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder>
        implements com.chad.library.adapter.base.module.UpFetchModule {
    /** Where the screen was opened from, and which of its places (analytics of the screen). */
    private final String location;
    private final String from;
    private final SimpleDateFormat dayTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Time only, used when DateUtils.isToday puts the timestamp on the current day; older messages
     * use the full date format above.
     */
    private final SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public IMOfficialMessageAdapter(String location, String from) {
        super(R.layout.item_official_message);
        this.location = location;
        this.from = from;
    }

    /** The module is the app's UpFetchModule, as the screen holds it. */
    @Override
    public BaseUpFetchModule addUpFetchModule(BaseQuickAdapter<?, ?> adapter) {
        // A new module is created on each call.
        return new UpFetchModule();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IMMessage item) {
        View view = holder.itemView;
        // The timestamp is read as milliseconds since the epoch, as Date(long) expects.
        Date date = new Date(item.timestamp);
        ((TextView) view.findViewById(R.id.tv_time)).setText(
                DateUtils.isToday(item.timestamp) ? time.format(date) : dayTime.format(date));
        // Any other extension type counts as no guide, which hides the title, image and link.
        MsgGuideEntity guide = item.extensionData instanceof MsgGuideEntity ? (MsgGuideEntity) item.extensionData : null;
        TextView title = view.findViewById(R.id.tv_title);
        boolean hasTitle = guide != null && !TextUtils.isEmpty(guide.title);
        title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        // The text is cleared when hidden so a recycled row keeps no earlier title.
        title.setText(hasTitle ? guide.title : null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(item.content);
        ImageView image = view.findViewById(R.id.iv_image);
        boolean hasImage = guide != null && !TextUtils.isEmpty(guide.image);
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        // Glide loads only when there is an image; otherwise the view is just hidden.
        if (hasImage) {
            GlideRequests.with(image).load(guide.image)
                    .placeholder(R.drawable.im_picture_placeholder)
                    .error(R.drawable.im_picture_placeholder)
                    .into(image);
        }
        TextView link = view.findViewById(R.id.tv_link);
        boolean hasLink = guide != null && !TextUtils.isEmpty(guide.link);
        link.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        // Only the two GEM_GOLD types can expire, -1 means no expiry, and equal times count as
        // expired: expireTime 5000 with real time 5000 gives the expired label and a disabled
        // link.
        boolean expired = guide != null && isGem(guide.type) && guide.expireTime != -1
                && guide.expireTime <= TimeManager.get().getRealTime();
        // The label is set even when the link is hidden, so recycled rows never keep a stale
        // state.
        link.setText(expired ? R.string.im_official_expired : R.string.im_official_view);
        link.setEnabled(!expired);
    }

    private static boolean isGem(int type) {
        return type == SysNotifyType.GEM_GOLD_1.value() || type == SysNotifyType.GEM_GOLD_2.value();
    }
}
