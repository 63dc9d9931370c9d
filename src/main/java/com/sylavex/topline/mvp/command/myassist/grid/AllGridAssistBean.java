/*
 * One row of the assist list as parsed from the server response, with every field held as a
 * string.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

class AllGridAssistBean {
    public String id;
    public String ah;  //案号
    public String zt;  //协助状态
    public String qqsj;   //请求时间
    public String bzxr;   //调查对象
    public String cbr;   //承办人
    public String cbfy;   //承办法院
    public String type;     //协助类型（10种）
    public String isNewRecord;
    public String  newflag;


}
