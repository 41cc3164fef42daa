/*
 * Lists a course's files in a RecyclerView and decides what a tap on a row does: show a lock or
 * login prompt, queue a download, play the file, or delete it. setData supplies the rows and the
 * course context, and must run before binding because getItemCount and every bind read listinfo.
 * decrypte_link turns each row's stored path into a link. Global.namefileEncrtput(link) gives the
 * local file name under the voice, encrypt or pdf directory, and a file whose length equals the
 * row's size counts as downloaded. Row status values and DbAdapter records are updated together as
 * files are queued, found or deleted, and Act_Course.check_all_download runs after several of
 * these changes.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.BaseModels.Obj_trains_course;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.ProviderPermission;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Act_VideoPlayer;
import garvidor.company.agaahimaali.Project.Course.Activity.Act_Course;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_Model;
import garvidor.company.agaahimaali.Project.Download.Activity.Act_ListDownload;
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.PlayFile.Activity.Act_PlayFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Adapter_List_Files extends RecyclerView.Adapter<Adapter_List_Files.ItemViewHolder> {
    /**
     * Request code passed to ActivityCompat.requestPermissions when insertFile finds that not all
     * of PERMISSIONS are granted.
     */
    int PERMISSION_ALL = 1;
    private Context continst;
    private Activity act_inst;
    private DbAdapter dbInst;
    private List<Obj_Data> listinfo;
    private OnclickListener listener;
    /**
     * A value of 1 unlocks every row. With any other value, only rows whose price string is
     * exactly "0" can be opened or downloaded.
     */
    private int payment_status_buy = 0;
    private String uuid_course = "";
    /**
     * Holds the most recent dialog. Every dialog method replaces it, and each button handler
     * dismisses whatever dialog this field holds when the button is tapped.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Obj_Model model_course;
    private Obj_Model model_train;
    private String id_current_play_file = "";
    /**
     * When false, taps on a row or its play icon open the login prompt instead of insertFile, and
     * setStatusDownload shows every row as locked.
     */
    private boolean status_lg;
    int position;
    /**
     * position_file and type_file are written by dialog_stopservice. Its OK handler reads
     * this.type_file at the moment the button is tapped.
     */
    int position_file;
    int type_file;
    int introduce_count;
    int introduce_status;
    ArrayList<Obj_trains_course> list;
    ClsSharedPreference sharedPreference;
    /**
     * hasPermissions checks these three together on the path below Android R, or when
     * Global.needManagePermission is off. If any one is missing, all three are requested again.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK
    };

    public Adapter_List_Files(Context continst, boolean status_lg) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(this.continst);
        // This cast requires an Activity context. showdialog_delete, insertFile and the permission
        // request also cast the same object to Act_Course, which the shown code therefore needs at
        // runtime.
        this.act_inst = (Activity) continst;
        this.dbInst = new DbAdapter(this.continst);
        this.status_lg = status_lg;

    }

    /**
     * Must be set before the buy dialog's OK button is tapped, because that handler calls
     * listener.Payment() without a null check.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes the caller makes to it change the
     * rows directly.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Implemented by the owner of the adapter. showdialogBuy calls Payment() when the user
     * confirms a purchase.
     */
    public interface OnclickListener {
        void Payment();
    }

    /**
     * Replaces the rows and the course context in one step but does not notify observers, so an
     * attached RecyclerView shows the new rows only after a notify call. model_train and
     * model_course are read on nearly every bind and tap path and must not be null.
     */
    public void setData(List<Obj_Data> list, int payment_status_buy, String uuid_course, Obj_Model model_train, Obj_Model model_course, int introduce_count, int introduce_status) {
        this.listinfo = list;
        this.payment_status_buy = payment_status_buy;
        this.uuid_course = uuid_course;
        this.model_train = model_train;
        this.model_course = model_course;
        this.introduce_count = introduce_count;
        this.introduce_status = introduce_status;
    }

    /**
     * Clears the list that was passed to setData in place, so the caller's list empties too.
     * Observers are not notified, and the call throws NullPointerException if setData never ran.
     */
    public void clear() {
        this.listinfo.clear();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView attaches the row itself; viewGroup still
        // supplies the layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_file, viewGroup, false);


        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // The click lambdas below capture this index and use it when tapped, so they act on
        // whatever item is at that index in listinfo at that time.
        int index = position;

        // setType loads the thumbnail. setStatusDownload sets the title, label and icons, and may
        // insert a DbAdapter record for a file that is already complete on disk.
        setType(index, itemViewHolder);
        setStatusDownload(index, itemViewHolder);


        // A tap on the row and a tap on the play icon are handled the same way. With a login,
        // insertFile runs only when ProviderPermission's check returns true; without one, the
        // login dialog appears.
        itemViewHolder.rl_item.setOnClickListener(view -> {

            if (status_lg) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    insertFile(index);

                }
            } else {
                showdialog();
            }
        });

        itemViewHolder.iv_play.setOnClickListener(view -> {

            if (status_lg) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {

                    insertFile(index);

                }
            } else {
                showdialog();
            }
        });

        // If PlayerService is running, the stop action is sent before the confirmation dialog
        // opens, so playback stops even if the user then cancels the delete.
        itemViewHolder.iv_delete.setOnClickListener(view -> {
            if (!isMyServiceRunning(PlayerService.class)) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    showdialog_delete(index, listinfo.get(index).getUuid());
                }
            } else {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    Intent check_service = new Intent(continst, PlayerService.class);
                    check_service.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    continst.startService(check_service);
                    showdialog_delete(index, listinfo.get(index).getUuid());
                }
            }
        });

    }


    /**
     * Base64-decodes the link, decrypts it with AES in CBC mode with PKCS5 padding under the fixed
     * key and IV below, removes zero bytes as the comment inside describes, and decodes the rest
     * as UTF-8. Callers catch each declared exception and keep their initial link. An
     * IllegalArgumentException from malformed Base64 is not declared and passes up to the caller.
     */
    public String decrypte_link(String link) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] encryot_link = link.getBytes();
        byte[] key = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skyKeySpec = new SecretKeySpec(key, "AES");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, skyKeySpec, iv);
        byte[] byte_link = c.doFinal(Base64.decode(encryot_link, Base64.DEFAULT));
        if (byte_link.length > 0) {
            // drop as many bytes from the end as there are zero bytes in the result
            int paddedBytes = 0;
            for (int i = byte_link.length - 1; i >= 0; --i) {
                if (byte_link[i] == '\0') {
                    paddedBytes++;
                }
            }
            if (paddedBytes > 0) {
                // Example: a 20-byte result that contains two zero bytes is copied into a new
                // 18-byte array holding its first 18 bytes.
                byte[] next_byte_link = new byte[byte_link.length - paddedBytes];
                System.arraycopy(byte_link, 0, next_byte_link, 0, byte_link.length - paddedBytes);
                byte_link = next_byte_link;
            }
        }
        return new String(byte_link, "UTF-8");
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has supplied a list.
        return this.listinfo.size();
    }

    public void setId_current_play_file(String id_current_play_file) {
        this.id_current_play_file = id_current_play_file;
    }

    /**
     * Compares class names against ActivityManager.getRunningServices, asking for up to
     * Integer.MAX_VALUE entries. Since Android O that call reports only the calling app's own
     * services.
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
     * Login prompt. OK opens Act_Login and finishes the current Activity, so going back does not
     * return to this screen; cancel only dismisses the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();

            Intent in = new Intent(continst, Act_Login.class);
            continst.startActivity(in);
            act_inst.finish();
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Shown by insertFile for a locked row whose price is not "-3". OK dismisses the dialog and
     * calls listener.Payment().
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                listener.Payment();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Decrypts the row's path to find the local file name. On confirmation it removes the file and
     * its DbAdapter records and resets the row to status -1. If decryption throws, the exception
     * is printed and link keeps its initial value.
     */
    private void showdialog_delete(int position, String id_file) {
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
        // The lambda needs an effectively final variable, and link is reassigned inside the try
        // block.
        String finalLink = link;
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();

            File pdf_name;
            File encrypt_name;
            File voice_name;

            voice_name = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(finalLink));
            encrypt_name = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(finalLink));
            pdf_name = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(finalLink));
            // Only the first of the voice, encrypt and pdf files that exists is deleted. The toast
            // appears only when delete returns true, and the database rows below are removed
            // either way.
            if (voice_name.exists()) {
                if (voice_name.delete()) {
                    Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }
            } else if (encrypt_name.exists()) {
                if (encrypt_name.delete()) {
                    Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }
            } else if (pdf_name.exists()) {
                if (pdf_name.delete()) {
                    Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }
                // The copy that show_pdffile opened goes too.
                File pdf_folder = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file");
                // The copy named after the title is deleted only when isInsideFolder confirms it
                // resolves inside the file folder. Otherwise the copy with the encoded name is
                // deleted, matching how show_pdffile chose the name.
                File pdf_copy = new File(pdf_folder, listinfo.get(position).getTitle());
                (isInsideFolder(pdf_folder, pdf_copy) ? pdf_copy : new File(pdf_folder, Global.namefileEncrtput(finalLink))).delete();
            }

            // Both tables are cleared for id_file even when no file was found on disk, so the row
            // is reset in any case.
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD_FavFile(id_file);
            dbInst.DELETE_BYID_File(id_file);
            dbInst.close();

            // With status -1, the next tap in insertFile creates a new record with status 0.
            // notifyDataSetChanged rebinds every visible row.
            listinfo.get(position).setStatus(-1);
            notifyDataSetChanged();

            ((Act_Course) continst).check_all_download();
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Copies addres_current+filename to addres_last+filename through a 1024-byte buffer, creating
     * the destination folder first. The paths are joined by plain concatenation, so both folder
     * strings must end with a separator. On any exception the partial destination file is deleted
     * and the message is logged, and show_pdffile relies on this to detect a failed copy.
     */
    private void copyFile(String addres_current, String filename, String addres_last) {
        try {
            File f = new File(addres_last);
            if (!f.exists()) {
                f.mkdirs();
            }
            // try-with-resources closes both streams even when read or write throws, before the
            // catch blocks run.
            try (InputStream in = new FileInputStream(addres_current + filename);
                 OutputStream out = new FileOutputStream(addres_last + filename)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (FileNotFoundException ex) {
            new File(addres_last + filename).delete();
            Log.e("tag", ex.getMessage());
        } catch (Exception e) {
            new File(addres_last + filename).delete();
            Log.e("tag", e.getMessage());
        }

    }

    /**
     * For audio (type 2), the running PlayerService gets the init action instead of startservicep,
     * and Act_PlayFile opens with course, price and introduce extras. Any other type needs the
     * current audio stopped first, so dialog_stopservice asks the user.
     */
    private void play_file_whenservicerun(int position, String link) {
        if (listinfo.get(position).getType() == 2) {
            insert_last_play(position, link);
            Intent check_service = new Intent(continst, PlayerService.class);
            check_service.setAction("garvidor.company.agaahimaali.component.action.init");
            check_service.putExtra("idfile", listinfo.get(position).getUuid());
            check_service.putExtra("course_uuid", model_course.get_uuid());
            check_service.putExtra("course_img", model_course.get_image_path());
            check_service.putExtra("train_img", model_train.get_image_path());
            check_service.putExtra("time_file", listinfo.get(position).getTime());
            check_service.putExtra("size_file", listinfo.get(position).getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            continst.startService(check_service);
            Intent in = new Intent(continst, Act_PlayFile.class);

            in.putExtra("uuid_course", uuid_course);
            in.putExtra("uuid_training", model_train.get_uuid());
            in.putExtra("type_introduce", "online");
            in.putExtra("price", model_course.getPrice());
            in.putExtra("introduce_count", introduce_count);
            in.putExtra("introduce_status", introduce_status);

            continst.startActivity(in);
        } else {
            dialog_stopservice(position, listinfo.get(position).getType(), link);
        }

    }

    /**
     * Returns true without checking below Android M, or when context or permissions is null.
     * Otherwise it returns false at the first permission not granted. Example: READ granted and
     * WRITE denied gives false after the second check.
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
     * Saves the position and type in fields, then asks whether to stop audio playback. On OK, type
     * 1 opens Act_VideoPlayer with the link and course details and type 3 opens the PDF; other
     * types do nothing after the stop.
     */
    private void dialog_stopservice(int position, int type_file, String link) {
        position_file = position;
        this.type_file = type_file;
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();

            // The service may have stopped while the dialog was open, so it is checked again
            // before the stop action is sent.
            if (isMyServiceRunning(PlayerService.class)) {

                Intent check_service = new Intent(continst, PlayerService.class);
                check_service.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                continst.startService(check_service);

            }


            if (this.type_file == 1) {

                Intent i = new Intent(continst, Act_VideoPlayer.class);

                i.putExtra("file_name", link);
                i.putExtra("file_name", link);
                i.putExtra("name_course", model_course.get_title());
                i.putExtra("name_train", model_train.get_title());
                i.putExtra("name_file", listinfo.get(position).getTitle());
                i.putExtra("id_file", listinfo.get(position).getUuid());
                i.putExtra("id_train", model_train.get_uuid());
                i.putExtra("id_course", model_course.get_uuid());
                i.putExtra("train_img", model_train.get_image_path());
                i.putExtra("course_img", model_course.get_image_path());
                i.putExtra("img_file", listinfo.get(position).getImagePath());
                i.putExtra("favVisibility", true);
                continst.startActivity(i);

            } else if (this.type_file == 3) {

                show_pdffile(link, position);
            }

        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();

    }


    /**
     * Handles a tap on a row. For an unlocked row, a file already complete on disk is played once
     * storage access is granted and a DbAdapter record exists; otherwise its download status is
     * set to 0 and Act_ListDownload opens. A locked row shows a toast for price "-3", or the buy
     * dialog for any other price.
     */
    public void insertFile(int position) {
        // The row is unlocked when the course is bought or the row's price string is exactly "0".
        // The same test, plus the login flag, chooses the icons in setStatusDownload.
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

            File pdf_name;
            File encrypt_name;
            File voice_name;

            // The same link-derived name is tried in all three directories, because this method
            // does not look at the row type.
            voice_name = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(link));
            encrypt_name = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(link));
            pdf_name = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(link));


            // && binds tighter than ||, so a directory counts only if its file exists and its
            // length equals the parsed size. Example: with size "5242880" and an encrypt file of
            // 5242880 bytes, this is true even when the voice file is missing. A non-numeric size
            // throws NumberFormatException.
            if (voice_name.exists() && (voice_name.length() == Integer.valueOf(listinfo.get(position).getSize())) ||
                    encrypt_name.exists() && (encrypt_name.length() == Integer.valueOf(listinfo.get(position).getSize())) ||
                    pdf_name.exists() && (pdf_name.length() == Integer.valueOf(listinfo.get(position).getSize()))) {

                // On Android R and later, with Global.needManagePermission set, all-files access
                // is required. Otherwise the runtime permissions in PERMISSIONS are checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Global.needManagePermission) {

                    // Without that access, the settings screen opens and the method ends. Nothing
                    // plays until the user taps the row again.
                    if (!Environment.isExternalStorageManager()) {
                        try {
                            Intent k = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            k.addCategory("android.intent.category.DEFAULT");
                            Uri uri = Uri.parse(String.format("package:%s", act_inst.getPackageName()));
                            k.setData(uri);
                            act_inst.startActivityForResult(k, 2296);
                        } catch (Exception e) {
                            // If the per-package settings screen cannot be started, the general
                            // all-files access screen opens instead.
                            Intent k = new Intent();
                            k.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            act_inst.startActivityForResult(k, 2296);
                        }
                    } else {
                        dbInst.open();
                        // A result of 0 means no record exists for this link, so one is inserted
                        // with status 2 and the row is set to status 2 before playback.
                        int get_last_id_media = dbInst.getIdFileMediaByLink(link);
                        dbInst.close();
                        if (get_last_id_media == 0) {
                            dbInst.open();
                            Obj_File fileModel = new Obj_File();
                            fileModel.setUser_id(sharedPreference.get_uuid());
                            fileModel.setName(listinfo.get(position).getTitle());
                            fileModel.setStatus(2);
                            fileModel.setToken(link);
                            fileModel.setImg(listinfo.get(position).getImagePath());
                            fileModel.setName_course(model_course.get_title());
                            fileModel.setName_train(model_train.get_title());
                            fileModel.setId_course(model_course.get_uuid());
                            fileModel.setSize(listinfo.get(position).getSize());
                            fileModel.setTime(listinfo.get(position).getTime());
                            fileModel.setType(listinfo.get(position).getType());
                            fileModel.setId(listinfo.get(position).getUuid());
                            fileModel.setSort(listinfo.get(position).getSort());
                            fileModel.setId_train(model_train.get_uuid());
                            fileModel.setDescription_course(model_course.get_description());
                            fileModel.setImg_train(model_train.get_image_path());
                            fileModel.setCourse_img(model_course.get_image_path());
                            fileModel.setImg(listinfo.get(position).getImagePath());
                            fileModel.setDescription(listinfo.get(position).getDescription());
                            // Is_free stores the parsed price string, so a non-numeric price
                            // throws NumberFormatException here.
                            fileModel.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                            dbInst.INSERT_Files(fileModel);
                            dbInst.close();
                            listinfo.get(position).setStatus(2);
                            notifyDataSetChanged();
                            ((Act_Course) continst).check_all_download();

                        }
                        // A running PlayerService sends the tap to play_file_whenservicerun, which
                        // replaces the audio or asks to stop it. Otherwise play_file starts
                        // playback fresh.
                        if (isMyServiceRunning(PlayerService.class)) {
                            play_file_whenservicerun(position, link);
                        } else {
                            play_file(position, link);
                        }
                    }

                } else {
                    if (!hasPermissions(continst, PERMISSIONS)) {
                        // Requests all three permissions and returns. The result is delivered to
                        // the Activity, and the file does not play on this tap.
                        ActivityCompat.requestPermissions((Act_Course) continst, PERMISSIONS, PERMISSION_ALL);
                    } else {
                        dbInst.open();
                        // Same record and playback steps as the all-files branch above, reached
                        // once the runtime permissions are granted.
                        int get_last_id_media = dbInst.getIdFileMediaByLink(link);
                        dbInst.close();
                        if (get_last_id_media == 0) {
                            dbInst.open();
                            Obj_File fileModel = new Obj_File();
                            fileModel.setUser_id(sharedPreference.get_uuid());
                            fileModel.setName(listinfo.get(position).getTitle());
                            fileModel.setStatus(2);
                            fileModel.setToken(link);
                            fileModel.setImg(listinfo.get(position).getImagePath());
                            fileModel.setName_course(model_course.get_title());
                            fileModel.setName_train(model_train.get_title());
                            fileModel.setId_course(model_course.get_uuid());
                            fileModel.setSize(listinfo.get(position).getSize());
                            fileModel.setTime(listinfo.get(position).getTime());
                            fileModel.setType(listinfo.get(position).getType());
                            fileModel.setId(listinfo.get(position).getUuid());
                            fileModel.setSort(listinfo.get(position).getSort());
                            fileModel.setId_train(model_train.get_uuid());
                            fileModel.setDescription_course(model_course.get_description());
                            fileModel.setImg_train(model_train.get_image_path());
                            fileModel.setCourse_img(model_course.get_image_path());
                            fileModel.setImg(listinfo.get(position).getImagePath());
                            fileModel.setDescription(listinfo.get(position).getDescription());
                            fileModel.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                            dbInst.INSERT_Files(fileModel);
                            dbInst.close();
                            listinfo.get(position).setStatus(2);
                            notifyDataSetChanged();

                            ((Act_Course) continst).check_all_download();

                        }
                        if (isMyServiceRunning(PlayerService.class)) {
                            play_file_whenservicerun(position, link);
                        } else {
                            play_file(position, link);
                        }
                    }
                }


            } else {

                // The file is not complete on disk. Status -1 gets a new record with status 0,
                // status 1 has its stored status reset to 0, and status 2 has its record deleted
                // and inserted again with status 0. Statuses 0 and 3 are left unchanged, and in
                // every case the download list opens for this file.
                if (listinfo.get(position).getStatus() == -1) {
                    dbInst.open();
                    Obj_File fileModel = new Obj_File();
                    fileModel.setUser_id(sharedPreference.get_uuid());
                    fileModel.setName(listinfo.get(position).getTitle());
                    fileModel.setStatus(0);
                    fileModel.setToken(link);
                    fileModel.setImg(listinfo.get(position).getImagePath());
                    fileModel.setName_course(model_course.get_title());
                    fileModel.setName_train(model_train.get_title());
                    fileModel.setId_course(model_course.get_uuid());
                    fileModel.setSize(listinfo.get(position).getSize());
                    fileModel.setTime(listinfo.get(position).getTime());
                    fileModel.setType(listinfo.get(position).getType());
                    fileModel.setId(listinfo.get(position).getUuid());
                    fileModel.setSort(listinfo.get(position).getSort());
                    fileModel.setId_train(model_train.get_uuid());
                    fileModel.setDescription_course(model_course.get_description());
                    fileModel.setImg_train(model_train.get_image_path());
                    fileModel.setCourse_img(model_course.get_image_path());
                    fileModel.setImg(listinfo.get(position).getImagePath());
                    fileModel.setDescription(listinfo.get(position).getDescription());

                    fileModel.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    dbInst.INSERT_Files(fileModel);
                    dbInst.close();
                    listinfo.get(position).setStatus(0);
                } else if (listinfo.get(position).getStatus() == 1) {
                    dbInst.open();
                    // This update finds the record by link, while the status 2 branch deletes by
                    // uuid.
                    dbInst.UPDATE_STATUS_DOWNLOAD(link, 0);
                    dbInst.close();
                    listinfo.get(position).setStatus(0);
                } else if (listinfo.get(position).getStatus() == 2) {
                    dbInst.open();
                    // Reached only when no file of the expected size exists, so the status 2
                    // record is dropped and created again with status 0.
                    dbInst.DELETE_BYID_File(listinfo.get(position).getUuid());
                    Obj_File fileModel = new Obj_File();
                    fileModel.setUser_id(sharedPreference.get_uuid());
                    fileModel.setName(listinfo.get(position).getTitle());
                    fileModel.setStatus(0);
                    fileModel.setToken(link);
                    fileModel.setName_course(model_course.get_title());
                    fileModel.setImg(listinfo.get(position).getImagePath());
                    fileModel.setName_train(model_train.get_title());
                    fileModel.setId_course(model_course.get_uuid());
                    fileModel.setSize(listinfo.get(position).getSize());
                    fileModel.setTime(listinfo.get(position).getTime());
                    fileModel.setType(listinfo.get(position).getType());
                    fileModel.setId(listinfo.get(position).getUuid());
                    fileModel.setId_train(model_train.get_uuid());
                    fileModel.setSort(listinfo.get(position).getSort());
                    fileModel.setDescription_course(model_course.get_description());
                    fileModel.setImg_train(model_train.get_image_path());
                    fileModel.setCourse_img(model_course.get_image_path());
                    fileModel.setImg(listinfo.get(position).getImagePath());
                    fileModel.setDescription(listinfo.get(position).getDescription());
                    fileModel.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    dbInst.INSERT_Files(fileModel);
                    dbInst.close();
                    listinfo.get(position).setStatus(0);
                }
                // The rows refresh before Act_ListDownload opens with this file's uuid, using the
                // scale-in and scale-out animations.
                notifyDataSetChanged();
                Intent it = new Intent(continst, Act_ListDownload.class);
                it.putExtra("id_file", listinfo.get(position).getUuid());
                continst.startActivity(it);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        } else {
            // A locked row with price "-3" gets only a toast; any other locked row gets the offer
            // to buy.
            if (listinfo.get(position).getPrice().equals("-3")) {
                Toast.makeText(continst, "برای خرید این ماه، باید ماه های قبل را خریداری کرده باشید", Toast.LENGTH_SHORT).show();
            } else {
                showdialogBuy();
            }

        }
    }

    /**
     * Starts playback when nothing is playing. Type 2 records the last played file, starts
     * PlayerService with startservicep and opens Act_PlayFile; type 1 opens Act_VideoPlayer; type
     * 3 opens the PDF; any other type does nothing.
     */
    private void play_file(int position, String link) {

        if (listinfo.get(position).getType() == 2) {

            insert_last_play(position, link);

            Intent check_service = new Intent(continst, PlayerService.class);
            check_service.setAction("garvidor.company.agaahimaali.component.action.startservicep");
            check_service.putExtra("idfile", listinfo.get(position).getUuid());
            check_service.putExtra("course_uuid", model_course.get_uuid());
            check_service.putExtra("course_img", model_course.get_image_path());
            check_service.putExtra("train_img", model_train.get_image_path());
            check_service.putExtra("time_file", listinfo.get(position).getTime());
            check_service.putExtra("size_file", listinfo.get(position).getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            continst.startService(check_service);


            Intent in = new Intent(continst, Act_PlayFile.class);

            in.putExtra("uuid_course", uuid_course);
            in.putExtra("uuid_training", model_train.get_uuid());
            in.putExtra("type_introduce", "online");

            continst.startActivity(in);
        } else if (listinfo.get(position).getType() == 1) {

            Intent i = new Intent(continst, Act_VideoPlayer.class);

            i.putExtra("file_name", link);

            i.putExtra("file_name", link);
            i.putExtra("name_course", model_course.get_title());
            i.putExtra("name_train", model_train.get_title());
            i.putExtra("name_file", listinfo.get(position).getTitle());
            i.putExtra("id_file", listinfo.get(position).getUuid());
            i.putExtra("id_train", model_train.get_uuid());
            i.putExtra("id_course", model_course.get_uuid());
            i.putExtra("train_img", model_train.get_image_path());
            i.putExtra("course_img", model_course.get_image_path());
            i.putExtra("img_file", listinfo.get(position).getImagePath());
            i.putExtra("favVisibility", true);
            continst.startActivity(i);
        } else if (listinfo.get(position).getType() == 3) {
            show_pdffile(link, position);
        }
    }

    /**
     * If getExistedCourse finds an entry for the current user and this course, it is updated to
     * point at this file; otherwise a new entry is inserted that also stores the link. The
     * database is opened only for these calls.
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
     * Opens a downloaded PDF by copying it from the pdf directory into its file subfolder,
     * renaming the copy to the row title when that name stays inside the folder, and offering a
     * chooser of viewer apps. A missing source file or a failed copy shows only a toast.
     */
    private void show_pdffile(String link, int position) {
        File pdf_file = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(link));
        if (pdf_file.exists()) {
            String address_pdf_current = Global.GET_DIRECTORY_FILE_pdf + "/";
            String address_pdf_last = Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/";

            // The viewer gets this copy, not the stored file.
            copyFile(address_pdf_current, Global.namefileEncrtput(link), address_pdf_last);
            File pdf_current = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/" + Global.namefileEncrtput(link));
            // copyFile removes a failed copy, so a missing copy means the copy failed.
            if (!pdf_current.exists()) {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
                return;
            }
            File pdf_folder = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file");
            File pdf_last = new File(pdf_folder, listinfo.get(position).getTitle());
            // A title with path parts such as "../x.pdf" resolves outside the folder, so the copy
            // keeps its encoded name.
            if (isInsideFolder(pdf_folder, pdf_last)) {
                pdf_current.renameTo(pdf_last);
            } else {
                pdf_last = pdf_current;
            }

            Intent target = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri imageUri = FileProvider.getUriForFile(continst, "garvidor.company.agaahimaali.provider", pdf_last);
                target.setDataAndType(imageUri, "application/pdf");
            } else {
                target.setDataAndType(Uri.fromFile(pdf_last), "application/pdf");
                target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }


            // The chooser lets the user pick a viewer. ActivityNotFoundException, raised when no
            // app can handle the intent, becomes a toast.
            Intent intent = Intent.createChooser(
                    target, " نمایش فایل متنی با");
            try {

                continst.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(continst, "نرم افزار برای نمایش فایل متنی یافت نشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links, and requires the
     * folder path plus a separator as a prefix. Example: for folder /d/file, the file
     * /d/files/a.pdf fails because "/d/file/" is not its prefix, while /d/file/a.pdf passes. The
     * folder itself also fails, and an IOException gives false.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sizes the thumbnail from Global.getSizeScreen with integer division: a value of 1080 gives
     * 270 by 216 pixels. The image loads from Global.BASE_URL_FILE plus the row's image path, with
     * a placeholder and 15-pixel rounded corners, and DiskCacheStrategy.ALL keeps both the source
     * and the transformed image on disk.
     */
    public void setType(int position, ItemViewHolder holder) {

        ViewGroup.LayoutParams params = holder.iv_type.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 4;
        params.height = Global.getSizeScreen(continst) / 5;

        holder.iv_type.setLayoutParams(params);

        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_type);
    }


    /**
     * As an inner class, each holder keeps a reference to its adapter. Its view fields are set by
     * ButterKnife through the generated binding class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;


        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;


        @BindView(R.id.iv_play)
        ImageView iv_play;

        @BindView(R.id.rl_item)
        RelativeLayout rl_item;


        OnclickListener listener;

        public ItemViewHolder(View v) {
            super(v);
            // A bind failure is only printed, so any fields not set stay null and
            // setStatusDownload or setType would then throw NullPointerException.
            try {
                ButterKnife.bind(this, v);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the title. For unlocked rows with a login, it picks the label and icons from the row
     * status and the file on disk; locked rows show the size and a lock icon. A complete file with
     * no DbAdapter record gets a record inserted during binding, and the row is set to status 2.
     */
    public void setStatusDownload(int position, ItemViewHolder holder) {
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

            File f;

            // Unlike insertFile, only the directory for the row's type is checked. Type 1 uses the
            // encrypt directory, and every type other than 1 and 2 uses the pdf directory.
            if (listinfo.get(position).getType() == 2) {
                f = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput(link));
            } else if (listinfo.get(position).getType() == 1) {
                f = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput(link));
            } else {
                f = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput(link));
            }


            // Status 3 takes precedence even over a complete file on disk: size label, wait icon,
            // and delete hidden.
            if (listinfo.get(position).getStatus() == 3) {


                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.iv_play.setImageResource(R.drawable.ic_wait_file);
                holder.iv_delete.setVisibility(View.INVISIBLE);
            } else {

                // Status 2 counts as downloaded even if the file is missing. Otherwise the file's
                // length must equal the parsed size.
                if (listinfo.get(position).getStatus() == 2 || (f.exists() && f.length() == Integer.valueOf(listinfo.get(position).getSize()))
                ) {

                    dbInst.open();
                    int get_last_id_media = dbInst.getIdFileMediaByLink(link);
                    dbInst.close();

                    // The record is inserted only once; later binds find it by link and skip this
                    // step.
                    if (get_last_id_media == 0) {
                        dbInst.open();
                        Obj_File fileModel = new Obj_File();
                        fileModel.setUser_id(sharedPreference.get_uuid());
                        fileModel.setName(listinfo.get(position).getTitle());
                        fileModel.setStatus(2);
                        fileModel.setToken(link);
                        fileModel.setImg(listinfo.get(position).getImagePath());
                        fileModel.setName_course(model_course.get_title());
                        fileModel.setName_train(model_train.get_title());
                        fileModel.setId_course(model_course.get_uuid());
                        fileModel.setSize(listinfo.get(position).getSize());
                        fileModel.setTime(listinfo.get(position).getTime());
                        fileModel.setType(listinfo.get(position).getType());
                        fileModel.setId(listinfo.get(position).getUuid());
                        fileModel.setId_train(model_train.get_uuid());
                        fileModel.setDescription_course(model_course.get_description());
                        fileModel.setImg_train(model_train.get_image_path());
                        fileModel.setSort(listinfo.get(position).getSort());
                        fileModel.setCourse_img(model_course.get_image_path());
                        fileModel.setImg(listinfo.get(position).getImagePath());
                        fileModel.setDescription(listinfo.get(position).getDescription());
                        fileModel.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));

                        dbInst.INSERT_Files(fileModel);
                        dbInst.close();
                        listinfo.get(position).setStatus(2);
                    }

                    // For type 3 the time value is shown as a page count, and for other types as
                    // minutes.
                    if (listinfo.get(position).getType() == 3) {
                        holder.tv_time.setText("تعداد صفحات: " + listinfo.get(position).getTime() + " صفحه");
                        holder.iv_play.setImageResource(R.drawable.ic_view_pdf);
                    } else {
                        holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
                        holder.iv_play.setImageResource(R.drawable.ic_play_file);
                    }

                    holder.iv_delete.setVisibility(View.VISIBLE);

                } else {
                    // Status 1 shows the pause icon, status 0 the wait icon, and any other value,
                    // including -1, the download icon. Each shows the size label with delete
                    // hidden.
                    if (listinfo.get(position).getStatus() == 1) {

                        holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                        holder.iv_delete.setVisibility(View.INVISIBLE);
                        holder.iv_play.setImageResource(R.drawable.ic_pause_file);
                    } else {
                        if (listinfo.get(position).getStatus() == 0) {

                            holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                            holder.iv_play.setImageResource(R.drawable.ic_wait_file);
                            holder.iv_delete.setVisibility(View.INVISIBLE);

                        } else {

                            holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                            holder.iv_delete.setVisibility(View.INVISIBLE);
                            holder.iv_play.setImageResource(R.drawable.ic_download_file);
                        }
                    }

                }
            }

        } else {
            // A "-3" row shows a toast every time it is bound and sets no label or icon.
            if (listinfo.get(position).getPrice().equals("-3")) {
                Toast.makeText(continst, "برای خرید این ماه، باید ماه های قبل را خریداری کرده باشید", Toast.LENGTH_SHORT).show();

            } else {

                // Any other locked row shows its size and the lock icon. A tap on it then opens
                // the login prompt or the buy dialog.
                holder.tv_time.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getSize()), false) + " :حجم");
                holder.iv_delete.setVisibility(View.INVISIBLE);
                holder.iv_play.setImageResource(R.drawable.ic_lock_file);
            }
        }

    }


}
