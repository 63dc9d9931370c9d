package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 短信验证码发送成功（GET_CODE_ONLY）的返回，只用公共字段。
 */
public class ForgetPwdSendSuccessBean extends GetBaseBean {
}
