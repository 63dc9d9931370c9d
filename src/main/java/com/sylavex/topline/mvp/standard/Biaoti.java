package com.sylavex.topline.mvp.standard;

//标题对象
class Biaoti {

    public String id;//id

    public String neirongbiaoqian;//内容标签

    public String neironglaiyuan;//内容来源

    public String neirong;//内容

    public String shifouliuhen;//是否留痕

}
