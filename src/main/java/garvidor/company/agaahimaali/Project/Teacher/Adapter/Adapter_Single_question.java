/*
 * Shows a thread of Obj_Message items in a RecyclerView, picking one of two row layouts per
 * message by whether its admin has a full name. Each bound row gets its date, text, name and a
 * round avatar, and setFile turns the row's attachment button into a video, voice or image opener.
 * On click, that opener decrypts the stored path with decrypte_link. Before playing media, the
 * handlers check whether PlayerService is running and, if so, go through showdialog_stop, which
 * stops the service and then opens the player. The token_file field is shared state: it is written
 * by the click handlers and read later by showdialog_stop.
 */
package garvidor.company.agaahimaali.Project.Teacher.Adapter;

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

public class Adapter_Single_question extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set through setData before the RecyclerView asks for counts or rows, since
     * getItemCount and every bind read it without a null check.
     */
    private List<Obj_Message> listinfo;
    private Context continst;
    /**
     * VIEW_ADMIN rows use ItemViewHolderUser with item_tiket_ansewer, and VIEW_USER rows use
     * ItemViewHolderAdmin with item_question_tiket.
     */
    private static final int VIEW_USER = 0;
    private static final int VIEW_ADMIN = 1;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * After a video click token_file holds the full URL, and after a voice click it holds the
     * decrypted path without BASE_URL_FILE. showdialog_stop reads it in the video case.
     */
    private String link_voice,token_file,link_video,urlImage;
    private int typefile;

    /**
     * continst is used for inflating, Glide, resources, ActivityManager and starting activities
     * and the service. Since the Intents here carry no FLAG_ACTIVITY_NEW_TASK, it needs to be an
     * Activity context.
     */
    public Adapter_Single_question(Context continst) {
        this.continst = continst;
        sharedPreference=new ClsSharedPreference(continst);

    }
    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Replaces the list reference without copying it or notifying the adapter, so the caller has
     * to notify afterwards for the change to show.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_ADMIN:
                view = LayoutInflater.from(continst).inflate(R.layout.item_tiket_ansewer, parent, false);
                return new ItemViewHolderUser(view);
            case VIEW_USER:
                view = LayoutInflater.from(continst).inflate(R.layout.item_question_tiket, parent, false);
                return new ItemViewHolderAdmin(view);
            default:
                return null;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example: an admin with a full name gives VIEW_ADMIN whatever the user holds. A null
        // admin name gives VIEW_USER whether or not the user has a name, so the second test never
        // changes the result. getAdmin() must be non-null here, and getUser() must be non-null
        // when the admin name is null.
        if (listinfo.get(position).getAdmin().getFull_name()!=null) {
            return VIEW_ADMIN;
        } else if (listinfo.get(position).getUser().getFull_name()!=null){
            return VIEW_USER;
        }
        return VIEW_USER;
    }
    /**
     * Base64-decodes the input and decrypts it with AES in CBC mode with PKCS5 padding, using the
     * fixed key and IV below. It then trims zero bytes and reads the rest as UTF-8. The callers in
     * setFile catch every declared exception and then treat the link as null.
     */
    public String decrypte_link(String encryptedData) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Base64 text is ASCII, so the default charset gives the same bytes here as UTF-8 would.
        byte[] valueToDecrypt =encryptedData.getBytes();
        byte[] secrtkey = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(secrtkey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] decoded = Base64.decode(valueToDecrypt, Base64.DEFAULT);
        // doFinal throws IllegalBlockSizeException when the decoded length is not a multiple of
        // 16. It throws BadPaddingException when the decrypted padding does not check out.
        byte[] original = cipher.doFinal(decoded);
        // drop as many bytes from the end as there are zero bytes in the result
        if (original.length > 0) {
            // Example: a 20-byte result whose last 4 bytes are zero comes out as 16 bytes.
            int zeros = 0;
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] == 0)
                    zeros++;
            }
            if (zeros > 0) {
                byte[] newArray = new byte[original.length - zeros];
                System.arraycopy(original, 0, newArray, 0, original.length - zeros);
                original = newArray;
            }
        }

        return  new String(original, "UTF-8");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own view type keeps each cast in step with onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case VIEW_ADMIN:
                ItemViewHolderUser holderuser= (ItemViewHolderUser) holder;
                // The avatar is made square at one eighth of Global.getSizeScreen, using integer
                // division; a returned 1080 gives 135 by 135. Both branches show the message's
                // user name and image, not the admin's.
                ViewGroup.LayoutParams lp = holderuser.iv_user.getLayoutParams();
                lp.width = Global.getSizeScreen(continst)/8;
                lp.height = Global.getSizeScreen(continst)/8;
                holderuser.iv_user.setLayoutParams(lp);
                holderuser.tv_date.setText(listinfo.get(position).getDate());
                holderuser.tv_desc.setText(listinfo.get(position).getDescription());
                holderuser.tv_name.setText(listinfo.get(position).getUser().getFull_name());
                // The avatar URL is BASE_URL_FILE with the user's image path appended, and the
                // placeholder drawable shows while the image loads.
                Glide.with(continst).load(Global.BASE_URL_FILE+listinfo.get(position).getUser().getImage()).circleCrop().dontAnimate().placeholder(R.drawable.ic_placeholder_user).into(holderuser.iv_user);
                // When the message has a file, setFile installs a fresh click handler for this
                // position on every bind, replacing the one left by the row's previous use.
                setFile(holderuser.cl_play_file,holderuser.tv_play_file,position);
                break;
            case VIEW_USER:
                ItemViewHolderAdmin holderadmin= (ItemViewHolderAdmin) holder;
                holderadmin.tv_desc.setText(listinfo.get(position).getDescription());
                holderadmin.tv_date.setText(listinfo.get(position).getDate());
                holderadmin.tv_name.setText(listinfo.get(position).getUser().getFull_name());
                Glide.with(continst).load(Global.BASE_URL_FILE+listinfo.get(position).getUser().getImage()).circleCrop().dontAnimate().placeholder(R.drawable.ic_placeholder_user).into(holderadmin.iv_user);
                ViewGroup.LayoutParams params = holderadmin.iv_user.getLayoutParams();
                params.width = Global.getSizeScreen(continst)/8;
                params.height = Global.getSizeScreen(continst)/8;
                holderadmin.iv_user.setLayoutParams(params);
                setFile(holderadmin.cl_play_file,holderadmin.tv_play_file,position);
                break;
        }
    }

    /**
     * Matches running services by fully qualified class name against ActivityManager's list.
     * Passing Integer.MAX_VALUE puts no cap on how many entries are returned.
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
     * A non-null file path makes both views visible and styles the button by file type: 1 opens
     * video, 2 opens voice and 0 opens an image. A null path hides the label with INVISIBLE,
     * keeping its space, and removes the container with GONE. getFile() must be non-null.
     */
    public void  setFile(ConstraintLayout cl_play_file,TextView tv_play_file,int position){
        if (listinfo.get(position).getFile().getPath()!=null){
            this.typefile=listinfo.get(position).getFile().getType();
            tv_play_file.setVisibility(View.VISIBLE);
            cl_play_file.setVisibility(View.VISIBLE);
            switch (typefile) {
                case 1:
                    // The path is decrypted on each click, not at bind time. If decryption fails,
                    // the exception is printed, link_video stays null and the click does nothing.
                    tv_play_file.setOnClickListener(v -> {
                        link_video = null;
                        try {
                            link_video=decrypte_link(listinfo.get(position).getFile().getPath());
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
                        if (link_video == null) return;
                        // Example: a decrypted path p becomes BASE_URL_FILE + p. It goes into the
                        // token_file field, not a local, because showdialog_stop reads that field
                        // when it later opens the player.
                        token_file = Global.BASE_URL_FILE + link_video;
                        // With PlayerService not running, the video player opens at once.
                        // Otherwise the user first has to confirm stopping the service.
                        if (!isMyServiceRunning(PlayerService.class)) {

                                Intent in = new Intent(continst, Act_VideoPlayer.class);
                                in.putExtra("file_name",token_file);
                                in.putExtra("type",TYPE_VIDEO.online.name());
                                continst.startActivity(in);
                        } else {

                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }
                    });

                    tv_play_file.setText("پخش ویدئو");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_green));
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.green_27ae60));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,continst.getResources().getDrawable(R.drawable.ic_video), null);
                    break;
                case 2:
                    tv_play_file.setOnClickListener(v -> {
                        // The full voice URL reaches Dialog_Play_Voice only through the shared
                        // preference, since its Intent carries no extras. The preference is
                        // written inside the try, so only after decryption succeeds and before
                        // either route below.
                        link_voice = listinfo.get(position).getFile().getPath();
                        token_file = null;
                        try {
                            token_file=decrypte_link(link_voice);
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
                        // Here token_file is the decrypted path without BASE_URL_FILE, and
                        // showdialog_stop does not use it for type 2.
                        if (token_file == null) return;
                        if (!isMyServiceRunning(PlayerService.class)) {

                                Intent dialog_voice = new Intent(continst, Dialog_Play_Voice.class);
                                continst.startActivity(dialog_voice);
                            } else {
                                showdialog_stop(listinfo.get(position).getFile().getType());
                            }
                        }

                    );
                    tv_play_file.setText("پخش صدا");
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.blue_003471));
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_radius_blue));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_voice_blue), null);

                    break;
                // Unlike video and voice, the image path is passed on without BASE_URL_FILE, and
                // no PlayerService check is made.
                case 0:
                    tv_play_file.setText("باز کردن عکس");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_purple_radius));
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.purple_630460));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_img_purple), null);
                    tv_play_file.setOnClickListener(v -> {
                        urlImage = null;
                        try {
                            urlImage=decrypte_link(listinfo.get(position).getFile().getPath());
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
                        List<String> url = new ArrayList<String>();
                        url.add(urlImage);

                        Intent activity = new Intent(continst, Act_ShowPic_adpter.class);
                        // The viewer gets a one-element list with count 1 and position 1. The
                        // ArrayList cast holds because url was created as one.
                        activity.putExtra("img_count", 1);
                        activity.putExtra("img_position", 1);
                        activity.putStringArrayListExtra("img_url", (ArrayList<String>) url);
                        continst.startActivity(activity);
                    });
                    break;
            }

        }else {
            tv_play_file.setVisibility(View.INVISIBLE);
            cl_play_file.setVisibility(View.GONE);
        }
    }
    /**
     * On confirm, the dialog is dismissed and PlayerService gets the stop action if it is still
     * running. Then type 2 opens the voice dialog and any other type opens the video player with
     * token_file. Cancel only dismisses. setFile calls this only with types 1 and 2.
     */
    private void showdialog_stop(int type) {
        // The callbacks dismiss through this field, so it is assigned before show and replaced on
        // each call.
        Dialog_CustomeInst = new Dialog_Custom(continst, (view) -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                Intent stopIntent = new Intent(continst, PlayerService.class);
                stopIntent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                // The stop request goes through startService with this action string rather than
                // through stopService.
                continst.startService(stopIntent);
            }
            if (type == 2){
                Intent dialog_voice = new Intent(continst, Dialog_Play_Voice.class);
                continst.startActivity(dialog_voice);
            }else {
                Intent in = new Intent(continst, Act_VideoPlayer.class);
                in.putExtra("file_name",token_file);
                in.putExtra("type",TYPE_VIDEO.online.name());
                continst.startActivity(in);
            }

        }, (view) -> {
            Dialog_CustomeInst.dismiss();
        });
        // Title, message and both button texts are set before show, so the dialog opens with them.
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Holder for VIEW_ADMIN rows inflated from item_tiket_ansewer. ButterKnife.bind fills its
     * seven package-private fields by ID, and binding fails if any ID is missing from the layout.
     */
    public class ItemViewHolderUser extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        @BindView(R.id.cl_play_file)
        ConstraintLayout cl_play_file;

        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_play_file)
        TextView tv_play_file;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_user)
        ImageView iv_user;

        public ItemViewHolderUser(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for VIEW_USER rows inflated from item_question_tiket. It has the same fields and IDs
     * as ItemViewHolderUser, so that layout must also contain all seven IDs.
     */
    public class ItemViewHolderAdmin extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        @BindView(R.id.cl_play_file)
        ConstraintLayout cl_play_file;

        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_play_file)
        TextView tv_play_file;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_user)
        ImageView iv_user;

        public ItemViewHolderAdmin(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
