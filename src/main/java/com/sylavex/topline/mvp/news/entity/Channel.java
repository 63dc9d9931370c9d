/*
 * Represents a news channel, used both as a grid row with an itemType and as the unit kept in
 * channel lists. Equality and hashing use channelCode only, so title, newchannelCode, itemType and
 * useable never affect contains, remove or set membership. It is Serializable so lists of it can
 * travel in a Bundle.
 */
package com.sylavex.topline.mvp.news.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 新闻频道。channelCode 为频道编码（服务端频道即 tabId，"6" 为本地频道），newchannelCode 为新编码
 * （服务端频道即记录 id）。两个频道编码相同即视为同一频道。
 * itemType 供频道编辑表格使用：1 我的频道标题，2 其他频道标题，3 我的频道，4 其他频道。
 */
public class Channel implements MultiItemEntity, Serializable {

    /**
     * Defaults to 3 unless a constructor or setItemType changes it.
     */
    public int itemType = 3;
    public String title;
    public String channelCode;
    public String newchannelCode;
    /** "1" 表示固定频道，不能删除 */
    public String useable;

    /**
     * Shortcut for a my-channel row, with itemType fixed at 3.
     */
    public Channel(String title, String channelCode, String newchannelCode) {
        this(3, title, channelCode, newchannelCode);
    }

    public Channel(int itemType, String title, String channelCode, String newchannelCode) {
        this.itemType = itemType;
        this.title = title;
        this.channelCode = channelCode;
        this.newchannelCode = newchannelCode;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUseable() {
        return useable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Channel)) {
            return false;
        }
        String other = ((Channel) o).channelCode;
        // Two channels with the same code but different titles are equal, and two null codes are
        // equal.
        return channelCode == null ? other == null : channelCode.equals(other);
    }

    @Override
    public int hashCode() {
        // Uses the same key as equals, so equal channels always hash alike; a null code hashes to
        // 0.
        return channelCode == null ? 0 : channelCode.hashCode();
    }

    @Override
    public String toString() {
        return title + "(" + channelCode + ")";
    }
}
