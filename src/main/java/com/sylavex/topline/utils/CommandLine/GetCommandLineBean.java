/*
 * Response shape for line requests: base response fields plus a list of CommandLineBean entries.
 */
package com.sylavex.topline.utils.CommandLine;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetCommandLineBean extends GetBaseBean {

    public List<CommandLineBean> data;

}
