/*
 * Stand-in for the IM SDK's gift to send (com.android.im, not served).
 */
package com.android.im.http.model;

import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;

import java.io.Serializable;

public class IMGiftBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String animation;
    private final int id;
    private final String image;
    private final String name;
    private final int giftType;
    private final int diamond;
    private final int kind;
    private final boolean voice;

    public IMGiftBean(String animation, int id, String image, String name, int giftType, int diamond, int kind, boolean voice) {
        this.animation = animation;
        this.id = id;
        this.image = image;
        this.name = name;
        this.giftType = giftType;
        this.diamond = diamond;
        this.kind = kind;
        this.voice = voice;
    }

    /** The gift the other side asked for. */
    public static IMGiftBean fromMsgGiftRequest(MsgGiftRequestEntity request) {
        return new IMGiftBean(request.animation, request.giftId, request.image, request.name,
                MsgGiftEntity.GiftType.NORMAL.value(), request.diamond, request.kind, request.voice);
    }

    public String getAnimation() {
        return animation;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getKind() {
        return kind;
    }

    public boolean isVoice() {
        return voice;
    }

    /** The payload of the gift message that carries this gift. */
    public MsgGiftEntity toEntity() {
        MsgGiftEntity entity = new MsgGiftEntity();
        entity.giftId = id;
        entity.name = name;
        entity.image = image;
        entity.animation = animation;
        entity.giftType = giftType;
        entity.diamond = diamond;
        entity.kind = kind;
        entity.voice = voice;
        return entity;
    }
}
