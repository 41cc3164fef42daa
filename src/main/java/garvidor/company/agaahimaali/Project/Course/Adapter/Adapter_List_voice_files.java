/*
 * Drives a RecyclerView list of a course's voice files, where each row shows whether its file is
 * locked, waiting to download, downloading or ready to play. A tap either starts a download, plays
 * or pauses through PlayerService, stops a download, or deletes the local copy. setData must run
 * before the list is shown, because binding reads the list, the payment status and both course
 * models it stores. A row's state comes from the item's status number, the decrypted file link and
 * a size check of the file in Global.GET_DIRECTORY_FILE_voice, and that state is mirrored into
 * DbAdapter tables. Downloads go to DlResumService and playback to PlayerService through intents,
 * and the host context is cast to Act_Course_Single_Voice on the play and delete paths.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.ProviderPermission;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course_Single_Voice;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_Model;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.DlResumService;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Adapter_List_voice_files extends RecyclerView.Adapter<Adapter_List_voice_files.ItemViewHolder> {

    private List<Obj_Data> listinfo;
    private OnclickListener listener;
    private Context continst;
    private Activity act_inst;
    /**
     * When false, every row tap opens the dialog leading to Act_Login, and setStatusDownload draws
     * every row with the lock icon.
     */
    private boolean status_lg;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Last position bound, overwritten on every bind, so it follows scrolling rather than taps.
     */
    private int current_position;
    float total_time;
    /**
     * Request code sent with PERMISSIONS to requestPermissions, so the result arrives at the host
     * activity.
     */
    int PERMISSION_ALL = 1;
    /**
     * A value of 1 unlocks every row; otherwise only items whose price string is "0" are usable.
     */
    private int payment_status_buy = 0;
    private String uuid_course = "";
    private String id_current_play_file = "";
    private String id_current_download_file = "";
    /**
     * Index of the row whose item reported statusPlay 1 at its last bind, or -1 until such a row
     * is bound. play_file_whenservicerun reads it to tell a tap on that row from a tap on another
     * file. Nothing in this class clears it.
     */
    private int posfile = -1;
    private Obj_Model model_train;
    private Obj_Model model_course;
    int just_one = 0;
    private DbAdapter dbInst;
    ClsSharedPreference sharedPreference;
    /**
     * Checked by hasPermissions before a downloaded file is played, and requested all together
     * when any is missing.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK

    };

    /**
     * The context is cast to Activity here, so a plain Context fails with ClassCastException at
     * construction. The play, delete and permission paths further cast it to
     * Act_Course_Single_Voice.
     */
    public Adapter_List_voice_files(Context continst, boolean status_lg) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        this.act_inst = (Activity) continst;
        dbInst = new DbAdapter(continst);
        this.status_lg = status_lg;
    }

    /**
     * Payment is called only from the buy dialog's confirm button, so setListener must have run
     * before that button is tapped.
     */
    public interface OnclickListener {
        void Payment();
    }

    public void setListener(Adapter_List_voice_files.OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_player without attaching it to the parent, and the holder's constructor
        // then fills its fields through ButterKnife.
        View view = LayoutInflater.from(continst)
                .inflate(R.layout.item_player, parent, false);
        return new ItemViewHolder(view);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Stores the list and models that every bind reads. With auto download on, only the first item
     * is examined. If that item's file is missing or its length differs from getSize, and the item
     * is paid for or free, its status becomes 0, which makes onBindViewHolder start its download
     * through download_all. For example, size "2048000" with a 1024000-byte file on disk gives
     * status 0. An empty list skips the loop, and a non-numeric size throws NumberFormatException.
     */
    public void setData(List<Obj_Data> listinfo, int payment_status, String uuid_course, Obj_Model model_categ_mat, Obj_Model model_course) {
        this.listinfo = listinfo;
        this.payment_status_buy = payment_status;
        this.uuid_course = uuid_course;
        this.model_train = model_categ_mat;
        this.model_course = model_course;
        if (sharedPreference.get_auto_download()) {
            for (int i = 0; i < listinfo.size(); i++) {
                // Leaves the loop right after index 0.
                if (i > 0) {
                    break;
                } else {
                    if (i == 0) {
                        String link = "";
                        try {
                            // If decryption throws, the exception is printed, link stays empty and
                            // the size check below still runs.
                            link = decrypte_link(listinfo.get(i).getPath());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        File file2 = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(link));
                        if (!(file2.exists()) || !(file2.length() == Integer.valueOf(listinfo.get(i).getSize()))) {
                            if (this.payment_status_buy == 1 || listinfo.get(i).getPrice().equals("0")) {
                                listinfo.get(i).setStatus(0);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Empties the same list object that was passed to setData, and does not call
     * notifyDataSetChanged.
     */
    public void clear() {
        listinfo.clear();
    }


    public void get_media_time(float total_time) {
        this.total_time = total_time;
    }

    /**
     * Each bind may start the first row's download, then paints the row from its state and
     * attaches click handlers. The handlers capture this bind's position, so each one acts on
     * whichever item sits at that index when it is tapped.
     */
    @Override
    public void onBindViewHolder(Adapter_List_voice_files.ItemViewHolder holder, int position) {
        // download_all passes count 1, so insertFile skips notifyDataSetChanged while this bind is
        // still running. It does nothing unless item 0 has status 0.
        if (sharedPreference.get_auto_download() && position == 0) {
            download_all(holder, 0);
        }
        setCurrent_position(position);
        // Shows the 1-based number after a dot, so position 2 gives ".3".
        holder.tv_number.setText("." + (position + 1));
        setStatusDownload(position, holder);

        // Row taps and play taps both reach insertFile once the ProviderPermission environment
        // check passes. The play button first also zeroes the item's stored progress and the shown
        // progress.
        holder.rl_item.setOnClickListener(view -> {
            if (status_lg) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    insertFile(position, holder, 0);
                }
            } else {
                showdialog();
            }
        });


        holder.iv_play.setOnClickListener(view -> {
            if (status_lg) {
                listinfo.get(position).setProgress(0);
                holder.progress.setProgress(0);
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    insertFile(position, holder, 0);
                }
            } else {
                showdialog();
            }
        });


        // Stop touches the database only while DlResumService runs. It removes the download row,
        // sets the item to -1 and deletes the partial file named from that row's token. If this
        // item is the current download, it also stops the service and may restart it. When the
        // service is not running, the tap only restores the play button.
        holder.iv_stop.setOnClickListener(view -> {
            if (isMyServiceRunning(DlResumService.class)) {
                is_not_downloading(holder);
                dbInst.open();
                Obj_File obj_file = dbInst.SELECT_ITEM_DOWNLOAD(listinfo.get(position).getUuid());
                dbInst.DELETE_BYID_DOWNLOAD(listinfo.get(position).getUuid());
                dbInst.close();
                listinfo.get(position).setStatus(-1);
                if (obj_file.getToken() != null) {
                    File file2 = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(obj_file.getToken()));
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
                if (id_current_download_file != null && id_current_download_file.equals(listinfo.get(position).getUuid())) {
                    submitStopDowloadStatis(id_current_download_file);
                }
                // Shows the progress value still stored on the item, which this handler does not
                // reset.
                holder.progress.setProgress(listinfo.get(position).getProgress());
            } else {
                is_not_downloading(holder);
            }
        });


        holder.tv_delete.setOnClickListener(view -> {
            if (status_lg) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    showdialog_delete(holder, position, listinfo.get(position).getUuid());
                }
            } else {
                showdialog();
            }
        });

        // Runs after setStatusDownload, so its colours replace the title, number and time colours
        // set there, including the colorPrimary of a playing row.
        initCheckColor(holder, listinfo.size(), position);
    }

    /**
     * Colours only the last row red and every other row white, with time text in white06. For
     * example, with 5 items only position 4 is red.
     */
    private void initCheckColor(ItemViewHolder holder, int size, int position) {
        if (position == size - 1) {
            holder.tv_title.setTextColor(continst.getResources().getColor(R.color.red_ff4242));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.red_ff4242));
            holder.tv_time.setTextColor(continst.getResources().getColor(R.color.red_ff4242));

        } else {
            holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tv_time.setTextColor(continst.getResources().getColor(R.color.white06));

        }
    }

    /**
     * Stops DlResumService and marks the stopped file's download row -1, unless its id is empty.
     * It then clears id_current_download_file and starts the service again if it no longer reports
     * as running. The id is cleared before startDownload reads it, so the restart intent carries a
     * null idfile.
     */
    private void submitStopDowloadStatis(String id_current_download_file) {
        cancellService();
        if (!id_current_download_file.equals("")) {
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_current_download_file, -1);
            dbInst.close();
        }
        this.id_current_download_file = null;
        if (!isMyServiceRunning(DlResumService.class)) {
            startDownload();
        }
    }

    /**
     * Starts DlResumService only when both Global environment checks pass; otherwise nothing
     * happens.
     */
    private void startDownload() {
        if (Global.checkEnvoirmentHide()) {
            if (Global.checkEnvoirmentHide_encrypt()) {
                Intent intent = new Intent(continst, DlResumService.class);
                intent.putExtra("idfile", id_current_download_file);
                continst.startService(intent);
            }
        }
    }

    private void cancellService() {
        Intent intent = new Intent(continst, DlResumService.class);
        continst.stopService(intent);
    }

    /**
     * Turns an item's stored path into its file link. The string is Base64-decoded, decrypted with
     * AES in CBC mode with PKCS5 padding using the key and IV built here, then decoded as UTF-8.
     * Any crypto or encoding failure is thrown to the caller, and every caller in this class
     * catches it, prints it and carries on with an empty link.
     */
    public String decrypte_link(String encrypet) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] encryptedData = encrypet.getBytes();
        byte[] secretKey = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keyspec = new SecretKeySpec(secretKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
        // Flag 0 is Base64.DEFAULT, which tolerates line breaks in the input.
        byte[] original = cipher.doFinal(Base64.decode(encryptedData, 0));
        byte[] data = original;
        // cut as many bytes off the end as there are zero bytes in the data
        if (data.length > 0) {
            // For example, 20 decrypted bytes containing 3 zero bytes anywhere keep their first 17
            // bytes. With no zero bytes, the array is kept unchanged.
            int removed = 0;
            for (int i = data.length - 1; i >= 0; i--) {
                if (data[i] == 0) {
                    removed++;
                }
            }
            if (removed > 0) {
                byte[] data2 = new byte[data.length - removed];
                System.arraycopy(data, 0, data2, 0, data.length - removed);
                data = data2;
            }
        }

        return new String(data, "UTF-8");
    }

    /**
     * Throws NullPointerException if the list is measured before setData has stored one.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setId_current_play_file(String id_current_play) {
        this.id_current_play_file = id_current_play;
    }

    /**
     * The stop button compares this id with the item's uuid to decide whether it is stopping the
     * running download.
     */
    public void setId_current_download(String id_current_download) {
        this.id_current_download_file = id_current_download;
    }

    /**
     * Scans the running services reported by ActivityManager and matches them by fully qualified
     * class name. Binds and taps use it to choose between downloading and idle views and between
     * the two play paths.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sign-in prompt: confirm opens Act_Login and finishes the host activity, while cancel only
     * dismisses. Dialog_CustomeInst is shared with the other dialogs, so both buttons dismiss
     * whichever dialog the field holds when they are clicked.
     */
    private void showdialog() {


        Dialog_CustomeInst = new Dialog_Custom(continst,

                view -> {
                    Dialog_CustomeInst.dismiss();
                    Intent intent = new Intent(continst, Act_Login.class);
                    continst.startActivity(intent);
                    act_inst.finish();
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }


        });

        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Purchase prompt that insertFile shows for items priced "1". Confirm dismisses it and calls
     * listener.Payment.
     */
    private void showdialogBuy() {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog_CustomeInst.dismiss();
                listener.Payment();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * The link is decrypted when the dialog opens, and all deletion work waits for the confirm
     * button.
     */
    private void showdialog_delete(ItemViewHolder holder, int position, String uuid) {

        String link = "";
        try {
            link = decrypte_link(listinfo.get(position).getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        String finalLink = link;
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    // A file that is still playing is first stopped through PlayerService with the
                    // delete stop action, and the activity redraws its player view.
                    if (listinfo.get(position).getStatusPlay() == 1) {
                        Intent intent = new Intent(continst, PlayerService.class);
                        intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep_delete");
                        intent.putExtra("player_page", 1);
                        continst.startService(intent);
                        ((Act_Course_Single_Voice) continst).change_view();
                    }

                    File file = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(finalLink));
                    if (file.exists()) {
                        if (file.delete()) {
                            Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Removes this user's last-played course row if one exists, using the same
                    // check as insert_last_play. It then removes the favourite row and the file
                    // row for this item.
                    dbInst.open();
                    if (dbInst.getExistedCourse(sharedPreference.get_uuid(), uuid_course)) {
                        dbInst.DELETE_course_BY_ID(uuid_course);
                    }
                    dbInst.DELETE_BYID_DOWNLOAD_FavFile(listinfo.get(position).getUuid());
                    dbInst.DELETE_BYID_File(uuid);
                    dbInst.close();
                    // Status -1 plus the full refresh makes the next bind draw the row as not
                    // downloaded, since the file check now fails.
                    listinfo.get(position).setStatus(-1);
                    ((Act_Course_Single_Voice) continst).check_exist();
                    notifyDataSetChanged();
                }, view -> {
            Dialog_CustomeInst.dismiss();
        });

        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Used when PlayerService is not running. It records the last play, starts the service with
     * the start action and the file, course and train details, and stores the current course id.
     * It then tags only this row with 1 and asks the activity for the wave view.
     */
    private void play_file(int position, String link, ItemViewHolder holder) {
        insert_last_play(position, link);

        Intent intent = new Intent(continst, PlayerService.class);
        intent.setAction("garvidor.company.agaahimaali.component.action.startservicep");
        intent.putExtra("idfile", listinfo.get(position).getUuid());
        intent.putExtra("course_uuid", model_course.get_uuid());
        intent.putExtra("course_img", model_course.get_image_path());
        intent.putExtra("train_img", model_train.get_image_path());
        intent.putExtra("time_file", listinfo.get(position).getTime());
        intent.putExtra("size_file", listinfo.get(position).getSize());
        intent.putExtra("player_page", 1);
        sharedPreference.setIdClassCurrent(model_course.get_uuid());

        //Start the service
        continst.startService(intent);

        // Exactly one item ends with tag 1. For example, position 2 in a list of 4 gives tags
        // 0,0,1,0.
        for (int k = 0; k < listinfo.size(); k++) {
            if (position == k) {
                listinfo.get(k).setTag(1);
            } else {
                listinfo.get(k).setTag(0);
            }

        }
        ((Act_Course_Single_Voice) continst).get_wave(position, holder);

    }

    /**
     * Used when PlayerService already runs. A row whose item reports statusPlay 1 gets the pause
     * action and a play icon. The row recorded in posfile gets the same pause action but a pause
     * icon in colorPrimary. Any other row records the last play, gets the init action for its file
     * and becomes the only tagged row. The wave view is requested in every case.
     */
    private void play_file_whenservicerun(int position, String link, ItemViewHolder holder) {

        if (listinfo.get(position).getStatusPlay() == 1) {
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.pause");

            intent.putExtra("idfile", listinfo.get(position).getUuid());
            intent.putExtra("course_id", uuid_course);
            intent.putExtra("player_page", 1);
            continst.startService(intent);

            holder.iv_play.setImageResource(R.drawable.ic_play_white);
            holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
            listinfo.get(position).setTag(1);

        } else if (posfile == position) {
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.pause");
            intent.putExtra("idfile", listinfo.get(position).getUuid());
            intent.putExtra("course_id", uuid_course);
            intent.putExtra("player_page", 1);
            continst.startService(intent);

            holder.iv_play.setImageResource(R.drawable.ic_pause_white);
            holder.tv_title.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
            listinfo.get(position).setTag(1);
        } else {
            insert_last_play(position, link);
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.agaahimaali.component.action.init");
            intent.putExtra("idfile", listinfo.get(position).getUuid());
            intent.putExtra("course_id", uuid_course);
            intent.putExtra("player_page", 1);
            sharedPreference.setIdClassCurrent(model_course.get_uuid());

            //Start the service
            continst.startService(intent);

            for (int k = 0; k < listinfo.size(); k++) {
                if (position == k) {
                    listinfo.get(k).setTag(1);
                } else {
                    listinfo.get(k).setTag(0);
                }

            }
        }
        ((Act_Course_Single_Voice) continst).get_wave(position, holder);


    }

    /**
     * Keeps one last-played row per user and course. It updates that row with this item's uuid
     * when one exists, and otherwise inserts it together with the link.
     */
    public void insert_last_play(int position, String link) {
        dbInst.open();
        if (dbInst.getExistedCourse(sharedPreference.get_uuid(), uuid_course)) {
            dbInst.UPDATE_Last_File(uuid_course, listinfo.get(position).getUuid(), "0");

        } else {
            dbInst.INSERT_Last_File(sharedPreference.get_uuid(), uuid_course, listinfo.get(position).getUuid(), "0", link);

        }
        dbInst.close();
    }

    /**
     * Returns true without checking below Android M, or when context or permissions is null.
     * Otherwise it returns false at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Decides what a tap does. Items neither paid for nor free react only when priced "1": they
     * show a toast if the train's price is "-3" and the buy dialog otherwise. Paid or free items
     * split on whether the local file exists with exactly getSize bytes. For example, size
     * "3145728" with a 3145728-byte file plays, while a shorter file downloads. On the download
     * path, count 0 requests a full list refresh and count 1 does not.
     */
    public void insertFile(int position, ItemViewHolder holder, int count) {
        if (payment_status_buy == 1 || listinfo.get(position).getPrice().equals("0")) {
            String link = "";
            try {
                link = decrypte_link(listinfo.get(position).getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            File file2 = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(link));

            if (file2.exists() && file2.length() == Integer.valueOf(listinfo.get(position).getSize())) {
                // On Android 11 and later, without all-files access and with
                // Global.needManagePermission set, the tap only opens the settings screen with
                // request code 2296 and plays nothing. The intent in the catch is used when the
                // app-specific screen cannot be started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager() && Global.needManagePermission) {
                    //request for the permission
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(String.format("package:%s", act_inst.getPackageName())));
                        act_inst.startActivityForResult(intent, 2296);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        act_inst.startActivityForResult(intent, 2296);
                    }
                } else {
                    // Missing runtime permissions are requested on the host activity and the tap
                    // ends there, so nothing plays until another tap after granting.
                    if (!hasPermissions(continst, PERMISSIONS)) {
                        ActivityCompat.requestPermissions((Act_Course_Single_Voice) continst, PERMISSIONS, PERMISSION_ALL
                        );
                    } else {
                        // A complete file with no media row yet, meaning getIdFileMediaByLink
                        // returned 0, gets a file row with status 2 so it counts as downloaded.
                        int is_exist_fav_file = 0;
                        dbInst.open();
                        is_exist_fav_file = dbInst.getIdFileMediaByLink(link);
                        dbInst.close();
                        if (is_exist_fav_file == 0) {
                            dbInst.open();
                            Obj_File obj_file = new Obj_File();
                            obj_file.setUser_id(sharedPreference.get_uuid());
                            obj_file.setName(listinfo.get(position).getTitle());
                            obj_file.setStatus(2);
                            obj_file.setToken(link);
                            obj_file.setImg(listinfo.get(position).getImagePath());
                            obj_file.setName_course(model_course.get_title());
                            obj_file.setName_train(model_train.get_title());
                            obj_file.setId_course(model_course.get_uuid());
                            obj_file.setSize(listinfo.get(position).getSize());
                            obj_file.setTime(listinfo.get(position).getTime());
                            obj_file.setType(listinfo.get(position).getType());
                            obj_file.setId(listinfo.get(position).getUuid());
                            obj_file.setSort(listinfo.get(position).getSort());
                            obj_file.setId_train(model_train.get_uuid());
                            obj_file.setDescription_course(model_course.get_description());
                            obj_file.setImg_train(model_train.get_image_path());
                            obj_file.setCourse_img(model_course.get_image_path());
                            obj_file.setImg(listinfo.get(position).getImagePath());
                            obj_file.setDescription(listinfo.get(position).getDescription());
                            // is_free takes the price string as a number, so "0" becomes 0, and a
                            // non-numeric price throws NumberFormatException.
                            obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                            dbInst.INSERT_Files(obj_file);
                            dbInst.close();
                            listinfo.get(position).setStatus(2);
                            notifyDataSetChanged();

                        }
                        // Both play paths reset the stored speed to 1.0 and refresh the activity's
                        // speed view, then choose a path by whether PlayerService is running.
                        if (isMyServiceRunning(PlayerService.class)) {
                            sharedPreference.set_play_speed(1.0f);
                            ((Act_Course_Single_Voice) continst).changeviewspeed();
                            play_file_whenservicerun(position, link, holder);
                        } else {
                            sharedPreference.set_play_speed(1.0f);
                            ((Act_Course_Single_Voice) continst).changeviewspeed();
                            play_file(position, link, holder);
                        }


                    }
                }
            } else {
                // Statuses 0 and -1 build the same status-0 row and insert it only when no row
                // exists for this uuid. Status 1 only updates the row found by link back to 0.
                // Status 2 deletes the row and inserts a fresh status-0 one. Any other status
                // changes nothing here but still reaches the download start below.
                if (listinfo.get(position).getStatus() == 0) {
                    dbInst.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setUser_id(sharedPreference.get_uuid());
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(0);
                    obj_file.setToken(link);
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setSort(listinfo.get(position).getSort());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    if (!dbInst.getExistedfile(listinfo.get(position).getUuid())) {
                        dbInst.INSERT_Files(obj_file);
                    }
                    dbInst.close();
                    listinfo.get(position).setStatus(0);
                } else if (listinfo.get(position).getStatus() == -1) {
                    dbInst.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setUser_id(sharedPreference.get_uuid());
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(0);
                    obj_file.setToken(link);
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setSort(listinfo.get(position).getSort());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    if (!dbInst.getExistedfile(listinfo.get(position).getUuid())) {
                        dbInst.INSERT_Files(obj_file);
                    }
                    dbInst.close();
                    listinfo.get(position).setStatus(0);

                } else if (listinfo.get(position).getStatus() == 1) {
                    dbInst.open();
                    dbInst.UPDATE_STATUS_DOWNLOAD(link, 0);
                    dbInst.close();
                    listinfo.get(position).setStatus(0);

                } else if (listinfo.get(position).getStatus() == 2) {
                    dbInst.open();
                    dbInst.DELETE_BYID_File(listinfo.get(position).getUuid());
                    Obj_File obj_file = new Obj_File();
                    obj_file.setUser_id(sharedPreference.get_uuid());
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(0);
                    obj_file.setToken(link);
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setSort(listinfo.get(position).getSort());
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    if (!dbInst.getExistedfile(listinfo.get(position).getUuid())) {
                        dbInst.INSERT_Files(obj_file);
                    }
                    dbInst.close();
                    listinfo.get(position).setStatus(0);

                }
                // Only count 0 refreshes the whole list, because download_all passes 1 from inside
                // a bind.
                if (count == 0) {
                    notifyDataSetChanged();
                }
                is_downloading(holder);
                // A service is started with this file only when DlResumService is not already
                // running; when it is, no intent is sent from here.
                if (!isMyServiceRunning(DlResumService.class)) {
                    Intent intent = new Intent(continst, DlResumService.class);
                    intent.putExtra("name_file", Global.namefileEncrtput(link));
                    intent.putExtra("idfile", listinfo.get(position).getUuid());
                    continst.startService(intent);
                }

                holder.progress.setProgress(listinfo.get(position).getProgress());
            }
        } else {
            if (listinfo.get(position).getPrice().equals("1")) {
                if (model_train.getPrice().equals("-3")) {
                    Toast.makeText(continst,"برای خرید این ماه، باید ماه های قبل را خریداری کرده باشید",Toast.LENGTH_SHORT).show();
                } else {
                    showdialogBuy();
                }

            }
        }
    }


    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    public int getCurrent_position() {
        return current_position;
    }

    /**
     * ButterKnife fills the annotated fields through the generated ViewBinding. If binding fails,
     * the error is printed and the fields stay null, so the first bind then throws
     * NullPointerException.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_free)
        TextView tv_free;
        @BindView(R.id.tv_delete)
        ImageView tv_delete;
        @BindView(R.id.iv_stop)
        ImageView iv_stop;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ivPlay)
        ImageView iv_play;
        @BindView(R.id.ll_Item)
        LinearLayout rl_item;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.circularProgressBar)
        CircularProgressBar progress;
        Adapter_List_voice_files.OnclickListener listener;

        public ItemViewHolder(View ItemView) {
            super(ItemView);
            try {
                ButterKnife.bind(this, ItemView);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Sizes the type icon to a square one seventh of Global.getSizeScreen, so 1080 gives 154
     * pixels with integer division. It then loads the item image from Global.BASE_URL_FILE with
     * full disk caching, a placeholder, and a circle crop followed by a center crop. Nothing in
     * this class calls it.
     */
    public void setType(int position, Adapter_List_voice_files.ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_type.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 7;
        params.height = Global.getSizeScreen(continst) / 7;
        holder.iv_type.setLayoutParams(params);

        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .transform(new CircleCrop(), new CenterCrop())
                .dontAnimate()
                .into(holder.iv_type);
    }

    /**
     * Draws the row from the item's state and may write to the database during binding. Rows are
     * locked unless status_lg is true and the course is paid or the item is free. The checks run
     * in order: status 3 wins over a complete file on disk, and status 2 or a complete file wins
     * over statuses 1 and 0.
     */
    public void setStatusDownload(int position, ItemViewHolder holder) {
        holder.tv_title.setSelected(true);

        holder.tv_title.setText(listinfo.get(position).getTitle());
        if ((status_lg && payment_status_buy == 1) || (status_lg && listinfo.get(position).getPrice().equals("0"))) {
            String link = "";
            try {
                link = decrypte_link(listinfo.get(position).getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File file2 = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(link));

            if (listinfo.get(position).getStatus() == 3) {
                // Status 3 shows the size text, the download icon and live progress, with delete
                // hidden.
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.iv_play.setImageResource(R.drawable.ic_dl_white);
                holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
                holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
                holder.tv_delete.setVisibility(View.INVISIBLE);
                is_downloading(holder);
                holder.progress.setProgress(listinfo.get(position).getProgress());
            } else if (listinfo.get(position).getStatus() == 2 || (file2.exists() && file2.length() == Integer.valueOf(listinfo.get(position).getSize()))) {
                is_not_downloading(holder);
                int is_exist_fav_file = 0;
                dbInst.open();
                is_exist_fav_file = dbInst.getIdFileMediaByLink(link);
                dbInst.close();
                // As in insertFile, a complete file with no media row gets a status-2 file row,
                // here created while binding.
                if (is_exist_fav_file == 0) {
                    dbInst.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setUser_id(sharedPreference.get_uuid());
                    obj_file.setName(listinfo.get(position).getTitle());
                    obj_file.setStatus(2);
                    obj_file.setToken(link);
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(listinfo.get(position).getSize());
                    obj_file.setTime(listinfo.get(position).getTime());
                    obj_file.setType(listinfo.get(position).getType());
                    obj_file.setId(listinfo.get(position).getUuid());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setDescription_course(model_course.get_description());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setSort(listinfo.get(position).getSort());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(listinfo.get(position).getImagePath());
                    obj_file.setDescription(listinfo.get(position).getDescription());
                    obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    dbInst.INSERT_Files(obj_file);
                    dbInst.close();
                    listinfo.get(position).setStatus(2);

                }
                holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
                // A row whose item reports statusPlay 1 shows the pause icon in colorPrimary, is
                // recorded in posfile and gets the wave view. Other rows show the play icon in
                // white.
                if (listinfo.get(position).getStatusPlay() == 1) {
                    listinfo.get(position).setTag(1);
                    holder.iv_play.setImageResource(R.drawable.ic_pause_white);
                    holder.tv_title.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
                    holder.tv_number.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
                    posfile = position;
                    ((Act_Course_Single_Voice) continst).get_wave(position, holder);
                } else {
                    holder.iv_play.setImageResource(R.drawable.ic_play_white);
                    listinfo.get(position).setTag(0);
                    holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
                    holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));

                }
                holder.tv_delete.setVisibility(View.VISIBLE);
            } else if (listinfo.get(position).getStatus() == 1) {
                // Status 1 shows the download icon with no progress ring.
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.tv_delete.setVisibility(View.INVISIBLE);
                holder.iv_play.setImageResource(R.drawable.ic_dl_white);
                holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
                holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
                is_not_downloading(holder);

            } else if (listinfo.get(position).getStatus() == 0 && isMyServiceRunning(DlResumService.class)) {
                // Status 0 counts as downloading only while DlResumService runs; otherwise it
                // falls through to the idle download look below.
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.iv_play.setImageResource(R.drawable.ic_dl_white);
                holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
                holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
                holder.tv_delete.setVisibility(View.INVISIBLE);
                is_downloading(holder);
                holder.progress.setProgress(listinfo.get(position).getProgress());
            } else {
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.tv_delete.setVisibility(View.INVISIBLE);
                holder.iv_play.setImageResource(R.drawable.ic_dl_white);
                holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
                holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
                is_not_downloading(holder);
            }
        } else {
            // Locked rows show the size and the lock icon, and a tap on them is handled by
            // insertFile or the sign-in dialog.
            holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
            holder.tv_delete.setVisibility(View.INVISIBLE);
            holder.iv_play.setImageResource(R.drawable.ic_lock_white);
            holder.tv_title.setTextColor(continst.getResources().getColor(R.color.white));
            holder.tv_number.setTextColor(continst.getResources().getColor(R.color.white));
            is_not_downloading(holder);
        }
    }

    /**
     * Swaps the play button for the stop button and progress ring, and is_not_downloading reverses
     * the swap. Both change only visibility, not the progress value.
     */
    public void is_downloading(ItemViewHolder holder) {
        holder.iv_play.setVisibility(View.INVISIBLE);
        holder.iv_stop.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.VISIBLE);

    }

    public void is_not_downloading(ItemViewHolder holder) {
        holder.iv_stop.setVisibility(View.INVISIBLE);
        holder.progress.setVisibility(View.INVISIBLE);
        holder.iv_play.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the given item's download only when its status is 0, through insertFile with count 1.
     * onBindViewHolder calls it for position 0.
     */
    public void download_all(ItemViewHolder holder, int position) {
        if (listinfo.get(position).getStatus() == 0) {
            insertFile(position, holder, 1);
        }
    }
}
