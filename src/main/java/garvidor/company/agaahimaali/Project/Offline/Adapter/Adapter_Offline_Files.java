/*
 * Lists the files saved for offline use in a RecyclerView, showing title, thumbnail, a
 * type-dependent duration or page count, and play and delete buttons for each. A tap on a row or
 * on its play button first passes a permission check. It then goes to play_file or
 * play_file_whenservicerun, depending on whether PlayerService is running, and these start the
 * audio service with Act_PlayFile, open Act_VideoPlayer, or hand a PDF copy to a viewer app.
 * Deleting removes the stored file, its database row and the list entry. The click handlers share
 * position_file and type_file with the dialog and PDF code, so those fields must be set before
 * that code runs.
 */
package garvidor.company.agaahimaali.Project.Offline.Adapter;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Component.ProviderPermission;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Act_VideoPlayer;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.PlayFile.Activity.Act_PlayFile;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ItemViewHolder> {

    /**
     * Held by reference: setData stores the caller's list itself, so removeItem and clear change
     * that same list and getData returns it. It is null until setData runs, and getItemCount and
     * onBindViewHolder read it.
     */
    private List<Obj_File> listinfo;
    private Context continst;
    private ClsSharedPreference sharedpref;
    DbAdapter dbAdapter;
    /**
     * Set by setData; both go into the Act_PlayFile intent, and uuid_course also keys the
     * last-played record in insert_last_play.
     */
    String uuid_training;
    String uuid_course;
    /**
     * Index of the row last tapped. show_pdffile and the stop dialog read it instead of taking a
     * parameter, so each click handler sets it before calling the play code.
     */
    int position_file;
    /**
     * File type passed from dialog_stopservice to its dialog listener, which runs after that
     * method has returned.
     */
    int type_file;
    /**
     * Most recent dialog, kept so that its own button listeners can dismiss it; each new dialog
     * replaces the reference.
     */
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Offline_Files(Context contest) {
        this.continst = contest;
        this.sharedpref = new ClsSharedPreference(continst);
        this.dbAdapter = new DbAdapter(continst);
    }


    /**
     * Removes the entry from the shared list and refreshes the view. The index must be valid for
     * the current list, or List.remove throws.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * Does not notify observers, so the caller must refresh the view after replacing the data.
     */
    public void setData(List<Obj_File> listinfo, String uuid_training, String uuid_course) {
        this.listinfo = listinfo;
        this.uuid_training = uuid_training;
        this.uuid_course = uuid_course;
    }

    public List<Obj_File> getData() {
        return this.listinfo;
    }

    @Override
    public Adapter_Offline_Files.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(continst)
                .inflate(R.layout.item_file, parent, false);
        return new Adapter_Offline_Files.ItemViewHolder(view);

    }

    /**
     * Empties the caller's list in place and makes no notify call, so the view keeps showing the
     * old rows until it is refreshed.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Offline_Files.ItemViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getName());
        ViewGroup.LayoutParams layoutParams = holder.iv_type.getLayoutParams();
        // Thumbnail size comes from Global.getSizeScreen with integer division: if it returns
        // 1080, the image is 270 wide and 216 high.
        layoutParams.width = Global.getSizeScreen(continst) / 4;
        layoutParams.height = Global.getSizeScreen(continst) / 5;
        holder.iv_type.setLayoutParams(layoutParams);

        // The tv_free label is shown only when getIs_free returns 0. Any other value hides it,
        // which also clears a label left visible by a recycled row.
        if (listinfo.get(position).getIs_free() == 0) {
            holder.tv_free.setVisibility(View.VISIBLE);
        } else
            holder.tv_free.setVisibility(View.GONE);


        // The thumbnail URL is Global.BASE_URL_FILE followed by the item's image name. Corners are
        // rounded with a radius of 15 pixels, and DiskCacheStrategy.ALL keeps both the fetched
        // image and the transformed image on disk; the placeholder shows until loading ends.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getImg())
                .placeholder(R.drawable.ic_placholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_type);


        // Types 1 and 2, marked as video and audio in play_file, show getTime as minutes with a
        // play icon. Type 3, the text file, uses getTime as a page count and shows a PDF icon. Any
        // other type leaves both views as a recycled row last set them.
        if (listinfo.get(position).getType() == 1) {
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
            holder.iv_play.setImageResource(R.drawable.ic_play_file);
        } else if (listinfo.get(position).getType() == 2) {
            holder.tv_time.setText("مدت: " + listinfo.get(position).getTime() + " دقیقه");
            holder.iv_play.setImageResource(R.drawable.ic_play_file);
        } else if (listinfo.get(position).getType() == 3) {
            holder.tv_time.setText("تعداد صفحات: " + listinfo.get(position).getTime() + " صفحه");
            holder.iv_play.setImageResource(R.drawable.ic_view_pdf);
        }

        holder.iv_delete.setVisibility(View.VISIBLE);

        // The row and the play button run the same handler, and if the permission check returns
        // false the tap does nothing. The position used is the one captured at bind time.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    if (isMyServiceRunning(PlayerService.class)) {
                        position_file = position;
                        play_file_whenservicerun(position);
                    } else {
                        position_file = position;
                        play_file(position);
                    }
                }
            }
        });

        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    if (isMyServiceRunning(PlayerService.class)) {
                        position_file = position;
                        play_file_whenservicerun(position);
                    } else {
                        position_file = position;
                        play_file(position);
                    }
                }
            }
        });

        // Delete only opens a confirmation dialog; nothing is removed until the user confirms it.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProviderPermission.instance().checkPermissionCheckEnvoirmentHide(continst)) {
                    showdialog_delete(position);
                }
            }
        });

    }

    /**
     * Runs while PlayerService is already running. Audio is sent to that service with the init
     * action. A video or a PDF first asks whether to stop the audio that is playing.
     */
    private void play_file_whenservicerun(int position) {
        if (listinfo.get(position).getType() == 2) {
            // The last-played record is written before the service and the player screen start.
            insert_last_play(position, listinfo.get(position).getToken());

            Intent serviceIntent = new Intent(continst, PlayerService.class);
            serviceIntent.setAction("garvidor.company.agaahimaali.component.action.init");
            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
            serviceIntent.putExtra("course_uuid", listinfo.get(position).getId_course());
            serviceIntent.putExtra("course_img", listinfo.get(position).getCourse_img());
            serviceIntent.putExtra("train_img", listinfo.get(position).getImg_train());
            serviceIntent.putExtra("time_file", listinfo.get(position).getTime());
            serviceIntent.putExtra("size_file", listinfo.get(position).getSize());
            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
            continst.startService(serviceIntent);

            Intent intentinst = new Intent(continst, Act_PlayFile.class);
            intentinst.putExtra("uuid_training", uuid_training);
            intentinst.putExtra("uuid_course", uuid_course);
            intentinst.putExtra("type_introduce", "offline");
            continst.startActivity(intentinst);
        } else {
            dialog_stopservice(position, listinfo.get(position).getType());
        }
    }

    /**
     * Stores position and type in fields because the first listener below does the work later,
     * after this method has returned.
     */
    private void dialog_stopservice(int position, int type_file) {
        this.position_file = position;
        this.type_file = type_file;
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // The service is checked again on confirm, since it may have stopped while the
                // dialog was open; a stop request goes out only if it is still running.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                    serviceIntent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    continst.startService(serviceIntent);
                }
                if (Adapter_Offline_Files.this.type_file == 1) {
                    Intent intent_play = new Intent(continst, Act_VideoPlayer.class);
                    intent_play.putExtra("file_name", listinfo.get(position_file).getToken());
                    intent_play.putExtra("name_course", listinfo.get(position_file).getName_course());
                    intent_play.putExtra("name_train", listinfo.get(position_file).getName_train());
                    // position and position_file hold the same index here, because position_file
                    // was set to position when this dialog was built.
                    intent_play.putExtra("name_file", listinfo.get(position).getName());
                    intent_play.putExtra("id_file", listinfo.get(position).getId());
                    intent_play.putExtra("id_train", listinfo.get(position_file).getId_train());
                    intent_play.putExtra("id_course", listinfo.get(position_file).getId_course());
                    intent_play.putExtra("train_img", listinfo.get(position_file).getImg_train());
                    intent_play.putExtra("course_img", listinfo.get(position_file).getCourse_img());
                    intent_play.putExtra("img_file", listinfo.get(position_file).getImg());
                    intent_play.putExtra("favVisibility", true);
                    continst.startActivity(intent_play);
                } else if (Adapter_Offline_Files.this.type_file == 3) {
                    show_pdffile();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Opens the stored PDF for position_file. The file, stored under its encoded token name, is
     * copied into a "file" subfolder, renamed there to the item's name and offered to viewer apps
     * through a chooser. If the source is missing or the copy fails, a toast is shown instead.
     */
    private void show_pdffile() {

        if (new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput((listinfo.get(position_file).getToken()))).exists()) {
            // Example: if GET_DIRECTORY_FILE_pdf is /d/pdf, the copy goes from /d/pdf/ to
            // /d/pdf/file/ and keeps the same encoded name.
            String path1 = Global.GET_DIRECTORY_FILE_pdf + "/"; //source directory, without the file name
            String path2 = Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/"; //destination directory, without the file name

            String fileName1 = Global.namefileEncrtput((listinfo.get(position_file).getToken()));
            // copyFile removes a failed copy, so a missing copy means the copy failed.
            copyFile(path1, fileName1, path2);
            File downloadedFile = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/" + Global.namefileEncrtput((listinfo.get(position_file).getToken())));
            if (!downloadedFile.exists()) {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
                return;
            }
            // The copy is renamed to the item's display name, and the file at that path is what
            // the viewer receives.
            File file1 = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/" + listinfo.get(position_file).getName());
            downloadedFile.renameTo(file1);
            Intent target = new Intent(Intent.ACTION_VIEW);
            // From Android N a file URI can't be passed to another app, so the file is shared as a
            // content URI from FileProvider with a read grant. Older versions pass the file URI
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                target.setDataAndType(FileProvider.getUriForFile(continst,
                        "garvidor.company.agaahimaali.provider",
                        file1), "application/pdf");
            } else {
                target.setDataAndType(Uri.fromFile(file1), "application/pdf");
                target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // The chooser lets the user pick a viewer. If no app can handle the PDF, startActivity
            // throws and a toast reports it.
            Intent intent = Intent.createChooser(target, " نمایش فایل متنی با");
            try {
                continst.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(continst, "نرم افزار برای نمایش فایل متنی یافت نشد", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Records this file as the last one played for the current user and course. An existing course
     * row is updated; otherwise a new row is inserted, carrying the token. The database is opened
     * and closed around the work.
     */
    public void insert_last_play(int position, String token) {
        dbAdapter.open();
        if (dbAdapter.getExistedCourse(sharedpref.get_uuid(), uuid_course))
            dbAdapter.UPDATE_Last_File(uuid_course, listinfo.get(position).getId(), "0");
        else
            dbAdapter.INSERT_Last_File(sharedpref.get_uuid(), uuid_course, listinfo.get(position).getId(), "0", token);
        dbAdapter.close();
    }

    /**
     * Runs when PlayerService isn't running. Audio starts the service with the start action and
     * opens Act_PlayFile, video opens Act_VideoPlayer directly, and a PDF goes to show_pdffile.
     */
    private void play_file(int position) {
        if (listinfo.get(position).getType() == 2) { //فایل صوتی
            insert_last_play(position, listinfo.get(position).getToken());

            Intent serviceIntent = new Intent(continst, PlayerService.class);
            serviceIntent.setAction("garvidor.company.agaahimaali.component.action.startservicep");
            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
            serviceIntent.putExtra("course_uuid", listinfo.get(position).getId_course());
            serviceIntent.putExtra("course_img", listinfo.get(position).getCourse_img());
            serviceIntent.putExtra("train_img", listinfo.get(position).getImg_train());
            serviceIntent.putExtra("time_file", listinfo.get(position).getTime());
            serviceIntent.putExtra("size_file", listinfo.get(position).getSize());
            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
            continst.startService(serviceIntent);

            Intent intentinst = new Intent(continst, Act_PlayFile.class);
            intentinst.putExtra("uuid_training", uuid_training);
            intentinst.putExtra("uuid_course", uuid_course);
            intentinst.putExtra("type_introduce", "offline");
            continst.startActivity(intentinst);

        } else if (listinfo.get(position).getType() == 1) { //فایل ویدئویی
            Intent intent_play = new Intent(continst, Act_VideoPlayer.class);
            intent_play.putExtra("file_name", listinfo.get(position).getToken());
            // The click handler set position_file to position just before this call, so both
            // indexes name the same entry.
            intent_play.putExtra("name_course", listinfo.get(position_file).getName_course());
            intent_play.putExtra("name_train", listinfo.get(position_file).getName_train());
            intent_play.putExtra("name_file", listinfo.get(position).getName());
            intent_play.putExtra("id_file", listinfo.get(position).getId());
            intent_play.putExtra("id_train", listinfo.get(position_file).getId_train());
            intent_play.putExtra("id_course", listinfo.get(position_file).getId_course());
            intent_play.putExtra("train_img", listinfo.get(position_file).getImg_train());
            intent_play.putExtra("course_img", listinfo.get(position_file).getCourse_img());
            intent_play.putExtra("img_file", listinfo.get(position_file).getImg());
            intent_play.putExtra("favVisibility", true);
            continst.startActivity(intent_play);
        } else if (listinfo.get(position).getType() == 3) { //فایل متنی
            show_pdffile();
        }
    }


    /**
     * Once the user confirms, stops any running playback, deletes the stored file and its database
     * row, and drops the entry from the list.
     */
    private void showdialog_delete(int position_arg) {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent serviceIntent = new Intent(continst, PlayerService.class);
                    serviceIntent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    continst.startService(serviceIntent);
                }
                File file;
                // The folder depends on the type: 2 uses the voice folder, 1 the encrypted folder,
                // and any other type the PDF folder. For the PDF folder, the renamed copy that
                // show_pdffile made is deleted as well.
                if (listinfo.get(position_arg).getType()==2)
                    file = new File(Global.GET_DIRECTORY_FILE_voice, Global.namefileEncrtput((listinfo.get(position_arg).getToken())));
                else if (listinfo.get(position_arg).getType()==1)
                    file = new File(Global.GET_DIRECTORY_FILE_encrypt, Global.namefileEncrtput((listinfo.get(position_arg).getToken())));
                else {
                    file = new File(Global.GET_DIRECTORY_FILE_pdf, Global.namefileEncrtput((listinfo.get(position_arg).getToken())));
                    new File(Global.GET_DIRECTORY_FILE_pdf + "/" + "file" + "/" + listinfo.get(position_arg).getName()).delete();
                }

                // The toast appears only when the file existed and was deleted. The database row
                // and the list entry are removed either way.
                if (file.exists()) {
                    if (file.delete())
                        Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }

                dbAdapter.open();
                dbAdapter.DELETE_BYID_File(listinfo.get(position_arg).getId());
                dbAdapter.close();
                removeItem(position_arg);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل ");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Compares the class name with each running service that ActivityManager reports, using
     * Integer.MAX_VALUE as the limit on how many are returned. Returns false if none matches.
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
     * Paths are joined by plain string concatenation, so inputPath and outputPath must end with a
     * separator. show_pdffile passes both with a trailing slash.
     */
    private void copyFile(String inputPath, String inputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;

        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            // mkdirs also creates any missing parent folders, so the "file" subfolder is created
            // the first time a PDF is opened.
            if (!dir.exists()) {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            // Copies in 1024-byte chunks. read returns -1 at end of file and may return fewer
            // bytes than the buffer holds, so only the bytes actually read are written.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            // Setting the streams to null after closing them tells the finally block that they
            // need no second close.
            out = null;
        } catch (FileNotFoundException fnfe1) {
            // A failed copy is removed and the streams are closed. Log.e throws if getMessage is null.
            new File(outputPath + inputFile).delete();
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            new File(outputPath + inputFile).delete();
            Log.e("tag", e.getMessage());
        } finally {
            // After an error, any stream still open is closed here, and errors thrown by close are
            // ignored.
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public int getItemCount() {
        // Needs setData to have been called first, since listinfo starts as null.
        return listinfo.size();
    }

    /**
     * Holds the seven views of one row. ButterKnife fills the annotated fields from the row layout
     * through Adapter_Offline_Files$ItemViewHolder_ViewBinding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_free)
        TextView tv_free;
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

        public ItemViewHolder(View v) {
            super(v);
            // An exception from bind is printed and not rethrown, and the holder is created
            // regardless.
            try {
                //view injection
                ButterKnife.bind(this, v);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
