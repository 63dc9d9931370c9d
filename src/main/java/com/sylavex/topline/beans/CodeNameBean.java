/*
 * Mutable holder for the four fields of a directory or search entry, each with a getter and
 * setter.
 */
package com.sylavex.topline.beans;

/**
 * 通讯录、法院搜索里的一个法院、部门或人员：编码 code、名称 name、类型 type 和级别 grade。
 */
public class CodeNameBean {
    private String code;
    private String name;
    /**
     * type is an int and grade a String, so an unset type reads as 0 while an unset grade reads as
     * null.
     */
    private int type;
    private String grade;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
