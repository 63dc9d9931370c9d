/*
 * Holds the request body for submitting a made document: a template id plus two lists, one of
 * typed name/value parameters and one of plain strings. It is a plain mutable holder whose fields
 * start at 0 and null, and each getter returns the exact reference its setter stored.
 */
package com.sylavex.topline.mvp.reception.bean;

import java.util.List;

/**
 * 制作文书提交的内容（MAKE_WEN_SHU）。
 */
public class DocMakeSubmitBean {
    /**
     * A primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int templateId;
    private List<WenshuParamsBean> wenshuParams;
    private List<String> hideParams;

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public List<WenshuParamsBean> getWenshuParams() {
        return wenshuParams;
    }

    public void setWenshuParams(List<WenshuParamsBean> wenshuParams) {
        this.wenshuParams = wenshuParams;
    }

    public List<String> getHideParams() {
        return hideParams;
    }

    public void setHideParams(List<String> hideParams) {
        this.hideParams = hideParams;
    }

    /**
     * Static nested, so instances stand alone without an outer DocMakeSubmitBean; paramType is an
     * int and defaults to 0 when never set.
     */
    public static class WenshuParamsBean {
        private int paramType;
        private String paramName;
        private String paramValue;

        public int getParamType() {
            return paramType;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }
    }
}
