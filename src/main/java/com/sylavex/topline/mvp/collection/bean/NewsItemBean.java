/*
 * Shared news item fields for every news list bean. Most are strings taken straight from the
 * response, while lastTop and itemType hold local state for the list. Implementing MultiItemEntity
 * lets BaseRecyclerViewAdapterHelper's multi-type adapters pick a row layout from getItemType.
 * Subclasses add fields per endpoint, and this class holds no logic.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一条新闻（各新闻列表接口共有的字段）；itemType 由列表按版式设置，不来自接口。
 */
public class NewsItemBean implements MultiItemEntity {
    private String id;
    private String title;
    private String author;
    private String content;
    private String frontCoverImage;
    /**
     * Flags such as isRead, isTopPosition and isShowContentImg are strings, so tests on them
     * compare text values, not booleans.
     */
    private String isRead;
    private String isTopPosition;
    private String otherInformationType;
    private String publishDate;
    /**
     * The read count is text; any arithmetic on it needs a conversion by the caller.
     */
    private String readCount;
    private String top;
    /**
     * Unlike the response flags this is a real boolean; it defaults to false and changes only
     * through setLastTop.
     */
    private boolean lastTop;
    private String type;
    private String isShowContentImg;
    /**
     * Stays 0 until setItemType is called, so a multi-type adapter treats an unset item as type 0.
     */
    private int itemType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    public String getFrontCoverImage() { return frontCoverImage; }
    public void setFrontCoverImage(String frontCoverImage) { this.frontCoverImage = frontCoverImage; }

    public String getIsRead() { return isRead; }
    public void setIsRead(String isRead) { this.isRead = isRead; }

    public String getIsTopPosition() { return isTopPosition; }
    public void setIsTopPosition(String isTopPosition) { this.isTopPosition = isTopPosition; }

    public String getOtherInformationType() { return otherInformationType; }
    public void setOtherInformationType(String otherInformationType) { this.otherInformationType = otherInformationType; }

    public String getPublishDate() { return publishDate; }
    public void setPublishDate(String publishDate) { this.publishDate = publishDate; }

    public String getReadCount() { return readCount; }
    public void setReadCount(String readCount) { this.readCount = readCount; }

    public String getTop() { return top; }
    public void setTop(String top) { this.top = top; }

    public boolean isLastTop() { return lastTop; }
    public void setLastTop(boolean lastTop) { this.lastTop = lastTop; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getIsShowContentImg() { return isShowContentImg; }
    public void setIsShowContentImg(String isShowContentImg) { this.isShowContentImg = isShowContentImg; }

    /**
     * MultiItemEntity hook: the adapter asks each item for this value to choose the layout
     * registered for that type.
     */
    @Override public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}
