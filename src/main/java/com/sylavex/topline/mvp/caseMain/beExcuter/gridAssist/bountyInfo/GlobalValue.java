package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

/**
 * 悬赏发布页的临时值（BountyInfoActivity 持有一个实例，当前未读写任何字段）。
 */
public class GlobalValue {
}
