/*
 * An activity with no members of its own; all behavior comes from BaseActivity.
 */
package com.sylavex.topline.utils.location;

import com.sylavex.topline.Base.BaseActivity;

public class WechatLocationActivity extends BaseActivity {

}
