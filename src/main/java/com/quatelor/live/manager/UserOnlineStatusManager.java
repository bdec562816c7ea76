package com.quatelor.live.manager;

import android.os.Handler;
import android.os.Looper;

import com.android.im.IMCallback;
import com.android.im.IMClient;
import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.IMHandlerManager;

/**
 * Online states of the users screens show. A screen (the scene) subscribes the uids it shows; their
 * states are asked from the IM hub at once and again every 15 seconds while anything is
 * subscribed, and the states that changed go to IMHandlerManager's online status handlers.
 */
public class UserOnlineStatusManager {
    private static final long REFRESH_MS = 15_000;
    private static final UserOnlineStatusManager INSTANCE = new UserOnlineStatusManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Object, Set<Long>> scenes = new HashMap<>();
    private final Map<Long, Integer> states = new HashMap<>();

    public static UserOnlineStatusManager get() {
        return INSTANCE;
    }

    /** Adds the user to the scene's subscription. */
    public void subscribe(long uid, Object scene) {
        subscribe(Collections.singleton(uid), scene, false);
    }

    /** Adds the users to the scene's subscription. */
    public void subscribe(Collection<Long> uids, Object scene) {
        subscribe(uids, scene, false);
    }

    /**
     * Subscribes the users for the scene; replace: whether they replace what the scene had (a list
     * that subscribes its visible rows), else they are added. The states of the users are asked
     * at once and handed on all, changed or not.
     */
    public void subscribe(Collection<Long> uids, Object scene, boolean replace) {
        Set<Long> set = scenes.get(scene);
        if (set == null || replace) {
            set = new HashSet<>();
            scenes.put(scene, set);
        }
        set.addAll(uids);
        query(new HashSet<>(uids), true);
        main.removeCallbacks(refresh);
        main.postDelayed(refresh, REFRESH_MS);
    }

    public void unSubscribeByScene(Object scene) {
        scenes.remove(scene);
        if (scenes.isEmpty()) {
            main.removeCallbacks(refresh);
        }
    }

    /** The user's last known state (SubOnlineStatusInfo type); 0 (offline) when unknown. */
    public int getUserStatus(long uid) {
        Integer state = states.get(uid);
        return state == null ? SubOnlineStatusInfo.OFFLINE : state;
    }

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            Set<Long> all = new HashSet<>();
            for (Set<Long> set : scenes.values()) {
                all.addAll(set);
            }
            if (all.isEmpty()) {
                return;
            }
            query(all, false);
            main.postDelayed(this, REFRESH_MS);
        }
    };

    // all: hand on every answered state, else only those that changed.
    private void query(Set<Long> uids, boolean all) {
        if (uids.isEmpty() || !IMClient.get().isSignedIn()) {
            return;
        }
        IMClient.get().online(uids, new IMCallback<List<SubOnlineStatusInfo>>() {
            @Override
            public void onSuccess(List<SubOnlineStatusInfo> result) {
                ArrayList<SubOnlineStatusInfo> changed = new ArrayList<>();
                for (SubOnlineStatusInfo info : result) {
                    Integer old = states.put(info.getUid(), info.getType());
                    if (all || old == null || old != info.getType()) {
                        changed.add(info);
                    }
                }
                if (!changed.isEmpty()) {
                    IMHandlerManager.getInstance().dispatchOnlineStatus(changed);
                }
            }

            @Override
            public void onError(int code, String message) {
                // The states stay as they were; the next refresh asks again.
            }
        });
    }
}
