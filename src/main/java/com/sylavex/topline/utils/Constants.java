/*
 * Keeps the app's shared settings in mutable static fields: server endpoint addresses, local
 * storage keys, Intent extra names, a request code, polling intervals and media suffixes. Every
 * endpoint is written twice with the same path, once as a field initializer that runs when the
 * class is first loaded and again inside initHost, so only the initHost copy reflects the
 * configured server. setOOSUrl derives the file-address prefix on its own, and neither method
 * assigns the raw host fields, which callers set beforehand. No field is final, so every read
 * fetches the current value and one initHost call redirects all readers at once.
 */
package com.sylavex.topline.utils;

/**
 * 常量：服务地址、本地存储键、Intent 参数名和媒体类型。
 * Like ExecuteConstants, the address fields are mutable statics built from HOST (no trailing "/")
 * plus a fixed path. ContextApplicationLike.loadProperties sets HOST and the other host fields from
 * assets/iexe.properties and then calls setOOSUrl() and initHost(), which rebuild every address
 * from the current values. Until then the addresses start with "null".
 */
public class Constants {

    /*********************** 环境配置（loadProperties 赋值） ***********************/
    public static int TYPE = 1;//环境类型 1正式 3/6/7/8测试 9预发布
    /**
     * Every endpoint below is this value followed by a path that begins with "/", so HOST "H"
     * turns LOGIN_USER into "H/user/login/login", while "H/" would give "H//user/login/login".
     * Assigning HOST does not change any endpoint by itself: each endpoint keeps its earlier text
     * until initHost runs again, and HTTPIMAGEURL until setOOSUrl runs again.
     */
    public static String HOST;//原有的服务器
    /**
     * Neither setOOSUrl nor initHost reads this field, so no address in this class is derived from
     * it and changing it needs no rebuild here.
     */
    public static String WEBSOCKET_CHAT_HOST;//聊天交流
    /**
     * Read only by setOOSUrl, which places it between HOST and a trailing "/"; no endpoint field
     * depends on it, so initHost is unaffected by its value.
     */
    public static String MYBUCKET;//OOS 桶名
    /**
     * Only WX_MEETING_URL is built from this host, both in its initializer and again in initHost;
     * with value "M" and an appointment key "p" appended by the caller, the result is
     * "M/appointment/p".
     */
    public static String HOST_HUIYIXIANG;//会易享
    /**
     * No field in this class is derived from this host, so it is used exactly as assigned and
     * initHost has no effect on it.
     */
    public static String HOST_RDDB;//人大代表
    /**
     * Unlike HOST, this prefix already ends in "/", so a relative name is appended with no
     * separator: "P/" plus "a.jpg" gives "P/a.jpg". Adding another "/" when concatenating would
     * produce "P//a.jpg".
     */
    public static String HOST_PHOTO;//图片服务器，以"/"结尾
    /**
     * Starts null and nothing in this class assigns it, so any reader running before a download
     * has set it gets null.
     */
    public static String HOST_DWON;//下载地址的前缀，下载时赋值
    /**
     * The FTP fields here are plain values; neither setOOSUrl nor initHost reads or rebuilds them,
     * so each keeps whatever was assigned to it last.
     */
    public static String FTP_SERVER_URL;//ftp服务器地址
    public static String FTP_USER;//用户名
    public static String FTP_PASSWORD;//用户密码
    /**
     * 21 is the standard FTP control port, so the default fits a server listening on the usual
     * port; the port is kept as a separate int rather than embedded in FTP_SERVER_URL.
     */
    public static int PORT = 21;//ftp端口
    public static String PERMISSION;//ftp文件权限，如"777"
    public static String ZHT_VERSION;
    public static String WEB_HOST;
    public static String VIDEO_PATH;
    /**
     * Held as a String, so the version check has to compare by content, for example
     * "1".equals(FAYUAN_TYPE); written that way the check also returns false instead of throwing
     * while the field is still null.
     */
    public static String FAYUAN_TYPE;//"1"为法院版
    public static String NEW_TAB_VERSION;//新闻栏目版本
    /**
     * 30 * 1000 = 30000 milliseconds, so one position report every 30 seconds.
     */
    public static int upload_position_time = 30 * 1000;//位置上报间隔(ms)
    /**
     * 30 * 3 * 1000 = 90000 milliseconds, or 90 seconds, three times the reporting interval above.
     * Both values are int milliseconds far below the int limit, so the multiplication cannot
     * overflow at these sizes.
     */
    public static int get_faguan_update_time = 30 * 3 * 1000;//获取法官位置间隔(ms)

    /**
     * OOS 文件地址前缀，以"/"结尾：服务器返回的相对路径直接拼在后面。setOOSUrl() 由 HOST 和
     * MYBUCKET 生成，例如 HOST "H"、MYBUCKET "b" 得到 "H/b/"。
     */
    public static String HTTPIMAGEURL;
    //视频地址后拼接，取视频首帧作缩略图
    public static String THUMBNAIL = "?x-oss-process=video/snapshot,t_1000,f_jpg";
    //第三方法信检索的token，拼在链接参数里
    public static String TOKEN = "";

    /*********************** 运行状态 ***********************/
    public static boolean loginSucess = false;//已登录（推送、聊天连接前检查）
    public static boolean ISMAINACTICITY = false;//MainActivity 是否在运行
    public static boolean INTENTEMS = false;
    /**
     * Starts true while the flag below starts false, so at launch a background download is allowed
     * and none is recorded as running; the two are independent fields and nothing in this class
     * keeps them consistent with each other.
     */
    public static boolean isCanStartDown = true;//是否允许后台开始下载
    public static boolean isDownloadingstatus = false;//是否正在下载

    /*********************** 本地存储键（AESSPUtils） ***********************/
    public static String USER_STR = "userStr";//执法人员信息 json
    /**
     * Like the other keys in this block, the value is the name under which data is stored, not the
     * data itself; changing the string leaves entries saved under the old name unreachable,
     * because lookups then use the new name.
     */
    public static String USER_STR_EXECUE = "userStrExecue";//执行登录信息 json
    public static String USER_NEWS_STR = "userNewsStr";//公众版登录信息 json
    public static String USER_NEWS_USER = "userNewsUser";//公众版账号
    /**
     * Holds only the key name; the stored value is kept in the local store under that name, not in
     * this field.
     */
    public static String USER_NEWS_PASSWORD = "userNewsPassword";//公众版密码
    public static String USER_LOGIN_FLAG = "userLoginFlag";//登录方式 1账号 3验证码 4注册
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String PASSWORD_A = "passwordA";
    /**
     * Despite the GET_ prefix this is only the key string "courtId", the same kind of value as the
     * plain keys around it; reading the field performs no lookup.
     */
    public static String GET_COURT_ID = "courtId";
    public static String GET_COURT_NAME = "courtName";
    public static String YANZHENGMA = "yanzhengma";//验证码登录的验证码
    /**
     * This key and YANZHENGMA above differ only by the "is" prefix, and their strings differ the
     * same way ("isYanzhengma" versus "yanzhengma"), so swapping the two fields reads the
     * login-mode flag where the code was meant, or the reverse.
     */
    public static String ISYANZHENGMA = "isYanzhengma";//是否验证码登录
    public static String REAL_NUM = "realNum";//当前案号
    public static String CANI_DO_THIS = "canIDoThis";
    public static String ISOPENTRACE = "isOpenTrace";//留痕开关
    /**
     * This key and the two below each hold a separate read flag, one per notice, so marking one
     * notice read leaves the other two unchanged.
     */
    public static String LIU_YAN = "liuYan";//留言须知已读
    public static String TI_JIAO_YIJIAN_JIANYI = "tiJiaoYijianJianyi";//意见建议须知已读
    public static String ZHI_XING_XIAN_SUO = "zhiXingXianSuo";//执行线索须知已读

    /*********************** Intent 参数名 ***********************/
    public static String ISSHOW_LOOK_MEDIA = "isShowLookMedia";
    /**
     * Sender and receiver read these extra names from the same field, so the exact text matters
     * only for uniqueness: two extras put into one Intent under the same string replace each
     * other.
     */
    public static String IS_CATCH_FILE = "isCatchFile";
    public static String IS_NETWORK = "isNetwork";
    public static String IS_INCIDENT_REPORTING = "isIncidentReporting";
    public static String IS_INCIDENT_TYPE = "isIncidentType";
    public static String IS_REGISTERJGPUSH = "isRegisterJgPush";
    public static String IS_TAKE_MARK = "isTakeMark";
    public static String PK_EMERGENCY = "pkEmergencyBean";
    /**
     * An Activity request code: the result returns tagged with 1010 so the handler can tell the
     * court-selection result apart from other requests, which holds only while no other request
     * started from the same screen reuses 1010.
     */
    public static int COURT_CODE = 1010;//选择受托法院的请求码
    /**
     * Upper limit of 9 pictures per selection; being non-final, it is read at run time, so
     * assigning a new value changes the limit for every later reader.
     */
    public static int MAXPICSELECT = 9;//最多选择图片数

    /*********************** 媒体类型（也是文件后缀） ***********************/
    public static String MEDIA_TYPE = "mediaType";//参数名，也是本地库的列名
    /**
     * Despite PCTURES in the name the value is the suffix ".jpg" including its dot, so a base name
     * "a" plus this field gives "a.jpg"; the 3gp and mp4 fields below follow the same pattern.
     */
    public static String MEDIA_TYPE_PCTURES = ".jpg";
    public static String MEDIA_TYPE_3GP = ".3gp";
    public static String MEDIA_TYPE_MP4 = ".mp4";
    /**
     * "user" and the "grid" value below carry no leading dot, so unlike the three fields above
     * they do not form a file suffix: appending one to "a" gives "auser", not a file name.
     */
    public static String MEDIA_TYPE_USER = "user";//头像上传
    public static String MEDIA_TYPE_GRID = "grid";//悬赏附件上传

    /*********************** 其他服务 ***********************/
    public static String HOST_FYY = HOST + "/fyy/";//法院云，拼接接口名
    /**
     * Evaluated at class load, when HOST_HUIYIXIANG has not been assigned, so the initial text
     * begins with "null"; Java string concatenation turns a null reference into those four letters
     * instead of throwing, which is why class loading succeeds. Only the copy assigned in initHost
     * carries the configured host.
     */
    public static String WX_MEETING_URL = HOST_HUIYIXIANG + "/appointment/";//微信分享会议，拼接预约pk

    /*********************** 通用 ***********************/
    public static String ALTER_PHONEW_NUMBER = HOST + "/app/api/alterPhonewNumber";
    /**
     * The endpoint groups are ordered by service path (app, cm, command, entrust, file, health,
     * message, news, position, standard, user, work) and within a group by field name, and
     * initHost repeats them in the same order. A new endpoint needs both this declaration and a
     * matching assignment in initHost; declared without the assignment, it keeps the "null" prefix
     * for the whole run.
     */
    public static String APP_CHECK_UPDATE = HOST + "/app/api/appCheckUpdate";
    public static String CANCEL_CONSULTATION_APPOINTMENT = HOST + "/app/api/cancelConsultationAppointment";
    public static String COMMIT_ANSWER = HOST + "/app/api/commitAnswer";
    public static String COMMIT_QUESTION = HOST + "/app/api/commitQuestion";
    public static String CONSULTATION_APPOINTMENT = HOST + "/app/api/consultationAppointment";
    public static String DO_UPDATE_USERID_FORAPP = HOST + "/app/api/doUpdateUseridForapp";
    public static String FIND_LIST = HOST + "/app/api/findList";
    public static String FIND_TYPE_BY_SOURCE_ID = HOST + "/app/api/findTypeBySourceId";
    public static String FORENSICRECORD_ADDFR = HOST + "/app/api/forensicrecordAddfr";
    public static String FORENSICRECORD_ADDFRATT = HOST + "/app/api/forensicrecordAddfratt";
    public static String GETFORENSICRECORDPK = HOST + "/app/api/getforensicrecordpk";
    public static String GET_AnswerDetial = HOST + "/app/api/getAnswerdetial";
    public static String GET_BLOCK_CHAIN_DETAIL = HOST + "/app/api/getBlockChainDetail";
    public static String GET_CASES_LIST_NUM = HOST + "/app/api/getCasesListNum";
    public static String GET_EARLY_CASELIST = HOST + "/app/api/getEarlyCaselist";
    public static String GET_EMERGENCY_MESSAGES = HOST + "/app/api/getEmergencyMessages";
    public static String GET_EXECUTIVE_SPECIFICATION_MENU = HOST + "/app/api/getExecutiveSpecificationMenu";
    public static String GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID = HOST + "/app/api/getExecutiveSpecificationMenuById";
    public static String GET_EXPERT_DETIAL = HOST + "/app/api/getExpertDetial";
    public static String GET_EXPERTlIST = HOST + "/app/api/getExpertlist";
    public static String GET_EXTENDED_CASELIST = HOST + "/app/api/getExtendedCaselist";
    public static String GET_EXTENDED_CASELIST_BYUNIT = HOST + "/app/api/getExtendedCaselistByunit";
    public static String GET_FAXIN_MENU = HOST + "/app/api/getFaxinMenu";
    public static String GET_FAXIN_MENU_BY_ID = HOST + "/app/api/getFaxinMenuById";
    public static String GET_HISTORY_COMMAND = HOST + "/app/api/getHistoryCommand";
    public static String GET_INVEST_PERSON = HOST + "/app/api/getInvestPerson";
    public static String GET_MAINPARTIES_MESSAGES = HOST + "/app/api/getMainpartiesMessages";
    public static String GET_MYCONSULTATION_APPOINTMENT = HOST + "/app/api/getMyconsultationAppointment";
    public static String GET_QUESTION = HOST + "/app/api/getQuestion";
    public static String GET_QUESTION_LABS = HOST + "/app/api/getQuestionLabs";
    public static String GET_QUESTION_TYPE = HOST + "/app/api/getQuestionType";
    public static String GET_SPECIFICATION_BY_ID = HOST + "/app/api/getSpecificationById";
    public static String GET_SPECIFICATION_ITEM = HOST + "/app/api/getSpecificationItem";
    public static String GET_USER_DISPLAY = HOST + "/app/api/getUserDisplay";
    /**
     * GET_WENSHU, FIND_WENSHU, CREATE_WENSHU, INTERVIEW_FIND_WENSHU and INTERVIEW_CREATE_WENSHU
     * point to five different paths spread over /app/api, /cm/messageAndClue and /cm/interview;
     * the names are close but the fields are not interchangeable.
     */
    public static String GET_WENSHU = HOST + "/app/api/getWenshu";
    public static String GET__INTELLIGENT_PUSH = HOST + "/app/api/getIntelligentPush";
    public static String HEALTH_CALENDAR = HOST + "/app/api/healthCalendar";
    public static String INSERTRIZHI = HOST + "/app/api/insertrizhi";
    public static String INSIDEENT_REPORTING = HOST + "/app/api/insideentReporting";
    public static String JISHIHUISHANG = HOST + "/app/api/jishihuishang";
    public static String MODIFYPWD = HOST + "/app/api/modifypwd";
    /**
     * MUASURES_SHOWLIST here, NEW_MUASURES_SHOWLIST under /cm/api and MUASURES_FINDLIST under
     * /cm/measure are three different list endpoints; picking by name similarity alone reaches the
     * wrong path.
     */
    public static String MUASURES_SHOWLIST = HOST + "/app/api/muasuresShowlist";
    public static String ONSITE_FORENSICS2 = HOST + "/app/api/onsiteForensics2";
    public static String ONSITE_FORENSICS_ADD_RECORDING = HOST + "/app/api/onsiteForensicsAddRecording";
    public static String ONSITE_FORENSICS_GET_ALL_JUDGE_POSITION = HOST + "/app/api/onsiteForensicsGetAllJudgePosition";
    public static String ONSITE_FORENSICS_GET_RECORD_BYID = HOST + "/app/api/onsiteForensicsGetRecordByid";
    public static String SAVE_MEDIA = HOST + "/app/api/saveMedia";
    public static String SEACH_EXECUTIVE_SPECIFICATION = HOST + "/app/api/seachExecutiveSpecification";
    public static String SITE_ACCEPT_INVITED = HOST + "/app/api/siteAcceptInvited";
    public static String SITE_JOIN_COMMAND = HOST + "/app/api/siteJoinCommand";
    public static String SITE_LEAVE_COMMAND = HOST + "/app/api/siteLeaveCommand";
    public static String UPDATE_PHOTO = HOST + "/app/api/updatePhoto";
    /**
     * Shares its last segment with UPDAT_ERECORD_VISIBLE at the end of this group, but the middle
     * segments differ ("/app/api/" here, "/app/record/" there), so the two fields address
     * different paths.
     */
    public static String UPDATE_RECORD_VISIBLE = HOST + "/app/api/updateRecordVisible";
    public static String UPDATE_USER_POST = HOST + "/app/api/updateUserPost";
    public static String UP_MESSAGE = HOST + "/app/api/upMessage";
    /**
     * Not every field in this group sits under "/app/api/": this one uses "/app/main/" and the
     * next "/app/record/", so the group heading marks the first path segment only.
     */
    public static String GET_INCIDENT_EVENTS = HOST + "/app/main/getIncidentEvents";
    public static String UPDAT_ERECORD_VISIBLE = HOST + "/app/record/updateRecordVisible";

    /*********************** 案件 ***********************/
    public static String GET_CASE_LIST = HOST + "/cm/api/getCaseList";
    /**
     * The 案件 group shares "/cm/" but branches into subpaths such as api, area, assistUser,
     * beExcuter, evaluationauction, interview, measure, messageAndClue and survey; within each
     * subpath the fields follow field-name order, which keeps this list comparable line by line
     * with its copy in initHost.
     */
    public static String GET_CASE_NOTYPE_LIST = HOST + "/cm/api/getCaseNotypeList";
    public static String NEW_MUASURES_SHOWLIST = HOST + "/cm/api/newMuasuresShowlist";
    public static String GET_AREA_CASE_COUNT = HOST + "/cm/area/getAreaCaseCount";
    public static String GET_JURISDICTION_CASE = HOST + "/cm/area/getJurisdictionCase";
    public static String FIND_EXECUTIVE_USERS_BY_COMPANY = HOST + "/cm/assistUser/findExecutiveUsersByCompany";
    public static String SAVE_ASSIST_USER = HOST + "/cm/assistUser/saveAssistUser";
    public static String ADDGRIDASSISTINFO = HOST + "/cm/beExcuter/addgridassistinfo";
    public static String ADD_ASSIST_INFO = HOST + "/cm/beExcuter/addAssistInfo";
    public static String ADD_BOUNTY_INFO = HOST + "/cm/beExcuter/addBountyInfo";
    public static String ADD_EXCUTE_REWARK = HOST + "/cm/beExcuter/addExcuteRewark";
    public static String APPROVE_ACCEPT = HOST + "/cm/beExcuter/approveAccept";
    public static String APPROVE_COMMIT = HOST + "/cm/beExcuter/approveCommit";
    public static String APPROVE_DENY = HOST + "/cm/beExcuter/approveDeny";
    public static String BOUNTY_REVOKE = HOST + "/cm/beExcuter/bountyRevoke";
    public static String CHA_XUN_FAN_KUI_AN_JIAN_SHU = HOST + "/cm/beExcuter/chaXunFanKuiAnJianShu";
    public static String CURRENT_AREA_LIST = HOST + "/cm/beExcuter/currentAreaList";
    public static String CURRENT_USER_AREA = HOST + "/cm/beExcuter/currentUserArea";
    public static String GETASSIST_INFO_BYAJBS = HOST + "/cm/beExcuter/getassistInfoByajbs";
    public static String GETGRIDAREALIST = HOST + "/cm/beExcuter/getgridarealist";
    public static String GETORGANIZATIONLIST = HOST + "/cm/beExcuter/getorganizationlist";
    public static String GET_APPROVE = HOST + "/cm/beExcuter/getApprove";
    public static String GET_ASSIST_TYPE = HOST + "/cm/beExcuter/getAssistType";
    public static String GET_BEEXCUTER_INFO_DETAIL = HOST + "/cm/beExcuter/getBeexcuterInfoDetail";
    public static String GET_BE_EXCUTE = HOST + "/cm/beExcuter/getBeExcute";
    public static String GET_BOUNTY_INFO = HOST + "/cm/beExcuter/getBountyInfo";
    public static String GET_BOUNTY_LIST = HOST + "/cm/beExcuter/getBountyList";
    public static String GET_CAR_XINXI = HOST + "/cm/beExcuter/getCarXinxi";
    public static String GET_CASE_DETAIL = HOST + "/cm/beExcuter/getCaseDetail";
    public static String GET_CHURU_JING_XINXI = HOST + "/cm/beExcuter/getChuruJingXinxi";
    public static String GET_GRID_USERS = HOST + "/cm/beExcuter/getGridUsers";
    public static String GET_GRID_USERS_BY_ID = HOST + "/cm/beExcuter/getGridUsersById";
    public static String GET_IMMIGRATION_INFO_DETAIL = HOST + "/cm/beExcuter/getImmigrationInfoDetail";
    public static String GET_JUDICIAL_DETENTION_INFO_DETAIL = HOST + "/cm/beExcuter/getJudicialDetentionInfoDetail";
    public static String GET_POLICE_ASSIST = HOST + "/cm/beExcuter/getPoliceAssist";
    public static String GET_PROPERTY_INFO = HOST + "/cm/beExcuter/getPropertyInfo";
    public static String GET_SEARCH_CAR_INFO_DETAIL = HOST + "/cm/beExcuter/getSearchCarInfoDetail";
    public static String GET_SHANGWANG_XINXI = HOST + "/cm/beExcuter/getShangwangXinxi";
    public static String GET_SHENFEN_XINXI = HOST + "/cm/beExcuter/getShenfenXinxi";
    public static String GET_XING_ZONG_XINXI = HOST + "/cm/beExcuter/getXingZongXinxi";
    public static String GET_ZHUSU_XINXI = HOST + "/cm/beExcuter/getZhusuXinxi";
    public static String JUDICIAL_DETENTION = HOST + "/cm/beExcuter/judicialDetention";
    public static String MARRY_GRID_USER = HOST + "/cm/beExcuter/marryGridUser";
    public static String POLICE_ASSIST_IS_READ = HOST + "/cm/beExcuter/policeAssistIsRead";
    public static String REPUBLISHREWARD = HOST + "/cm/beExcuter/republishreward";
    public static String REWARDDETAILBYZHUANGTAI = HOST + "/cm/beExcuter/rewarddetailbyzhuangtai";
    public static String SAVE_CHUJING = HOST + "/cm/beExcuter/saveChujing";
    public static String SEARCH_BEEXCUTER_INFO = HOST + "/cm/beExcuter/searchBeexcuterInfo";
    public static String UPDATE_NSTATE = HOST + "/cm/beExcuter/updateNstate";
    public static String UPDATE_PHONE_NUMBER = HOST + "/cm/beExcuter/updatePhoneNumber";
    public static String GET_CASESLIST_BYDSR = HOST + "/cm/correlativeCase/getCaseslistBydsr";
    public static String GET_CASESLIST_BYTYPE = HOST + "/cm/correlativeCase/getCaseslistBytype";
    public static String GET_CASES_DETAIL = HOST + "/cm/correlativeCase/getCasesDetail";
    public static String GET_CASES_DEVELOP = HOST + "/cm/correlativeCase/getCasesDevelop";
    public static String GETPGPMDATEBYID = HOST + "/cm/evaluationauction/getpgpmdatebyid";
    public static String GET_CENTER = HOST + "/cm/evaluationauction/getCenter";
    /**
     * GET_INCIDENT_TYPE sits under /cm/evaluationauction, while GET_INCIDENT_EVENTS uses /app/main
     * and GET_INCIDENT_MESSAGES uses /position/api; the shared part of the names says nothing
     * about which service answers.
     */
    public static String GET_INCIDENT_TYPE = HOST + "/cm/evaluationauction/getIncidentType";
    public static String PGPMGETLIST = HOST + "/cm/evaluationauction/pgpmgetlist";
    public static String PGPM_DELETEPGJG = HOST + "/cm/evaluationauction/pgpmDeletepgjg";
    public static String PGPM_DELETEPGPM = HOST + "/cm/evaluationauction/pgpmDeletepgpm";
    public static String PGPM_DELETEPMGG = HOST + "/cm/evaluationauction/pgpmDeletepmgg";
    public static String PGPM_DELETEPMJG = HOST + "/cm/evaluationauction/pgpmDeletepmjg";
    public static String PGPM_DELETEYSPG = HOST + "/cm/evaluationauction/pgpmDeleteyspg";
    public static String PGPM_INSERTPGJG = HOST + "/cm/evaluationauction/pgpmInsertpgjg";
    public static String PGPM_INSERTPGPM = HOST + "/cm/evaluationauction/pgpmInsertpgpm";
    public static String PGPM_INSERTPMGG = HOST + "/cm/evaluationauction/pgpmInsertpmgg";
    public static String PGPM_INSERTPMJG = HOST + "/cm/evaluationauction/pgpmInsertpmjg";
    public static String PGPM_INSERTYSPG = HOST + "/cm/evaluationauction/pgpmInsertyspg";
    public static String PGPM_PGJGDETAIL = HOST + "/cm/evaluationauction/pgpmPgjgdetail";
    public static String PGPM_PGPMDETAIL = HOST + "/cm/evaluationauction/pgpmPgpmdetail";
    public static String PGPM_PMGGDETAIL = HOST + "/cm/evaluationauction/pgpmPmggdetail";
    public static String PGPM_PMJGDETAIL = HOST + "/cm/evaluationauction/pgpmPmjgdetail";
    public static String PGPM_PMJGLIST = HOST + "/cm/evaluationauction/pgpmPmjglist";
    public static String PGPM_UPDATEPGJG = HOST + "/cm/evaluationauction/pgpmUpdatepgjg";
    public static String PGPM_UPDATEPGPM = HOST + "/cm/evaluationauction/pgpmUpdatepgpm";
    public static String PGPM_UPDATEPMGG = HOST + "/cm/evaluationauction/pgpmUpdatepmgg";
    public static String PGPM_UPDATEPMJG = HOST + "/cm/evaluationauction/pgpmUpdatepmjg";
    public static String PGPM_UPDATEYSPG = HOST + "/cm/evaluationauction/pgpmUpdateyspg";
    public static String PGPM_YSPGDETAIL = HOST + "/cm/evaluationauction/pgpmYspgdetail";
    public static String GET_CASES_LIST = HOST + "/cm/executiveSpervision/getCasesList";
    /**
     * The three fields starting here share the segment "intellPush_discard", unlike
     * GET__INTELLIGENT_PUSH in the 通用 group, whose path is under "/app/api/".
     */
    public static String GET_INTELL_PULL_STEPS = HOST + "/cm/intellPush_discard/getIntellPullSteps";
    public static String GET_INTELL_PULL_STEPS_ITEM_CONTENT = HOST + "/cm/intellPush_discard/getIntellPullStepsItemContent";
    public static String UPDATA_STEP_STATES = HOST + "/cm/intellPush_discard/updataStepStates";
    public static String GET_AJ_DETAILS = HOST + "/cm/interview/getAjDetails";
    public static String GET_DSR_LIST = HOST + "/cm/interview/getDsrList";
    public static String INTERVIEW_ADD = HOST + "/cm/interview/interviewAdd";
    public static String INTERVIEW_CREATE_WENSHU = HOST + "/cm/interview/interviewCreateWenshu";
    public static String INTERVIEW_FIND_WENSHU = HOST + "/cm/interview/interviewFindWenshu";
    public static String INTERVIEW_GETINTERVIEW = HOST + "/cm/interview/interviewGetinterview";
    public static String UPDATE_INTERVIEW = HOST + "/cm/interview/updateInterview";
    public static String MUASURES_DELETE_ENFORCEMENT = HOST + "/cm/measure/muasuresDeleteEnforcement";
    public static String MUASURES_FINDLIST = HOST + "/cm/measure/muasuresFindlist";
    public static String MUASURES_GET = HOST + "/cm/measure/muasuresGet";
    public static String MUASURES_SAVE = HOST + "/cm/measure/muasuresSave";
    public static String MUASURES_UPDATE = HOST + "/cm/measure/muasuresUpdate";
    public static String CREATE_WENSHU = HOST + "/cm/messageAndClue/createWenshu";
    public static String FIND_WENSHU = HOST + "/cm/messageAndClue/findWenshu";
    public static String GET_MAINPERFORM_CLUES = HOST + "/cm/messageAndClue/getMainperformClues";
    public static String GET_PARTIES_MESSAGES = HOST + "/cm/messageAndClue/getPartiesMessages";
    public static String GET_PERFORM_CLUES = HOST + "/cm/messageAndClue/getPerformClues";
    public static String MODIFY_PERFORM_CLUES_STATUS = HOST + "/cm/messageAndClue/modifyPerformCluesStatus";
    public static String REPLY_PARTIES_MESSAGES = HOST + "/cm/messageAndClue/replyPartiesMessages";
    public static String ADD_ACTUAL_UNDERTAKER = HOST + "/cm/processUser/addActualUndertaker";
    public static String DELETE_EXCCDC = HOST + "/cm/survey/deleteExccdc";
    public static String GET_CTCKDC_DETAIL = HOST + "/cm/survey/getCtckdcDetail";
    public static String GET_CTCK_DCLIST = HOST + "/cm/survey/getCtckDclist";
    public static String SAVE_CTCK_DC = HOST + "/cm/survey/saveCtckDc";
    public static String APPEND_ATTACHMENT = HOST + "/cm/takeRecord/appendAttachment";

    /*********************** 指挥 ***********************/
    public static String IS_SHENPIREN = HOST + "/command/api/isShenpiren";
    /**
     * The 指挥 group shares "/command/" and splits into api, leaveTrace, line and myassist;
     * LEAVE_TRACE_LIST here is a different path from LEAVE_TRACE and UPDATE_LEAVE_TRACE, which sit
     * under "/work/api/".
     */
    public static String SITE_GET_ATTACHMENTS = HOST + "/command/api/siteGetAttachments";
    public static String LEAVE_TRACE_LIST = HOST + "/command/leaveTrace/leaveTraceList";
    public static String CONSULTATION_LIST_ID_PSW = HOST + "/command/line/consultationListIdPsw";
    public static String GET_COMMAND_LINE_ID_PSW = HOST + "/command/line/getCommandLineIdPsw";
    public static String GET_EMERGENCY_ID_PSW = HOST + "/command/line/getEmergencyIdPsw";
    public static String GET_LINE_LIST_ID_PSW = HOST + "/command/line/getLineListIdPsw";
    public static String LEAVE_TRACE_CONFERENCE = HOST + "/command/line/leaveTraceConference";
    public static String LUNCH_LINE_NO_CASE = HOST + "/command/line/lunchLineNoCase";
    public static String STARTCOMMAND = HOST + "/command/line/startcommand";
    public static String BOUNTY_SHENHE = HOST + "/command/myassist/bountyShenhe";
    public static String CLOSE_GRID_ASSIST = HOST + "/command/myassist/closeGridAssist";
    public static String COMMIT_FECK = HOST + "/command/myassist/commitFeck";
    public static String DO_SEND_SMS_BYGRIDID = HOST + "/command/myassist/doSendSmsBygridid";
    public static String GET_ASSIST_INFO = HOST + "/command/myassist/getAssistInfo";
    public static String GET_All_GRID_ASSIST = HOST + "/command/myassist/getAllGridAssist";
    public static String GET_All_GRID_ASSIST_DETAILS = HOST + "/command/myassist/getAllGridAssistDetails";
    public static String GET_All_POLICE_ASSIST = HOST + "/command/myassist/getAllPoliceAssist";
    public static String GET_FEEDBACK = HOST + "/command/myassist/getFeedback";
    public static String GET_FEEDBACKS_BT = HOST + "/command/myassist/getFeedbacksBt";
    public static String GET_GRID_ASSIST_FEEDBACK = HOST + "/command/myassist/getGridAssistFeedback";
    public static String GET_GRID_CODE = HOST + "/command/myassist/getGridCode";
    public static String GET_GRID_HANDLE_STATE = HOST + "/command/myassist/getGridHandleState";
    public static String GET_LIST_DATA_NUMBYUSERID = HOST + "/command/myassist/getListDataNumbyuserid";
    public static String MODGIRDFEEDBACK = HOST + "/command/myassist/modgirdfeedback";
    public static String PINGFEN = HOST + "/command/myassist/pingfen";

    /*********************** 委托 ***********************/
    public static String ENTRUSTED_FINDLIST = HOST + "/entrust/api/entrustedFindlist";
    /**
     * Reaches "/entrust/commissioneddetail/", a different path from FIND_ENTRUST_BY_ID and
     * FINDENTRUSTBYID in the 工作台 group, which are under "/work/commissionNew/" and
     * "/work/taskChange/" respectively.
     */
    public static String GETENTRUSTEDBYID = HOST + "/entrust/commissioneddetail/getentrustedbyid";
    public static String GET_USER_ONLINE = HOST + "/entrust/commissioneddetail/getUserOnline";
    /**
     * SENDMESSAGE belongs to the entrust service, while SENDMESSAGEBYFR further down uses
     * "/message/api/"; the two names share a prefix but not a service.
     */
    public static String SENDMESSAGE = HOST + "/entrust/commissioneddetail/sendmessage";

    /*********************** 文件 ***********************/
    public static String SITE_UPLOAD_ATTACHMENTS = HOST + "/file/api/siteUploadAttachments";
    /**
     * The 文件 group has only two fields, both under "/file/api/"; SITE_GET_ATTACHMENTS is in the 指挥
     * group under "/command/api/" and GET_TAKE_MARKS in the 规范 group under "/standard/takeMarks/".
     */
    public static String TAKE_MARKS_ADD = HOST + "/file/api/takeMarksAdd";

    /*********************** 健康 ***********************/
    public static String ADD_HEALTH_CONTENT = HOST + "/health/api/addHealthContent";
    /**
     * The 健康 group is the only one whose fields all share the single prefix "/health/api/";
     * HEALTH_CALENDAR and HEALTH_DAY look alike, but HEALTH_CALENDAR is in the 通用 group under
     * "/app/api/".
     */
    public static String ADD_HEALTH_STATISTICS = HOST + "/health/api/addHealthStatistics";
    public static String CONFIRMEDLIST = HOST + "/health/api/confirmedlist";
    public static String CONFIRMED_TODAY_LIST = HOST + "/health/api/confirmedTodayList";
    public static String EXPEDITE = HOST + "/health/api/expedite";
    public static String FG_HEALTH_INFO_EXPORT = HOST + "/health/api/fgHealthInfoExport";
    public static String GET_HEALTH_CONTENT = HOST + "/health/api/getHealthContent";
    public static String GET_HEALTH_LIST = HOST + "/health/api/getHealthList";
    public static String GET_NATIONWIDE = HOST + "/health/api/getNationwide";
    public static String GET_PREFECTURE_INFO = HOST + "/health/api/getPrefectureInfo";
    public static String GET_STATISCS_INFO = HOST + "/health/api/getStatiscsInfo";
    public static String GET_STATIS_TICDATA = HOST + "/health/api/getStatisTicdata";
    public static String HEALTH_DAY = HOST + "/health/api/healthDay";
    public static String MOD_HEALTH_STATISTICS = HOST + "/health/api/modHealthStatistics";
    public static String UNUSUAL_TODAY_LIST = HOST + "/health/api/unusualTodayList";
    /**
     * URL paths are compared case-sensitively, so the capital U in "unUsuallist" must stay exactly
     * as written even though UNUSUAL_TODAY_LIST above spells its path "unusualTodayList".
     */
    public static String UN_USUALLIST = HOST + "/health/api/unUsuallist";
    public static String UPDATE_HEALTH_CONTENT = HOST + "/health/api/updateHealthContent";

    /*********************** 消息 ***********************/
    public static String GETRECORDBYAJBS = HOST + "/message/api/getrecordbyajbs";
    /**
     * The 消息 group uses "/message/api/"; UPDATE_ISREAD here and POLICE_ASSIST_IS_READ in the 案件
     * group mark different records through different services.
     */
    public static String SENDMESSAGEBYFR = HOST + "/message/api/sendmessagebyfr";
    public static String UPDATESJHMFORDSR = HOST + "/message/api/updatesjhmfordsr";
    public static String UPDATE_ISREAD = HOST + "/message/api/updateIsread";

    /*********************** 新闻 ***********************/
    public static String DELETENEWS = HOST + "/news/api/deletenews";
    /**
     * Most of the 新闻 group is under "/news/api/", but DO_SAVENEWS_FORWARDER_FORAPP at its end uses
     * "/news/details/", and GET_NEWSFORWARDER_FORAPP and DO_SAVENEWS_FORWARDER_FORAPP therefore
     * differ in more than their last segment.
     */
    public static String DONEWS_COLLECTOR_FORAPP = HOST + "/news/api/donewsCollectorForapp";
    public static String FIND_TAB_NEWS_LIST_FOR_APP = HOST + "/news/api/findTabNewsListForApp";
    public static String FIND_TUIJIAN_TOPLISTFOR_APPNOZG = HOST + "/news/api/findTuijianToplistforAppnozg";
    public static String GET_ALL_PARENTCOURT = HOST + "/news/api/getAllParentcourt";
    public static String GET_CODE_ONLY = HOST + "/news/api/getCodeOnly";
    /**
     * GET_COURTLIST here ("/news/api/getCourtlist"), GET_COURT_LIST
     * ("/work/overdueCase/getCourtList") and GET_COURT_LIST_PAGE
     * ("/work/messagecentre/getCourtListPage") differ in name only by an underscore or a suffix
     * but go to three services.
     */
    public static String GET_COURTLIST = HOST + "/news/api/getCourtlist";
    public static String GET_DICT_BY_TYPE = HOST + "/news/api/getDictByType";
    public static String GET_NEWSFORWARDER_FORAPP = HOST + "/news/api/getNewsforwarderForapp";
    public static String GET_NORMAL_USERINFO = HOST + "/news/api/getNormalUserinfo";
    public static String GET_PAGE_COURT_TAB_NEWS = HOST + "/news/api/getPageCourtTabNews";
    public static String MODIFYINFO = HOST + "/news/api/modifyinfo";
    public static String REGISTERED = HOST + "/news/api/registered";
    public static String UPDATE_NORMAL_USERINFO = HOST + "/news/api/updateNormalUserinfo";
    public static String DO_SAVENEWS_FORWARDER_FORAPP = HOST + "/news/details/doSavenewsForwarderForapp";

    /*********************** 定位 ***********************/
    public static String GET_COURTGRADE_BY_USERID = HOST + "/position/api/getCourtgradeByUserid";
    /**
     * The 定位 group shares "/position/api/"; the path segment "posttionReport" in POSTTION_REPORT
     * below is spelled as the server expects and must be kept letter for letter.
     */
    public static String GET_INCIDENT_MESSAGES = HOST + "/position/api/getIncidentMessages";
    public static String GET_NEW_DATA = HOST + "/position/api/getNewData";
    public static String POSTTION_REPORT = HOST + "/position/api/posttionReport";

    /*********************** 规范 ***********************/
    public static String GET_STANDARD_TAKE_DATA = HOST + "/standard/api/getStandardTakeData";
    /**
     * The 规范 group splits between "/standard/api/" for the first two fields and
     * "/standard/takeMarks/" for GET_TAKE_MARKS.
     */
    public static String UPDATA_NODE = HOST + "/standard/api/updataNode";
    public static String GET_TAKE_MARKS = HOST + "/standard/takeMarks/getTakeMarks";

    /*********************** 用户 ***********************/
    public static String GET_LOGIN_OUT = HOST + "/user/login/logout";
    /**
     * Both login fields sit under "/user/login/"; USER_LOGIN_STATUS, despite the similar words, is
     * in the 工作台 group under "/work/api/userLoginStatus".
     */
    public static String LOGIN_USER = HOST + "/user/login/login";

    /*********************** 工作台 ***********************/
    public static String ADD_CASE = HOST + "/work/addcase/addCase";
    /**
     * The 工作台 group is the largest and spans many subpaths under "/work/" (addcase, addressbook,
     * api, commissionNew, messagecentre, taskChange and more), again sorted by subpath and then by
     * field name.
     */
    public static String EXISTS_ANHAO = HOST + "/work/addcase/existsAnhao";
    public static String GET_CHENGBANREN = HOST + "/work/addcase/getChengbanren";
    public static String GET_EXPERTS = HOST + "/work/addressbook/getExperts";
    public static String GET_USER_TREE_BY_ID_FOR_APP = HOST + "/work/addressbook/getUserTreeByIdForApp";
    public static String ADD_JUDGE_RECORD = HOST + "/work/api/addJudgeRecord";
    public static String COUNTUNREAD = HOST + "/work/api/countunread";
    public static String FIND_ENTRUST_NO_READ_WT_ALL = HOST + "/work/api/findEntrustNoReadWtAll";
    public static String Function_Control = HOST + "/work/api/functionControl";
    public static String GET_INDEX_NEWS_DATA_FOR_APP = HOST + "/work/api/getIndexNewsDataForApp";
    public static String GET_JUDGE_RECORD = HOST + "/work/api/getJudgeRecord";
    public static String GET_MESSAGE_COUNT = HOST + "/work/api/getMessageCount";
    public static String GET_USER_ZHZX = HOST + "/work/api/getUserZhzx";
    public static String LEAVETRACESCOUNT = HOST + "/work/api/leavetracescount";
    public static String LEAVE_TRACE = HOST + "/work/api/leaveTrace";
    public static String MOD_JUDGE_RECORD = HOST + "/work/api/modJudgeRecord";
    public static String SELECT_MAIN_CASE_NUM = HOST + "/work/api/selectMainCaseNum";
    public static String UPDATE_JUDGERECORD = HOST + "/work/api/updateJudgerecord";
    public static String UPDATE_LEAVE_TRACE = HOST + "/work/api/updateLeaveTrace";
    public static String USER_LOGIN_STATUS = HOST + "/work/api/userLoginStatus";
    public static String GET_STAGE_WARING = HOST + "/work/caseWaring/getStageWaring";
    public static String GET_COMMANDING = HOST + "/work/commanding/getCommanding";
    public static String LIANXIANFORMYSELF = HOST + "/work/commanding/lianxianformyself";
    public static String CLOSEENTRUST = HOST + "/work/commissionNew/closeentrust";
    public static String CREATEENTRUST = HOST + "/work/commissionNew/createentrust";
    public static String FINDENTRUSTLISTBYUSERST = HOST + "/work/commissionNew/findentrustlistbyuserst";
    public static String FINDENTRUSTLISTBYUSERWT = HOST + "/work/commissionNew/findentrustlistbyuserwt";
    public static String FINDUSERLISTBYFYMC = HOST + "/work/commissionNew/finduserlistbyfymc";
    public static String FIND_ENTRUST_BY_ID = HOST + "/work/commissionNew/findEntrustById";
    public static String FIND_ENTRUST_NO_READ_ST = HOST + "/work/commissionNew/findEntrustNoReadSt";
    public static String FIND_ENTRUST_NO_READ_WT = HOST + "/work/commissionNew/findEntrustNoReadWt";
    public static String HANDLEENTRUST = HOST + "/work/commissionNew/handleentrust";
    public static String RECEIVE_ENTRUST = HOST + "/work/commissionNew/receiveEntrust";
    public static String RETURNENTRUST = HOST + "/work/commissionNew/returnentrust";
    /**
     * TASKASSIGNMENTSUBMIT and taskAssignmentSubmit near the end of this group end in the same
     * segment but sit under "/work/commissionNew/" and "/work/taskChange/"; Java names are
     * case-sensitive, so both fields coexist and the letter case chooses the service.
     */
    public static String TASKASSIGNMENTSUBMIT = HOST + "/work/commissionNew/taskassignmentsubmit";
    public static String GET_ADIVCE_FEEDBACKS = HOST + "/work/feedback/getAdivceFeedbacks";
    public static String GET_ADIVCE_FEEDBACK_DETAILS = HOST + "/work/feedback/getAdivceFeedbackDetails";
    public static String SAVE_ADIVCE_FEEDBACK = HOST + "/work/feedback/saveAdivceFeedback";
    public static String GET_GRIDER_INFO = HOST + "/work/griderInfoMain/getGriderInfo";
    public static String GET_GRIDER_INFO_LIST = HOST + "/work/griderInfoMain/getGriderInfoList";
    public static String GET_JURISDICTION_CASE_LIST = HOST + "/work/jurisdictioncase/getJurisdictionCaseList";
    public static String GET_ORD_TREE = HOST + "/work/launchLine/getOrdTree";
    public static String GET_USERTREE_BYID = HOST + "/work/launchLine/getUsertreeByid";
    public static String GET_FGHF = HOST + "/work/leaderMailBox/getFghf";
    public static String GET_LEADER_MESSAGE_LIST = HOST + "/work/leaderMailBox/getLeaderMessageList";
    public static String LEADER_MAIL_BOX_GET_CASE = HOST + "/work/leaderMailBox/leaderMailBoxGetCase";
    public static String UPDATE_STATUS_PARTIES_MESSAGES = HOST + "/work/leaderMailBox/updateStatusPartiesMessages";
    public static String ADDRESSLIST = HOST + "/work/messagecentre/addresslist";
    public static String ADD_COMMON_USER = HOST + "/work/messagecentre/addCommonUser";
    public static String GET_COMMONU_SERVAGUE = HOST + "/work/messagecentre/getCommonuServague";
    public static String GET_COMMON_USER_TREE = HOST + "/work/messagecentre/getCommonUserTree";
    public static String GET_COURT_LIST_PAGE = HOST + "/work/messagecentre/getCourtListPage";
    public static String GET_EXNEWSFOCUS_TREEBYIDFORAPP = HOST + "/work/messagecentre/getExnewsfocusTreebyidforapp";
    public static String GET_MESSAGE_DETAIL = HOST + "/work/messagecentre/getMessageDetail";
    public static String GET_MYCOMMON_USERLIST = HOST + "/work/messagecentre/getMycommonUserlist";
    public static String GET_PRIVACY = HOST + "/work/messagecentre/getPrivacy";
    public static String GET_USER_CONTACT = HOST + "/work/messagecentre/getUserContact";
    public static String NOTICE_MESSAGE_GETLIST = HOST + "/work/messagecentre/noticeMessageGetlist";
    public static String NOTICE_MESSAGE_GET_DETAIL = HOST + "/work/messagecentre/noticeMessageGetDetail";
    public static String NOTICE_MESSAGE_SAVE = HOST + "/work/messagecentre/noticeMessageSave";
    public static String READ_STATUS_LIST = HOST + "/work/messagecentre/readStatusList";
    public static String SEARCH_USERBY_NAME = HOST + "/work/messagecentre/searchUserbyName";
    public static String UPDATE_PRIVACY = HOST + "/work/messagecentre/updatePrivacy";
    public static String GET_COURT_LIST = HOST + "/work/overdueCase/getCourtList";
    public static String ADD_CASE_REWARK = HOST + "/work/remark/addCaseRewark";
    public static String GET_CASE_REWARK_LIST = HOST + "/work/remark/getCaseRewarkList";
    public static String GETREWARDBYROLE = HOST + "/work/reward/getrewardbyrole";
    public static String GETREWARDBYXIANSUO = HOST + "/work/reward/getrewardbyxiansuo";
    public static String GET_All_REWARD = HOST + "/work/reward/getAllReward";
    public static String GET_TAKE_MANAGE = HOST + "/work/takeManage/getTakeManage";
    public static String GET_TAKE_TABLE = HOST + "/work/takeManage/getTakeTable";
    public static String ASSESS = HOST + "/work/taskChange/assess";
    public static String EXISTSBYDATE = HOST + "/work/taskChange/existsbydate";
    /**
     * FINDENTRUSTBYID ("/work/taskChange/findentrustbyid") and FIND_ENTRUST_BY_ID
     * ("/work/commissionNew/findEntrustById") differ only by underscores in the field name but
     * address different subpaths with different casing.
     */
    public static String FINDENTRUSTBYID = HOST + "/work/taskChange/findentrustbyid";
    public static String FIRSTURGE = HOST + "/work/taskChange/firsturge";
    public static String GETTASKDETAIL = HOST + "/work/taskChange/gettaskdetail";
    public static String GET_MYCOMPANY_EXECUTEUSER = HOST + "/work/taskChange/getMycompanyExecuteuser";
    public static String GRADEENTRUST = HOST + "/work/taskChange/gradeentrust";
    public static String PROCESSFLOW_ADD = HOST + "/work/taskChange/processflowAdd";
    public static String PROCESS_FLOW_FIND_LIST = HOST + "/work/taskChange/processFlowFindList";
    public static String REMIND = HOST + "/work/taskChange/remind";
    public static String REPLY = HOST + "/work/taskChange/reply";
    public static String SET_TO_READ = HOST + "/work/taskChange/setToRead";
    public static String SUBMITASSESS = HOST + "/work/taskChange/submitassess";
    public static String TASKASSIGNMENTCLOSE = HOST + "/work/taskChange/taskassignmentclose";
    public static String TASKBACKSUBMIT = HOST + "/work/taskChange/taskbacksubmit";
    public static String TASKSUBMIT = HOST + "/work/taskChange/tasksubmit";
    public static String TASK_HANDLE = HOST + "/work/taskChange/taskHandle";
    public static String URGENTFINDLIST = HOST + "/work/taskChange/urgentfindlist";
    public static String USERLISTANDASSIGNMENTNUM = HOST + "/work/taskChange/userlistandassignmentnum";
    public static String VALIDATED = HOST + "/work/taskChange/validated";
    public static String taskAssignmentSubmit = HOST + "/work/taskChange/taskassignmentsubmit";
    public static String GET_CORPS = HOST + "/work/telephoneDirectory/getCorps";
    public static String GET_JUDGE_TEL = HOST + "/work/telephoneDirectory/getJudgeTel";
    public static String GET_DOCUMENT_STYLE = HOST + "/work/thinkTank/getDocumentStyle";
    public static String GET_DOCUMENT_STYLE_CHILD = HOST + "/work/thinkTank/getDocumentStyleChild";
    public static String SEACH_DOCUMENT_STYLE = HOST + "/work/thinkTank/seachDocumentStyle";
    public static String ENTRUSTED_TRANSACT = HOST + "/work/todotask/entrustedTransact";
    public static String GET_TODO_CASE_LIST = HOST + "/work/todotask/getTodoCaseList";
    public static String GET_TODO_TASK_NUM = HOST + "/work/todotask/getTodoTaskNum";
    public static String GET_MY_APPOINT_MENT = HOST + "/work/videoBack/getMyAppointMent";

    /**
     * 由 MYBUCKET 生成 OOS 文件地址前缀。Needs HOST and MYBUCKET set first.
     */
    public static void setOOSUrl() {
        // Reads both fields at call time, so it must run after they are assigned; initHost does
        // not touch HTTPIMAGEURL, so after HOST changes both methods need calling. With HOST "H"
        // and MYBUCKET still null the prefix becomes "H/null/".
        HTTPIMAGEURL = HOST + "/" + MYBUCKET + "/";
    }

    /********初始用户环境选择************/
    public static void initHost() {
        // Rebuilds every address from the current HOST (and HOST_HUIYIXIANG). Call again after
        // HOST changes, e.g. after AlterAdressActivity sets a new address.
        HOST_FYY = HOST + "/fyy/";
        // The first two assignments draw on different hosts: HOST_FYY uses HOST and this one uses
        // HOST_HUIYIXIANG, so both must be set before initHost for every address to carry a real
        // host.
        WX_MEETING_URL = HOST_HUIYIXIANG + "/appointment/";

        //通用
        ALTER_PHONEW_NUMBER = HOST + "/app/api/alterPhonewNumber";
        // Mirrors the 通用 declarations assignment for assignment. No line reads another endpoint,
        // so their order does not matter, and calling initHost twice with an unchanged HOST
        // produces equal strings. With HOST "H" this line yields "H/app/api/appCheckUpdate".
        APP_CHECK_UPDATE = HOST + "/app/api/appCheckUpdate";
        CANCEL_CONSULTATION_APPOINTMENT = HOST + "/app/api/cancelConsultationAppointment";
        COMMIT_ANSWER = HOST + "/app/api/commitAnswer";
        COMMIT_QUESTION = HOST + "/app/api/commitQuestion";
        CONSULTATION_APPOINTMENT = HOST + "/app/api/consultationAppointment";
        DO_UPDATE_USERID_FORAPP = HOST + "/app/api/doUpdateUseridForapp";
        FIND_LIST = HOST + "/app/api/findList";
        FIND_TYPE_BY_SOURCE_ID = HOST + "/app/api/findTypeBySourceId";
        FORENSICRECORD_ADDFR = HOST + "/app/api/forensicrecordAddfr";
        FORENSICRECORD_ADDFRATT = HOST + "/app/api/forensicrecordAddfratt";
        GETFORENSICRECORDPK = HOST + "/app/api/getforensicrecordpk";
        GET_AnswerDetial = HOST + "/app/api/getAnswerdetial";
        GET_BLOCK_CHAIN_DETAIL = HOST + "/app/api/getBlockChainDetail";
        GET_CASES_LIST_NUM = HOST + "/app/api/getCasesListNum";
        GET_EARLY_CASELIST = HOST + "/app/api/getEarlyCaselist";
        GET_EMERGENCY_MESSAGES = HOST + "/app/api/getEmergencyMessages";
        GET_EXECUTIVE_SPECIFICATION_MENU = HOST + "/app/api/getExecutiveSpecificationMenu";
        GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID = HOST + "/app/api/getExecutiveSpecificationMenuById";
        GET_EXPERT_DETIAL = HOST + "/app/api/getExpertDetial";
        GET_EXPERTlIST = HOST + "/app/api/getExpertlist";
        GET_EXTENDED_CASELIST = HOST + "/app/api/getExtendedCaselist";
        GET_EXTENDED_CASELIST_BYUNIT = HOST + "/app/api/getExtendedCaselistByunit";
        GET_FAXIN_MENU = HOST + "/app/api/getFaxinMenu";
        GET_FAXIN_MENU_BY_ID = HOST + "/app/api/getFaxinMenuById";
        GET_HISTORY_COMMAND = HOST + "/app/api/getHistoryCommand";
        GET_INVEST_PERSON = HOST + "/app/api/getInvestPerson";
        GET_MAINPARTIES_MESSAGES = HOST + "/app/api/getMainpartiesMessages";
        GET_MYCONSULTATION_APPOINTMENT = HOST + "/app/api/getMyconsultationAppointment";
        GET_QUESTION = HOST + "/app/api/getQuestion";
        GET_QUESTION_LABS = HOST + "/app/api/getQuestionLabs";
        GET_QUESTION_TYPE = HOST + "/app/api/getQuestionType";
        GET_SPECIFICATION_BY_ID = HOST + "/app/api/getSpecificationById";
        GET_SPECIFICATION_ITEM = HOST + "/app/api/getSpecificationItem";
        GET_USER_DISPLAY = HOST + "/app/api/getUserDisplay";
        GET_WENSHU = HOST + "/app/api/getWenshu";
        GET__INTELLIGENT_PUSH = HOST + "/app/api/getIntelligentPush";
        HEALTH_CALENDAR = HOST + "/app/api/healthCalendar";
        INSERTRIZHI = HOST + "/app/api/insertrizhi";
        INSIDEENT_REPORTING = HOST + "/app/api/insideentReporting";
        JISHIHUISHANG = HOST + "/app/api/jishihuishang";
        MODIFYPWD = HOST + "/app/api/modifypwd";
        MUASURES_SHOWLIST = HOST + "/app/api/muasuresShowlist";
        ONSITE_FORENSICS2 = HOST + "/app/api/onsiteForensics2";
        ONSITE_FORENSICS_ADD_RECORDING = HOST + "/app/api/onsiteForensicsAddRecording";
        ONSITE_FORENSICS_GET_ALL_JUDGE_POSITION = HOST + "/app/api/onsiteForensicsGetAllJudgePosition";
        ONSITE_FORENSICS_GET_RECORD_BYID = HOST + "/app/api/onsiteForensicsGetRecordByid";
        SAVE_MEDIA = HOST + "/app/api/saveMedia";
        SEACH_EXECUTIVE_SPECIFICATION = HOST + "/app/api/seachExecutiveSpecification";
        SITE_ACCEPT_INVITED = HOST + "/app/api/siteAcceptInvited";
        SITE_JOIN_COMMAND = HOST + "/app/api/siteJoinCommand";
        SITE_LEAVE_COMMAND = HOST + "/app/api/siteLeaveCommand";
        UPDATE_PHOTO = HOST + "/app/api/updatePhoto";
        UPDATE_RECORD_VISIBLE = HOST + "/app/api/updateRecordVisible";
        UPDATE_USER_POST = HOST + "/app/api/updateUserPost";
        UP_MESSAGE = HOST + "/app/api/upMessage";
        GET_INCIDENT_EVENTS = HOST + "/app/main/getIncidentEvents";
        UPDAT_ERECORD_VISIBLE = HOST + "/app/record/updateRecordVisible";

        //案件
        GET_CASE_LIST = HOST + "/cm/api/getCaseList";
        // initHost does not check HOST for null, so calling it before HOST is assigned reproduces
        // the initializer text, for example "null/cm/api/getCaseNotypeList" here.
        GET_CASE_NOTYPE_LIST = HOST + "/cm/api/getCaseNotypeList";
        NEW_MUASURES_SHOWLIST = HOST + "/cm/api/newMuasuresShowlist";
        GET_AREA_CASE_COUNT = HOST + "/cm/area/getAreaCaseCount";
        GET_JURISDICTION_CASE = HOST + "/cm/area/getJurisdictionCase";
        FIND_EXECUTIVE_USERS_BY_COMPANY = HOST + "/cm/assistUser/findExecutiveUsersByCompany";
        SAVE_ASSIST_USER = HOST + "/cm/assistUser/saveAssistUser";
        ADDGRIDASSISTINFO = HOST + "/cm/beExcuter/addgridassistinfo";
        ADD_ASSIST_INFO = HOST + "/cm/beExcuter/addAssistInfo";
        ADD_BOUNTY_INFO = HOST + "/cm/beExcuter/addBountyInfo";
        ADD_EXCUTE_REWARK = HOST + "/cm/beExcuter/addExcuteRewark";
        APPROVE_ACCEPT = HOST + "/cm/beExcuter/approveAccept";
        APPROVE_COMMIT = HOST + "/cm/beExcuter/approveCommit";
        APPROVE_DENY = HOST + "/cm/beExcuter/approveDeny";
        BOUNTY_REVOKE = HOST + "/cm/beExcuter/bountyRevoke";
        CHA_XUN_FAN_KUI_AN_JIAN_SHU = HOST + "/cm/beExcuter/chaXunFanKuiAnJianShu";
        CURRENT_AREA_LIST = HOST + "/cm/beExcuter/currentAreaList";
        CURRENT_USER_AREA = HOST + "/cm/beExcuter/currentUserArea";
        GETASSIST_INFO_BYAJBS = HOST + "/cm/beExcuter/getassistInfoByajbs";
        GETGRIDAREALIST = HOST + "/cm/beExcuter/getgridarealist";
        GETORGANIZATIONLIST = HOST + "/cm/beExcuter/getorganizationlist";
        GET_APPROVE = HOST + "/cm/beExcuter/getApprove";
        GET_ASSIST_TYPE = HOST + "/cm/beExcuter/getAssistType";
        GET_BEEXCUTER_INFO_DETAIL = HOST + "/cm/beExcuter/getBeexcuterInfoDetail";
        GET_BE_EXCUTE = HOST + "/cm/beExcuter/getBeExcute";
        GET_BOUNTY_INFO = HOST + "/cm/beExcuter/getBountyInfo";
        GET_BOUNTY_LIST = HOST + "/cm/beExcuter/getBountyList";
        GET_CAR_XINXI = HOST + "/cm/beExcuter/getCarXinxi";
        GET_CASE_DETAIL = HOST + "/cm/beExcuter/getCaseDetail";
        GET_CHURU_JING_XINXI = HOST + "/cm/beExcuter/getChuruJingXinxi";
        GET_GRID_USERS = HOST + "/cm/beExcuter/getGridUsers";
        GET_GRID_USERS_BY_ID = HOST + "/cm/beExcuter/getGridUsersById";
        GET_IMMIGRATION_INFO_DETAIL = HOST + "/cm/beExcuter/getImmigrationInfoDetail";
        GET_JUDICIAL_DETENTION_INFO_DETAIL = HOST + "/cm/beExcuter/getJudicialDetentionInfoDetail";
        GET_POLICE_ASSIST = HOST + "/cm/beExcuter/getPoliceAssist";
        GET_PROPERTY_INFO = HOST + "/cm/beExcuter/getPropertyInfo";
        GET_SEARCH_CAR_INFO_DETAIL = HOST + "/cm/beExcuter/getSearchCarInfoDetail";
        GET_SHANGWANG_XINXI = HOST + "/cm/beExcuter/getShangwangXinxi";
        GET_SHENFEN_XINXI = HOST + "/cm/beExcuter/getShenfenXinxi";
        GET_XING_ZONG_XINXI = HOST + "/cm/beExcuter/getXingZongXinxi";
        GET_ZHUSU_XINXI = HOST + "/cm/beExcuter/getZhusuXinxi";
        JUDICIAL_DETENTION = HOST + "/cm/beExcuter/judicialDetention";
        MARRY_GRID_USER = HOST + "/cm/beExcuter/marryGridUser";
        POLICE_ASSIST_IS_READ = HOST + "/cm/beExcuter/policeAssistIsRead";
        REPUBLISHREWARD = HOST + "/cm/beExcuter/republishreward";
        REWARDDETAILBYZHUANGTAI = HOST + "/cm/beExcuter/rewarddetailbyzhuangtai";
        SAVE_CHUJING = HOST + "/cm/beExcuter/saveChujing";
        SEARCH_BEEXCUTER_INFO = HOST + "/cm/beExcuter/searchBeexcuterInfo";
        UPDATE_NSTATE = HOST + "/cm/beExcuter/updateNstate";
        UPDATE_PHONE_NUMBER = HOST + "/cm/beExcuter/updatePhoneNumber";
        GET_CASESLIST_BYDSR = HOST + "/cm/correlativeCase/getCaseslistBydsr";
        GET_CASESLIST_BYTYPE = HOST + "/cm/correlativeCase/getCaseslistBytype";
        GET_CASES_DETAIL = HOST + "/cm/correlativeCase/getCasesDetail";
        GET_CASES_DEVELOP = HOST + "/cm/correlativeCase/getCasesDevelop";
        GETPGPMDATEBYID = HOST + "/cm/evaluationauction/getpgpmdatebyid";
        GET_CENTER = HOST + "/cm/evaluationauction/getCenter";
        GET_INCIDENT_TYPE = HOST + "/cm/evaluationauction/getIncidentType";
        PGPMGETLIST = HOST + "/cm/evaluationauction/pgpmgetlist";
        PGPM_DELETEPGJG = HOST + "/cm/evaluationauction/pgpmDeletepgjg";
        PGPM_DELETEPGPM = HOST + "/cm/evaluationauction/pgpmDeletepgpm";
        PGPM_DELETEPMGG = HOST + "/cm/evaluationauction/pgpmDeletepmgg";
        PGPM_DELETEPMJG = HOST + "/cm/evaluationauction/pgpmDeletepmjg";
        PGPM_DELETEYSPG = HOST + "/cm/evaluationauction/pgpmDeleteyspg";
        PGPM_INSERTPGJG = HOST + "/cm/evaluationauction/pgpmInsertpgjg";
        PGPM_INSERTPGPM = HOST + "/cm/evaluationauction/pgpmInsertpgpm";
        PGPM_INSERTPMGG = HOST + "/cm/evaluationauction/pgpmInsertpmgg";
        PGPM_INSERTPMJG = HOST + "/cm/evaluationauction/pgpmInsertpmjg";
        PGPM_INSERTYSPG = HOST + "/cm/evaluationauction/pgpmInsertyspg";
        PGPM_PGJGDETAIL = HOST + "/cm/evaluationauction/pgpmPgjgdetail";
        PGPM_PGPMDETAIL = HOST + "/cm/evaluationauction/pgpmPgpmdetail";
        PGPM_PMGGDETAIL = HOST + "/cm/evaluationauction/pgpmPmggdetail";
        PGPM_PMJGDETAIL = HOST + "/cm/evaluationauction/pgpmPmjgdetail";
        PGPM_PMJGLIST = HOST + "/cm/evaluationauction/pgpmPmjglist";
        PGPM_UPDATEPGJG = HOST + "/cm/evaluationauction/pgpmUpdatepgjg";
        PGPM_UPDATEPGPM = HOST + "/cm/evaluationauction/pgpmUpdatepgpm";
        PGPM_UPDATEPMGG = HOST + "/cm/evaluationauction/pgpmUpdatepmgg";
        PGPM_UPDATEPMJG = HOST + "/cm/evaluationauction/pgpmUpdatepmjg";
        PGPM_UPDATEYSPG = HOST + "/cm/evaluationauction/pgpmUpdateyspg";
        PGPM_YSPGDETAIL = HOST + "/cm/evaluationauction/pgpmYspgdetail";
        GET_CASES_LIST = HOST + "/cm/executiveSpervision/getCasesList";
        GET_INTELL_PULL_STEPS = HOST + "/cm/intellPush_discard/getIntellPullSteps";
        GET_INTELL_PULL_STEPS_ITEM_CONTENT = HOST + "/cm/intellPush_discard/getIntellPullStepsItemContent";
        UPDATA_STEP_STATES = HOST + "/cm/intellPush_discard/updataStepStates";
        GET_AJ_DETAILS = HOST + "/cm/interview/getAjDetails";
        GET_DSR_LIST = HOST + "/cm/interview/getDsrList";
        INTERVIEW_ADD = HOST + "/cm/interview/interviewAdd";
        INTERVIEW_CREATE_WENSHU = HOST + "/cm/interview/interviewCreateWenshu";
        INTERVIEW_FIND_WENSHU = HOST + "/cm/interview/interviewFindWenshu";
        INTERVIEW_GETINTERVIEW = HOST + "/cm/interview/interviewGetinterview";
        UPDATE_INTERVIEW = HOST + "/cm/interview/updateInterview";
        MUASURES_DELETE_ENFORCEMENT = HOST + "/cm/measure/muasuresDeleteEnforcement";
        MUASURES_FINDLIST = HOST + "/cm/measure/muasuresFindlist";
        MUASURES_GET = HOST + "/cm/measure/muasuresGet";
        MUASURES_SAVE = HOST + "/cm/measure/muasuresSave";
        MUASURES_UPDATE = HOST + "/cm/measure/muasuresUpdate";
        CREATE_WENSHU = HOST + "/cm/messageAndClue/createWenshu";
        FIND_WENSHU = HOST + "/cm/messageAndClue/findWenshu";
        GET_MAINPERFORM_CLUES = HOST + "/cm/messageAndClue/getMainperformClues";
        GET_PARTIES_MESSAGES = HOST + "/cm/messageAndClue/getPartiesMessages";
        GET_PERFORM_CLUES = HOST + "/cm/messageAndClue/getPerformClues";
        MODIFY_PERFORM_CLUES_STATUS = HOST + "/cm/messageAndClue/modifyPerformCluesStatus";
        REPLY_PARTIES_MESSAGES = HOST + "/cm/messageAndClue/replyPartiesMessages";
        ADD_ACTUAL_UNDERTAKER = HOST + "/cm/processUser/addActualUndertaker";
        DELETE_EXCCDC = HOST + "/cm/survey/deleteExccdc";
        GET_CTCKDC_DETAIL = HOST + "/cm/survey/getCtckdcDetail";
        GET_CTCK_DCLIST = HOST + "/cm/survey/getCtckDclist";
        SAVE_CTCK_DC = HOST + "/cm/survey/saveCtckDc";
        APPEND_ATTACHMENT = HOST + "/cm/takeRecord/appendAttachment";

        //指挥
        IS_SHENPIREN = HOST + "/command/api/isShenpiren";
        // Same pattern for the 指挥 group; with HOST "H", STARTCOMMAND becomes
        // "H/command/line/startcommand".
        SITE_GET_ATTACHMENTS = HOST + "/command/api/siteGetAttachments";
        LEAVE_TRACE_LIST = HOST + "/command/leaveTrace/leaveTraceList";
        CONSULTATION_LIST_ID_PSW = HOST + "/command/line/consultationListIdPsw";
        GET_COMMAND_LINE_ID_PSW = HOST + "/command/line/getCommandLineIdPsw";
        GET_EMERGENCY_ID_PSW = HOST + "/command/line/getEmergencyIdPsw";
        GET_LINE_LIST_ID_PSW = HOST + "/command/line/getLineListIdPsw";
        LEAVE_TRACE_CONFERENCE = HOST + "/command/line/leaveTraceConference";
        LUNCH_LINE_NO_CASE = HOST + "/command/line/lunchLineNoCase";
        STARTCOMMAND = HOST + "/command/line/startcommand";
        BOUNTY_SHENHE = HOST + "/command/myassist/bountyShenhe";
        CLOSE_GRID_ASSIST = HOST + "/command/myassist/closeGridAssist";
        COMMIT_FECK = HOST + "/command/myassist/commitFeck";
        DO_SEND_SMS_BYGRIDID = HOST + "/command/myassist/doSendSmsBygridid";
        GET_ASSIST_INFO = HOST + "/command/myassist/getAssistInfo";
        GET_All_GRID_ASSIST = HOST + "/command/myassist/getAllGridAssist";
        GET_All_GRID_ASSIST_DETAILS = HOST + "/command/myassist/getAllGridAssistDetails";
        GET_All_POLICE_ASSIST = HOST + "/command/myassist/getAllPoliceAssist";
        GET_FEEDBACK = HOST + "/command/myassist/getFeedback";
        GET_FEEDBACKS_BT = HOST + "/command/myassist/getFeedbacksBt";
        GET_GRID_ASSIST_FEEDBACK = HOST + "/command/myassist/getGridAssistFeedback";
        GET_GRID_CODE = HOST + "/command/myassist/getGridCode";
        GET_GRID_HANDLE_STATE = HOST + "/command/myassist/getGridHandleState";
        GET_LIST_DATA_NUMBYUSERID = HOST + "/command/myassist/getListDataNumbyuserid";
        MODGIRDFEEDBACK = HOST + "/command/myassist/modgirdfeedback";
        PINGFEN = HOST + "/command/myassist/pingfen";

        //委托
        ENTRUSTED_FINDLIST = HOST + "/entrust/api/entrustedFindlist";
        // The four 委托 reassignments match their declarations; GETENTRUSTEDBYID and the 工作台 entrust
        // lookups stay on separate paths after the rebuild as well.
        GETENTRUSTEDBYID = HOST + "/entrust/commissioneddetail/getentrustedbyid";
        GET_USER_ONLINE = HOST + "/entrust/commissioneddetail/getUserOnline";
        SENDMESSAGE = HOST + "/entrust/commissioneddetail/sendmessage";

        //文件
        SITE_UPLOAD_ATTACHMENTS = HOST + "/file/api/siteUploadAttachments";
        // With HOST "H" this yields "H/file/api/takeMarksAdd"; the 文件 group is rebuilt here like
        // every other group, with no separate method.
        TAKE_MARKS_ADD = HOST + "/file/api/takeMarksAdd";

        //健康
        ADD_HEALTH_CONTENT = HOST + "/health/api/addHealthContent";
        // The 健康 group is rebuilt from the same HOST as the others; no second host is involved, so
        // one HOST value serves every health path.
        ADD_HEALTH_STATISTICS = HOST + "/health/api/addHealthStatistics";
        CONFIRMEDLIST = HOST + "/health/api/confirmedlist";
        CONFIRMED_TODAY_LIST = HOST + "/health/api/confirmedTodayList";
        EXPEDITE = HOST + "/health/api/expedite";
        FG_HEALTH_INFO_EXPORT = HOST + "/health/api/fgHealthInfoExport";
        GET_HEALTH_CONTENT = HOST + "/health/api/getHealthContent";
        GET_HEALTH_LIST = HOST + "/health/api/getHealthList";
        GET_NATIONWIDE = HOST + "/health/api/getNationwide";
        GET_PREFECTURE_INFO = HOST + "/health/api/getPrefectureInfo";
        GET_STATISCS_INFO = HOST + "/health/api/getStatiscsInfo";
        GET_STATIS_TICDATA = HOST + "/health/api/getStatisTicdata";
        HEALTH_DAY = HOST + "/health/api/healthDay";
        MOD_HEALTH_STATISTICS = HOST + "/health/api/modHealthStatistics";
        UNUSUAL_TODAY_LIST = HOST + "/health/api/unusualTodayList";
        UN_USUALLIST = HOST + "/health/api/unUsuallist";
        UPDATE_HEALTH_CONTENT = HOST + "/health/api/updateHealthContent";

        //消息
        GETRECORDBYAJBS = HOST + "/message/api/getrecordbyajbs";
        // The 消息 reassignments keep "/message/api/" as their only prefix, matching the
        // declarations above.
        SENDMESSAGEBYFR = HOST + "/message/api/sendmessagebyfr";
        UPDATESJHMFORDSR = HOST + "/message/api/updatesjhmfordsr";
        UPDATE_ISREAD = HOST + "/message/api/updateIsread";

        //新闻
        DELETENEWS = HOST + "/news/api/deletenews";
        // The last line of this block keeps the "/news/details/" segment of its declaration;
        // copying the "/news/api/" prefix of its neighbours there would change the address it
        // reaches.
        DONEWS_COLLECTOR_FORAPP = HOST + "/news/api/donewsCollectorForapp";
        FIND_TAB_NEWS_LIST_FOR_APP = HOST + "/news/api/findTabNewsListForApp";
        FIND_TUIJIAN_TOPLISTFOR_APPNOZG = HOST + "/news/api/findTuijianToplistforAppnozg";
        GET_ALL_PARENTCOURT = HOST + "/news/api/getAllParentcourt";
        GET_CODE_ONLY = HOST + "/news/api/getCodeOnly";
        GET_COURTLIST = HOST + "/news/api/getCourtlist";
        GET_DICT_BY_TYPE = HOST + "/news/api/getDictByType";
        GET_NEWSFORWARDER_FORAPP = HOST + "/news/api/getNewsforwarderForapp";
        GET_NORMAL_USERINFO = HOST + "/news/api/getNormalUserinfo";
        GET_PAGE_COURT_TAB_NEWS = HOST + "/news/api/getPageCourtTabNews";
        MODIFYINFO = HOST + "/news/api/modifyinfo";
        REGISTERED = HOST + "/news/api/registered";
        UPDATE_NORMAL_USERINFO = HOST + "/news/api/updateNormalUserinfo";
        DO_SAVENEWS_FORWARDER_FORAPP = HOST + "/news/details/doSavenewsForwarderForapp";

        //定位
        GET_COURTGRADE_BY_USERID = HOST + "/position/api/getCourtgradeByUserid";
        // Rebuilds the position addresses; POSTTION_REPORT keeps the spelling of its declaration,
        // since a corrected spelling would name a different path.
        GET_INCIDENT_MESSAGES = HOST + "/position/api/getIncidentMessages";
        GET_NEW_DATA = HOST + "/position/api/getNewData";
        POSTTION_REPORT = HOST + "/position/api/posttionReport";

        //规范
        GET_STANDARD_TAKE_DATA = HOST + "/standard/api/getStandardTakeData";
        // The three 规范 reassignments keep their split between "/standard/api/" and
        // "/standard/takeMarks/".
        UPDATA_NODE = HOST + "/standard/api/updataNode";
        GET_TAKE_MARKS = HOST + "/standard/takeMarks/getTakeMarks";

        //用户
        GET_LOGIN_OUT = HOST + "/user/login/logout";
        // A reader that fetched GET_LOGIN_OUT or LOGIN_USER before initHost keeps the old host in
        // its copy, so a HOST change between login and logout reaches new readers only.
        LOGIN_USER = HOST + "/user/login/login";

        //工作台
        ADD_CASE = HOST + "/work/addcase/addCase";
        // The 工作台 reassignments follow the declaration order exactly, so the two lists can be
        // compared side by side when an endpoint is added or renamed.
        EXISTS_ANHAO = HOST + "/work/addcase/existsAnhao";
        GET_CHENGBANREN = HOST + "/work/addcase/getChengbanren";
        GET_EXPERTS = HOST + "/work/addressbook/getExperts";
        GET_USER_TREE_BY_ID_FOR_APP = HOST + "/work/addressbook/getUserTreeByIdForApp";
        ADD_JUDGE_RECORD = HOST + "/work/api/addJudgeRecord";
        COUNTUNREAD = HOST + "/work/api/countunread";
        FIND_ENTRUST_NO_READ_WT_ALL = HOST + "/work/api/findEntrustNoReadWtAll";
        Function_Control = HOST + "/work/api/functionControl";
        GET_INDEX_NEWS_DATA_FOR_APP = HOST + "/work/api/getIndexNewsDataForApp";
        GET_JUDGE_RECORD = HOST + "/work/api/getJudgeRecord";
        GET_MESSAGE_COUNT = HOST + "/work/api/getMessageCount";
        GET_USER_ZHZX = HOST + "/work/api/getUserZhzx";
        LEAVETRACESCOUNT = HOST + "/work/api/leavetracescount";
        LEAVE_TRACE = HOST + "/work/api/leaveTrace";
        MOD_JUDGE_RECORD = HOST + "/work/api/modJudgeRecord";
        SELECT_MAIN_CASE_NUM = HOST + "/work/api/selectMainCaseNum";
        UPDATE_JUDGERECORD = HOST + "/work/api/updateJudgerecord";
        UPDATE_LEAVE_TRACE = HOST + "/work/api/updateLeaveTrace";
        USER_LOGIN_STATUS = HOST + "/work/api/userLoginStatus";
        GET_STAGE_WARING = HOST + "/work/caseWaring/getStageWaring";
        GET_COMMANDING = HOST + "/work/commanding/getCommanding";
        LIANXIANFORMYSELF = HOST + "/work/commanding/lianxianformyself";
        CLOSEENTRUST = HOST + "/work/commissionNew/closeentrust";
        CREATEENTRUST = HOST + "/work/commissionNew/createentrust";
        FINDENTRUSTLISTBYUSERST = HOST + "/work/commissionNew/findentrustlistbyuserst";
        FINDENTRUSTLISTBYUSERWT = HOST + "/work/commissionNew/findentrustlistbyuserwt";
        FINDUSERLISTBYFYMC = HOST + "/work/commissionNew/finduserlistbyfymc";
        FIND_ENTRUST_BY_ID = HOST + "/work/commissionNew/findEntrustById";
        FIND_ENTRUST_NO_READ_ST = HOST + "/work/commissionNew/findEntrustNoReadSt";
        FIND_ENTRUST_NO_READ_WT = HOST + "/work/commissionNew/findEntrustNoReadWt";
        HANDLEENTRUST = HOST + "/work/commissionNew/handleentrust";
        RECEIVE_ENTRUST = HOST + "/work/commissionNew/receiveEntrust";
        RETURNENTRUST = HOST + "/work/commissionNew/returnentrust";
        // Rebuilds TASKASSIGNMENTSUBMIT under "/work/commissionNew/"; its near twin
        // taskAssignmentSubmit is reassigned further down under "/work/taskChange/".
        TASKASSIGNMENTSUBMIT = HOST + "/work/commissionNew/taskassignmentsubmit";
        GET_ADIVCE_FEEDBACKS = HOST + "/work/feedback/getAdivceFeedbacks";
        GET_ADIVCE_FEEDBACK_DETAILS = HOST + "/work/feedback/getAdivceFeedbackDetails";
        SAVE_ADIVCE_FEEDBACK = HOST + "/work/feedback/saveAdivceFeedback";
        GET_GRIDER_INFO = HOST + "/work/griderInfoMain/getGriderInfo";
        GET_GRIDER_INFO_LIST = HOST + "/work/griderInfoMain/getGriderInfoList";
        GET_JURISDICTION_CASE_LIST = HOST + "/work/jurisdictioncase/getJurisdictionCaseList";
        GET_ORD_TREE = HOST + "/work/launchLine/getOrdTree";
        GET_USERTREE_BYID = HOST + "/work/launchLine/getUsertreeByid";
        GET_FGHF = HOST + "/work/leaderMailBox/getFghf";
        GET_LEADER_MESSAGE_LIST = HOST + "/work/leaderMailBox/getLeaderMessageList";
        LEADER_MAIL_BOX_GET_CASE = HOST + "/work/leaderMailBox/leaderMailBoxGetCase";
        UPDATE_STATUS_PARTIES_MESSAGES = HOST + "/work/leaderMailBox/updateStatusPartiesMessages";
        ADDRESSLIST = HOST + "/work/messagecentre/addresslist";
        ADD_COMMON_USER = HOST + "/work/messagecentre/addCommonUser";
        GET_COMMONU_SERVAGUE = HOST + "/work/messagecentre/getCommonuServague";
        GET_COMMON_USER_TREE = HOST + "/work/messagecentre/getCommonUserTree";
        GET_COURT_LIST_PAGE = HOST + "/work/messagecentre/getCourtListPage";
        GET_EXNEWSFOCUS_TREEBYIDFORAPP = HOST + "/work/messagecentre/getExnewsfocusTreebyidforapp";
        GET_MESSAGE_DETAIL = HOST + "/work/messagecentre/getMessageDetail";
        GET_MYCOMMON_USERLIST = HOST + "/work/messagecentre/getMycommonUserlist";
        GET_PRIVACY = HOST + "/work/messagecentre/getPrivacy";
        GET_USER_CONTACT = HOST + "/work/messagecentre/getUserContact";
        NOTICE_MESSAGE_GETLIST = HOST + "/work/messagecentre/noticeMessageGetlist";
        NOTICE_MESSAGE_GET_DETAIL = HOST + "/work/messagecentre/noticeMessageGetDetail";
        NOTICE_MESSAGE_SAVE = HOST + "/work/messagecentre/noticeMessageSave";
        READ_STATUS_LIST = HOST + "/work/messagecentre/readStatusList";
        SEARCH_USERBY_NAME = HOST + "/work/messagecentre/searchUserbyName";
        UPDATE_PRIVACY = HOST + "/work/messagecentre/updatePrivacy";
        // GET_COURT_LIST is rebuilt under "/work/overdueCase/", distinct from GET_COURTLIST in the
        // 新闻 block and GET_COURT_LIST_PAGE in the messagecentre lines above.
        GET_COURT_LIST = HOST + "/work/overdueCase/getCourtList";
        ADD_CASE_REWARK = HOST + "/work/remark/addCaseRewark";
        GET_CASE_REWARK_LIST = HOST + "/work/remark/getCaseRewarkList";
        GETREWARDBYROLE = HOST + "/work/reward/getrewardbyrole";
        GETREWARDBYXIANSUO = HOST + "/work/reward/getrewardbyxiansuo";
        GET_All_REWARD = HOST + "/work/reward/getAllReward";
        GET_TAKE_MANAGE = HOST + "/work/takeManage/getTakeManage";
        GET_TAKE_TABLE = HOST + "/work/takeManage/getTakeTable";
        ASSESS = HOST + "/work/taskChange/assess";
        EXISTSBYDATE = HOST + "/work/taskChange/existsbydate";
        FINDENTRUSTBYID = HOST + "/work/taskChange/findentrustbyid";
        FIRSTURGE = HOST + "/work/taskChange/firsturge";
        GETTASKDETAIL = HOST + "/work/taskChange/gettaskdetail";
        GET_MYCOMPANY_EXECUTEUSER = HOST + "/work/taskChange/getMycompanyExecuteuser";
        GRADEENTRUST = HOST + "/work/taskChange/gradeentrust";
        PROCESSFLOW_ADD = HOST + "/work/taskChange/processflowAdd";
        PROCESS_FLOW_FIND_LIST = HOST + "/work/taskChange/processFlowFindList";
        REMIND = HOST + "/work/taskChange/remind";
        REPLY = HOST + "/work/taskChange/reply";
        SET_TO_READ = HOST + "/work/taskChange/setToRead";
        SUBMITASSESS = HOST + "/work/taskChange/submitassess";
        TASKASSIGNMENTCLOSE = HOST + "/work/taskChange/taskassignmentclose";
        TASKBACKSUBMIT = HOST + "/work/taskChange/taskbacksubmit";
        TASKSUBMIT = HOST + "/work/taskChange/tasksubmit";
        TASK_HANDLE = HOST + "/work/taskChange/taskHandle";
        URGENTFINDLIST = HOST + "/work/taskChange/urgentfindlist";
        USERLISTANDASSIGNMENTNUM = HOST + "/work/taskChange/userlistandassignmentnum";
        VALIDATED = HOST + "/work/taskChange/validated";
        // The lower-case twin of TASKASSIGNMENTSUBMIT; both are reassigned, each keeping its own
        // subpath.
        taskAssignmentSubmit = HOST + "/work/taskChange/taskassignmentsubmit";
        GET_CORPS = HOST + "/work/telephoneDirectory/getCorps";
        GET_JUDGE_TEL = HOST + "/work/telephoneDirectory/getJudgeTel";
        GET_DOCUMENT_STYLE = HOST + "/work/thinkTank/getDocumentStyle";
        GET_DOCUMENT_STYLE_CHILD = HOST + "/work/thinkTank/getDocumentStyleChild";
        SEACH_DOCUMENT_STYLE = HOST + "/work/thinkTank/seachDocumentStyle";
        ENTRUSTED_TRANSACT = HOST + "/work/todotask/entrustedTransact";
        GET_TODO_CASE_LIST = HOST + "/work/todotask/getTodoCaseList";
        GET_TODO_TASK_NUM = HOST + "/work/todotask/getTodoTaskNum";
        // Last assignment of initHost; while it runs, groups already passed point to the new host
        // and those still ahead to the old one, so readers should fetch endpoints only after it
        // returns.
        GET_MY_APPOINT_MENT = HOST + "/work/videoBack/getMyAppointMent";
    }
}
