/*
 * Connects MainFragment to its inflated layout. The constructor looks up each view the fragment
 * uses by resource id, casts it to the declared widget type and stores it in the matching fragment
 * field. For eleven of those views it also installs a click listener that calls a fragment method.
 * Those clicked views are kept in this object's own fields so that unbind can later detach their
 * listeners. The constructor runs once per inflated layout and unbind once afterwards; a second
 * unbind throws because target is then null.
 */
package com.sylavex.topline.mvp.mainFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release all of these bindings with a single
 * unbind call.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is non-null from construction until unbind, and its nullness
   * is the only record of whether unbind has already run.
   */
  private MainFragment target;

  /**
   * One reference per view that got a click listener. unbind nulls the fragment's fields first, so
   * it uses these copies to find the views again and clear their listeners.
   */
  private View caseSelectIBClickView;
  private View llMainIsevidenceClickView;
  private View lvTelDicClickView;
  private View llExecutiveSpecificationClickView;
  private View currentLineClickView;
  private View expertConsultationClickView;
  private View llExcuteLogClickView;
  private View llRewardClickView;
  private View llJkglClickView;
  private View llAjClickView;
  private View tvCaseClickView;

  /**
   * Populates target from source, the root of the fragment's inflated layout. If a required id is
   * missing from source, or is bound to a view of another class, the lookup fails with an
   * exception whose message includes the quoted description. The constructor then stops at that
   * binding, and the later fields stay unset.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Scratch reference reused by every clickable binding below: each view is found once, cast
    // into its field, saved in its ClickView field and given a listener before the next binding
    // overwrites it.
    View view;
    // Plain bindings need only the typed lookup; the quoted string is the field's description in
    // any failure message.
    target.overdue_case_number = Utils.findRequiredViewAsType(source, R.id.overdue_case_number, "field 'overdue_case_number'", TextView.class);
    target.term_warning_number = Utils.findRequiredViewAsType(source, R.id.term_warning_number, "field 'term_warning_number'", TextView.class);
    target.wating_the_case_number = Utils.findRequiredViewAsType(source, R.id.wating_the_case_number, "field 'wating_the_case_number'", TextView.class);
    target.expert_consultation_number = Utils.findRequiredViewAsType(source, R.id.expert_consultation_number, "field 'expert_consultation_number'", TextView.class);
    // The requested class must be the layout element's class or one of its superclasses: asking
    // for ImageView here accepts an ImageView or any subclass, such as ImageButton.
    target.leaderMailBoxIB = Utils.findRequiredViewAsType(source, R.id.ib_leader_box, "field 'leaderMailBoxIB'", ImageView.class);
    target.lay_main_fragment = Utils.findRequiredViewAsType(source, R.id.lay_main_fragment, "field 'lay_main_fragment'", LinearLayout.class);
    // Clickable views take two steps. First, findRequiredView is given a description naming both
    // the field and the handler method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ib_case_select, "field 'caseSelectIB' and method 'caseSelct'");
    // Second, castView checks the same view against ImageButton; if ib_case_select were a plain
    // ImageView in the layout, this line would fail even though the lookup above succeeded.
    target.caseSelectIB = Utils.castView(view, R.id.ib_case_select, "field 'caseSelectIB'", ImageButton.class);
    caseSelectIBClickView = view;
    // After one click, the listener ignores further clicks on this view, or on any other view
    // using the same listener class, until a re-enable task posted to the main thread has run. A
    // rapid double tap therefore calls caseSelct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor's final parameter captured by the listener, so the
        // fragment stays reachable from this view until unbind removes the listener.
        target.caseSelct();
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.caseTV = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'caseTV'", TextView.class);
    target.takeMeasureTV = Utils.findRequiredViewAsType(source, R.id.tv_take_measure, "field 'takeMeasureTV'", TextView.class);
    target.caseTVTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'caseTVTitle'", TextView.class);
    target.takeMeasureTVTitle = Utils.findRequiredViewAsType(source, R.id.tv_take_measure_title, "field 'takeMeasureTVTitle'", TextView.class);
    target.term_isevidence_number = Utils.findRequiredViewAsType(source, R.id.term_isevidence_number, "field 'term_isevidence_number'", TextView.class);
    target.ll_main_collaboration = Utils.findRequiredViewAsType(source, R.id.ll_main_collaboration, "field 'll_main_collaboration'", LinearLayout.class);
    target.term_iscalling_number = Utils.findRequiredViewAsType(source, R.id.term_iscalling_number, "field 'term_iscalling_number'", TextView.class);
    target.term_huishang_number = Utils.findRequiredViewAsType(source, R.id.term_huishang_number, "field 'term_huishang_number'", TextView.class);
    target.message_number = Utils.findRequiredViewAsType(source, R.id.message_number, "field 'message_number'", TextView.class);
    target.tv_video_huixiang = Utils.findRequiredViewAsType(source, R.id.tv_video_huixiang, "field 'tv_video_huixiang'", TextView.class);
    target.llCallCenter = Utils.findRequiredViewAsType(source, R.id.ll_call_center, "field 'llCallCenter'", LinearLayout.class);
    target.termUnuplodefileNumber11 = Utils.findRequiredViewAsType(source, R.id.term_unuplodefile_number11, "field 'termUnuplodefileNumber11'", TextView.class);
    target.tvAssitMain = Utils.findRequiredViewAsType(source, R.id.tv_assit_main, "field 'tvAssitMain'", TextView.class);
    // iv_message and personalinfo are bound as RelativeLayout, so the layout must declare them as
    // RelativeLayout or a subclass; changing either element type in the XML means changing the
    // class here and the field type in MainFragment.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", RelativeLayout.class);
    target.personalinfo = Utils.findRequiredViewAsType(source, R.id.personalinfo, "field 'personalinfo'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivPersonalinfo = Utils.findRequiredViewAsType(source, R.id.iv_personalinfo, "field 'ivPersonalinfo'", ImageView.class);
    target.ivTagTask = Utils.findRequiredViewAsType(source, R.id.iv_tag_task, "field 'ivTagTask'", ImageView.class);
    target.llMainTask = Utils.findRequiredViewAsType(source, R.id.ll_main_task, "field 'llMainTask'", RelativeLayout.class);
    target.ivTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag2, "field 'ivTag2'", ImageView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    target.llOverdueThecase = Utils.findRequiredViewAsType(source, R.id.ll_overdue_thecase, "field 'llOverdueThecase'", RelativeLayout.class);
    target.ivTag3 = Utils.findRequiredViewAsType(source, R.id.iv_tag3, "field 'ivTag3'", ImageView.class);
    target.llEarlyWarning = Utils.findRequiredViewAsType(source, R.id.ll_early_warning, "field 'llEarlyWarning'", RelativeLayout.class);
    target.ivTag5 = Utils.findRequiredViewAsType(source, R.id.iv_tag5, "field 'ivTag5'", ImageView.class);
    target.llMainHuishang = Utils.findRequiredViewAsType(source, R.id.ll_main_huishang, "field 'llMainHuishang'", RelativeLayout.class);
    target.ivTag6 = Utils.findRequiredViewAsType(source, R.id.iv_tag6, "field 'ivTag6'", ImageView.class);
    target.llCommanding = Utils.findRequiredViewAsType(source, R.id.ll_commanding, "field 'llCommanding'", RelativeLayout.class);
    target.ivTag7 = Utils.findRequiredViewAsType(source, R.id.iv_tag7, "field 'ivTag7'", ImageView.class);
    // The handler is called by name in doClick below, so renaming main_iservidence in MainFragment
    // means renaming the call here as well.
    view = Utils.findRequiredView(source, R.id.ll_main_isevidence, "field 'llMainIsevidence' and method 'main_iservidence'");
    target.llMainIsevidence = Utils.castView(view, R.id.ll_main_isevidence, "field 'llMainIsevidence'", RelativeLayout.class);
    llMainIsevidenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.main_iservidence();
      }
    });
    target.ivTag8 = Utils.findRequiredViewAsType(source, R.id.iv_tag8, "field 'ivTag8'", ImageView.class);
    target.termCollaborationNumber = Utils.findRequiredViewAsType(source, R.id.term_collaboration_number, "field 'termCollaborationNumber'", TextView.class);
    target.ivTag4 = Utils.findRequiredViewAsType(source, R.id.iv_tag4, "field 'ivTag4'", ImageView.class);
    target.termUnuplodefileNumber = Utils.findRequiredViewAsType(source, R.id.term_unuplodefile_number, "field 'termUnuplodefileNumber'", TextView.class);
    target.llMainUnuplod = Utils.findRequiredViewAsType(source, R.id.ll_main_unuplod, "field 'llMainUnuplod'", LinearLayout.class);
    // lv_tel_dic is cast to LinearLayout, and its description names judgeTelDic, the method that
    // the listener below calls.
    view = Utils.findRequiredView(source, R.id.lv_tel_dic, "field 'lvTelDic' and method 'judgeTelDic'");
    target.lvTelDic = Utils.castView(view, R.id.lv_tel_dic, "field 'lvTelDic'", LinearLayout.class);
    lvTelDicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.judgeTelDic();
      }
    });
    // btn_title gets no listener in this class; it is only stored in the field.
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.llTakeMeasure = Utils.findRequiredViewAsType(source, R.id.ll_take_measure, "field 'llTakeMeasure'", LinearLayout.class);
    target.tvCaseClose = Utils.findRequiredViewAsType(source, R.id.tv_case_close, "field 'tvCaseClose'", TextView.class);
    target.llLeaveTrace = Utils.findRequiredViewAsType(source, R.id.ll_leave_trace, "field 'llLeaveTrace'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_executive_specification, "field 'llExecutiveSpecification' and method 'll_executive_specification'");
    target.llExecutiveSpecification = Utils.castView(view, R.id.ll_executive_specification, "field 'llExecutiveSpecification'", LinearLayout.class);
    llExecutiveSpecificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_executive_specification();
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // Field and handler share the name currentLine; Java keeps them apart, and the call below
    // invokes the method.
    view = Utils.findRequiredView(source, R.id.current_line, "field 'currentLine' and method 'currentLine'");
    target.currentLine = Utils.castView(view, R.id.current_line, "field 'currentLine'", LinearLayout.class);
    currentLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_consultation, "field 'expertConsultation' and method 'expert_consultation'");
    target.expertConsultation = Utils.castView(view, R.id.expert_consultation, "field 'expertConsultation'", LinearLayout.class);
    expertConsultationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expert_consultation();
      }
    });
    target.ivTag0 = Utils.findRequiredViewAsType(source, R.id.iv_tag0, "field 'ivTag0'", ImageView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.recordAudio = Utils.findRequiredViewAsType(source, R.id.record_audio, "field 'recordAudio'", LinearLayout.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.llIncidentReporting = Utils.findRequiredViewAsType(source, R.id.ll_incident_reporting, "field 'llIncidentReporting'", LinearLayout.class);
    target.llLocale = Utils.findRequiredViewAsType(source, R.id.ll_locale, "field 'llLocale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_excute_log, "field 'llExcuteLog' and method 'll_excute_log'");
    target.llExcuteLog = Utils.castView(view, R.id.ll_excute_log, "field 'llExcuteLog'", LinearLayout.class);
    llExcuteLogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_excute_log();
      }
    });
    target.llDirectSurvey = Utils.findRequiredViewAsType(source, R.id.ll_direct_survey, "field 'llDirectSurvey'", LinearLayout.class);
    target.llPropertyRegister = Utils.findRequiredViewAsType(source, R.id.ll_property_register, "field 'llPropertyRegister'", LinearLayout.class);
    target.llAuction = Utils.findRequiredViewAsType(source, R.id.ll_auction, "field 'llAuction'", LinearLayout.class);
    target.llThroughoutInterview = Utils.findRequiredViewAsType(source, R.id.ll_throughout_interview, "field 'llThroughoutInterview'", LinearLayout.class);
    target.llCoerive = Utils.findRequiredViewAsType(source, R.id.ll_coerive, "field 'llCoerive'", LinearLayout.class);
    // ll_yuqing and ll_peixun are bound as RelativeLayout, while most ll_ ids here are
    // LinearLayout; the class argument decides the type, not the id prefix.
    target.llYuqing = Utils.findRequiredViewAsType(source, R.id.ll_yuqing, "field 'llYuqing'", RelativeLayout.class);
    target.llPeixun = Utils.findRequiredViewAsType(source, R.id.ll_peixun, "field 'llPeixun'", RelativeLayout.class);
    target.llVideoPlayback = Utils.findRequiredViewAsType(source, R.id.ll_video_playback, "field 'llVideoPlayback'", LinearLayout.class);
    target.llVideoPlayPlay = Utils.findRequiredViewAsType(source, R.id.ll_video_play, "field 'llVideoPlayPlay'", LinearLayout.class);
    target.llTakeHelp = Utils.findRequiredViewAsType(source, R.id.ll_take_help, "field 'llTakeHelp'", LinearLayout.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", RelativeLayout.class);
    target.llAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist, "field 'llAssist'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'll_reward'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", RelativeLayout.class);
    llRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_reward();
      }
    });
    target.llTodoThecase = Utils.findRequiredViewAsType(source, R.id.ll_todo_thecase, "field 'llTodoThecase'", RelativeLayout.class);
    target.llCorrelativeCase = Utils.findRequiredViewAsType(source, R.id.ll_correlative_Case, "field 'llCorrelativeCase'", LinearLayout.class);
    target.correlativeCaseNumber = Utils.findRequiredViewAsType(source, R.id.correlative_case_number, "field 'correlativeCaseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jkgl, "field 'llJkgl' and method 'll_jkgl'");
    target.llJkgl = Utils.castView(view, R.id.ll_jkgl, "field 'llJkgl'", LinearLayout.class);
    llJkglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_jkgl();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aj, "field 'llAj' and method 'll_aj'");
    target.llAj = Utils.castView(view, R.id.ll_aj, "field 'llAj'", LinearLayout.class);
    llAjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_aj();
      }
    });
    target.ivHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.tvMoreNews = Utils.findRequiredViewAsType(source, R.id.tv_more_news, "field 'tvMoreNews'", TextView.class);
    // Last clickable binding; tvCaseClickView is the final listener that unbind clears.
    view = Utils.findRequiredView(source, R.id.tv_case_click, "field 'tvCaseClick' and method 'onCaseClicked'");
    target.tvCaseClick = Utils.castView(view, R.id.tv_case_click, "field 'tvCaseClick'", TextView.class);
    tvCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCaseClicked();
      }
    });
  }

  /**
   * Marks this object as used, nulls every fragment field that the constructor set, then removes
   * and forgets the eleven click listeners. Afterwards, any fragment code reading these fields
   * sees null.
   */
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared on the next line while the fields are still
    // reached through it.
    MainFragment target = this.target;
    // A second call finds target null and throws here before touching any view, so the listener
    // fields below are never dereferenced after being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be garbage-collected while the fragment
    // object itself lives on.
    target.overdue_case_number = null;
    target.term_warning_number = null;
    target.wating_the_case_number = null;
    target.expert_consultation_number = null;
    target.leaderMailBoxIB = null;
    target.lay_main_fragment = null;
    target.caseSelectIB = null;
    target.tv_count = null;
    target.caseTV = null;
    target.takeMeasureTV = null;
    target.caseTVTitle = null;
    target.takeMeasureTVTitle = null;
    target.term_isevidence_number = null;
    target.ll_main_collaboration = null;
    target.term_iscalling_number = null;
    target.term_huishang_number = null;
    target.message_number = null;
    target.tv_video_huixiang = null;
    target.llCallCenter = null;
    target.termUnuplodefileNumber11 = null;
    target.tvAssitMain = null;
    target.ivMessage = null;
    target.personalinfo = null;
    target.ivHeader = null;
    target.ivPersonalinfo = null;
    target.ivTagTask = null;
    target.llMainTask = null;
    target.ivTag2 = null;
    target.ivTag1 = null;
    target.llOverdueThecase = null;
    target.ivTag3 = null;
    target.llEarlyWarning = null;
    target.ivTag5 = null;
    target.llMainHuishang = null;
    target.ivTag6 = null;
    target.llCommanding = null;
    target.ivTag7 = null;
    target.llMainIsevidence = null;
    target.ivTag8 = null;
    target.termCollaborationNumber = null;
    target.ivTag4 = null;
    target.termUnuplodefileNumber = null;
    target.llMainUnuplod = null;
    target.lvTelDic = null;
    target.btnTitle = null;
    target.llTakeMeasure = null;
    target.tvCaseClose = null;
    target.llLeaveTrace = null;
    target.textView = null;
    target.llExecutiveSpecification = null;
    target.textView2 = null;
    target.currentLine = null;
    target.expertConsultation = null;
    target.ivTag0 = null;
    target.llPhoto = null;
    target.recordAudio = null;
    target.imageView4 = null;
    target.llIncidentReporting = null;
    target.llLocale = null;
    target.llExcuteLog = null;
    target.llDirectSurvey = null;
    target.llPropertyRegister = null;
    target.llAuction = null;
    target.llThroughoutInterview = null;
    target.llCoerive = null;
    target.llYuqing = null;
    target.llPeixun = null;
    target.llVideoPlayback = null;
    target.llVideoPlayPlay = null;
    target.llTakeHelp = null;
    target.llGrid = null;
    target.llAssist = null;
    target.llReward = null;
    target.llTodoThecase = null;
    target.llCorrelativeCase = null;
    target.correlativeCaseNumber = null;
    target.llJkgl = null;
    target.llAj = null;
    target.ivHealth = null;
    target.tvHealth = null;
    target.rlTool = null;
    target.tvMoreNews = null;
    target.tvCaseClick = null;

    // Clearing each listener breaks the view-to-fragment link held through the listener's captured
    // target; nulling the ClickView field then stops this binding from holding the view too.
    caseSelectIBClickView.setOnClickListener(null);
    caseSelectIBClickView = null;
    llMainIsevidenceClickView.setOnClickListener(null);
    llMainIsevidenceClickView = null;
    lvTelDicClickView.setOnClickListener(null);
    lvTelDicClickView = null;
    llExecutiveSpecificationClickView.setOnClickListener(null);
    llExecutiveSpecificationClickView = null;
    currentLineClickView.setOnClickListener(null);
    currentLineClickView = null;
    expertConsultationClickView.setOnClickListener(null);
    expertConsultationClickView = null;
    llExcuteLogClickView.setOnClickListener(null);
    llExcuteLogClickView = null;
    llRewardClickView.setOnClickListener(null);
    llRewardClickView = null;
    llJkglClickView.setOnClickListener(null);
    llJkglClickView = null;
    llAjClickView.setOnClickListener(null);
    llAjClickView = null;
    // Every ClickView field is non-null here, because the constructor assigns all eleven before
    // returning; a constructor that threw leaves no binding to unbind.
    tvCaseClickView.setOnClickListener(null);
    tvCaseClickView = null;
  }
}
