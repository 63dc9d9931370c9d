/*
 * Carries a click event with a type code and a position, plus an optional second position.
 */
package com.sylavex.topline.beans;

public class MessageOrClueEvent {
    public int type;//0代表消息点击 1代表线索标记点击
    public int position;
    public int assistPosition;
    /**
     * Leaves assistPosition at its default 0.
     */
    public MessageOrClueEvent(int type,int position){
        this.type = type;
        this.position = position;
    }
    public MessageOrClueEvent(int type,int position,int assistPosition){
        this.type = type;
        this.position = position;
        this.assistPosition = assistPosition;
    }
}
