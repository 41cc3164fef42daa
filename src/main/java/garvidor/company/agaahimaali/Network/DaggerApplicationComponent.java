/*
 * Wires one RetrofitApiInterface into a long list of target objects through Dagger. The Builder
 * collects a required NetComponent and an ApplicationModule, creating the module itself when none
 * is given. build() passes both to the constructor, whose initialize step chains three pieces: a
 * Retrofit provider backed by the NetComponent, the module's factory, and a DoubleCheck cache.
 * Each public inject_ method forwards to a private helper, which reads the cached provider and
 * passes the result to that target's MembersInjector. The only shared state is the pair of
 * provider fields, assigned once in initialize before any inject method can be called.
 */
package garvidor.company.agaahimaali.Network;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import garvidor.company.agaahimaali.Project.AllFiles.Act_AllFiles;
import garvidor.company.agaahimaali.Project.AllFiles.Act_AllFiles_MembersInjector;
import garvidor.company.agaahimaali.Project.All_Tickets.Act_All_Tickets_Supporter;
import garvidor.company.agaahimaali.Project.All_Tickets.Act_All_Tickets_Supporter_MembersInjector;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_MembersInjector;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice_MembersInjector;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss_MembersInjector;
import garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss.Frg_Comment_Discuss;
import garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss.Frg_Comment_Discuss_MembersInjector;
import garvidor.company.agaahimaali.Project.Course.Fragment.Description.Frg_Description;
import garvidor.company.agaahimaali.Project.Course.Fragment.Description.Frg_Description_MembersInjector;
import garvidor.company.agaahimaali.Project.Dialog_answer.Dialog_Answer_Question;
import garvidor.company.agaahimaali.Project.Dialog_answer.Dialog_Answer_Question_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money.Act_Earns_Money;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money.Act_Earns_Money_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Last_Pay_Details.Act_LastPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Last_Pay_Details.Act_LastPayDetails_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details.Act_RequestPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details.Act_RequestPayDetails_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.SubSet.Act_SubSet;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.SubSet.Act_SubSet_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Dialog_Request_Gift;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Dialog_Request_Gift_MembersInjector;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay.Dialog_RequestPayDetail;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay.Dialog_RequestPayDetail_MembersInjector;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse_MembersInjector;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List_MembersInjector;
import garvidor.company.agaahimaali.Project.Introduce.Dialog.Dialog_SendPhone;
import garvidor.company.agaahimaali.Project.Introduce.Dialog.Dialog_SendPhone_MembersInjector;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation.Act_Activation;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation.Act_Activation_MembersInjector;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Register.Act_Register;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Register.Act_Register_MembersInjector;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main_MembersInjector;
import garvidor.company.agaahimaali.Project.Message.Activity.Message.Act_Message;
import garvidor.company.agaahimaali.Project.Message.Activity.Message.Act_Message_MembersInjector;
import garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle.Act_Message_Single;
import garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle.Act_Message_Single_MembersInjector;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Act_MoreFreeCourse;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Act_MoreFreeCourse_MembersInjector;
import garvidor.company.agaahimaali.Project.Profile.Show.Act_Profile;
import garvidor.company.agaahimaali.Project.Profile.Show.Act_Profile_MembersInjector;
import garvidor.company.agaahimaali.Project.Question.Act_Question_List;
import garvidor.company.agaahimaali.Project.Question.Act_Question_List_MembersInjector;
import garvidor.company.agaahimaali.Project.Rerouting.Act_Rerouting;
import garvidor.company.agaahimaali.Project.Rerouting.Act_Rerouting_MembersInjector;
import garvidor.company.agaahimaali.Project.Single_Question.Activity.Act_Single_Question_List;
import garvidor.company.agaahimaali.Project.Single_Question.Activity.Act_Single_Question_List_MembersInjector;
import garvidor.company.agaahimaali.Project.Single_Question.Dialog.Dialog_Edit_Question;
import garvidor.company.agaahimaali.Project.Single_Question.Dialog.Dialog_Edit_Question_MembersInjector;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Splash.Splash_MembersInjector;
import garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss.Act_Buy_AbleDiscuss;
import garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss.Act_Buy_AbleDiscuss_MembersInjector;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.Act_Send_Question;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.Act_Send_Question_MembersInjector;
import garvidor.company.agaahimaali.Project.Teacher.Single_Question.Act_Single_Question;
import garvidor.company.agaahimaali.Project.Teacher.Single_Question.Act_Single_Question_MembersInjector;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket.Act_AllTicket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket.Act_AllTicket_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Detail.Act_Deatil_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Detail.Act_Deatil_Tiket_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket.Act_Reapitive_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket.Act_Reapitive_Tiket_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Search.Act_Search_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Search.Act_Search_Tiket_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket_MembersInjector;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Upload_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Upload_Tiket_MembersInjector;
import garvidor.company.agaahimaali.Project.Training.Activity.All_Train.Act_all_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.All_Train.Act_all_TrainList_MembersInjector;
import garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain.Act_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain.Act_TrainList_MembersInjector;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single_MembersInjector;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff_MembersInjector;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge.Act_WalletCharge;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge.Act_WalletCharge_MembersInjector;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff_MembersInjector;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet_MembersInjector;
import garvidor.company.agaahimaali.Send_voice.Act_RecordVoiceAnswer;
import garvidor.company.agaahimaali.Send_voice.Act_RecordVoiceAnswer_MembersInjector;

/**
 * Implements ApplicationComponent. Every public inject method fills one screen, fragment or dialog
 * with the single shared RetrofitApiInterface taken from providesRetrofitApiInterfaceProvider. This
 * class holds no other state.
 */
@SuppressWarnings("ALL")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assigned once in initialize and read by every private inject helper. Because it is wrapped in
   * DoubleCheck, the first get() runs the module factory and later calls return that same object.
   * So a Splash and an Act_Main injected by one component receive one shared RetrofitApiInterface.
   * Each component has its own cache, so two build() calls give two separate instances.
   */
  private Provider<RetrofitApiInterface> providesRetrofitApiInterfaceProvider;

  /**
   * Kept only so it can be handed to the module factory in initialize; no helper in this class
   * calls get() on it directly. Its get() asks the NetComponent for a Retrofit on every call and
   * does not cache the result itself.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only from Builder.build(). By then build() has already ensured a
   * non-null NetComponent and filled in a default ApplicationModule.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam, NetComponent netComponentParam) {

    // Runs inside the constructor, so both provider fields are assigned before any inject method
    // can be called. Every helper dereferences providesRetrofitApiInterfaceProvider without a null
    // check.
    initialize(applicationModuleParam, netComponentParam);
  }

  /**
   * The only way to obtain a Builder, because its constructor is private. A typical chain is
   * builder().netComponent(nc).build(), with applicationModule(...) optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. retrofitProvider must be assigned first because the next statement passes
   * it into the factory; swapping the two statements would hand the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam, final NetComponent netComponentParam) {
    // Wraps the NetComponent instead of calling retrofit() now, so no Retrofit is requested while
    // the component is being built. A lookup happens only when something downstream calls get() on
    // this provider.
    this.retrofitProvider = new NetComponentRetrofitProvider(netComponentParam);
    // DoubleCheck memoizes the factory behind a lock, so even two threads injecting at once share
    // one produced object. Nothing is created at this point; the first helper that calls get()
    // triggers the factory.
    this.providesRetrofitApiInterfaceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRetrofitApiInterfaceFactory.create(
                applicationModuleParam, retrofitProvider));
  }

  /**
   * Like every public inject_ method below, this only forwards to the private helper for its
   * parameter's type. The declared parameter type, not the method name, decides which helper and
   * MembersInjector run.
   */
  @Override
  public void inject_check_active(Splash splash) {
    injectSplash(splash);
  }

  /**
   * Uses the same helper as inject_list_file(Act_Course) further down, so either entry point
   * leaves an Act_Course in the same state.
   */
  @Override
  public void inject_course_single(Act_Course act_course_single) {
    injectAct_Course(act_course_single);
  }

  @Override
  public void inject_ticket_search(Act_Search_Tiket act_search_tiket) {
    injectAct_Search_Tiket(act_search_tiket);
  }

  @Override
  public void inject_creat_questin(Act_Send_Question act_send_question) {
    injectAct_Send_Question(act_send_question);
  }

  @Override
  public void inject_free_course(Act_FreeCourse act_freeCourse) {
    injectAct_FreeCourse(act_freeCourse);
  }

  @Override
  public void inject_rerouting(Act_Rerouting act_rerouting) {
    injectAct_Rerouting(act_rerouting);
  }

  @Override
  public void inject_more_freeCourse(Act_MoreFreeCourse act_moreFreeCourse) {
    injectAct_MoreFreeCourse(act_moreFreeCourse);
  }

  @Override
  public void inject_all_files(Act_AllFiles act_allFiles) {
    injectAct_AllFiles(act_allFiles);
  }

  @Override
  public void inject_first_page(Act_Main act_main) {
    injectAct_Main(act_main);
  }

  @Override
  public void inject_register(Act_Register act_register) {
    injectAct_Register(act_register);
  }

  @Override
  public void inject_activation(Act_Activation act_activation) {
    injectAct_Activation(act_activation);
  }

  /**
   * The parameter type Act_Train_Single selects injectAct_Train_Single; the method name plays no
   * part in the routing.
   */
  @Override
  public void inject_course_list(Act_Train_Single act_train_single) {
    injectAct_Train_Single(act_train_single);
  }

  @Override
  public void inject_TrainList(Act_TrainList act_trainList) {
    injectAct_TrainList(act_trainList);
  }

  @Override
  public void inject_all_train(Act_all_TrainList act_all_trainList) {
    injectAct_all_TrainList(act_all_trainList);
  }

  @Override
  public void inject_my_earns(Act_Earns_Money act_earns_money) {
    injectAct_Earns_Money(act_earns_money);
  }

  @Override
  public void inject_introduce_list(Act_Introduce_List act_introduce_list) {
    injectAct_Introduce_List(act_introduce_list);
  }

  /**
   * The first dialog target in the list; it goes through exactly the same cached provider as the
   * activity targets around it.
   */
  @Override
  public void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone) {
    injectDialog_SendPhone(dialog_sendPhone);
  }

  @Override
  public void inject_walletcharge(Act_WalletCharge act_walletCharge) {
    injectAct_WalletCharge(act_walletCharge);
  }

  /**
   * First of two inject_payment overloads. Java picks between them at compile time from the
   * argument's static type, so a Dialog_Codeoff lands here and an ActivityPayment_codeoff lands in
   * the next one.
   */
  @Override
  public void inject_payment(Dialog_Codeoff dialog_codeoff) {
    injectDialog_Codeoff(dialog_codeoff);
  }

  /**
   * Overload for ActivityPayment_codeoff. A bare null argument is ambiguous between the two
   * overloads and does not compile, so callers must pass a value typed as one of the two classes.
   */
  @Override
  public void inject_payment(ActivityPayment_codeoff activityPayment_codeoff) {
    injectActivityPayment_codeoff(activityPayment_codeoff);
  }

  @Override
  public void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet) {
    injectDialog_Codeoffe_wallet(dialog_codeoffe_wallet);
  }

  @Override
  public void inject_Message(Act_Message act_message) {
    injectAct_Message(act_message);
  }

  @Override
  public void inject_message_single(Act_Message_Single act_message_single) {
    injectAct_Message_Single(act_message_single);
  }

  @Override
  public void inject_moreInfo_paydetail(Act_RequestPayDetails act_requestPayDetails) {
    injectAct_RequestPayDetails(act_requestPayDetails);
  }

  @Override
  public void inject_last_pay(Act_LastPayDetails act_lastPayDetails) {
    injectAct_LastPayDetails(act_lastPayDetails);
  }

  @Override
  public void inject_TiketList(Act_AllTicket act_tiketList) {
    injectAct_AllTicket(act_tiketList);
  }

  @Override
  public void inject_subset_list(Act_SubSet act_subSet) {
    injectAct_SubSet(act_subSet);
  }

  @Override
  public void inject_Teacher_List(Act_Teacher act_teacher_list) {
    injectAct_Teacher(act_teacher_list);
  }

  /**
   * Takes an Act_Send_Tiket and routes to injectAct_Send_Tiket; the parameter type alone fixes the
   * target.
   */
  @Override
  public void inject_creat_message(Act_Send_Tiket act_creat_tiket) {
    injectAct_Send_Tiket(act_creat_tiket);
  }

  /**
   * One of an overload pair with inject_comment_discuss(Act_Discuss) below. Both share a name, but
   * the argument's static type selects a different helper and MembersInjector.
   */
  @Override
  public void inject_comment_discuss(Frg_Comment_Discuss frg_comment_discuss) {
    injectFrg_Comment_Discuss(frg_comment_discuss);
  }

  @Override
  public void inject_comment_discuss(Act_Discuss act_discuss) {
    injectAct_Discuss(act_discuss);
  }

  /**
   * A separate method from inject_question_single further down, since Java names are
   * case-sensitive. The two take different types: Act_Reapitive_Tiket here, Act_Single_Question
   * there.
   */
  @Override
  public void inject_Question_single(Act_Reapitive_Tiket act_reapitive_tiket) {
    injectAct_Reapitive_Tiket(act_reapitive_tiket);
  }

  @Override
  public void inject_desc_file(Frg_Description frg_description) {
    injectFrg_Description(frg_description);
  }

  /**
   * A second route to injectAct_Course besides inject_course_single. The overload below, taking
   * Act_Course_Single_Voice, shares this name but uses its own helper.
   */
  @Override
  public void inject_list_file(Act_Course act_course) {
    injectAct_Course(act_course);
  }

  @Override
  public void inject_list_file(Act_Course_Single_Voice act_course_single_voice) {
    injectAct_Course_Single_Voice(act_course_single_voice);
  }

  @Override
  public void inject_ticket_single(Act_Single_Tiket act_single_tiket) {
    injectAct_Single_Tiket(act_single_tiket);
  }

  @Override
  public void inject_question_single(Act_Single_Question act_single_question) {
    injectAct_Single_Question(act_single_question);
  }

  @Override
  public void inject_list_tiket(Act_Deatil_Tiket act_deatil_tiket) {
    injectAct_Deatil_Tiket(act_deatil_tiket);
  }

  @Override
  public void inject_list_allTicket(Act_All_Tickets_Supporter act_all_tickets_supporter) {
    injectAct_All_Tickets_Supporter(act_all_tickets_supporter);
  }

  @Override
  public void inject_profile_show(Act_Profile act_profile) {
    injectAct_Profile(act_profile);
  }

  @Override
  public void inject_dialog_add_file(Dialog_Upload_Tiket dialog_upload_tiket) {
    injectDialog_Upload_Tiket(dialog_upload_tiket);
  }

  @Override
  public void inject_Way_EarnsMoney(Act_WayEarnsMoney act_wayEarnsMoney) {
    injectAct_WayEarnsMoney(act_wayEarnsMoney);
  }

  @Override
  public void inject_buyable_discuss(Act_Buy_AbleDiscuss act_buy_ableDiscuss) {
    injectAct_Buy_AbleDiscuss(act_buy_ableDiscuss);
  }

  @Override
  public void inject_dialog_request(Dialog_Request_Gift dialog_request_gift) {
    injectDialog_Request_Gift(dialog_request_gift);
  }

  @Override
  public void inject_dialog_payDetail(Dialog_RequestPayDetail dialog_requestPayDetail) {
    injectDialog_RequestPayDetail(dialog_requestPayDetail);
  }

  @Override
  public void inject_question_list(Act_Question_List act_question_list) {
    injectAct_Question_List(act_question_list);
  }

  @Override
  public void inject_Singlequestion_list(Act_Single_Question_List act_single_question_list) {
    injectAct_Single_Question_List(act_single_question_list);
  }

  @Override
  public void inject_dialog_answer(Dialog_Answer_Question dialog_answer_question) {
    injectDialog_Answer_Question(dialog_answer_question);
  }

  /**
   * The only entry point for Act_RecordVoiceAnswer, the one target imported from the Send_voice
   * package rather than from Project.
   */
  @Override
  public void inject_send_voice(Act_RecordVoiceAnswer act_recordVoiceAnswer) {
    injectAct_RecordVoiceAnswer(act_recordVoiceAnswer);
  }

  @Override
  public void inject_edit_question(Dialog_Edit_Question dialog_edit_question) {
    injectDialog_Edit_Question(dialog_edit_question);
  }

  /**
   * Every helper follows this shape: fetch from the cached provider, hand the result to the
   * target's MembersInjector, then return the same instance. The public inject_ methods ignore the
   * returned reference, so each helper's only effect is the MembersInjector call.
   */
  private Splash injectSplash(Splash instance) {
    // get() runs on every injection rather than once in initialize, which keeps creation deferred
    // until the first target needs the interface. After that first call, DoubleCheck returns the
    // cached object.
    Splash_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Reached from both inject_course_single and inject_list_file(Act_Course). An Act_Course
   * injected twice therefore receives the same RetrofitApiInterface both times.
   */
  private Act_Course injectAct_Course(Act_Course instance) {
    Act_Course_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * The MembersInjector method name varies by target: injectRetrofitInterface here,
   * injectRetrofitApiInterface in injectAct_Course. Each helper must call the name that its own
   * target's MembersInjector declares.
   */
  private Act_Search_Tiket injectAct_Search_Tiket(Act_Search_Tiket instance) {
    Act_Search_Tiket_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Send_Question injectAct_Send_Question(Act_Send_Question instance) {
    Act_Send_Question_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_FreeCourse injectAct_FreeCourse(Act_FreeCourse instance) {
    Act_FreeCourse_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Rerouting injectAct_Rerouting(Act_Rerouting instance) {
    Act_Rerouting_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_MoreFreeCourse injectAct_MoreFreeCourse(Act_MoreFreeCourse instance) {
    Act_MoreFreeCourse_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_AllFiles injectAct_AllFiles(Act_AllFiles instance) {
    Act_AllFiles_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Example: inject_first_page(actMain) calls this helper, which calls
   * providesRetrofitApiInterfaceProvider.get(). On the component's first get(), that runs the
   * module factory built over retrofitProvider; Act_Main_MembersInjector then receives the result.
   */
  private Act_Main injectAct_Main(Act_Main instance) {
    Act_Main_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Register injectAct_Register(Act_Register instance) {
    Act_Register_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Activation injectAct_Activation(Act_Activation instance) {
    Act_Activation_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Train_Single injectAct_Train_Single(Act_Train_Single instance) {
    Act_Train_Single_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_TrainList injectAct_TrainList(Act_TrainList instance) {
    Act_TrainList_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_all_TrainList injectAct_all_TrainList(Act_all_TrainList instance) {
    Act_all_TrainList_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Earns_Money injectAct_Earns_Money(Act_Earns_Money instance) {
    Act_Earns_Money_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Act_Introduce_List here and Dialog_SendPhone just below come from the same package, yet each
   * has its own MembersInjector and receives the same cached instance.
   */
  private Act_Introduce_List injectAct_Introduce_List(Act_Introduce_List instance) {
    Act_Introduce_List_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_SendPhone injectDialog_SendPhone(Dialog_SendPhone instance) {
    Dialog_SendPhone_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_WalletCharge injectAct_WalletCharge(Act_WalletCharge instance) {
    Act_WalletCharge_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Serves the dialog side of the inject_payment overload pair. ActivityPayment_codeoff has its
   * own helper just below with its own MembersInjector.
   */
  private Dialog_Codeoff injectDialog_Codeoff(Dialog_Codeoff instance) {
    Dialog_Codeoff_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private ActivityPayment_codeoff injectActivityPayment_codeoff(ActivityPayment_codeoff instance) {
    ActivityPayment_codeoff_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_Codeoffe_wallet injectDialog_Codeoffe_wallet(Dialog_Codeoffe_wallet instance) {
    Dialog_Codeoffe_wallet_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Message injectAct_Message(Act_Message instance) {
    Act_Message_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Message_Single injectAct_Message_Single(Act_Message_Single instance) {
    Act_Message_Single_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Act_RequestPayDetails and Act_LastPayDetails read the same cached provider as every other
   * target, so both get one shared interface object.
   */
  private Act_RequestPayDetails injectAct_RequestPayDetails(Act_RequestPayDetails instance) {
    Act_RequestPayDetails_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_LastPayDetails injectAct_LastPayDetails(Act_LastPayDetails instance) {
    Act_LastPayDetails_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_AllTicket injectAct_AllTicket(Act_AllTicket instance) {
    Act_AllTicket_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_SubSet injectAct_SubSet(Act_SubSet instance) {
    Act_SubSet_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Teacher injectAct_Teacher(Act_Teacher instance) {
    Act_Teacher_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Send_Tiket injectAct_Send_Tiket(Act_Send_Tiket instance) {
    Act_Send_Tiket_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Serves the fragment side of the inject_comment_discuss pair; Act_Discuss is handled by the
   * next helper.
   */
  private Frg_Comment_Discuss injectFrg_Comment_Discuss(Frg_Comment_Discuss instance) {
    Frg_Comment_Discuss_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Discuss injectAct_Discuss(Act_Discuss instance) {
    Act_Discuss_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Reapitive_Tiket injectAct_Reapitive_Tiket(Act_Reapitive_Tiket instance) {
    Act_Reapitive_Tiket_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Frg_Description injectFrg_Description(Frg_Description instance) {
    Frg_Description_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Course_Single_Voice injectAct_Course_Single_Voice(Act_Course_Single_Voice instance) {
    Act_Course_Single_Voice_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Uses injectRetrofitInterface, whereas the neighbouring ticket helpers call
   * injectRetrofitApiInterface; keep each name matched to its own MembersInjector.
   */
  private Act_Single_Tiket injectAct_Single_Tiket(Act_Single_Tiket instance) {
    Act_Single_Tiket_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Single_Question injectAct_Single_Question(Act_Single_Question instance) {
    Act_Single_Question_MembersInjector.injectRetrofitInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Deatil_Tiket injectAct_Deatil_Tiket(Act_Deatil_Tiket instance) {
    Act_Deatil_Tiket_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Reached only through inject_list_allTicket. It follows the same get-then-inject pattern as the
   * other ticket helpers.
   */
  private Act_All_Tickets_Supporter injectAct_All_Tickets_Supporter(Act_All_Tickets_Supporter instance) {
    Act_All_Tickets_Supporter_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Profile injectAct_Profile(Act_Profile instance) {
    Act_Profile_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_Upload_Tiket injectDialog_Upload_Tiket(Dialog_Upload_Tiket instance) {
    Dialog_Upload_Tiket_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_WayEarnsMoney injectAct_WayEarnsMoney(Act_WayEarnsMoney instance) {
    Act_WayEarnsMoney_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Buy_AbleDiscuss injectAct_Buy_AbleDiscuss(Act_Buy_AbleDiscuss instance) {
    Act_Buy_AbleDiscuss_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_Request_Gift injectDialog_Request_Gift(Dialog_Request_Gift instance) {
    Dialog_Request_Gift_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_RequestPayDetail injectDialog_RequestPayDetail(Dialog_RequestPayDetail instance) {
    Dialog_RequestPayDetail_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Question_List injectAct_Question_List(Act_Question_List instance) {
    Act_Question_List_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_Single_Question_List injectAct_Single_Question_List(Act_Single_Question_List instance) {
    Act_Single_Question_List_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_Answer_Question injectDialog_Answer_Question(Dialog_Answer_Question instance) {
    Dialog_Answer_Question_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Act_RecordVoiceAnswer injectAct_RecordVoiceAnswer(Act_RecordVoiceAnswer instance) {
    Act_RecordVoiceAnswer_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  private Dialog_Edit_Question injectDialog_Edit_Question(Dialog_Edit_Question instance) {
    Dialog_Edit_Question_MembersInjector.injectRetrofitApiInterface(instance, providesRetrofitApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Builds from the inputs in its fields at call time. Each build() constructs a fresh component,
   * so two builds from one builder share the inputs but not the cached RetrofitApiInterface.
   */
  public static final class Builder {
    /**
     * Optional; it stays null until set, and build() then substitutes a new ApplicationModule().
     */
    private ApplicationModule applicationModule;

    /**
     * Required; build() rejects a builder on which this was never set.
     */
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull. Passing
     * null is therefore not the same as leaving the field unset and getting the default. Setting
     * it twice keeps the last value.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null in the same way as applicationModule, but there is no default for this input.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Example: builder().build() with no setter calls gets a default ApplicationModule, then fails
     * at checkBuilderRequirement because netComponent is null. builder().netComponent(nc).build()
     * succeeds and returns a new component.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        // Needs ApplicationModule to have a no-argument constructor. The created module is stored
        // in the builder field, so a later build() on the same builder reuses it.
        this.applicationModule = new ApplicationModule();
      }
      // Throws IllegalStateException naming NetComponent when netComponent was never supplied. It
      // runs after the module default is filled in, so an unset module never causes a failure
      // here.
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerApplicationComponent(applicationModule, netComponent);
    }
  }

  // Supplies the Retrofit instance exposed by the NetComponent dependency.
  private static class NetComponentRetrofitProvider implements Provider<Retrofit> {
    /**
     * The dependency component; it is set once in the constructor and read on every get().
     */
    private final NetComponent netComponent;

    /**
     * Stores the reference as given; Builder.build() has already ensured it is non-null.
     */
    NetComponentRetrofitProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Called whenever the module factory needs a Retrofit. It asks netComponent afresh each time,
     * leaving any caching to the DoubleCheck above.
     */
    @Override
    public Retrofit get() {
      // If netComponent.retrofit() returns null, this throws NullPointerException with the message
      // shown. The failure surfaces during injection rather than at build(), because nothing calls
      // this until the first provider get().
      return Preconditions.checkNotNull(netComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
