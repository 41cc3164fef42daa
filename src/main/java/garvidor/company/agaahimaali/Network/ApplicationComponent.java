/*
 * Declares the injector that fills the @Inject members of the app's screens, fragments and dialogs
 * with network objects. Its bindings come from two places: ApplicationModule, which turns the
 * Retrofit instance into a RetrofitApiInterface, and NetComponent, whose exposed Retrofit,
 * RequestManager and SharedPreferences are the only parent objects it can see. A NetComponent must
 * therefore be built first and handed to this component's builder. Each target calls its own
 * inject method, and its @Inject fields stay null until that call returns, so the call has to come
 * before any of them is read.
 */
package garvidor.company.agaahimaali.Network;

import dagger.Component;

import garvidor.company.agaahimaali.Project.AllFiles.Act_AllFiles;
import garvidor.company.agaahimaali.Project.All_Tickets.Act_All_Tickets_Supporter;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Discuss;
import garvidor.company.agaahimaali.Project.Course.Fragment.CommentDiscuss.Frg_Comment_Discuss;
import garvidor.company.agaahimaali.Project.Course.Fragment.Description.Frg_Description;
import garvidor.company.agaahimaali.Project.Dialog_answer.Dialog_Answer_Question;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Earns_Money.Act_Earns_Money;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Last_Pay_Details.Act_LastPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Request_Pay_Details.Act_RequestPayDetails;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.SubSet.Act_SubSet;
import garvidor.company.agaahimaali.Project.Earns_Money.Activity.Way_Earns.Act_WayEarnsMoney;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Dialog_Request_Gift;
import garvidor.company.agaahimaali.Project.Earns_Money.Dialog.Request_Pay.Dialog_RequestPayDetail;
import garvidor.company.agaahimaali.Project.FreeCourse.Activity.Act_FreeCourse;
import garvidor.company.agaahimaali.Project.Introduce.Activity.Act_Introduce_List;
import garvidor.company.agaahimaali.Project.Introduce.Dialog.Dialog_SendPhone;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Activation.Act_Activation;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Register.Act_Register;
import garvidor.company.agaahimaali.Project.Main.Activity.Act_Main;
import garvidor.company.agaahimaali.Project.Message.Activity.Message.Act_Message;
import garvidor.company.agaahimaali.Project.Message.Activity.MessageSingle.Act_Message_Single;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Act_MoreFreeCourse;
import garvidor.company.agaahimaali.Project.Profile.Show.Act_Profile;
import garvidor.company.agaahimaali.Project.Question.Act_Question_List;
import garvidor.company.agaahimaali.Project.Rerouting.Act_Rerouting;
import garvidor.company.agaahimaali.Project.Single_Question.Activity.Act_Single_Question_List;
import garvidor.company.agaahimaali.Project.Single_Question.Dialog.Dialog_Edit_Question;
import garvidor.company.agaahimaali.Project.Splash.Splash;
import garvidor.company.agaahimaali.Project.Teacher.BuyAbleDiscuss.Act_Buy_AbleDiscuss;
import garvidor.company.agaahimaali.Project.Teacher.Send_Question.Act_Send_Question;
import garvidor.company.agaahimaali.Project.Teacher.Single_Question.Act_Single_Question;
import garvidor.company.agaahimaali.Project.Teacher.TeacherList.Act_Teacher;
import garvidor.company.agaahimaali.Project.Tiket.Activity.AllTiket.Act_AllTicket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Detail.Act_Deatil_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Repeat_Tiket.Act_Reapitive_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Search.Act_Search_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Activity.Single.Act_Single_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Upload_Tiket;
import garvidor.company.agaahimaali.Project.Training.Activity.All_Train.Act_all_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.FreeTrain.Act_TrainList;
import garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle.Act_Train_Single;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.payment_codeoff.ActivityPayment_codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Activity.wallet_charge.Act_WalletCharge;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoff;
import garvidor.company.agaahimaali.Project.Wallet_Payment.Dialog.Dialog_Codeoffe_wallet;
import garvidor.company.agaahimaali.Send_voice.Act_RecordVoiceAnswer;

/**
 * Has no scope annotation, so the unscoped RetrofitApiInterface binding is rebuilt with
 * retrofit.create on every injection, while the Retrofit, RequestManager and SharedPreferences
 * objects are the single instances held by NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // Members-injection method: Dagger works from the declared parameter type, so the method name
    // carries no meaning and only the argument's class decides which fields are filled.
    void inject_check_active(Splash splash);

    void inject_activation(Act_Activation act_Activation);

    void inject_register(Act_Register act_register);

    void inject_first_page(Act_Main act_main);

    // inject_list_file is overloaded, and Java picks the overload from the static type of the
    // argument, so an Act_Course reference reaches this one and an Act_Course_Single_Voice
    // reference reaches the next.
    void inject_list_file(Act_Course act_course);

    void inject_list_file(Act_Course_Single_Voice act_course_single_voice);

    void inject_desc_file(Frg_Description frg_description);

    // Same name as the Act_Discuss method below; the fragment and the activity each get their own
    // injection, chosen by argument type.
    void inject_comment_discuss(Frg_Comment_Discuss frg_comment_discuss);

    void inject_comment_discuss(Act_Discuss act_discuss);

    void inject_all_files(Act_AllFiles act_allFiles);

    void inject_more_freeCourse(Act_MoreFreeCourse act_MoreFreeCourse);

    // inject_Question_single and inject_question_single differ only in letter case and take
    // different classes, so Java treats them as separate methods and the caller must match the
    // parameter type.
    void inject_Question_single(Act_Reapitive_Tiket act_reapitive_tiket);

    void inject_Singlequestion_list(Act_Single_Question_List act_single_question_list);

    void inject_dialog_add_file(Dialog_Upload_Tiket upload_tiket);

    void inject_free_course(Act_FreeCourse act_FreeCourse);

    void inject_TiketList(Act_AllTicket act_allTicket);

    void inject_list_tiket(Act_Deatil_Tiket act_deatil_tiket);

    void inject_ticket_single(Act_Single_Tiket singleTiket);

    void inject_creat_message(Act_Send_Tiket sendTiket);

    void inject_dialog_answer(Dialog_Answer_Question dialog_answer_question);

    void inject_Teacher_List(Act_Teacher teacher);

    void inject_question_single(Act_Single_Question single_question);

    void inject_buyable_discuss(Act_Buy_AbleDiscuss buyable_discuss);

    void inject_creat_questin(Act_Send_Question act_send_question);

    // Takes the same Act_Course type as inject_list_file, so both methods perform the same
    // injection; calling both assigns the fields twice, the second time with a fresh
    // RetrofitApiInterface.
    void inject_course_single(Act_Course act_course);

    void inject_question_list(Act_Question_List act_question_list);

    void inject_edit_question(Dialog_Edit_Question edit_question);

    void inject_list_allTicket(Act_All_Tickets_Supporter act_allTickets_supporter);

    void inject_TrainList(Act_TrainList act_trainList);

    void inject_all_train(Act_all_TrainList act_allTrainList);

    void inject_course_list(Act_Train_Single act_trainSingle);

    void inject_introduce_list(Act_Introduce_List act_Introduce_list);

    void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone);

    void inject_walletcharge(Act_WalletCharge act_walletCharge);

    // inject_payment serves both Dialog_Codeoff and ActivityPayment_codeoff; the compile-time
    // argument type selects which.
    void inject_payment(Dialog_Codeoff dialog_codeoff);

    void inject_payment(ActivityPayment_codeoff activityPayment_codeoff);

    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet);

    void inject_my_earns(Act_Earns_Money act_earns_money);

    void inject_dialog_request(Dialog_Request_Gift dialog_request_gift);

    void inject_moreInfo_paydetail(Act_RequestPayDetails act_requestPayDetails);

    void inject_last_pay(Act_LastPayDetails act_lastPayDetails);

    void inject_dialog_payDetail(Dialog_RequestPayDetail dialog_requestPayDetail);

    void inject_profile_show(Act_Profile act_Profile);

    void inject_subset_list(Act_SubSet act_subSet);

    void inject_ticket_search(Act_Search_Tiket act_search_Tiket);

    void inject_rerouting(Act_Rerouting act_rerouting);

    void inject_send_voice(Act_RecordVoiceAnswer act_recordVoiceAnswer);

    void inject_Message(Act_Message act_message);

    void inject_message_single(Act_Message_Single act_message_single);

    // Any new class with @Inject fields needs a method like these; without one the build still
    // succeeds but those fields stay null.
    void inject_Way_EarnsMoney(Act_WayEarnsMoney act_wayEarnsMoney);
}
