/*
 * load() reads the stored conversations on a worker thread and builds the rows and each folder's
 * member list there. It then swaps them in on the main thread. Per-user state is kept apart from
 * the rows in collections keyed by uid (selection, pending friend requests, online states) and
 * laid onto each freshly built row by applyRowState; refreshRow does the same for single rows.
 * Adapter positions count the header views first, so row index = adapter position −
 * headers.size(). Conversation changes and deletes from the IM layer, attaching and the public
 * notify methods all run load() again, but only once startLoad has been called.
 */
package com.quatelor.live.module.im.widget.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ConvType;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.manager.UserOnlineStatusManager;
import com.quatelor.live.ui.widget.AvatarWithFrame;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.CircleCropTransformation2;
import unnamed.ConversationConverter;
import unnamed.ConversationHandler;
import unnamed.ConversationItem;
import unnamed.ConversationPO;
import unnamed.GlideRequests;
import unnamed.IMConversation;
import unnamed.IMHandlerManager;
import unnamed.ItemClickCallback;
import unnamed.MessageExtensionManager;
import unnamed.OnlineStatusHandler;
import unnamed.SelectCallback;
import unnamed.ThreadHandlerManager;
import unnamed.UnreadMessageManager;
import unnamed.ViewModeCallback;
import unnamed.WorkThreadExecutor;

/**
 * The conversation list of the message tab, under its header views. The main list shows the
 * conversations, newest first, with the greetings of strangers gathered in folder rows (GREET,
 * and SAME_GENDER for users of the user's own gender); the greet list shows those greetings. It
 * follows the IM layer's conversation changes, shows the online state of the rows on screen, and
 * has an edit mode where rows are selected to be read or deleted.
 */
public class ConversationList extends RecyclerView implements ConversationHandler, OnlineStatusHandler {
    private static final int TYPE_ROW = 0;
    /** Header views get the types TYPE_HEADER + their index. */
    private static final int TYPE_HEADER = 1000;
    /**
     * Folder rows take these uids in place of a user's; selection and folderMembers are keyed by
     * them.
     */
    private static final long GREET_FOLDER_UID = -1;
    private static final long SAME_GENDER_FOLDER_UID = -2;

    /** A long press on a row. */
    public interface ItemLongClickCallback {
        void onItemLongClick(View view, String action, ConversationItem item, int position);
    }

    private final List<View> headers = new ArrayList<>();
    /**
     * Replaced as a whole on the main thread at the end of each load.
     */
    private final List<ConversationItem> rows = new ArrayList<>();
    /** The conversations each folder row stands for. */
    private final Map<Long, List<Long>> folderMembers = new HashMap<>();
    /**
     * Uids, not row objects, so the selection survives a reload that builds new items.
     */
    private final Set<Long> selected = new HashSet<>();
    /**
     * Uids whose friend request has been sent but not answered; notifyFriendStatusChanged removes
     * them.
     */
    private final Set<Long> addFriendPending = new HashSet<>();
    /**
     * The last online type reported for each uid; kept across loads so a rebuilt row keeps its
     * dot.
     */
    private final Map<Long, Integer> onlineStates = new HashMap<>();
    private final Adapter adapter = new Adapter();
    private final LinearLayoutManager layoutManager;

    private boolean greetList;
    /**
     * False until startLoad; before that, attaching and conversation changes do not load anything.
     */
    private boolean loaded;
    private boolean editMode;
    private ItemClickCallback itemClickCallback;
    private ItemLongClickCallback itemLongClickCallback;
    private SelectCallback selectCallback;
    private ViewModeCallback viewModeCallback;

    public ConversationList(@NonNull Context context) {
        this(context, null);
    }

    public ConversationList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        // Without an item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        setItemAnimator(null);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // The rows on screen change with scrolling, so the subscription is renewed
                    // each time scrolling stops.
                    subscribeOnlineStatus();
                }
            }
        });
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    public void setItemLongClickCallback(ItemLongClickCallback callback) {
        this.itemLongClickCallback = callback;
    }

    public void setConversationSelectCallback(SelectCallback callback) {
        this.selectCallback = callback;
    }

    public void setViewModeCallback(ViewModeCallback callback) {
        this.viewModeCallback = callback;
    }

    /** The views above the rows, in order. */
    public void setHeaderViews(ArrayList<View> views) {
        headers.clear();
        headers.addAll(views);
        // A full refresh, because every row's adapter position moves with the header count.
        adapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view)) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the main list (false) or the greet list (true) and loads it. */
    public void startLoad(boolean greetList) {
        // Set before load, which reads it to choose which conversations to keep.
        this.greetList = greetList;
        loaded = true;
        load();
    }

    /** Loads the list again: the greetings may have changed folders (after a resume). */
    public void notifyGreet() {
        if (loaded) {
            load();
        }
    }

    /** The user's gender changed: the same-gender folder holds other greetings now. */
    public void onUserGenderChanged() {
        if (loaded) {
            load();
        }
    }

    private void load() {
        // Copied on the main thread; the posted result is compared with the field again to see
        // whether the mode changed meanwhile.
        boolean greets = greetList;
        // Read here, on the main thread, and used by the worker for the folder choice.
        int myGender = myGender();
        WorkThreadExecutor.getInstance().execWorkTask(() -> {
            List<ConversationPO> stored = UnreadMessageManager.getInstance().queryConversations();
            List<ConversationItem> result = new ArrayList<>();
            Map<Long, List<Long>> folders = new HashMap<>();
            ConversationItem greetFolder = null;
            ConversationItem sameGenderFolder = null;
            // Rows keep the order queryConversations returns; a folder row takes the place of its
            // first greeting in that order.
            for (ConversationPO po : stored) {
                ConversationItem item = ConversationItem.from(ConversationConverter.parseFromConversationPO(po));
                // Only single chats flagged as greetings count, so group conversations always stay
                // in the main list.
                boolean greeting = po.isGreet() && po.getConvType() == ConvType.SINGLE;
                if (greets) {
                    if (greeting) {
                        result.add(item);
                    }
                } else if (!greeting) {
                    result.add(item);
                } else if (item.gender == myGender) {
                    sameGenderFolder = addToFolder(sameGenderFolder, SAME_GENDER_FOLDER_UID, ConvType.SAME_GENDER, item, folders, result);
                } else {
                    greetFolder = addToFolder(greetFolder, GREET_FOLDER_UID, ConvType.GREET, item, folders, result);
                }
            }
            ThreadHandlerManager.getInstance().mainHandler().post(() -> {
                // A result built for the other list is dropped, so startLoad(true) right after
                // startLoad(false) never shows main-list rows.
                if (greets != greetList) {
                    return;
                }
                rows.clear();
                rows.addAll(result);
                folderMembers.clear();
                folderMembers.putAll(folders);
                for (ConversationItem row : rows) {
                    // The items are new objects, so selection, pending requests and online state
                    // are laid onto them again.
                    applyRowState(row);
                }
                // Uids whose row disappeared, for example a deleted conversation, drop out of the
                // selection.
                selected.retainAll(uidsOfRows());
                adapter.notifyDataSetChanged();
                // A paused page has given up the online states; its resume asks again.
                if (viewModeCallback == null || viewModeCallback.isConversationListResume()) {
                    // Posted to the view's queue, so it runs after this task rather than in the
                    // middle of the refresh.
                    post(this::subscribeOnlineStatus);
                }
            });
        });
    }

    // The newest greeting of a folder gives the folder row its place, face and last line; the row
    // counts the greetings and sums their unread messages.
    private static ConversationItem addToFolder(ConversationItem folder, long uid, ConvType type, ConversationItem item,
                                                Map<Long, List<Long>> folders, List<ConversationItem> result) {
        // The first greeting seen creates the folder as a copy of itself, then the copy takes the
        // folder's uid and type and starts from zero.
        if (folder == null) {
            folder = ConversationItem.from(item);
            folder.uid = uid;
            folder.userId = uid;
            folder.convType = type;
            folder.count = 0;
            folder.unread = 0;
            folders.put(uid, new ArrayList<>());
            result.add(folder);
        }
        // Example: three greetings with 2, 0 and 5 unread give a row with count 3 and unread 7.
        folder.count++;
        folder.unread += item.unread;
        // The folder's member list exists from the moment the folder row was created above.
        folders.get(uid).add(item.uid);
        return folder;
    }

    private void applyRowState(ConversationItem row) {
        row.selected = selected.contains(row.uid);
        row.addFriendPending = addFriendPending.contains(row.uid);
        Integer online = onlineStates.get(row.uid);
        // -1 when no state has been reported, which never equals ONLINE, so no dot shows.
        row.onlineStatus = online == null ? -1 : online;
    }

    private Set<Long> uidsOfRows() {
        Set<Long> uids = new HashSet<>();
        for (ConversationItem row : rows) {
            uids.add(row.uid);
        }
        return uids;
    }

    private static int myGender() {
        // The IM user comes first, then the stored profile; -1 when neither is there.
        IMUser me = IMHandlerManager.getInstance().getUser();
        if (me != null) {
            return me.getGender();
        }
        UserInfoEntity info = LocalDataSourceImpl.getInstance().getUserInfo();
        return info == null ? -1 : info.getGender();
    }

    // ---- changes ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMHandlerManager.getInstance().addConversationHandler(this);
        // Changes made while detached were not heard, so a reattached list reloads.
        if (loaded) {
            load();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IMHandlerManager.getInstance().removeConversationHandler(this);
        // Both the handler and the scene subscription are dropped, so a detached list receives no
        // online updates.
        unSubscribeOnlineStatus();
    }

    @Override
    public void onConversationChanged(IMConversation conversation) {
        if (loaded) {
            // Any change reloads the whole list, since a single change can move a conversation
            // between the list, a folder and the greet list.
            load();
        }
    }

    @Override
    public void onConversationDeleted(IMConversation conversation) {
        if (loaded) {
            load();
        }
    }

    /** Takes a user's new profile into their row. */
    public void updateByUser(IMUser user) {
        // Every row with that uid is updated; folder rows carry their own uids and never match a
        // user.
        for (int i = 0; i < rows.size(); i++) {
            ConversationItem row = rows.get(i);
            if (row.uid == user.getUid()) {
                // A null nickname or avatar keeps the old value, while vip and gender are always
                // overwritten.
                if (user.getNickname() != null) {
                    row.nickname = user.getNickname();
                }
                if (user.getAvatar() != null) {
                    row.avatar = user.getAvatar();
                }
                row.vip = user.isVip();
                // The new gender moves a greeting between folders only at the next load.
                row.gender = user.getGender();
                // The row index is shifted by the header count to get the adapter position.
                adapter.notifyItemChanged(headers.size() + i);
            }
        }
    }

    /** A friend request to the user is on its way: the row's button shows it is sent. */
    public void notifyAddFriendAction(long uid) {
        addFriendPending.add(uid);
        // refreshRow lays the pending flag onto the row and redraws it.
        refreshRow(uid);
    }

    /** The friend relation with the user is now status. */
    public void notifyFriendStatusChanged(long uid, int status) {
        // An answered request is no longer pending, whatever the new status.
        addFriendPending.remove(uid);
        for (ConversationItem row : rows) {
            if (row.uid == uid) {
                row.friendStatus = status;
            }
        }
        refreshRow(uid);
    }

    private void refreshRow(long uid) {
        for (int i = 0; i < rows.size(); i++) {
            // The rows are scanned in full, since state applies to every row with that uid.
            if (rows.get(i).uid == uid) {
                applyRowState(rows.get(i));
                adapter.notifyItemChanged(headers.size() + i);
            }
        }
    }

    /** Deletes the conversation with the user (its row, messages and unread count). */
    public void delete(long uid) {
        // Goes through the same path as a batch delete.
        deleteConversations(Collections.singletonList(uid));
    }

    private void deleteConversations(List<Long> uids) {
        // Runs on the worker thread; uids without a stored conversation are skipped.
        WorkThreadExecutor.getInstance().execWorkTask(() -> {
            for (long uid : uids) {
                ConversationPO po = UnreadMessageManager.getInstance().queryConversationByConId(uid);
                if (po == null) {
                    continue;
                }
                UnreadMessageManager.getInstance().delete(uid);
                MessageExtensionManager.getInstance().deleteConversation(uid);
                // The list is not edited here: the dispatched delete reaches
                // onConversationDeleted, which reloads.
                IMHandlerManager.getInstance().getMessageDispatcher()
                        .dispatchConversationDelete(ConversationConverter.parseFromConversationPO(po));
            }
        });
    }

    // ---- edit mode ----

    public boolean isEditMode() {
        return editMode;
    }

    /** Enters or leaves edit mode; leaving drops the selection. */
    public void setEditMode(boolean editMode) {
        // Repeated calls do nothing, so the callbacks below fire only on a real change.
        if (this.editMode == editMode) {
            return;
        }
        this.editMode = editMode;
        if (!editMode) {
            selected.clear();
            for (ConversationItem row : rows) {
                row.selected = false;
            }
        }
        // A full refresh, because the select box and add-friend button change in every row.
        adapter.notifyDataSetChanged();
        if (viewModeCallback != null) {
            viewModeCallback.onViewModeChanged(editMode);
        }
        notifySelection();
    }

    /** Selects every row, or none when every row was selected. */
    public void selectAllOrNot() {
        // Example: with 3 rows and 3 selected everything is cleared; with 2 selected all 3 become
        // selected. An empty list selects nothing.
        boolean all = !rows.isEmpty() && selected.size() == rows.size();
        selected.clear();
        if (!all) {
            selected.addAll(uidsOfRows());
        }
        for (ConversationItem row : rows) {
            row.selected = selected.contains(row.uid);
        }
        adapter.notifyDataSetChanged();
        notifySelection();
    }

    public boolean hasSelectItem() {
        return !selected.isEmpty();
    }

    /** Deletes the selected conversations (a folder row: all its greetings) and leaves edit mode. */
    public void deleteAllSelect() {
        // The uids are taken before setEditMode(false), which empties the selection.
        deleteConversations(selectedConversations());
        setEditMode(false);
    }

    /** Marks the selected conversations read and leaves edit mode. */
    public void clearAllSelectUnread() {
        for (long uid : selectedConversations()) {
            // Folder rows have already been expanded into their members, so every greeting in a
            // selected folder is marked read.
            IMHandlerManager.getInstance().markConversationRead(uid);
        }
        setEditMode(false);
    }

    private List<Long> selectedConversations() {
        List<Long> uids = new ArrayList<>();
        for (long uid : selected) {
            // A folder row stands for its members; any other uid is a conversation itself.
            List<Long> members = folderMembers.get(uid);
            if (members != null) {
                uids.addAll(members);
            } else {
                uids.add(uid);
            }
        }
        return uids;
    }

    private void toggleSelected(ConversationItem item, int position) {
        // remove returns false when the uid was not selected, and then it is added.
        if (!selected.remove(item.uid)) {
            selected.add(item.uid);
        }
        item.selected = selected.contains(item.uid);
        adapter.notifyItemChanged(position);
        notifySelection();
    }

    private void notifySelection() {
        if (selectCallback != null) {
            // Reports whether every row is selected; an empty list reports false.
            selectCallback.onSelectAllOrNot(!rows.isEmpty() && selected.size() == rows.size());
        }
    }

    // ---- online status ----

    /** Subscribes the online state of the users of the rows on screen. */
    public void subscribeOnlineStatus() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        Set<Long> uids = new HashSet<>();
        // The visible positions include headers, so the scan starts after them; with nothing laid
        // out both positions are NO_POSITION (-1) and the i >= 0 check ends the loop. Example: 2
        // headers and positions 0–7 visible scan rows 0 to 5.
        for (int i = Math.max(first, headers.size()); i <= last && i >= 0; i++) {
            int index = i - headers.size();
            // The index is checked because the visible positions can run past the rows.
            if (index < rows.size()) {
                ConversationItem row = rows.get(index);
                // Only single chats with a userType other than 1 are subscribed; folder rows and
                // other types get no dot.
                if (row.convType == ConvType.SINGLE && row.userType != 1) {
                    uids.add(row.uid);
                }
            }
        }
        // The handler is added even when no uids are collected.
        IMHandlerManager.getInstance().addOnlineStatusHandler(this);
        if (!uids.isEmpty()) {
            // The true flag is passed through to UserOnlineStatusManager along with this list as
            // the scene.
            UserOnlineStatusManager.get().subscribe(uids, this, true);
        }
    }

    public void unSubscribeOnlineStatus() {
        UserOnlineStatusManager.get().unSubscribeByScene(this);
        IMHandlerManager.getInstance().removeOnlineStatusHandler(this);
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> infos) {
        for (SubOnlineStatusInfo info : infos) {
            // Stored first, so refreshRow and later loads see the new state.
            onlineStates.put(info.getUid(), info.getType());
            refreshRow(info.getUid());
        }
    }

    // ---- rows ----

    private void onRowClick(View view, ConversationItem item, int position) {
        if (editMode) {
            toggleSelected(item, position);
        } else if (itemClickCallback != null) {
            // The callback gets the row index, not the adapter position.
            itemClickCallback.onItemClickCallback(view, "ACTION_CLICK_ITEM", item, position - headers.size());
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Formats for timeText: today's times as hours and minutes, older ones as month and day.
         */
        private final SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.getDefault());
        private final SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());

        @Override
        public int getItemCount() {
            return headers.size() + rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with 2 headers, positions 0 and 1 get types 1000 and 1001 and every later
            // position gets TYPE_ROW; a distinct type per header keeps one header's holder from
            // being reused for another.
            return position < headers.size() ? TYPE_HEADER + position : TYPE_ROW;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type from TYPE_HEADER up is a header.
            if (viewType >= TYPE_HEADER) {
                // The header view sits in its own frame, so the list can hold it whatever its parent was.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(frame) {
                };
            }
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RowHolder) {
                ((RowHolder) holder).bind(rows.get(position - headers.size()), position);
                return;
            }
            FrameLayout frame = (FrameLayout) holder.itemView;
            View header = headers.get(position);
            // A view can have only one parent, so a header held elsewhere, or by another holder's
            // frame, is taken out first.
            if (header.getParent() != frame) {
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                frame.removeAllViews();
                ViewGroup.LayoutParams params = header.getLayoutParams();
                // The header keeps the height from its own layout params and fills the width.
                frame.addView(header, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        params != null ? params.height : LayoutParams.WRAP_CONTENT));
            }
        }

        String timeText(long timestamp) {
            // A missing or zero time shows no text.
            if (timestamp <= 0) {
                return "";
            }
            Date date = new Date(timestamp);
            return DateUtils.isToday(timestamp) ? time.format(date) : day.format(date);
        }
    }

    private final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView select;
        final AvatarWithFrame avatar;
        final View online;
        final TextView name;
        final TextView time;
        final TextView content;
        final TextView unread;
        final TextView addFriend;

        RowHolder(View view) {
            super(view);
            select = view.findViewById(R.id.iv_select);
            avatar = view.findViewById(R.id.iv_avatar);
            online = view.findViewById(R.id.v_online);
            name = view.findViewById(R.id.tv_name);
            time = view.findViewById(R.id.tv_time);
            content = view.findViewById(R.id.tv_content);
            unread = view.findViewById(R.id.tv_unread);
            addFriend = view.findViewById(R.id.tv_add_friend);
        }

        void bind(ConversationItem item, int position) {
            select.setVisibility(editMode ? VISIBLE : GONE);
            select.setActivated(item.selected);
            boolean folder = item.isFolder();
            // Folder rows are named by their type; an official conversation without a nickname
            // gets a fixed name.
            if (item.convType == ConvType.GREET) {
                name.setText(R.string.im_folder_greet);
            } else if (item.convType == ConvType.SAME_GENDER) {
                name.setText(R.string.im_folder_same_gender);
            } else if (item.convType == ConvType.OFFICIAL && TextUtils.isEmpty(item.nickname)) {
                name.setText(R.string.im_official_name);
            } else {
                name.setText(item.nickname);
            }
            // A folder shows its greeting count instead of a last message.
            content.setText(folder ? getContext().getString(R.string.im_folder_count, item.count) : item.lastContent);
            time.setText(adapter.timeText(item.lastTime));
            unread.setVisibility(item.unread > 0 ? VISIBLE : GONE);
            // Example: 7 unread shows "7", 120 shows the im_unread_more text, and 0 hides the
            // badge.
            unread.setText(item.unread > 99 ? getContext().getString(R.string.im_unread_more) : String.valueOf(item.unread));
            online.setVisibility(!folder && item.onlineStatus == SubOnlineStatusInfo.ONLINE ? VISIBLE : GONE);
            avatar.setAvatarFrameVisible(!folder && item.vip);
            // A folder row loads null, so one of the placeholder drawables is shown.
            GlideRequests.with(avatar).load(folder ? null : item.avatar)
                    .transform(new CircleCropTransformation2())
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon)
                    .into(avatar.getAvatarView());
            bindAddFriend(item, position);
            // Listeners are set on every bind, so they always use this item and position.
            itemView.setOnClickListener(v -> onRowClick(v, item, position));
            itemView.setOnLongClickListener(v -> {
                // Long presses act only outside edit mode: the callback runs, then the row's
                // selection is toggled.
                if (itemLongClickCallback != null && !editMode) {
                    itemLongClickCallback.onItemLongClick(v, "ACTION_LONG_CLICK_ITEM", item, position - headers.size());
                    toggleSelected(item, position);
                }
                return true;
            });
            avatar.setOnClickListener(v -> {
                if (editMode) {
                    toggleSelected(item, position);
                } else if (itemClickCallback != null) {
                    itemClickCallback.onItemClickCallback(v, "ACTION_CLICK_AVATAR", item, position - headers.size());
                }
            });
        }

        // A greeting of the greet list offers to add (or accept) the user as a friend.
        private void bindAddFriend(ConversationItem item, int position) {
            // The button is offered in the greet list for single chats whose friendStatus is not
            // 1.
            boolean offer = greetList && item.convType == ConvType.SINGLE && item.friendStatus != 1;
            addFriend.setVisibility(offer && !editMode ? VISIBLE : GONE);
            if (!offer) {
                return;
            }
            // Status 0 or a pending request shows the disabled sent label, status 2 shows the
            // accept label, and any other status shows the add label.
            boolean sent = item.addFriendPending || item.friendStatus == 0;
            addFriend.setEnabled(!sent);
            addFriend.setText(sent ? R.string.im_add_friend_sent
                    : item.friendStatus == 2 ? R.string.im_accept_friend : R.string.im_add_friend);
            addFriend.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    // The callback gets the row index, as with other row clicks.
                    itemClickCallback.onItemInsideClickCallback(v, "ACTION_CLICK_ADD_FRIEND", item, position - headers.size());
                }
            });
        }
    }
}
