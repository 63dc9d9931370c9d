/*
 * Event carrying an optional search keyword, with a setter so it can be built first and filled
 * later.
 */
package com.sylavex.topline.events;

/**
 * 留言新增/搜索通知。keyWord 为搜索关键字，无关键字时为 null（仅通知刷新）。
 */
public class AddMessageEvent {

    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
