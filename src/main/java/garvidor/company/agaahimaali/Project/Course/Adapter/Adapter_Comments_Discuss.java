/*
 * Binds a list of discussion comments to RecyclerView rows. Each row shows the author's name, the
 * date, the text and a circular avatar, a nested list of replies, a reply button that opens the
 * ticket screen, and an optional attachment button. Attachment paths are stored encrypted; a tap
 * decrypts them with decrypte_link and then opens a photo viewer, the video player or the voice
 * dialog. Before video or voice starts, isMyServiceRunning looks for PlayerService, and if it
 * runs, showdialog_stop asks to stop it first. setData must come before the adapter is attached,
 * because getItemCount and onBindViewHolder read listinfo directly.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import garvidor.company.agaahimaali.Project.Tiket.Activity.Send.Act_Send_Tiket;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Play_Voice;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class Adapter_Comments_Discuss extends RecyclerView.Adapter<Adapter_Comments_Discuss.ItemViewHolder> {

    private Context continst;
    private List<Obj_Message> listinfo;
    /**
     * Replaced on every bind of a row that has replies, so it refers only to the nested adapter of
     * the most recently bound such row.
     */
    private Adapter_Comments_Discuss_Reply adapter_comments_discuss_reply;
    private LinearLayoutManager linearLayoutManager;
    private ClsSharedPreference sharedPreference;
    /**
     * typefile through token_file hold values from the latest bind or click and are shared by
     * every row. showdialog_stop later reads token_file from here.
     */
    private int typefile;
    private String link_voice;
    private String link_video;
    private String urlImage;
    private String token_file;
    /**
     * Dialog from the latest showdialog_stop call; its button listeners dismiss it through this
     * field.
     */
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Comments_Discuss(Context _cnt) {
        continst = _cnt;
        // The preference wrapper created here supplies the stored user uuid and receives the voice
        // link.
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list itself and calls no notify method, so the caller has to notify the
     * RecyclerView afterwards.
     */
    public void setData(List<Obj_Message> _listinfo) {
        this.listinfo = _listinfo;
    }

    /**
     * Empties the caller's list in place; throws if setData was never called.
     */
    public void clear() {
        listinfo.clear();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_comments, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Gives the nested reply list a fresh vertical LinearLayoutManager and stores a new reply
     * adapter in the shared field, so the caller must set that adapter's data right after this
     * call. Fixed size is off because the reply count varies per comment.
     */
    public void createAdapter(ItemViewHolder holder) {
        adapter_comments_discuss_reply = new Adapter_Comments_Discuss_Reply(continst);
        linearLayoutManager = new LinearLayoutManager(continst);
        holder.rv_replys.setLayoutManager(linearLayoutManager);
        holder.rv_replys.setNestedScrollingEnabled(true);
        holder.rv_replys.setHasFixedSize(false);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // getUser() must be non-null for every message, since name, avatar and uuid are all read
        // from it.
        holder.tv_name.setText(listinfo.get(position).getUser().getFull_name());
        holder.tv_created_date.setText(listinfo.get(position).getDate());
        holder.tv_desc.setText(listinfo.get(position).getDescription());

        // The avatar is squared to one eighth of Global.getSizeScreen; a value of 1080 gives 135
        // on both sides.
        ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 8;
        params.height = Global.getSizeScreen(continst) / 8;
        holder.iv_user.setLayoutParams(params);

        // The image URL is Global.BASE_URL_FILE followed by the author's image path; the
        // placeholder shows while loading.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getUser().getImage())
                .circleCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_user)
                .into(holder.iv_user);

        // Rows with replies get a new nested adapter on each bind. Rows without replies hide the
        // list with GONE, so it takes no space, which also hides a list left visible by a recycled
        // row.
        if (listinfo.get(position).getAnswers().size() > 0) {
            createAdapter(holder);
            adapter_comments_discuss_reply.setData(listinfo.get(position).getAnswers());
            holder.rv_replys.setAdapter(adapter_comments_discuss_reply);
            holder.rv_replys.setVisibility(View.VISIBLE);
        } else {
            holder.rv_replys.setVisibility(View.GONE);
        }

        // For the user's own comments the author uuid equals the stored uuid, and the button
        // becomes INVISIBLE: it keeps its space but cannot be tapped. equals is called on the
        // author's uuid, so that uuid must not be null.
        if (listinfo.get(position).getUser().getUuid().equals(sharedPreference.get_uuid())) {
            holder.tv_reply.setVisibility(View.INVISIBLE);
        } else
            holder.tv_reply.setVisibility(View.VISIBLE);

        setFile(holder.cl_play_file,holder.tv_play_file,position);

        // Opens the ticket screen in reply mode, with this comment's uuid as messageTitle_uuid;
        // position is the one captured at bind time.
        holder.tv_reply.setOnClickListener(view -> {
            Intent intent_send_tiket = new Intent(continst, Act_Send_Tiket.class);
            intent_send_tiket.putExtra("type_tiket", "reply");
            intent_send_tiket.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent_send_tiket);
        });
    }

    /**
     * Shows the attachment button only when the file path is non-null, and picks style and click
     * action by type: 0 photo, 1 video, 2 sound. getFile() must be non-null. Any other type makes
     * the views visible but sets no text, style or listener here.
     */
    public void setFile( ConstraintLayout cl_play_file,TextView tv_play_file,int position){
        if (listinfo.get(position).getFile().getPath() != null) {
            typefile = listinfo.get(position).getFile().getType();
            tv_play_file.setVisibility(View.VISIBLE);
            cl_play_file.setVisibility(View.VISIBLE);
            switch (typefile) {

                case 0://photo
                    tv_play_file.setText("باز کردن عکس");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_purple_radius));
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.purple_630460));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_img_purple), null);
                    tv_play_file.setOnClickListener(view -> {
                        // Set to null first, so if decryption throws, the check below stops the
                        // launch instead of reusing the previous click's URL.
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
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(urlImage);
                        // The viewer gets a one-item list, with img_count 1 and img_position 1.
                        Intent intent_show_pic = new Intent(continst, Act_ShowPic_adpter.class);
                        intent_show_pic.putExtra("img_count", 1);
                        intent_show_pic.putExtra("img_position", 1);
                        intent_show_pic.putStringArrayListExtra("img_url", imageList);
                        continst.startActivity(intent_show_pic);
                    });
                    break;
                case 1://video
                    tv_play_file.setOnClickListener(view -> {
                        // Set to null before decrypting so a failed decryption stops at the null
                        // check. This branch also catches IllegalArgumentException from decoding.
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
                        } catch (IllegalBlockSizeException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        if (link_video == null) return;
                        // The full video URL is Global.BASE_URL_FILE plus the decrypted path. It
                        // stays in token_file because showdialog_stop reads it there when the
                        // service must be stopped first.
                        token_file = Global.BASE_URL_FILE + link_video;
                        // Starts the player only when PlayerService is not running. Otherwise it
                        // asks the user to stop the service, passing type 1 so that the dialog
                        // then opens the video player.
                        if (!isMyServiceRunning(PlayerService.class)) {
                            Intent intent_video_player = new Intent(continst, Act_VideoPlayer.class);
                            intent_video_player.putExtra("file_name", token_file);
                            intent_video_player.putExtra("type", TYPE_VIDEO.online.name());
                            continst.startActivity(intent_video_player);
                        } else {
                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }
                    });
                    tv_play_file.setText("پخش ویدئو");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_green));
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.green_27ae60));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_video), null);
                    break;
                case 2://sound
                    tv_play_file.setOnClickListener(view1 -> {
                        link_voice = listinfo.get(position).getFile().getPath();
                        // Here token_file holds the decrypted path without the base URL. The full
                        // URL goes to shared preferences rather than onto the intent.
                        token_file = null;
                        try {
                            token_file = decrypte_link(link_voice);
                            // Reached only when decryption succeeded, so a failed click never
                            // overwrites the stored link.
                            sharedPreference.setLinkVoiceComment( Global.BASE_URL_FILE + token_file);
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
                            // Started with no extras, after the voice link has been stored above.
                            Intent intent_voice_player = new Intent(continst, Dialog_Play_Voice.class);
                            continst.startActivity(intent_voice_player);
                        } else {
                            showdialog_stop(listinfo.get(position).getFile().getType());
                        }
                    });
                    tv_play_file.setText("پخش صدا");
                    tv_play_file.setTextColor(continst.getResources().getColor(R.color.blue_003471));
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_radius_blue));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_voice_blue), null);
                    break;
            }
        } else {
            // No attachment: the text becomes INVISIBLE and the container GONE, so the button area
            // collapses.
            tv_play_file.setVisibility(View.INVISIBLE);
            cl_play_file.setVisibility(View.GONE);

        }
    }


    /**
     * On OK, dismisses the dialog and sends the stop action to PlayerService if it still runs. It
     * then opens the voice dialog for type 2, or the video player with token_file for any other
     * type. Cancel only dismisses.
     */
    private void showdialog_stop(final int typefilee) {
        Dialog_CustomeInst = new Dialog_Custom(continst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog_CustomeInst.dismiss();
                        // Checked again because the service can stop while the dialog is open.
                        if (isMyServiceRunning(PlayerService.class)) {
                            Intent intent = new Intent(continst, PlayerService.class);
                            // The stop request is sent through startService with this action
                            // string.
                            intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                            continst.startService(intent);
                        }

                        if (typefilee == 2) {
                            Intent intent_voice_player = new Intent(continst, Dialog_Play_Voice.class);
                            continst.startActivity(intent_voice_player);
                        } else {
                            Intent intent_video_player = new Intent(continst, Act_VideoPlayer.class);
                            intent_video_player.putExtra("file_name", token_file);
                            intent_video_player.putExtra("type", TYPE_VIDEO.online.name());
                            continst.startActivity(intent_video_player);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog_CustomeInst.dismiss();
                    }
                }
        );
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }

    /**
     * Base64-decodes the text, decrypts it with AES in CBC mode with PKCS5 padding using a fixed
     * key and a fixed IV, removes zero bytes as below, and reads the rest as UTF-8. It throws the
     * listed checked exceptions for a bad key, padding or block size, and Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    public String decrypte_link(String link_video) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] decrypted_filewe_bytes = link_video.getBytes();
        byte[] decodedKeye = "AES_KEY_16_BYTES".getBytes();
        // rebuild key using SecretKeySpec
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skeySpeck = new SecretKeySpec(decodedKeye, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpeck, iv);
        byte[] original = cipher.doFinal(Base64.decode(decrypted_filewe_bytes, Base64.DEFAULT));
        // Counts every zero byte in the result and drops that many bytes from the end. For 16
        // bytes whose last 3 are zero and none earlier, the count is 3 and 13 bytes remain.
        if(original.length>0){
            int count=0;
            for(int i=original.length-1;i>=0;i--){
                if(original[i]==0)
                    count++;
            }
            if(count>0){
                byte[] temp=original;
                original=new byte[temp.length-count];
                System.arraycopy(temp,0,original,0,temp.length-count);
            }
        }
        return new String(original, "UTF8");
    }

    /**
     * Scans the running services from ActivityManager with no limit on their number, comparing
     * full class names; the first match returns true.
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
        // Throws if setData has not been called, because listinfo starts as null.
        return listinfo.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields through the generated
     * binding, so all of them are set once construction finishes.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_created_date)
        TextView tv_created_date;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.rv_replys)
        RecyclerView rv_replys;
        @BindView(R.id.cl_play_file)
        ConstraintLayout cl_play_file;
        @BindView(R.id.tv_play_file)
        TextView tv_play_file;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
