/*
 * Holds the server addresses the app calls, as public static strings that each join a base address
 * with a fixed path. The field initializers run once, when the class is first initialized, and
 * read HOST at that moment. initHost repeats the same joins using the current HOST, and uses
 * HOST_REMIND for the upgrade-reminder address. Callers therefore set the base fields first, then
 * call initHost, then read the addresses. Every field is a plain mutable static shared by the
 * whole process, and a string copied out before initHost keeps its old value.
 */
package com.sylavex.topline.utils;

/**
 * Has no instance state because every member is static. The class only serves as a shared table of
 * addresses, and assigning any field changes what every later reader sees.
 */
public class ExecuteConstants {

    //用于替换所有服务
    public static String HOST;
    /**
     * Only initHost reads this field. It puts it directly in front of a path with no leading
     * slash, so the value needs its own trailing slash: a base "A/" gives
     * "A/upgrade/upgradeRemind/getUpgradeRemind", while "A" gives
     * "Aupgrade/upgradeRemind/getUpgradeRemind".
     */
    public static String HOST_REMIND;//升级提醒服务
    public static String HOST_YQ;//舆情服务

    /**
     * Built at class initialization from whatever HOST holds then. A write to HOST from another
     * class first triggers class initialization, so these initializers see HOST as null. Java
     * concatenation writes null as the text "null", which gives "null/auth/oauth/token" until
     * initHost replaces it.
     */
    public static String EXECUTE_LOGIN = HOST + "/auth/oauth/token";
    /**
     * Each path in this class is written twice, once in its declaration and once in initHost. A
     * path change must be made in both places, or the address changes when initHost runs.
     */
    public static String EXECUTE_LOGIN_PUB = HOST + "/auth/pub/token/cxm";//查询码+密码
    public static String EXECUTE_PASSWORD = HOST + "/auth/pub/token/password";//账号+密码
    public static String EXECUTE_MOBILE = HOST + "/auth/pub/token/mobile";//手机号+验证码登录
    public static String MODIFY_PASSWORD = HOST + "/pub/pubUser/modifyPassword";//公众版修改密码
    /**
     * The /admin/dept routes return children, the department with its children, search results and
     * the nearest court. No query parameters are part of these strings.
     */
    public static String DEPT_GET_CHILDREN = HOST + "/admin/dept/getChildren";
    public static String SYS_USER_POST = HOST + "/admin/dict/type/sys_user_post";//获取字典信息：职务
    public static String GET_SELFAND_CHILDREN = HOST + "/admin/dept/getSelfAndChildren";
    public static String GET_SELFAND_SEARCH = HOST + "/admin/dept/search";
    public static String GET_NEAREST_COURT = HOST + "/admin/dept/getNearestCourt";
    public static String ADMIN_FUNCTION = HOST + "/admin/function";//根据材料源查询功能
    /**
     * The route text, including the "serach" spelling, is sent as written. Changing one letter
     * here changes the request path, so keep it identical to its copy in initHost.
     */
    public static String SEARCH_CASE_MANAGER_DATA = HOST + "/ss/search/serachCaseManagerData";//根据案件检索案件
    public static String GETPAGE_CASEMANAGER_DATA = HOST + "/ss/search/getMySelfCaseManagerData";//分页查询我的案件
    /**
     * Has no trailing slash here, but initHost assigns a version that ends in a slash, so the
     * value read depends on whether initHost has run.
     */
    public static String GET_PHONE_CODE = HOST + "/admin/mobile";
    /**
     * Uses a lower-case name, unlike its neighbours, but is handled the same way; initHost
     * rebuilds it near the end of its body.
     */
    public static String sendCode = HOST + "/admin/mobile/sendCode";
    public static String UPDATE_PHONE_NUMBER = HOST + "/pub/pubUser/updatePhoneNumber";
    public static String BIND_MOBILE = HOST + "/admin/user/bindMobile";
    public static String UPDATE_PWD = HOST + "/admin/user/updatePwd";
    public static String UPLOAD_APP_LOG = HOST + "/admin/mine/uploadAppLog";
    /**
     * Holds the same path as ADMIN_FUNCTION. The two fields are assigned independently, so editing
     * one leaves the other unchanged.
     */
    public static String FUNCTION = HOST + "/admin/function";
    public static String COMMIT_FEEDBACK = HOST + "/customer/feedback";
    public static String GETMANUAL = HOST + "/customer/manual/page";
    public static String GET_FEEDBACK_PAGE = HOST + "/customer/feedback/page";
    /**
     * The trailing slash makes appended text a further path segment. For base B and appended text
     * 7, the result is "B/customer/feedback/7".
     */
    public static String GET_FEEDBACK_DETAIL = HOST + "/customer/feedback/";

    /**
     * The forensic-record and measure-dictionary routes share /cm/forensicRecord. The ByAjbs and
     * ByAjbsList forms are two separate server paths, not one path with options.
     */
    public static String GET_MEASURES_DICTBYAJBS = HOST + "/cm/forensicRecord/getMeasuresDictByAjbs";
    public static String GET_MEASURESDICTBY_AJBSLIST = HOST + "/cm/forensicRecord/getMeasuresDictByAjbsList";
    public static String FORENSIC_RECORD_MEASURETYPE = HOST + "/cm/forensicRecord/forensicRecordMeasureType";
    public static String DELETE_CASE_TOBIND = HOST + "/cm/forensicRecord/deleteCaseTobind";
    /**
     * Lives under /admin/sysuserdevice and is a different address from DEVICEBIND, which points
     * under /pub/authentication. initHost rebuilds both.
     */
    public static String DEVICE_BIND = HOST + "/admin/sysuserdevice/deviceBind";
    public static String FORGETPWD = HOST + "/admin/user/forgetPwd";
    public static String GET_TEL_FORPWD = HOST + "/admin/user/getTelForPwd";
    /**
     * Sits under /auth/mobile, apart from the /auth/pub/token/mobile route in EXECUTE_MOBILE, so
     * the two fields hold different addresses.
     */
    public static String LOGIN_TEL = HOST + "/auth/mobile/token/sms";
    public static String VALIDATECODE = HOST + "/admin/user/validatecode";
    /**
     * Password changes use three separate /pub/pubUser addresses: this one, MODIFY_PASSWORD and
     * MODIFYPASSWORD_BY_YANZHENGMA. Each is set on its own.
     */
    public static String MODIFY_PASSWORD_BYOLD = HOST + "/pub/pubUser/modifyPasswordByOld";
    public static String YANZHENG_SHOUJIHAO = HOST + "/pub/pubUser/yanzhengshoujihao";
    public static String XINREN_SHEBEI = HOST + "/pub/pubUser/xinrenshebei";
    public static String GET_TELBY_ACCOUNT = HOST + "/pub/pubUser/getTelByAccount";
    /**
     * The /cm/casemanager routes here and in the team and comment blocks are all rebuilt from the
     * same HOST, so they cannot point at different bases.
     */
    public static String GET_CASE_DETAIL_BY_AJBS = HOST + "/cm/casemanager/getCaseDetailByAjbs";
    public static String SAVE_FORENSIC_RECORD = HOST + "/cm/forensicRecord/saveForensicRecord";
    public static String GET_MYWAITING_BIND = HOST + "/cm/forensicRecord/getMyWaitingBind";
    public static String GET_CASE_COUNT_BY_AREA = HOST + "/cm/casemanager/getCaseCountByArea";
    public static String BIND_FORENSIC_RECORD = HOST + "/cm/forensicRecord/bindForensicRecord";
    public static String CASE_LISTWITH_FORENSIC = HOST + "/cm/forensicRecord/caseListWithForensic";
    public static String FORENSIC_LISTBY_CURRENTLOGIN = HOST + "/cm/forensicRecord/forensicListByCurrentLogin";//当前登录人的执法记录列表
    public static String FORENSICLIST_BYAJBS = HOST + "/cm/forensicRecord/forensicListByAjbs";//根据案件ajbs 查询该案件绑定的值法记录
    public static String LIST_BYAJBS_MEASURETYPE = HOST + "/cm/forensicRecord/listByAjbsMeasureType";//根据案件查询执行措施/文书对应的绑定记录
    public static String SEND_FORENSIC_MESSAGE = HOST + "/cm/forensicRecord/sendForensicMessage";//发送执法消息
    public static String FORENSIC_MESSAGEBYAJBS = HOST + "/cm/forensicRecord/forensicMessageByAjbs";//获取案件发送的消息记录
    public static String DETAIL_BYID = HOST + "/cm/forensicRecord/detailById";//获取执法记录详情
    public static String FORENSIC_RECORD_VISIBLE = HOST + "/cm/forensicRecord/forensicRecordVisible";//改变执法记录可见或者不可见
    public static String FORENSIC_RECORD_CONTENT = HOST + "/cm/forensicRecord/forensicRecordContent";//编辑保存执法记录文字内容
    public static String APPEND_CASEATTACHMENT = HOST + "/cm/forensicRecord/appendCaseAttachment";// 执法记录补充附件（ajbs文书号为空）
    public static String CASE_ATTACHMENT = HOST + "/cm/forensicRecord/caseAttachment";//补充执法记录附件（ajbs文书号不为空）

    public static String GET_DSRBY_AJBS = HOST + "/cm/forensicRecord/getDsrByAjbs";//获取受送达人信息
    public static String UPDATE_DSRLIANXI_DIANHUA = HOST + "/cm/forensicRecord/updateDsrLianxidianhua";//更改受送达人联系电话

    public static String GET_PARTY_INFO_BY_AJBS = HOST + "/cm/casemanager/getPartyInfoByAjbs";//案件当事人信息
    public static String DELETE_MANUAL_CASEBYAJBS = HOST + "/cm/casemanager/deleteManualCaseByAjbs";//手动添加案件删除
    /**
     * The team routes share the /cm/excaseassist prefix and differ only in the last segment.
     * initHost reassigns add, update, remove and getTeamList one by one.
     */
    public static String ADD_TEAM = HOST + "/cm/excaseassist/add";//案件组队添加
    public static String UPDATE_TEAM = HOST + "/cm/excaseassist/update";//案件组队修改
    public static String REMOVE_TEAM = HOST + "/cm/excaseassist/remove";//删除组队
    public static String GET_TEAM_LIST = HOST + "/cm/excaseassist/getTeamList";//组队列表
    public static String GET_EXECUTION_RECORDLIST_BY_AJBS = HOST + "/cm/executionRecord/getExecutionRecordListByAjbs";//获取执行记录
    public static String ADD_MANUAL_CASE = HOST + "/cm/casemanager/addManualCase";//案件添加
    /**
     * The comment routes all sit under /cm/excasecomment. REMOVE_BY_ID belongs to this group even
     * though its name does not say so.
     */
    public static String ADD_CASE_COMMENT = HOST + "/cm/excasecomment/addCaseComment";//案件备注
    public static String EDIT_CASE_COMMENT = HOST + "/cm/excasecomment/editCaseComment";//案件备注编辑
    public static String REMOVE_BY_ID = HOST + "/cm/excasecomment/deleteCommentById";//案件备注删除
    public static String GET_CASE_COMMENT_BY_ID = HOST + "/cm/excasecomment/getCaseCommentById";//备注详情
    public static String GET_EXCASE_COMMENTPAGE_LIST_BY_AJBS = HOST + "/cm/excasecomment/getExCaseCommentPageListByAjbs";//案件备注列表
    public static String GET_EXCASE_COMMENT_PAGE_LIST = HOST + "/cm/excasecomment/getExCaseCommentPageList";//根据案件ID获取备注列表
    public static String COMMENT_BIND_CASE = HOST + "/cm/excasecomment/commentBindCase";//备注是否关联案件
    public static String USER_INFO = HOST + "/admin/mine/userInfo";//根据token获取用户详细信息
    public static String UPDATE_USER_INFO = HOST + "/admin/mine/updateUserInfo";
    public static String NEWEST_VERSION = HOST + "/admin/mine/newestVersion";//App版本
    public static String EXENFORCEMENTMEASURES = HOST + "/cm/exenforcementmeasures";//执行措施打印
    public static String NODE_COLLECT_INDEX = HOST + "/cm/exnodecollect/nodeCollectIndex";//风险预警
    /**
     * The field is named GET_MEAASGE while its path ends in getMessage, so code must refer to the
     * field by that spelling.
     */
    public static String GET_MEAASGE = HOST + "/clue/exmessagetheme/getMessage";//基于不同条件筛选咨询意见
    public static String EXMESSAGETHEME_SAVE = HOST + "/clue/exmessagetheme/save";//保存意见征询
    public static String EXMESSAGECOMMENT_SAVE = HOST + "/clue/exmessagecomment/save";//保存意见评论
    /**
     * The /pub/myCase pair, trace and case detail, share the pub prefix with the other public-user
     * routes.
     */
    public static String GET_EXECUTION_TRACE = HOST + "/pub/myCase/getExecutionTrace";//案件进度
    public static String ADD_CLUDHEAD_FORPARTY = HOST + "/clue/excluehead/addCludHeadForParty";//添加执行线索
    public static String GET_CLUESBYAJBS_ANDPARTYID = HOST + "/clue/excluehead/getCluesByAjbsAndPartyId";//执行线索列表
    public static String GET_CLUEREPLY_BYCLUEID = HOST + "/clue/exclueheadreply/getClueReplyByClueId";//执行线索回复
    public static String ADD_CLUE_REPLY = HOST + "/clue/exclueheadreply/addClueReply";//添加执行线索回复
    public static String GET_MY_CASE = HOST + "/pub/myCase/getMyCase";//案件明细

    /**
     * Report save and list share /clue/exreport. The count route for the same prefix is
     * EXREPORT_GET_TODAY_COUNT further down.
     */
    public static String ADD_EXREPORT_SAVE = HOST + "/clue/exreport/save";//上报提交
    public static String GET_LIST_EXREPORT = HOST + "/clue/exreport/getlist";//上报列表

    public static String GET_MESSAGE_COMMENT_NUM = HOST + "/clue/exmessagetheme/getMessageCommentNum";//消息中心


    /**
     * The three routes share /pub/exnpcjianyitian and are rebuilt together in initHost.
     */
    public static String GET_NUM_FORAPP = HOST + "/pub/exnpcjianyitian/getNumForApp";//意见通--未读条数
    public static String GET_MY_JIANYITIAN = HOST + "/pub/exnpcjianyitian/getMyJianyiTian";//意见通--征文列表
    public static String GET_TIAN_DETAIL = HOST + "/pub/exnpcjianyitian/getDetail";//意见通--征文详情


    //首页--负责案件线索--待反馈
    public static String GET_RECENTCLUE_BYUSERID = HOST + "/clue/excluehead/getRecentClueByUserId";

    /**
     * The phone-number route sits under /clue/exmessagetheme, not under /pub/pubUser like the
     * account phone routes.
     */
    public static String GET_PHONE_NUMBER = HOST + "/clue/exmessagetheme/getPhoneNumber";
    /**
     * The install-log route is under /admin/sysinstalllog and gets the same HOST base as every
     * other admin path.
     */
    public static String SAVE_INSTALL_LOG = HOST + "/admin/sysinstalllog/saveInstalllog";


    /**
     * These six addresses split between /pub/npc/can and /pub/npc/case/attention. FIND_CAN_LISTT
     * and the FOUCS spellings are field names only; the paths carry their own spelling.
     */
    public static String FIND_CAN_LISTT = HOST + "/pub/npc/can/findCANList";
    public static String GET_CAN_INFO = HOST + "/pub/npc/can/getCANInfo";
    public static String DO_SAVE_CAN_SIGN_INFOFORAPP = HOST + "/pub/npc/can/doSaveCANSignInfoForAPP";
    public static String GET_FOUCS_CASE_LIST = HOST + "/pub/npc/case/attention/getFoucsCaseList";
    public static String GET_FOUCS_CASENUM = HOST + "/pub/npc/case/attention/getFoucsCaseNum";
    public static String GET_CASE_INFO = HOST + "/pub/npc/case/attention/getCaseInfo";

    public static String GET_WEN_SHU_MODEL = HOST + "/pub/wenshu/getWenshuModel";//模板
    public static String MAKE_WEN_SHU = HOST + "/pub/wenshu/makeWenshu";//模板
    public static String GET_PUB_USER_INFO = HOST + "/pub/pubUser/getPubUserInfo";//获取个人信息
    public static String UPDATE_PUB_USER_INFO = HOST + "/pub/pubUser/updatePubUserInfo";//修改个人信息

    /**
     * The document routes share /pub/wenshu. GET_WEN_SHU_MODEL, MAKE_WEN_SHU and this list route
     * are three distinct paths.
     */
    public static String GET_WENSHU_LIST = HOST + "/pub/wenshu/getWenshuList";//获取文书列表
    public static String GET_ID_CARD_INFO = HOST + "/pub/authentication/getIdCardInfo";//身份证扫描
    public static String PHOTO_AUTHERNTICATE = HOST + "/pub/authentication/photoAuthernticate";//照片认证
    public static String REGISTER = HOST + "/pub/pubUser/register";//注册
    public static String VALIDATECODE_BACKTOKEN = HOST + "/admin/user/validateCodeBackToken";//根据验证码回去随机token
    public static String MODIFYPASSWORD_BY_YANZHENGMA = HOST + "/pub/pubUser/modifyPasswordByYanzhengma";//修改密码

    /**
     * This route belongs to the /pub/authentication group. GET_IDCARD_INFONEW is a separate route
     * from GET_ID_CARD_INFO, not a parameterized form of it.
     */
    public static String GET_IDCARD_INFONEW = HOST + "/pub/authentication/getIdCardInfoNew";//校验原手机号(验证真人)
    public static String GET_REAL_PERSONSTATUS = HOST + "/pub/authentication/getRealPersonStatus";//返回图片真人检测结果
    public static String DEVICEBIND = HOST + "/pub/authentication/deviceBind";//添加新人智库认证的设备
    public static String GONGAN_AUTHERNTICATE = HOST + "/pub/authentication/gongAnAuthernticate";//特殊自然人认证公安部认证


    /**
     * 新闻相关
     */
    public static String NEWS_CHANNEL = HOST + "/admin/dict/type/ex_news_pub_tab";//新闻频道
    /**
     * Both function routes extend the ADMIN_FUNCTION path with one more segment, but each field is
     * built from HOST directly rather than from ADMIN_FUNCTION.
     */
    public static String MY_SELF_FUNCTION = HOST + "/admin/function/getMySelfFunction";//更具当前点击的功能，找到该功能的类型信息
    public static String ADMIN_FUNCTION_MODIFY = HOST + "/admin/function/modifyMySelfFunction";//修改功能 已保存关联这个功能类型
    public static String REMOVE_BY_PUBUSER = HOST + "/pub/pubUser/removeByPubUser";//执法人员注销后执法人员端无法登陆，所有信息为空
    public static String MESSAGE_TYPE = HOST + "/admin/dict/type/message_type";//消息来源

    /**
     * 举报相关
     ***/

    public static String REPORT_TYPE = HOST + "/admin/dict/type/report_type";//举报类型
    /**
     * Each report category comes from the same /admin/dict/type base with a different dictionary
     * key as the last segment. SYS_USER_POST, NEWS_CHANNEL and MESSAGE_TYPE follow the same
     * pattern.
     */
    public static String REPORT_NEGATIVE_TYPE = HOST + "/admin/dict/type/report_negative_type";//问题类别 (消极执法)
    public static String REPORT_ERROR_TYPE = HOST + "/admin/dict/type/report_error_type";//问题类别 (乱执法)
    public static String REPORT_UNRELIABLE_TYPE = HOST + "/admin/dict/type/report_unreliable_type";//问题类别 (不文明执法)
    public static String REPORT_EXTERNAL = HOST + "/admin/dict/type/report_external_type";//问题类别 (外部人员滥用强制执行权)

    /**
     * There are two count routes: clue counts under /clue/excluehead and report counts under
     * /clue/exreport.
     */
    public static String GET_TODAY_COUNT = HOST + "/clue/excluehead/getTodayCount";//今日录入的线索数量
    public static String EXREPORT_GET_TODAY_COUNT = HOST + "/clue/exreport/getCount";//今日录入的上报数量
    public static String IS_APPEND = HOST + "/clue/exmessagecomment/isAppend";

    /**
     * The law and question routes sit under /admin next to the admin paths, and only the second
     * path segment tells them apart.
     */
    public static String GET_LAW_SVIEW_HISTORY = HOST + "/admin/anonNoToken/getLawsViewHistory";//法规阅览器列表
    public static String GET_LAWS_LIST = HOST + "/admin/anonNoToken/getLawsList";//法规阅览

    public static String GET_QUESTION_LABS = HOST + "/admin/questionNoToken/getQuestionClass";//执法问题
    public static String GET_AnswerDetial = HOST + "/admin/questionNoToken/getQuestionById";//答案详情
    public static String GET_QUESTION = HOST + "/admin/questionNoToken/getQuestionList";//查询问题列表

    /**
     * The case-payment check is the only route under /cm/ankuanjiaona.
     */
    public static String ISAVAILABLE = HOST + "/cm/ankuanjiaona/isAvailable";//案款缴纳是否可用

    //爱执法充值
    public static String IEXEH5PAY = HOST + "/iexe-h5/#/pay";


    /*******
     * AH5
     *
     **************************/


    public static String GETUSERFOCUSLIMIT = HOST + "/pubnews/newsPublic/getUserFocusLimit";//查询用户关注限制
    /**
     * The AH5 block mixes the /pubnews/newsPublic, /pubnews/newsForApp, /pubnews/newsPubForApp and
     * /pubnews/news prefixes. Field names do not show the prefix, so check the path when moving a
     * field.
     */
    public static String FOCUSCOURTLIST = HOST + "/pubnews/newsPublic/focusCourtList";//查询用户关注法院
    public static String SAVEFOCUSLIST = HOST + "/pubnews/newsPublic/saveFocusList";//保存关注信息
    /**
     * Like focusTree and TRENDINGPAGE, this path ends with a slash, so appended text becomes the
     * last path segment.
     */
    public static String CANCELFOCUS = HOST + "/pubnews/newsPublic/cancelFocus/";//取消关注
    /**
     * The lower-case name stays as it is. initHost rebuilds the field under the same name.
     */
    public static String focusTree = HOST + "/pubnews/newsPublic/focusTree/";//查询用户关注树
    public static String FOCUSNEWS = HOST + "/pubnews/newsPublic/focusNews";//关注新闻列表
    public static String FOCUSCOURTNEWS = HOST + "/pubnews/newsPublic/focusCourtNews";//查询用户关注法院新闻列表
    public static String GETUSERTABS = HOST + "/pubnews/newsPublic/getUserTabs";//查询用户自定义新闻类型
    public static String GETALLTABS = HOST + "/pubnews/newsPublic/getAllTabs";//查询所有新闻类型 热门和城市没了
    public static String GETTABNEWSLIST = HOST + "/pubnews/newsPublic/getTabNewsList";//按类型查询新闻列表
    public static String TRENDINGPAGE = HOST + "/pubnews/newsPublic/trendingPage/";//查询头条热点
    public static String SAVEUSERTABS = HOST + "/pubnews/newsPublic/saveUserTabs";//保存用户自定义的新闻类型
    public static String GETLOCALNEWS = HOST + "/pubnews/newsPublic/getlocalNews";//按市和区查询新闻列表
    public static String GLOBALSEARCH = HOST + "/pubnews/newsPublic/globalSearch";//新闻关键字搜索(AH5)
    public static String RECOMMENDNEWS = HOST + "/pubnews/newsPublic/recommendNews";//按类型推荐
    /**
     * Although it sits in the news block, this address points under /admin/sysCity.
     */
    public static String GETALLPROVINCE = HOST + "/admin/sysCity/searchProvince";//获取省、市、区
    public static String SEARCHCOURTTREEBYNAME = HOST + "/pubnews/newsPublic/searchCourtTreeByName";//根据名称查法院法官接口
    public static String SELECTPAGEVO = HOST + "/pubnews/newsForApp/selectPageVo";//查权限等其他信息接口
    public static String GETAREALIST = HOST + "/pubnews/newsForApp/getAreaList";//查询区域
    public static String GETCOURTNEWSLISTBYTAB = HOST + "/pubnews/newsPublic/getCourtNewsListByTab";
    public static String NEWSFORAPP = HOST + "/pubnews/newsForApp/page";//全部新闻
    public static String DONEWSLIKERFORAPP = HOST + "/pubnews/newsPubForApp/doNewsLikerForApp";//新闻喜欢
    public static String DONEWSCOLLECTORFORAPP = HOST + "/pubnews/newsPubForApp/doNewsCollectorForApp";//新闻收藏
    public static String NEWSMESSAGE = HOST + "/pubnews/newsPubForApp/newsMessage";//新闻下评论
    public static String GETNEWSMESSAGELIST = HOST + "/pubnews/newsPubForApp/getNewsMessageList";//获取新闻评论列表
    public static String GETNEWSCOLLECTDATAFORAPP = HOST + "/pubnews/newsPubForApp/getNewsCollectDataForApp";//获取新闻关注，喜欢，分享
    public static String GETNEWSSTATICES = HOST + "/pubnews/newsPubForApp/getNewsStatices";//获取新闻各项被操作人数与我的数据
    /**
     * This is a page address, not an API path. The part after # is a URL fragment, which stays on
     * the client and is not sent in the HTTP request, so the page at /iexe-h5/ resolves the route
     * itself.
     */
    public static String VIEWNEWS = HOST + "/iexe-h5/#/news-details";//新闻详情
    public static String GETNEWSFORWARDERFORAPP = HOST + "/pubnews/news/getNewsForwarderForApp";//分享信息
    public static String DOSAVENEWSFORWARDERFORAPP = HOST + "/pubnews/newsForApp/doSaveNewsForwarderForApp";
    /**
     * Unlike initHost, the initializer uses HOST and adds no slash. Before initHost runs, this
     * holds "nullupgrade/upgradeRemind/getUpgradeRemind"; after it runs, the field takes its base
     * from HOST_REMIND.
     */
    public static String UPDATE_REMIND = HOST + "upgrade/upgradeRemind/getUpgradeRemind";

    /**
     * The calculators, like IEXEH5PAY, VIEWNEWS and BOT, are fragment routes of the same /iexe-h5/
     * page that differ only after the #.
     */
    public static String DELAYINTERESTCALCULATOR = HOST + "/iexe-h5/#/delay-interest-calculator";//迟延履行利息
    public static String EXECUTERATECALCULATOR = HOST + "/iexe-h5/#/execute-rate-calculator";//执行费计算器
    public static String LOANINTERESTCALCULATOR = HOST + "/iexe-h5/#/loan-interest-calculator";//借贷利息计算器

    /**
     * The work-order routes sit under /eh. GETWORKORDERJUDGEPAGE points to getWorkOrderPartyPage,
     * so the field name and the last path segment differ.
     */
    public static String GETWORKORDERJUDGEPAGE = HOST + "/eh/workOrder/getWorkOrderPartyPage";//工单
    public static String GETPARTYBYID = HOST + "/eh/workOrder/getPartyById";//工单详情
    public static String GETBYORDERID = HOST + "/eh/workOrderHistory/getByOrderId";//工单详情进度
    public static String GETPARTYUNHANDLENUM = HOST + "/eh/workOrder/getPartyUnhandleNum";//获取未处理工单数量

    /**
     * The file routes are split: SAVEFILE is under /eh, while GETOSSPROPERTIES is under
     * /admin/file.
     */
    public static String SAVEFILE = HOST + "/eh/fileInfo/saveFile";//媒体文件
    public static String GETOSSPROPERTIES = HOST + "/admin/file/getOssProperties";//获取oss相关参数
    public static String UPDATEAPPRAISE = HOST + "/eh/workOrder/updateAppraise";//工单评价
    
    /***AI云管家***/
    public static String BOT = HOST + "/iexe-h5/#/bot";//云管家


    /********初始用户环境选择************/
    public static void initHost() {
        // Reassigns every address field from the current HOST, except UPDATE_REMIND, which uses
        // HOST_REMIND. No statement reads a field this method writes, so statement order does not
        // change the results. Calling it again after changing the bases moves every field to the
        // new base. With HOST still null, the results begin with the text "null".
        EXECUTE_LOGIN = HOST + "/auth/oauth/token";
        DEPT_GET_CHILDREN = HOST + "/admin/dept/getChildren";
        GET_SELFAND_CHILDREN = HOST + "/admin/dept/getSelfAndChildren";
        GET_SELFAND_SEARCH = HOST + "/admin/dept/search";
        SEARCH_CASE_MANAGER_DATA = HOST + "/ss/search/serachCaseManagerData";
        GET_NEAREST_COURT = HOST + "/admin/dept/getNearestCourt";
        ADMIN_FUNCTION = HOST + "/admin/function";
        // Differs from the declaration by its trailing slash. With base B, the declaration gives
        // "B/admin/mobile" and this gives "B/admin/mobile/", so anything appended after initHost
        // starts a new segment.
        GET_PHONE_CODE = HOST + "/admin/mobile/";
        BIND_MOBILE = HOST + "/admin/user/bindMobile";
        UPDATE_PWD = HOST + "/admin/user/updatePwd";
        GETPAGE_CASEMANAGER_DATA = HOST + "/ss/search/getMySelfCaseManagerData";
        UPLOAD_APP_LOG = HOST + "/admin/mine/uploadAppLog";
        FUNCTION = HOST + "/admin/function";
        COMMIT_FEEDBACK = HOST + "/customer/feedback";
        GETMANUAL = HOST + "/customer/manual/page";
        GET_FEEDBACK_PAGE = HOST + "/customer/feedback/page";
        GET_FEEDBACK_DETAIL = HOST + "/customer/feedback/";
        GET_MEASURES_DICTBYAJBS = HOST + "/cm/forensicRecord/getMeasuresDictByAjbs";
        GET_FEEDBACK_DETAIL = HOST + "/customer/feedback/";
        // The device and password-recovery routes under /admin are reset here. Their values match
        // the declarations exactly.
        DEVICE_BIND = HOST + "/admin/sysuserdevice/deviceBind";
        FORGETPWD = HOST + "/admin/user/forgetPwd";
        VALIDATECODE = HOST + "/admin/user/validatecode";
        GET_TEL_FORPWD = HOST + "/admin/user/getTelForPwd";
        // The SMS login under /auth/mobile is rebuilt separately from EXECUTE_MOBILE further down.
        LOGIN_TEL = HOST + "/auth/mobile/token/sms";
        GET_CASE_DETAIL_BY_AJBS = HOST + "/cm/casemanager/getCaseDetailByAjbs";
        SAVE_FORENSIC_RECORD = HOST + "/cm/forensicRecord/saveForensicRecord";
        GET_MYWAITING_BIND = HOST + "/cm/forensicRecord/getMyWaitingBind";
        GET_PARTY_INFO_BY_AJBS = HOST + "/cm/casemanager/getPartyInfoByAjbs";
        GET_EXECUTION_RECORDLIST_BY_AJBS = HOST + "/cm/executionRecord/getExecutionRecordListByAjbs";
        BIND_FORENSIC_RECORD = HOST + "/cm/forensicRecord/bindForensicRecord";
        CASE_LISTWITH_FORENSIC = HOST + "/cm/forensicRecord/caseListWithForensic";
        GET_MEASURESDICTBY_AJBSLIST = HOST + "/cm/forensicRecord/getMeasuresDictByAjbsList";
        FORENSICLIST_BYAJBS = HOST + "/cm/forensicRecord/forensicListByAjbs";
        DETAIL_BYID = HOST + "/cm/forensicRecord/detailById";
        ADD_TEAM = HOST + "/cm/excaseassist/add";
        REMOVE_TEAM = HOST + "/cm/excaseassist/remove";
        GET_TEAM_LIST = HOST + "/cm/excaseassist/getTeamList";
        FORENSIC_RECORD_VISIBLE = HOST + "/cm/forensicRecord/forensicRecordVisible";
        // Like the other lines here, this must repeat the declaration's path. If only one copy is
        // edited, the address changes when initHost runs.
        DELETE_MANUAL_CASEBYAJBS=HOST+"/cm/casemanager/deleteManualCaseByAjbs";
        ADD_MANUAL_CASE = HOST + "/cm/casemanager/addManualCase";
        FORENSIC_RECORD_CONTENT = HOST + "/cm/forensicRecord/forensicRecordContent";
        APPEND_CASEATTACHMENT = HOST + "/cm/forensicRecord/appendCaseAttachment";
        ADD_CASE_COMMENT = HOST + "/cm/excasecomment/addCaseComment";
        REMOVE_BY_ID = HOST + "/cm/excasecomment/deleteCommentById";
        GET_CASE_COMMENT_BY_ID = HOST + "/cm/excasecomment/getCaseCommentById";
        EDIT_CASE_COMMENT = HOST + "/cm/excasecomment/editCaseComment";
        GET_EXCASE_COMMENTPAGE_LIST_BY_AJBS = HOST + "/cm/excasecomment/getExCaseCommentPageListByAjbs";
        GET_EXCASE_COMMENT_PAGE_LIST = HOST + "/cm/excasecomment/getExCaseCommentPageList";
        ADD_MANUAL_CASE = HOST + "/cm/casemanager/addManualCase";
        CASE_ATTACHMENT = HOST + "/cm/forensicRecord/caseAttachment";
        GET_DSRBY_AJBS = HOST + "/cm/forensicRecord/getDsrByAjbs";
        UPDATE_DSRLIANXI_DIANHUA = HOST + "/cm/forensicRecord/updateDsrLianxidianhua";
        // The forensic-record message and measure-type routes keep the same /cm/forensicRecord
        // prefix as the declarations.
        FORENSIC_LISTBY_CURRENTLOGIN = HOST + "/cm/forensicRecord/forensicListByCurrentLogin";//当前登录人的执法记录列表
        SEND_FORENSIC_MESSAGE = HOST + "/cm/forensicRecord/sendForensicMessage";//发送执法消息
        FORENSIC_MESSAGEBYAJBS = HOST + "/cm/forensicRecord/forensicMessageByAjbs";//获取案件发送的消息记录
        LIST_BYAJBS_MEASURETYPE = HOST + "/cm/forensicRecord/listByAjbsMeasureType";//根据案件查询执行措施/文书对应的绑定记录
        FORENSIC_RECORD_MEASURETYPE = HOST + "/cm/forensicRecord/forensicRecordMeasureType";
        DELETE_CASE_TOBIND = HOST + "/cm/forensicRecord/deleteCaseTobind";
        GET_CASE_COUNT_BY_AREA = HOST + "/cm/casemanager/getCaseCountByArea";
        UPDATE_TEAM = HOST + "/cm/excaseassist/update";
        COMMENT_BIND_CASE = HOST + "/cm/excasecomment/commentBindCase";
        USER_INFO = HOST + "/admin/mine/userInfo";
        UPDATE_USER_INFO = HOST + "/admin/mine/updateUserInfo";
        NEWEST_VERSION = HOST + "/admin/mine/newestVersion";
        SYS_USER_POST = HOST + "/admin/dict/type/sys_user_post";
        EXENFORCEMENTMEASURES = HOST + "/cm/exenforcementmeasures";
        NODE_COLLECT_INDEX = HOST + "/cm/exnodecollect/nodeCollectIndex";
        // The message-theme query and the clue routes below share the /clue base.
        GET_MEAASGE = HOST + "/clue/exmessagetheme/getMessage";
        //案件进度追踪
        GET_EXECUTION_TRACE = HOST + "/pub/myCase/getExecutionTrace";
        // The clue routes are reset here. GET_CLUEREPLY_BYCLUEID and ADD_CLUE_REPLY use
        // /clue/exclueheadreply, a different prefix from /clue/excluehead.
        ADD_CLUDHEAD_FORPARTY = HOST + "/clue/excluehead/addCludHeadForParty";
        GET_CLUESBYAJBS_ANDPARTYID = HOST + "/clue/excluehead/getCluesByAjbsAndPartyId";
        //执行线索回复
        GET_CLUEREPLY_BYCLUEID = HOST + "/clue/exclueheadreply/getClueReplyByClueId";

        ADD_CLUDHEAD_FORPARTY = HOST + "/clue/excluehead/addCludHeadForParty";
        //新版意见槽
        EXMESSAGETHEME_SAVE = HOST + "/clue/exmessagetheme/save";
        EXMESSAGECOMMENT_SAVE = HOST + "/clue/exmessagecomment/save";
        //添加执行线索回复
        ADD_CLUE_REPLY = HOST + "/clue/exclueheadreply/addClueReply";
        GET_MY_CASE = HOST + "/pub/myCase/getMyCase";

        // The public-user login and report routes are built from HOST just like the admin ones. No
        // separate base exists for the pub paths.
        EXECUTE_LOGIN_PUB = HOST + "/auth/pub/token/cxm";//查询码+密码

        ADD_EXREPORT_SAVE = HOST + "/clue/exreport/save";//上报提交
        GET_LIST_EXREPORT = HOST + "/clue/exreport/getlist";//上报列表

        EXECUTE_PASSWORD = HOST + "/auth/pub/token/password";//账号+密码
        MODIFY_PASSWORD = HOST + "/pub/pubUser/modifyPassword";//公众版修改密码

        // These three /pub/pubUser routes match their declarations and are rebuilt together.
        YANZHENG_SHOUJIHAO = HOST + "/pub/pubUser/yanzhengshoujihao";
        XINREN_SHEBEI = HOST + "/pub/pubUser/xinrenshebei";
        GET_TELBY_ACCOUNT = HOST + "/pub/pubUser/getTelByAccount";

        MODIFY_PASSWORD_BYOLD = HOST + "/pub/pubUser/modifyPasswordByOld";//修改密码


        // The message-centre count route reuses the /clue/exmessagetheme prefix.
        GET_MESSAGE_COMMENT_NUM = HOST + "/clue/exmessagetheme/getMessageCommentNum";//消息中心


        GET_NUM_FORAPP = HOST + "/pub/exnpcjianyitian/getNumForApp";//意见通--未读条数
        GET_MY_JIANYITIAN = HOST + "/pub/exnpcjianyitian/getMyJianyiTian";//意见通--征文列表
        GET_TIAN_DETAIL = HOST + "/pub/exnpcjianyitian/getDetail";//意见通--征文详情


        //首页--负责案件线索--待反馈
        GET_RECENTCLUE_BYUSERID = HOST + "/clue/excluehead/getRecentClueByUserId";

        // The phone-number and install-log routes come right after the home-page clue route, but
        // they do not depend on it.
        GET_PHONE_NUMBER = HOST + "/clue/exmessagetheme/getPhoneNumber";

        SAVE_INSTALL_LOG = HOST + "/admin/sysinstalllog/saveInstalllog";


        // The /pub/npc routes are rebuilt in the same order as they are declared.
        FIND_CAN_LISTT = HOST + "/pub/npc/can/findCANList";
        GET_CAN_INFO = HOST + "/pub/npc/can/getCANInfo";
        DO_SAVE_CAN_SIGN_INFOFORAPP = HOST + "/pub/npc/can/doSaveCANSignInfoForAPP";
        GET_FOUCS_CASE_LIST = HOST + "/pub/npc/case/attention/getFoucsCaseList";
        GET_FOUCS_CASENUM = HOST + "/pub/npc/case/attention/getFoucsCaseNum";
        GET_CASE_INFO = HOST + "/pub/npc/case/attention/getCaseInfo";
        GET_WEN_SHU_MODEL = HOST + "/pub/wenshu/getWenshuModel";//模板
        GET_WENSHU_LIST = HOST + "/pub/wenshu/getWenshuList";//获取文书列表
        MAKE_WEN_SHU = HOST + "/pub/wenshu/makeWenshu";//模板
        // The authentication routes are reset here. The newer ID-card and real-person routes
        // follow a few lines below.
        GET_ID_CARD_INFO = HOST + "/pub/authentication/getIdCardInfo";//身份证扫描
        PHOTO_AUTHERNTICATE = HOST + "/pub/authentication/photoAuthernticate";//照片认证


        GET_PUB_USER_INFO = HOST + "/pub/pubUser/getPubUserInfo";//获取个人信息
        UPDATE_PUB_USER_INFO = HOST + "/pub/pubUser/updatePubUserInfo";//修改个人信息
        // UPDATE_PHONE_NUMBER under /pub/pubUser is separate from BIND_MOBILE under /admin/user,
        // and this method resets both.
        UPDATE_PHONE_NUMBER = HOST + "/pub/pubUser/updatePhoneNumber";//修改手机号
        REGISTER = HOST + "/pub/pubUser/register";//注册
        VALIDATECODE_BACKTOKEN = HOST + "/admin/user/validateCodeBackToken";//根据验证码回去随机token

        // The mobile-code login under /auth/pub/token is reset here, well after the other two
        // /auth/pub/token logins.
        EXECUTE_MOBILE = HOST + "/auth/pub/token/mobile";
        MODIFYPASSWORD_BY_YANZHENGMA = HOST + "/pub/pubUser/modifyPasswordByYanzhengma";//修改密码

        GET_IDCARD_INFONEW = HOST + "/pub/authentication/getIdCardInfoNew";//校验原手机号(验证真人)
        GET_REAL_PERSONSTATUS = HOST + "/pub/authentication/getRealPersonStatus";//返回图片真人检测结果
        DEVICEBIND = HOST + "/pub/authentication/deviceBind";//添加新人智库认证的设备
        GONGAN_AUTHERNTICATE = HOST + "/pub/authentication/gongAnAuthernticate";//特殊自然人认证公安部认证


        // The dictionary and function routes are rebuilt with the same keys as their declarations.
        NEWS_CHANNEL = HOST + "/admin/dict/type/ex_news_pub_tab";//新闻频道
        MY_SELF_FUNCTION = HOST + "/admin/function/getMySelfFunction";//更具当前点击的功能，找到该功能的类型信息
        ADMIN_FUNCTION_MODIFY = HOST + "/admin/function/modifyMySelfFunction";//修改功能 已保存关联这个功能类型
        IS_APPEND = HOST + "/clue/exmessagecomment/isAppend";
        REMOVE_BY_PUBUSER = HOST + "/pub/pubUser/removeByPubUser";//执法人员注销后执法人员端无法登陆，所有信息为空
        // Built from HOST with the same value as its declaration, unlike GET_PHONE_CODE, which
        // gains a trailing slash in this method.
        sendCode = HOST + "/admin/mobile/sendCode";
        MESSAGE_TYPE = HOST + "/admin/dict/type/message_type";//消息来源

        // The report dictionary keys are rebuilt here unchanged from their declarations.
        REPORT_TYPE = HOST + "/admin/dict/type/report_type";//举报类型
        REPORT_NEGATIVE_TYPE = HOST + "/admin/dict/type/report_negative_type";//问题类别 (消极执法)
        REPORT_ERROR_TYPE = HOST + "/admin/dict/type/report_error_type";//问题类别 (乱执法)
        REPORT_UNRELIABLE_TYPE = HOST + "/admin/dict/type/report_unreliable_type";//问题类别 (不文明执法)
        REPORT_EXTERNAL = HOST + "/admin/dict/type/report_external_type";//问题类别 (外部人员滥用强制执行权)

        GET_TODAY_COUNT = HOST + "/clue/excluehead/getTodayCount";//今日录入的线索数量

        EXREPORT_GET_TODAY_COUNT = HOST + "/clue/exreport/getCount";//今日录入的上报数量

        // The law-viewer and question routes are reset here with the same paths as declared.
        GET_LAW_SVIEW_HISTORY = HOST + "/admin/anonNoToken/getLawsViewHistory";//法规阅览记录
        GET_LAWS_LIST = HOST + "/admin/anonNoToken/getLawsList";

        GET_QUESTION_LABS = HOST + "/admin/questionNoToken/getQuestionClass";//问题标签

        GET_AnswerDetial = HOST + "/admin/questionNoToken/getQuestionById";//答案详情
        GET_QUESTION = HOST + "/admin/questionNoToken/getQuestionList";//查询问题列表

        // The payment check and the IEXEH5PAY page below are both rebuilt from HOST.
        ISAVAILABLE = HOST + "/cm/ankuanjiaona/isAvailable";//案款缴纳是否可用

        //爱执法充值
        IEXEH5PAY = HOST + "/iexe-h5/#/pay";




        /********以下为AH5**/

        GETUSERFOCUSLIMIT = HOST + "/pubnews/newsPublic/getUserFocusLimit";//查询用户关注限制
        // The news block is rebuilt in declaration order, except GETALLTABS, which comes a few
        // lines later. Each line reads only HOST, so its position has no effect.
        FOCUSCOURTLIST = HOST + "/pubnews/newsPublic/focusCourtList";//查询用户关注法院
        SAVEFOCUSLIST = HOST + "/pubnews/newsPublic/saveFocusList";//保存关注信息
        // Keeps the trailing slash from the declaration, like focusTree and TRENDINGPAGE below.
        CANCELFOCUS = HOST + "/pubnews/newsPublic/cancelFocus/";//取消关注
        focusTree = HOST + "/pubnews/newsPublic/focusTree/";//查询用户关注树
        FOCUSNEWS = HOST + "/pubnews/newsPublic/focusNews";//关注新闻列表
        FOCUSCOURTNEWS = HOST + "/pubnews/newsPublic/focusCourtNews";//查询用户关注法院新闻列表
        GETUSERTABS = HOST + "/pubnews/newsPublic/getUserTabs";//查询用户自定义新闻类型
        GETTABNEWSLIST = HOST + "/pubnews/newsPublic/getTabNewsList";//按类型查询新闻列表
        TRENDINGPAGE = HOST + "/pubnews/newsPublic/trendingPage/";//查询头条热点
        SAVEUSERTABS = HOST + "/pubnews/newsPublic/saveUserTabs";//保存用户自定义的新闻类型
        GETLOCALNEWS = HOST + "/pubnews/newsPublic/getlocalNews";//按市和区查询新闻列表
        GLOBALSEARCH = HOST + "/pubnews/newsPublic/globalSearch";//新闻关键字搜索(AH5)
        RECOMMENDNEWS = HOST + "/pubnews/newsPublic/recommendNews";//按类型推荐
        GETALLPROVINCE = HOST + "/admin/sysCity/searchProvince";//获取省、市、区
        SEARCHCOURTTREEBYNAME = HOST + "/pubnews/newsPublic/searchCourtTreeByName";//根据名称查法院法官接口
        GETALLTABS = HOST + "/pubnews/newsPublic/getAllTabs";//查询所有新闻类型 热门和城市没了
        SELECTPAGEVO = HOST + "/pubnews/newsForApp/selectPageVo";//查权限等其他信息接口
        GETAREALIST= HOST + "/pubnews/newsForApp/getAreaList";//查询区域
        GETCOURTNEWSLISTBYTAB= HOST + "/pubnews/newsPublic/getCourtNewsListByTab";
        NEWSFORAPP= HOST + "/pubnews/newsForApp/page";//全部新闻
        DONEWSLIKERFORAPP= HOST + "/pubnews/newsPubForApp/doNewsLikerForApp";//新闻喜欢
        DONEWSCOLLECTORFORAPP= HOST + "/pubnews/newsPubForApp/doNewsCollectorForApp";//新闻收藏
        NEWSMESSAGE= HOST + "/pubnews/newsPubForApp/newsMessage";//新闻下评论
        GETNEWSMESSAGELIST= HOST + "/pubnews/newsPubForApp/getNewsMessageList";//获取新闻评论列表
        GETNEWSCOLLECTDATAFORAPP= HOST + "/pubnews/newsPubForApp/getNewsCollectDataForApp";//获取新闻关注，喜欢，分享
        GETNEWSSTATICES= HOST + "/pubnews/newsPubForApp/getNewsStatices";//获取新闻各项被操作人数与我的数据
        // The fragment page address is rebuilt like the API paths, so it follows any change to
        // HOST.
        VIEWNEWS= HOST + "/iexe-h5/#/news-details";//新闻详情
        GETNEWSFORWARDERFORAPP= HOST + "/pubnews/news/getNewsForwarderForApp";//分享信息
        DOSAVENEWSFORWARDERFORAPP = HOST + "/pubnews/newsForApp/doSaveNewsForwarderForApp";
        // Uses HOST_REMIND instead of HOST, so the upgrade reminder can come from a different
        // base. If HOST_REMIND is unset when this runs, the value begins with the text "null".
        UPDATE_REMIND = HOST_REMIND + "upgrade/upgradeRemind/getUpgradeRemind";

        // The calculator pages are rebuilt from HOST, the same base as the API paths.
        DELAYINTERESTCALCULATOR = HOST + "/iexe-h5/#/delay-interest-calculator";//迟延履行利息
        EXECUTERATECALCULATOR = HOST + "/iexe-h5/#/execute-rate-calculator";//执行费计算器
        LOANINTERESTCALCULATOR = HOST + "/iexe-h5/#/loan-interest-calculator";//借贷利息计算器

        // The /eh work-order routes match their declarations exactly.
        GETWORKORDERJUDGEPAGE = HOST + "/eh/workOrder/getWorkOrderPartyPage";//工单
        GETPARTYBYID = HOST + "/eh/workOrder/getPartyById";//工单详情
        GETBYORDERID = HOST + "/eh/workOrderHistory/getByOrderId";//工单详情进度
        GETPARTYUNHANDLENUM = HOST + "/eh/workOrder/getPartyUnhandleNum";//获取未处理工单数量

        // The file and appraisal routes close the rebuild, and their values match the
        // declarations.
        SAVEFILE = HOST + "/eh/fileInfo/saveFile";//媒体文件
        GETOSSPROPERTIES = HOST + "/admin/file/getOssProperties";//获取oss相关参数
        UPDATEAPPRAISE = HOST + "/eh/workOrder/updateAppraise";//工单评价

        /***AI云管家***/
        BOT = HOST + "/iexe-h5/#/bot";//云管家

    }
}
