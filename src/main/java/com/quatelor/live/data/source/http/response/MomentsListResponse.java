/*
 * Gson reads a page of moments into list. Moment is also a Room entity stored in the user_moment
 * table and keyed by id. Room reaches its private fields through the public getters and setters,
 * so each stored field needs both.
 */
package com.quatelor.live.data.source.http.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * A page of moments (Gson).
 */
public class MomentsListResponse {
    private ArrayList<Moment> list;

    public ArrayList<Moment> getList() {
        return list;
    }

    public void setList(ArrayList<Moment> list) {
        this.list = list;
    }

    /**
     * A moment: who posted it and when (ms). localTime is set by the app: the order it was stored
     * in. Moments sort newest first.
     */
    @Entity(tableName = "user_moment")
    public static class Moment implements Comparable<Moment> {
        @PrimaryKey
        private long id;
        private String avatar;
        private long createTime;
        private long localTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getLocalTime() {
            return localTime;
        }

        public void setLocalTime(long localTime) {
            this.localTime = localTime;
        }

        @Override
        public int compareTo(Moment other) {
            // The arguments are swapped so that the larger createTime sorts first. With this at
            // 200 and other at 100, Long.compare(100, 200) gives -1, so this comes first. Equal
            // times give 0, which leaves their order to the sort.
            return Long.compare(other.createTime, createTime);
        }
    }
}
