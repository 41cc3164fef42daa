/*
 * Binds a list of Obj_Message replies into item_comments_reply rows, showing the author's name,
 * round avatar and text, and, when the message has a file, a button for it. The button's tap
 * listener decrypts the stored path with decrypte_link and then opens an image viewer or the video
 * player, or saves a voice link to preferences and opens Dialog_Play_Voice. If PlayerService is
 * running, video and voice taps go through showdialog_stop first. token_file, link_video,
 * link_voice, urlImage and typefile are fields shared by all rows, so they hold values from the
 * latest bind or tap.
 */
package garvidor.company.agaahimaali.Project.Course.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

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

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Act_ShowPic_adpter;
import garvidor.company.agaahimaali.Project.Act_VideoPlayer;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Play_Voice;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class Adapter_Comments_Discuss_Reply extends RecyclerView.Adapter<Adapter_Comments_Discuss_Reply.ItemViewHolder> {

    private Context continst;
    private List<Obj_Message> listinfo;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * token_file is read later by showdialog_stop for the video case, so it must be set by the tap
     * handler before that dialog opens.
     */
    private String token_file;
    private int typefile;
    private String urlImage;
    private String link_voice;
    private String link_video;


    /**
     * listinfo stays null until setData is called, so getItemCount, onBindViewHolder and clear all
     * need setData to run first.
     */
    public Adapter_Comments_Discuss_Reply(Context context) {
        continst = context;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list object rather than a copy, so the caller's later changes are visible
     * to the adapter, and clear() empties the caller's list.
     */
    public void setData(List<Obj_Message> list) {
        listinfo = list;
    }

    /**
     * No change notification is sent here; the RecyclerView is not told that the rows are gone.
     */
    public void clear() {
        listinfo.clear();
    }

    @NonNull
    @Override
    public Adapter_Comments_Discuss_Reply.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_comments_reply, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Comments_Discuss_Reply.ItemViewHolder holder, int position) {

        // The divider is hidden only on the last row; for example, with 3 items only position 2
        // hides it. Both branches set visibility because holders are reused.
        if (position == listinfo.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // The avatar side is one eighth of Global.getSizeScreen; for example, a value of 1080
        // gives 135 by 135. It is reapplied on every bind.
        ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 8;
        params.height = Global.getSizeScreen(continst) / 8;

        holder.iv_user.setLayoutParams(params);

        holder.tv_name.setText(listinfo.get(position).getUser().getFull_name());
        holder.tv_desc.setText(listinfo.get(position).getDescription());
        // The avatar URL is BASE_URL_FILE followed by the user's image path. The placeholder shows
        // until Glide finishes loading.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getUser().getImage())
                .circleCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_user)
                .into(holder.iv_user);


        setFile(holder.cl_play_file, holder.tv_play_file, position);
    }

    /**
     * Shows the file button for one row, or hides it when the path is null. For types 0 (image), 1
     * (video) and 2 (voice), it sets the label, colors, icon and click listener. getFile() is
     * assumed non-null. Each listener captures the bind-time position and reads listinfo again
     * when tapped.
     */
    public void setFile(ConstraintLayout cl_filepath, TextView tv_filepath, int position) {
        if (listinfo.get(position).getFile().getPath() != null) {
            // A type outside 0 to 2 matches no case, so the button is made visible but is not
            // restyled or given a listener here.
            typefile = listinfo.get(position).getFile().getType();
            tv_filepath.setVisibility(View.VISIBLE);
            cl_filepath.setVisibility(View.VISIBLE);
            switch (typefile) {
                case 0://image
                    tv_filepath.setText("باز کردن عکس");
                    cl_filepath.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_purple_radius));
                    tv_filepath.setTextColor(continst.getResources().getColor(R.color.purple_630460));
                    tv_filepath.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            continst.getResources().getDrawable(R.drawable.ic_img_purple), null);
                    // The link is decrypted only on tap. Any checked crypto exception is printed
                    // and leaves urlImage null, and the return below then ends the tap with no
                    // action.
                    tv_filepath.setOnClickListener(v -> {

                        urlImage = null;
                        try {
                            urlImage = decrypte_link(listinfo.get(position).getFile().getPath());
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
                        if (urlImage == null) return;

                        // The viewer gets a one-entry list holding the decrypted link as is, with
                        // count 1 and position 1.
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(urlImage);

                        Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 1);
                        intent.putStringArrayListExtra("img_url", imageList);
                        continst.startActivity(intent);
                    });
                    break;
                case 1://video
                    tv_filepath.setOnClickListener(v -> {

                        link_video = null;
                        try {
                            link_video = decrypte_link(listinfo.get(position).getFile().getPath());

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

                        // Stops here if decryption threw. Otherwise the video URL is built from
                        // BASE_URL_FILE plus the decrypted link.
                        if (link_video == null) return;

                        token_file = Global.BASE_URL_FILE + link_video;

                        // When PlayerService is not running, the player opens directly. Otherwise
                        // the stop dialog is shown, and it reads token_file, which is set just
                        // above.
                        if (!isMyServiceRunning(PlayerService.class)) {
                            Intent intent = new Intent(continst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", token_file);
                            intent.putExtra("type", TYPE_VIDEO.online.name());
                            continst.startActivity(intent);
                        } else {
                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }
                    });

                    tv_filepath.setText("پخش ویدئو");
                    cl_filepath.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_green));
                    tv_filepath.setTextColor(continst.getResources().getColor(R.color.green_27ae60));
                    tv_filepath.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            continst.getResources().getDrawable(R.drawable.ic_video), null);

                    break;
                case 2://Voice
                    tv_filepath.setOnClickListener(v -> {
                        // In the voice case, token_file holds the decrypted link without the base
                        // URL.
                        link_voice = listinfo.get(position).getFile().getPath();

                        token_file = null;
                        try {
                            token_file = decrypte_link(link_voice);
                            // The full voice URL is stored in preferences only if decryption
                            // succeeded, because this line follows the decrypt inside the same
                            // try.
                            sharedPreference.setLinkVoiceComment(Global.BASE_URL_FILE + token_file);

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
                        if (token_file == null) return;

                        if (!isMyServiceRunning(PlayerService.class)) {
                            // The voice dialog intent carries no extras; this code passes the link
                            // only through the preference written above.
                            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                            continst.startActivity(intent);
                        } else {
                            // Passes type 2 here, so the stop dialog's OK reopens the voice dialog
                            // instead of the video player.
                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }

                    });

                    tv_filepath.setText("پخش صدا");
                    tv_filepath.setTextColor(continst.getResources().getColor(R.color.blue_003471));
                    cl_filepath.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_radius_blue));
                    tv_filepath.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            continst.getResources().getDrawable(R.drawable.ic_voice_blue), null);
                    break;
            }

        } else {
            // Without a path, the label becomes INVISIBLE while its container becomes GONE.
            tv_filepath.setVisibility(View.INVISIBLE);
            cl_filepath.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a yes/no dialog and keeps it in a field so both listeners can dismiss it. OK stops
     * PlayerService if it is still running, by starting it with the stop action, and then opens
     * the voice dialog or the video player. Cancel only dismisses.
     */
    private void showdialog_stop(int type) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    continst.startService(intent);
                }

                // Only type 2 opens the voice dialog. Every other type opens the video player with
                // whatever token_file the latest tap left.
                if (type == 2) {
                    Intent _intent = new Intent(continst, Dialog_Play_Voice.class);
                    continst.startActivity(_intent);
                } else {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", token_file);
                    intent.putExtra("type", TYPE_VIDEO.online.name());
                    continst.startActivity(intent);
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }


    /**
     * Turns an encoded path into a link: the path's bytes are Base64-decoded with flags 0,
     * decrypted with AES/CBC/PKCS5Padding using a fixed key and IV, stripped of zero bytes and
     * read as UTF-8. Crypto failures surface as the declared checked exceptions, which every
     * caller here catches and prints.
     */
    public String decrypte_link(String path) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        byte[] encrypted1 = (path).getBytes();
        byte[] key = ("AES_KEY_16_BYTES").getBytes();
        String IV = "0000000000000000";
        IvParameterSpec ivspec = new IvParameterSpec(IV.getBytes());
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int mode = Cipher.DECRYPT_MODE;
        cipher.init(mode, keyspec, ivspec);

        byte[] decrypted;
        // doFinal removes the PKCS5 padding itself, so the loop below only handles zero bytes that
        // remain after it.
        decrypted = cipher.doFinal(Base64.decode(encrypted1, 0));

        // drop zero bytes left over from zero padding
        if (decrypted.length > 0) {
            int trim = 0;
            // Counts the zero bytes in the whole array, then the copy drops that many bytes from
            // the end. For example, bytes a, b, 0, 0 give trim 2 and leave a, b.
            for (int i = decrypted.length - 1; i >= 0; i--) if (decrypted[i] == 0) trim++;
            if (trim > 0) {
                byte[] newArray = new byte[decrypted.length - trim];
                System.arraycopy(decrypted, 0, newArray, 0, decrypted.length - trim);
                decrypted = newArray;
            }
        }
        String after = new String(decrypted, "UTF-8");

        return after;
    }

    /**
     * Returns true when any running service's class name equals the given class's name.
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


    @Override
    public int getItemCount() {
        // Needs setData to have been called, since listinfo is null before that.
        return listinfo.size();
    }

    /**
     * The fields are package-private so the matching _ViewBinding class in this package can assign
     * and clear them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.cl_play_file)
        ConstraintLayout cl_play_file;
        @BindView(R.id.tv_play_file)
        TextView tv_play_file;
        @BindView(R.id.view)
        View view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // Adapter_Comments_Discuss_Reply$ItemViewHolder_ViewBinding when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
