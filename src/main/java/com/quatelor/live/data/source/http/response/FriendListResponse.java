package com.quatelor.live.data.source.http.response;

import com.quatelor.live.data.db.entity.Friend;

import java.util.List;

/**
 * A page of the user's friends (Gson).
 */
public class FriendListResponse {
    private List<Friend> list;

    public List<Friend> getList() {
        return list;
    }
}
