/*
 * Stores the app's user data and settings in two Android SharedPreferences files, through typed
 * get/set pairs keyed by string constants. The constructor opens both files and keeps one Editor
 * for each. Every setter puts its value on the matching editor and calls commit, which writes to
 * disk before returning. Getters read the file directly with a default for each key, so a key that
 * was never written reads back as that default. logoutUser clears only the user file, so the
 * values kept in the settings file outlive a logout.
 */
package garvidor.company.agaahimaali.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Log user to use by share preferences
 */

public class ClsSharedPreference {

	/**
	 * User file; everything written through editor lands here and is wiped by logoutUser.
	 */
	private SharedPreferences pref;
	/**
	 * Name of the user file; changing it opens a different file, leaving values already stored
	 * under the old name unreachable.
	 */
	private final static String PREFNAMELGIN = "userlog";
	/**
	 * Name of the settings file, which holds links, the API URL and flags that logoutUser does not
	 * touch.
	 */
	private final static String PRESETTING = "setting";
	public static final String KEY_USERFNAME = "userfname";
	public static final String KEY_USERLNAME = "userlname";
	/**
	 * Separate from KEY_USERFNAME: userfirstname writes here, but getName and getKeyUserflname
	 * read KEY_USERFNAME, so they do not see this value.
	 */
	public static final String KEY_USERFIRSTNAME = "userfirstname";
	public static final String KEY_USERLASTNAME = "userlastname";
	/**
	 * Distinct from PHONE: set_phone and get_phone use PHONE, while getKeyPhone reads this key.
	 */
	public static final String KEY_PHONE = "userphone";
	/**
	 * Set true by updateUser, userlastname and userfirstname; removed by logoutUser, after which
	 * isLoggedIn falls back to false.
	 */
	private final static String IS_LOGIN = "IsLoggedIn";
	private final static String EMAIL = "email";

	/**
	 * Kept for the object's lifetime and reused for every write to pref; pending puts reach disk
	 * only on the next commit.
	 */
	SharedPreferences.Editor editor;
	private SharedPreferences prefsetting;
	/**
	 * Same role as editor, but for prefsetting.
	 */
	SharedPreferences.Editor editorsetting;
	private final static String DOWNLOAD_LINK = "download_link";
	private final static String LINK_VOICE_COMMENT = "link_voice";

	private static final String KEY_TWITTER = "twitter";
	private static final String KEY_FACEBOOK = "facebook";
	private static final String KEY_TELEGRAM = "telegram";
	private static final String KEY_TELEGRAMCANAL = "telegramcanal";
	/**
	 * The stored key text must stay as it is; changing it orphans the value already saved under
	 * it.
	 */
	private static final String KEY_INSTAGRAM = "instegram";
	private static final String LIST_DISCUSS = "list_discuss";
	private static final String LIST_FILE = "list_file";
	private static final String KEY_PATHFILE = "profile_img";
	private static final String KEY_PHOTOPROFILE = "photo_profile";
	private static final String KEY_PROFILETEACHER = "profile_teacher";
	private static final String LIST_COURSE = "list_course";
	private static final String FAV_TRAIN = "fav_train";
	private static final String LIST_COMMENT = "list_comment";
	private final static String Reagent_text = "reagent_text";
	private final static String Reagent_code = "reagent_code";
	private final static String KEY_WALLET = "wallet";
	private final static String LINKEDIN = "linkedin";
	private final static String CODE_PHONE = "code_phone";
	private final static String SHORTCUT = "shortcut";
	private final static String API_URL = "api_url";
	private static final String KEY_ABOUT_US = "about_us";
	/**
	 * The three repeat flags are independent booleans; setting one does not clear the others, so
	 * callers must keep them consistent. On a fresh file get_repeat_all reads true and the other
	 * two read false.
	 */
	private final static String REPEAT_All = "repeat_all";
	private final static String REPEAT_ONE = "repeat_one";
	private final static String REPEAT_OFF = "repeat_off";

	private final static String QUESTION_STATUS = "question_status";
	private final static String	Limited_device="limited_device";
	private final static String AUTO_DOWNLOAD="auto_download";
	private final static String USSD="ussd";
	private final static String Reload_page="reload_page";
	private final static String	Is_Supporter="is_supporter";
	private final static String	ITEM_ANSWER="answer";
	private final static String	MESSAGE_COUNTANSWER="message_count_answer";
	public final static String NEW_RELEASE="new_release";
	private final static String GIFT="submit_gift";
	private final static String PAUSE_AUDIO="pause_audio";
	private final static String DESCRIPTION="desc";
	private final static String PHONE="phone";
	private final static String TEACHERTYPE="teacher_type";
	/**
	 * Public so other classes can address the same key; it lives in the user file and is cleared
	 * by logoutUser.
	 */
	public final static String UUID="uuid";
	public final static String CRASH_REPORT="crash_report";
	public final static String API_TOKEN="api_token";
	private static final String TELL = "tell";
	private static final String BUY = "buy";
	public static final String BUY_TRAIN = "buy_train";
	private static final String MAX_SIZE_UPLOAD = "max_size_upload";
	private static final String MESSAGE_COUNT = "message_count";
	private static final String DISCUSS_COUNT = "discuss_count";

	public static final String like_dislike_my = "like_dislike_my";
	public static final String like_dislike_all = "like_dislike_all";
	public static final String like_dislike_search = "like_dislike_search";
	private static final String RELOAD_MAIN = "reload_main";
	private static final String RELOAD_TICKET = "reload_ticket";
	private static final String UPDATE_TICKET_LIST = "update_ticket_list";
	public static final String ID_CLASS_CURRENT = "id_class_current";

	private static final String LINK_SITE = "link_site";
	private static final String AT_LEAST_WALLET_CHARGE = "atleast_floorcharge";

	private static final String PLAY_SPEED_FLOAT = "play_speed_float";
	private static final String Fav_File ="fav_file";

	/**
	 * Stored as a string; CustomEditText matches it against "Small", "Medium" and "Large".
	 */
	private static final String FONT_SIZE="font_size";



	/**
	 * Mode 0 is Context.MODE_PRIVATE. The editors are created once here, so each later setter only
	 * puts and commits.
	 */
	public ClsSharedPreference(Context context) {
		pref = context.getSharedPreferences(PREFNAMELGIN, 0);
		prefsetting = context.getSharedPreferences(PRESETTING, 0);
		editorsetting = prefsetting.edit();
		editor = pref.edit();
	}

	/**
	 * Kept in the settings file, so the URL survives logoutUser.
	 */
	public void setApiUrl(String apiUrl) {
		editorsetting.putString(API_URL, apiUrl);
		editorsetting.commit();
	}

	public String getApiUrl() {
		return prefsetting.getString(API_URL, "");
	}

	/**
	 * Returns 0 until set_max_size_upload has been called.
	 */
	public float get_max_size_upload() {
		return pref.getFloat(MAX_SIZE_UPLOAD, 0);
	}

	public void set_max_size_upload(float size) {
		editor.putFloat(MAX_SIZE_UPLOAD, size);
		editor.commit();
	}

	public void setgift_mine(boolean set) {
		editor.putBoolean(GIFT, set);
		editor.commit();
	}

	public boolean getgift_mine() {
		return pref.getBoolean(GIFT, false);
	}

	public void set_Pause_audio(boolean set) {
		editor.putBoolean(PAUSE_AUDIO, set);
		editor.commit();
	}

	public boolean get_Pause_audio() {
		return pref.getBoolean(PAUSE_AUDIO, false);
	}

	public void set_auto_download(boolean set) {
		editor.putBoolean(AUTO_DOWNLOAD, set);
		editor.commit();
	}

	public boolean get_auto_download() {
		return pref.getBoolean(AUTO_DOWNLOAD, false);
	}
	public void set_ussd_code(boolean set) {
		editor.putBoolean(USSD, set);
		editor.commit();
	}


	public boolean get_ussd_code() {
		return pref.getBoolean(USSD, false);
	}

	public void setquestion_status(boolean set) {
		editor.putBoolean(QUESTION_STATUS, set);
		editor.commit();
	}

	public boolean getquestion_status() {
		return pref.getBoolean(QUESTION_STATUS, false);
	}

	public void setReloadTicket(boolean set) {
		editor.putBoolean(RELOAD_TICKET, set);
		editor.commit();
	}

	public boolean getReloadTicket() {
		return pref.getBoolean(RELOAD_TICKET, false);
	}
	/**
	 * Returns null when unset, unlike the social links below, which default to ""; callers must
	 * check for null.
	 */
	public String get_link_site() {
		return prefsetting.getString(LINK_SITE, null);
	}

	public void set_link_site(String link) {
		editorsetting.putString(LINK_SITE, link);
		editorsetting.commit();
	}
	/**
	 * The amount is stored as a string, and null is returned when it is unset.
	 */
	public String getAtLeastWalletCharge() {
		return prefsetting.getString(AT_LEAST_WALLET_CHARGE, null);
	}

	public void setAtLeastWalletCharge(String link) {
		editorsetting.putString(AT_LEAST_WALLET_CHARGE, link);
		editorsetting.commit();
	}

	public String get_linkedin() {
		return prefsetting.getString(LINKEDIN, null);
	}

	public void set_linkedin(String link) {
		editorsetting.putString(LINKEDIN, link);
		editorsetting.commit();
	}
	public void setReloadMain(boolean set) {
		editor.putBoolean(RELOAD_MAIN, set);
		editor.commit();
	}

	public boolean getReloadMain() {
		return pref.getBoolean(RELOAD_MAIN, false);
	}
	/**
	 * Long key for getTimerCode and submitTimerCode, stored in the user file; it reads 0 when
	 * absent.
	 */
	private final static String	MESSAGE_COUNT_code="timer_code";

	public long getTimerCode () {
		return pref.getLong(MESSAGE_COUNT_code, 0);
	}

	public void submitTimerCode(long i) {
		editor.putLong(MESSAGE_COUNT_code, i);
		editor.commit();
	}
	/**
	 * Returns "" when unset, which matches none of CustomEditText's cases and leaves the text size
	 * unchanged.
	 */
	public String get_font_size() {
		return pref.getString(FONT_SIZE, "");
	}
	public void set_font_size(String value) {
		editor.putString(FONT_SIZE, value);
		editor.commit();
	}

	/**
	 * Kept in the settings file, so the choice survives logout.
	 */
	public void setCheckCrashReport(boolean set) {
		editorsetting.putBoolean(CRASH_REPORT, set);
		editorsetting.commit();
	}
	public boolean getCheckCrashReport() {
		return prefsetting.getBoolean(CRASH_REPORT, false);
	}
	public void setIdClassCurrent(String id_class) {
		editor.putString(ID_CLASS_CURRENT, id_class);
		editor.commit();
	}

	/**
	 * Returns null when no class id has been stored.
	 */
	public String getIdClassCurrent() {
		return pref.getString(ID_CLASS_CURRENT, null);
	}




	/**
	 * Stored in the user file, so logoutUser removes it and this then returns "".
	 */
	public String get_api_token() {
		return pref.getString(API_TOKEN, "");
	}

	public void set_api_token(String api_token) {
		editor.putString(API_TOKEN, api_token);
		editor.commit();
	}

	/**
	 * Also in the user file; after logoutUser this reads "".
	 */
	public String get_uuid() {
		return pref.getString(UUID, "");
	}

	public void set_uuid(String uuid) {
		editor.putString(UUID, uuid);
		editor.commit();
	}

	public String get_limited_device() {
		return pref.getString(Limited_device, "");
	}
	public void set_limited_device(String limited_device) {
		editor.putString(Limited_device, limited_device);
		editor.commit();
	}
	/**
	 * Defaults to 1f, normal speed, when nothing is stored.
	 */
	public float get_play_speed() {
		return pref.getFloat(PLAY_SPEED_FLOAT,1f);
	}

	public void set_play_speed(float speed) {
		editor.putFloat(PLAY_SPEED_FLOAT, speed);
		editor.commit();
	}
	public boolean get_repeat_off() {
		return pref.getBoolean(REPEAT_OFF, false);
	}

	public void set_repeat_off(boolean val) {
		editor.putBoolean(REPEAT_OFF, val);
		editor.commit();
	}

	public boolean get_repeat_one() {
		return pref.getBoolean(REPEAT_ONE, false);
	}

	public void set_repeat_one(boolean val) {
		editor.putBoolean(REPEAT_ONE, val);
		editor.commit();
	}
	public boolean get_repeat_all() {
		return pref.getBoolean(REPEAT_All, true);
	}

	public void set_repeat_all(boolean val) {
		editor.putBoolean(REPEAT_All, val);
		editor.commit();
	}
	/**
	 * Sets the login flag and both name parts in a single commit, so the three values are written
	 * together.
	 */
	public void updateUser(String userfname, String userlname) {

		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_USERFNAME, userfname);
		editor.putString(KEY_USERLNAME, userlname);
		editor.commit();
	}
	/**
	 * Also marks the user as logged in, even if no other profile data was stored.
	 */
	public void userlastname(String userlastname) {

		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_USERLASTNAME, userlastname);
		editor.commit();
	}
	public void userfirstname(String userfirstname) {

		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_USERFIRSTNAME, userfirstname);
		editor.commit();
	}
	/**
	 * Reads KEY_USERFNAME, the key written by updateUser, not the one written by userfirstname.
	 */
	public String getName() {
		return pref.getString(KEY_USERFNAME, "");
	}
	public String getFamily() {
		return pref.getString(KEY_USERLNAME, "");
	}

	public void setBuycourse(boolean bBuy) {
		editor.putBoolean(BUY, bBuy);
		editor.commit();
	}

	public boolean getBuycourse() {
		return pref.getBoolean(BUY, false);
	}

	public void setBuytrain(boolean bBuytrain) {
		editor.putBoolean(BUY_TRAIN, bBuytrain);
		editor.commit();
	}

	public boolean getBuytrain() {
		return pref.getBoolean(BUY_TRAIN, false);
	}

	/**
	 * The wallet is a string with default "0", so callers parsing it get zero for an unset value
	 * rather than an empty string.
	 */
	public String getwallet() {
		return pref.getString(KEY_WALLET, "0");
	}

	public void setWallet(String wallet) {
		editor.putString(KEY_WALLET, wallet);
		editor.commit();
	}

	public String getshare_app() {
		return pref.getString(Reagent_text, "");
	}

	public void setshare_app(String text) {
		editor.putString(Reagent_text, text);
		editor.commit();
	}

	public String getReagent_code() {
		return pref.getString(Reagent_code, "");
	}

	public void setReagent_code(String text) {
		editor.putString(Reagent_code, text);
		editor.commit();
	}

	public void SetPathFile(String pathfile) {
		editor.putString(KEY_PATHFILE, pathfile);
		editor.commit();
	}

	public String getPathFile() {
		return pref.getString(KEY_PATHFILE, "");
	}

	public void SetPhotProfile(String photo) {
		editor.putString(KEY_PHOTOPROFILE, photo);
		editor.commit();
	}

	public String getPhotoProfile() {
		return pref.getString(KEY_PHOTOPROFILE, "");
	}

	public void SetProfileTeacher(String photo) {
		editor.putString(KEY_PROFILETEACHER, photo);
		editor.commit();
	}

	public String getProfileTeacher() {
		return pref.getString(KEY_PROFILETEACHER, "");
	}

	public void set_phone(String phone) {
		editor.putString(PHONE, phone);
		editor.commit();
	}

	public String get_phone() {
		return pref.getString(PHONE, "");
	}
	/**
	 * getBoolean returns a primitive, so the boxed result is never null.
	 */
	public Boolean isLoggedIn() {
		return pref.getBoolean(IS_LOGIN, false);
	}
	public String get_about_us() {
		return prefsetting.getString(KEY_ABOUT_US, null);
	}

	public void set_about_us(String link) {
		editorsetting.putString(KEY_ABOUT_US, link);
		editorsetting.commit();
	}

	public String getTelegram() {
		return prefsetting.getString(KEY_TELEGRAM, "");
	}

	public void setTelegram(String link) {
		editorsetting.putString(KEY_TELEGRAM, link);
		editorsetting.commit();
	}
	public String getTelegramcanal() {
		return prefsetting.getString(KEY_TELEGRAMCANAL, "");
	}

	public void setTelegramcanal(String link) {
		editorsetting.putString(KEY_TELEGRAMCANAL, link);
		editorsetting.commit();
	}

	public String getInstagram() {
		return prefsetting.getString(KEY_INSTAGRAM, "");
	}

	public void setInstagram(String link) {
		editorsetting.putString(KEY_INSTAGRAM, link);
		editorsetting.commit();
	}

	public String getTwitter() {
		return prefsetting.getString(KEY_TWITTER, "");
	}

	public void setTwitter(String link) {
		editorsetting.putString(KEY_TWITTER, link);
		editorsetting.commit();
	}

	public String getFaceBook() {
		return prefsetting.getString(KEY_FACEBOOK, "");
	}

	public void setFaceBook(String link) {
		editorsetting.putString(KEY_FACEBOOK, link);
		editorsetting.commit();
	}

	public String getLinkVoiceComment() {
		return pref.getString(LINK_VOICE_COMMENT, null);
	}

	public void setLinkVoiceComment(String getLink) {
		editor.putString(LINK_VOICE_COMMENT, getLink);
		editor.commit();
	}

	/**
	 * Joins first and last name with a space. An unset key contributes the text "null": with
	 * nothing stored the result is "null null", and with only the first name "Ali" it is "Ali
	 * null".
	 */
	public String getKeyUserflname() {
		return pref.getString(KEY_USERFNAME, null) + " "
				+ pref.getString(KEY_USERLNAME, null);
	}

	public String getEmail() {
		return pref.getString(EMAIL, null);
	}

	public void setEmail(String email) {
		editor.putString(EMAIL, email);
		editor.commit();
	}

	public String getCodePhone() {
		return prefsetting.getString(CODE_PHONE, null);
	}

	public void submitCodePhone(String Code) {
		editorsetting.putString(CODE_PHONE, Code);
		editorsetting.commit();
	}

	public String getKeyPhone() {
		return pref.getString(KEY_PHONE, null);
	}

	/**
	 * Clears every key in the user file, including the login flag, token, uuid, wallet and counts;
	 * the settings file is untouched. Afterwards the getters return their defaults, for example
	 * getReload true, getMessageCount -1 and getwallet "0".
	 */
	public void logoutUser() {
		editor.clear();
		editor.commit();

	}

	public void setNewRelease(String i) {
		editorsetting.putString(NEW_RELEASE, i);
		editorsetting.commit();
	}
	public String getNewRelease() {
		return prefsetting.getString(NEW_RELEASE, null);
	}

	public void setfav_train(boolean bTrain) {
		editor.putBoolean(FAV_TRAIN, bTrain);
		editor.commit();
	}

	public boolean getfav_train() {
		return pref.getBoolean(FAV_TRAIN, false);
	}
	public void setMessageCount(int i) {
		editor.putInt(MESSAGE_COUNT, i);
		editor.commit();
	}

	/**
	 * A default of -1 lets callers tell "never stored" from a stored count of 0.
	 */
	public int getMessageCount() {
		return pref.getInt(MESSAGE_COUNT, -1);
	}

	public void setDiscussCount(int i) {
		editor.putInt(DISCUSS_COUNT, i);
		editor.commit();
	}

	public int getDiscussCount() {
		return pref.getInt(DISCUSS_COUNT, -1);
	}

	public void setMessageCountanswer(int i) {
		editor.putInt(MESSAGE_COUNTANSWER, i);
		editor.commit();
	}

	public int getMessageCountanswer() {
		return pref.getInt(MESSAGE_COUNTANSWER, -1);
	}
	public boolean get_like_dislike_my() {
		return pref.getBoolean(like_dislike_my, false);
	}

	public void Set_like_dislike_my(boolean b) {
		editor.putBoolean(like_dislike_my, b);
		editor.commit();
	}
	public boolean get_like_dislike_all() {
		return pref.getBoolean(like_dislike_all, false);
	}

	public void Set_like_dislike_all(boolean b) {
		editor.putBoolean(like_dislike_all, b);
		editor.commit();
	}
	public boolean get_like_dislike_search() {
		return pref.getBoolean(like_dislike_search, false);
	}

	public void Set_like_dislike_search(boolean b) {
		editor.putBoolean(like_dislike_search, b);
		editor.commit();
	}

	public void SetStatusDiscuss(boolean bStatus) {
		editor.putBoolean(LIST_DISCUSS, bStatus);
		editor.commit();
	}

	public boolean getStatusDiscuss() {
		return pref.getBoolean(LIST_DISCUSS, false);
	}

	public void set_tell(String i) {
		editor.putString(TELL, i);
		editor.commit();
	}
	public String get_tell() {
		return pref.getString(TELL, "");
	}
	public String get_download_link() {
		return prefsetting.getString(DOWNLOAD_LINK, null);
	}
	public void set_download_link(String link) {
		editorsetting.putString(DOWNLOAD_LINK, link);
		editorsetting.commit();
	}
	/**
	 * Defaults to true, so a page reload is requested until setReload(false) is stored.
	 */
	public boolean getReload() {
		return pref.getBoolean(Reload_page, true);
	}
	public void setReload(boolean bReload) {
		editor.putBoolean(Reload_page, bReload);
		editor.commit();
	}


	public void SetStatusDescription(boolean bStagetus) {
		editor.putBoolean(DESCRIPTION, bStagetus);
		editor.commit();
	}

	public boolean getStatusDescription() {
		return pref.getBoolean(DESCRIPTION, false);
	}

	public void SetStatusFile(boolean bStatus) {
		editor.putBoolean(LIST_FILE, bStatus);
		editor.commit();
	}

	public boolean getStatusFile() {
		return pref.getBoolean(LIST_FILE, false);
	}

	public void SetStatusComment(boolean bStatus) {
		editor.putBoolean(LIST_COMMENT, bStatus);
		editor.commit();
	}

	public boolean getStatusComment() {
		return pref.getBoolean(LIST_COMMENT, false);
	}

	public void SetStatusCourse(boolean bStatus) {
		editor.putBoolean(LIST_COURSE, bStatus);
		editor.commit();
	}
	public boolean getUpdateTicketList() {
		return pref.getBoolean(UPDATE_TICKET_LIST, false);
	}

	public void updateTicketList(boolean value) {
		editor.putBoolean(UPDATE_TICKET_LIST, value);
		editor.commit();
	}

	public boolean getStatusCourse() {
		return pref.getBoolean(LIST_COURSE, false);
	}

	public void SetStatusFavFile(boolean bStatus) {
		editor.putBoolean(Fav_File, bStatus);
		editor.commit();
	}

	public boolean getStatusFavFile() {
		return pref.getBoolean(Fav_File, false);
	}

	/**
	 * Stored as an int, not a boolean; getIs_Supporter returns -1 when unset.
	 */
	public void setIs_Supporter(int i) {
		editor.putInt(Is_Supporter, i);
		editor.commit();
	}

	public int getIs_Supporter() {
		return pref.getInt(Is_Supporter, -1);
	}

	public void setStatus_answer(boolean bStatus) {
		editor.putBoolean(ITEM_ANSWER, bStatus);
		editor.commit();
	}

	public boolean getStatus_answer() {
		return pref.getBoolean(ITEM_ANSWER, false);
	}

	/**
	 * Kept in the settings file, so the flag survives logoutUser.
	 */
	public boolean getCreateShortCut() {
		return prefsetting.getBoolean(SHORTCUT, false);
	}

	public void settCreateShortCut(boolean bShortCut) {
		editorsetting.putBoolean(SHORTCUT, bShortCut);
		editorsetting.commit();
	}

}
