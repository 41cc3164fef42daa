/*
 * Shows a list of comment messages in a RecyclerView, one row per Obj_Message, with avatar, name,
 * date, text, like count and like icon, plus an optional button for an attached file. Tapping like
 * passes the row to an external OnclickListener when the user is logged in; otherwise a login
 * dialog appears. Attachment paths are Base64 text holding AES-encrypted data. decrypte_link turns
 * them into relative paths, which are prefixed with Global.BASE_URL_FILE and opened in an image
 * viewer, video player or voice dialog. Before playback, a running PlayerService must be stopped
 * first.
 */
package garvidor.company.agaahimaali.Project.FreeCourse.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.wang.avi.AVLoadingIndicatorView;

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
import garvidor.company.agaahimaali.Project.Login_Activation_Register.Login.Act_Login;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Play_Voice;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    /**
     * Must be set through setListener before a logged-in user taps like, because the click handler
     * calls it directly.
     */
    private OnclickListener listener;
    private Context                 continst;
    /**
     * Held by reference: setData stores the caller's list, and clear empties that same list.
     */
    private List<Obj_Message>       listinfo;

    public Adapter_Comment(Context continst) {
        this.continst = continst;
        clsSharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh after replacing the
     * list.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_free_course, parent,
                false);
        return new ItemViewHolder(itemView);
    }


    /**
     * ButterKnife.bind finds the binder class named after this nested holder and fills the
     * annotated fields from the row view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_img)
        ImageView iv_user;
        @BindView(R.id.tv_user_name)
        TextView  tv_user_name;
        @BindView(R.id.tv_created_date)
        TextView  tv_created_date;
        @BindView(R.id.tv_desc)
        TextView  tv_desc;
        @BindView(R.id.tv_count_like)
        TextView  tv_count_like;
        @BindView(R.id.iv_like)
        ImageView            iv_like;
        @BindView(R.id.AVLLoading)
        AVLoadingIndicatorView AVLLoading;
        @BindView(R.id.cl_play_file)
        ConstraintLayout cl_play_file;
        @BindView(R.id.tv_play_file)
        TextView tv_play_file;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ed) {
                ed.printStackTrace();
            }
        }

    }


    public void clear() {
        listinfo.clear();
    }


    /**
     * Every view is rebound on each call because rows are recycled. The click lambdas capture
     * position and the listinfo field, so they act on whatever item sits at that index when
     * tapped.
     */
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Sizing runs first so the avatar's layout params are set before Glide loads into it.
        setsize(holder);
        // The user's image path is appended to BASE_URL_FILE. The placeholder shows while loading,
        // CircleCrop rounds the image, and DiskCacheStrategy.ALL caches both the source and the
        // transformed result on disk.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE+listinfo.get(position).getUser().getImage())
                .placeholder(R.drawable.ic_placeholder_user)
                .transform(new CircleCrop())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_user);
        holder.tv_user_name.setText(listinfo.get(position).getUser().getFull_name());
        holder.tv_desc.setText(listinfo.get(position).getDescription());
        // Concatenating with an empty string turns the number into text; an int passed straight to
        // setText would be read as a string resource id.
        holder.tv_count_like.setText(""+listinfo.get(position).getLikes());
        holder.tv_created_date.setText(""+listinfo.get(position).getDate());
        // Only a like status of exactly 1 shows the liked icon; any other value shows the unliked
        // one.
        if(listinfo.get(position).getLike_status()==1){
            holder.iv_like.setImageResource(R.drawable.ic_like);
        }else{
            holder.iv_like.setImageResource(R.drawable.ic_unlike);
        }
        //like
        holder.iv_like.setOnClickListener(v -> {
            // Login state is read at tap time, not at bind time, so logging in later enables like
            // on rows already on screen.
            if(clsSharedPreference.isLoggedIn()){
                listener.OnclickLike(position, listinfo,holder.iv_like,holder.AVLLoading);
            }else{
                showdialog();
            }
        });
        //file
        setFile(holder.cl_play_file,holder.tv_play_file,position);

    }

    /**
     * Hands the host the tapped index, the whole list, and the row's like icon and loading view.
     */
    public interface OnclickListener {
        void OnclickLike(int Position, List<Obj_Message> dataset, ImageView Iv_like, AVLoadingIndicatorView AVLoading);
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    /**
     * Sets both avatar sides to one eighth of Global.getSizeScreen using integer division, which
     * keeps the avatar square; for example, a size of 1080 gives 135 by 135.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 8;
        params.height = Global.getSizeScreen(continst)/8;
        holder.iv_user.setLayoutParams(params);

    }


    /**
     * setData must be called before the adapter is attached, since size() is called on listinfo
     * directly.
     */
    public int getItemCount() {
        return listinfo.size();
    }




    //--------------------playFile------------------

    private ClsSharedPreference clsSharedPreference;
    /**
     * These fields are shared by all rows and overwritten on every bind or tap rather than kept
     * per row. showdialog_stop reads token_file as the last tap wrote it.
     */
    private int typefile;
    private String link_video,link_voice;
    private Dialog_Custom Dialog_CustomeInst;
    private String token_file;
    private String urlImage;


    /**
     * Picks the button's label, colors, icon and click action from the file type: 0 for image, 1
     * for video, 2 for voice. A null path hides the button. Any other type makes the views visible
     * but sets no text, style or listener here.
     */
    public void setFile(ConstraintLayout cl_play_file,TextView tv_play_file,int position){
        if(listinfo.get(position).getFile().getPath()!=null){
            typefile = listinfo.get(position).getFile().getType();
            tv_play_file.setVisibility(View.VISIBLE);
            cl_play_file.setVisibility(View.VISIBLE);
            switch (typefile){
                case 0:
                    tv_play_file.setText("باز کردن عکس");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_purple_radius));
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.purple_630460));
                    // The relative variant places the icon on the end side, which follows layout
                    // direction, so it sits on the left in a right-to-left layout.
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,continst.getResources().getDrawable(R.drawable.ic_img_purple),null);
                    tv_play_file.setOnClickListener(v->{
                        // Resetting urlImage before decrypting means a failure leaves it null, and
                        // the guard below then stops the tap instead of reopening an earlier
                        // image.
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
                        ArrayList<String> url = new ArrayList<>();
                        url.add(urlImage);
                        Intent img = new Intent(continst, Act_ShowPic_adpter.class);
                        img.putExtra("img_count", 1);
                        img.putExtra("img_position", 1);
                        img.putStringArrayListExtra("img_url", url);
                        continst.startActivity(img);
                    });

                    break;
                case 1:
                    tv_play_file.setOnClickListener(v->{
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

                        if (link_video == null) return;
                        // token_file keeps the full URL both for the video activity and for
                        // showdialog_stop, which reuses it if the user agrees to stop the player.
                        token_file = Global.BASE_URL_FILE+link_video;
                        // If PlayerService is running, the user is asked to stop it, and the video
                        // starts only after they accept.
                        boolean service = isMyServiceRunning(PlayerService.class);
                        if(!service){
                            Intent startvido=new Intent(continst, Act_VideoPlayer.class);
                            startvido.putExtra("file_name",token_file);
                            startvido.putExtra("type", TYPE_VIDEO.online.name());
                            continst.startActivity(startvido);
                        }
                        else{
                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }
                    });
                    tv_play_file.setText("پخش ویدئو");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_green));
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.green_27ae60));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,continst.getResources().getDrawable(R.drawable.ic_video),null);

                    break;
                case 2:
                    tv_play_file.setOnClickListener(v->{
                        // For voice, the full URL is written to shared preferences instead of the
                        // intent. setLinkVoiceComment runs only when decryption succeeds, because
                        // an exception skips it.
                        link_voice = listinfo.get(position).getFile().getPath();
                        token_file = null;
                        try {
                            token_file = decrypte_link(link_voice);
                            clsSharedPreference.setLinkVoiceComment(Global.BASE_URL_FILE + token_file);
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
                        // Here token_file holds the decrypted path without the base URL and is
                        // only tested for success.
                        if (token_file == null) return;
                        boolean service = isMyServiceRunning(PlayerService.class);
                        if(!service){
                            // Dialog_Play_Voice is started with no extras and gets its link from
                            // the preference written above.
                            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                            continst.startActivity(intent);
                        }
                        else{
                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }
                    });
                    tv_play_file.setText("پخش صدا");
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.blue_003471));
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_radius_blue));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,continst.getResources().getDrawable(R.drawable.ic_voice_blue),null);
                    break;

            }

        }else{
            tv_play_file.setVisibility(View.INVISIBLE);
            cl_play_file.setVisibility(View.GONE);
        }
    }
    /**
     * Ok stops PlayerService with a custom action if it is still running, then starts the
     * requested media: type 2 opens the voice dialog, and any other type opens the video player
     * with token_file. Cancel only dismisses.
     */
    private void showdialog_stop(int typeFile) {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            // The running check is repeated on confirm because the service may have ended while
            // the dialog was open.
            boolean service = isMyServiceRunning(PlayerService.class);
            if (service) {
                Intent start_service = new Intent(continst, PlayerService.class);
                start_service.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                continst.startService(start_service);
            }
            if (typeFile == 2) {
                Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                continst.startActivity(intent);
            }else{
                Intent startvido=new Intent(continst, Act_VideoPlayer.class);
                startvido.putExtra("file_name",token_file);
                startvido.putExtra("type", TYPE_VIDEO.online.name());
                continst.startActivity(startvido);
            }
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }
    /**
     * Reverses the link encoding in four steps: Base64 decoding, AES/CBC/PKCS5Padding decryption
     * with fixed key and IV bytes, zero-byte trimming, and UTF-8 decoding. A key, padding or block
     * failure throws one of the declared exceptions, which the callers log before treating the
     * link as absent.
     */
    public String decrypte_link(String link_file) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] input = link_file.getBytes();
        byte[] key = "AES_KEY_16_BYTES".getBytes();
        String IV = "0000000000000000";
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        // doFinal already strips the PKCS5 block padding; the loop below then removes zero bytes
        // as well.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(decodedBytes);
        if (decryptedBytes.length > 0) {
            int paddingPosition = 0;
            // Counts every zero byte in the array, wherever it sits, then cuts that many bytes
            // from the end. For example, 20 bytes whose only zeros are the last 3 leave 17 bytes.
            for (int i = decryptedBytes.length - 1; i >= 0; i--) {
                if (decryptedBytes[i] == 0) {
                    paddingPosition++;
                }
            }
            if (paddingPosition > 0) {
                //trim padding char
                byte[] temp = new byte[decryptedBytes.length - paddingPosition];
                System.arraycopy(decryptedBytes, 0, temp, 0, decryptedBytes.length - paddingPosition);
                decryptedBytes = temp;
            }
        }
        // The charset is named by string, which is why UnsupportedEncodingException is declared.
        return new String(decryptedBytes, "UTF-8");
    }
    /**
     * Matches by fully qualified class name against every running service the system reports; on
     * newer Android versions, getRunningServices lists only the caller's own services.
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
     * Shown when a logged-out user taps like: Ok opens the login screen and Cancel only dismisses.
     * It shares the Dialog_CustomeInst field with showdialog_stop, so the dialog opened last
     * replaces the reference.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            Intent i = new Intent(continst, Act_Login.class);
            continst.startActivity(i);
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }
}
