/*
 * Pairs a string equipNO with a list of SelectCourtBean entries; the list field courtList is
 * reached only through getList and setList, whose names differ from it.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;

import java.util.List;

public class AttrentionJson {

    String equipNO;
    List<SelectCourtBean> courtList;

    public String getEquipNO() {
        return equipNO;
    }

    public void setEquipNO(String equipNO) {
        this.equipNO = equipNO;
    }

    public List<SelectCourtBean> getList() {
        return courtList;
    }

    public void setList(List<SelectCourtBean> list) {
        this.courtList = list;
    }
}
