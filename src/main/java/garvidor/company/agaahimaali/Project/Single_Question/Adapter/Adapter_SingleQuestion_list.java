/*
 * Feeds a RecyclerView with question messages. Each row shows the asker's avatar, name, date and
 * question text. When the message has an answer, the row also shows the answer text, an optional
 * voice clip with a play control, and a switch for the public flag. setData must run before the
 * list is displayed, because getItemCount and onBindViewHolder read the list without a null check.
 * Switch and play taps are handed to the OnclickListener given to setListener. Reply and edit taps
 * start activities that receive the message uuid and the title uuid. Voice paths pass through
 * decrypte_link before use. When PlayerService is already running, a confirm dialog stops it
 * before playback. The fields swchanel, token_file and link_voice are shared by all rows and hold
 * whatever the last bind or click wrote.
 */
package garvidor.company.agaahimaali.Project.Single_Question.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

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

import rm.com.audiowave.AudioWaveView;

import garvidor.company.agaahimaali.BaseModels.Obj_Message;
import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Dialog_answer.Dialog_Answer_Question;
import garvidor.company.agaahimaali.Project.Single_Question.Dialog.Dialog_Edit_Question;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Send_voice.Act_RecordVoiceAnswer;
import garvidor.company.agaahimaali.Service.PlayerService;

public class Adapter_SingleQuestion_list extends RecyclerView.Adapter<Adapter_SingleQuestion_list.ItemViewHolder> {

    /**
     * Rows shown by the adapter. The field is null until setData is called.
     */
    private List<Obj_Message> listinfo;
    private Context continst;
    /**
     * messageTitle_uuid is added to every intent this adapter starts. link_voice holds the
     * encrypted path read by the last play tap.
     */
    private String link_voice, messageTitle_uuid;
    int last_position = -1;
    private OnclickListener listener;
    /**
     * Decrypted path from the latest decryption. showdialog_stop's OK handler reuses it, so the
     * dialog plays the clip decrypted by the tap that opened it.
     */
    private String token_file;
    int swchanel, status;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Reply bottom sheet from the most recent tvReply tap. Each tap replaces it, and being static,
     * it is reachable without an adapter instance.
     */
    public static BottomSheetDialog mBottomSheetDialog;
    private ClsSharedPreference sharedPreference;


    public Adapter_SingleQuestion_list(Context continst) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);
    }


    /**
     * Must be set before any switch or play tap, because both call it without a null check.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }




    /**
     * Keeps the given list object itself, so later changes the caller makes show up on the next
     * bind. It does not notify the RecyclerView.
     */
    public void setData(List<Obj_Message> listinfo, String messageTitle_uuid) {
        this.listinfo = listinfo;
        this.messageTitle_uuid = messageTitle_uuid;
    }

    /**
     * Empties the shared list in place, which also empties the caller's list. No change
     * notification is sent.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Reverses the link encoding in four steps: Base64-decode the text, decrypt it with
     * AES/CBC/PKCS5Padding using a fixed key and IV, trim bytes from the end, and read the rest as
     * UTF-8. A failure in the cipher steps surfaces as one of the declared checked exceptions.
     */
    public String decrypte_link(String link) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] encrypted = link.getBytes();
        String decryptionKey = "AES_KEY_16_BYTES";
        // AES only accepts keys of 16, 24 or 32 bytes; any other length makes init throw
        // InvalidKeyException.
        byte[] buff = decryptionKey.getBytes();
        String iv = "0000000000000000";
        // CBC needs an IV of exactly 16 bytes, or init throws InvalidAlgorithmParameterException.
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec secretKey = new SecretKeySpec(buff, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        // doFinal also strips the PKCS5 padding. A wrong key or damaged input usually shows up
        // here as BadPaddingException.
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        // cut as many bytes from the end as there are zero bytes in the buffer
        if (decrypted.length > 0) {
            int lastIndex = decrypted.length - 1;
            int countZero = 0;
            // The loop counts zero bytes across the whole buffer, not only at its end. For
            // example, 12 decrypted bytes holding two zeros anywhere give countZero 2, and the
            // first 10 bytes are kept.
            for (int i = lastIndex; i >= 0; i--) {
                int b = decrypted[i];
                if (b == 0)
                    countZero++;
            }
            if (countZero > 0) {
                byte[] data = new byte[decrypted.length - countZero];
                System.arraycopy(decrypted, 0, data, 0, decrypted.length - countZero);
                decrypted = data;
            }
        }
        String strData = new String(decrypted, "UTF-8");
        return strData;
    }

    /**
     * Fixed sample values given to every row's wave view, so all waves share the same shape
     * whatever clip the row holds.
     */
    final byte[] data = new byte[]{96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21, 64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67};


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_answer_question, viewGroup, false);
        // The holder gets the listener that is current now, but the click handlers in
        // onBindViewHolder use the adapter's own field.
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null answer uuid marks an unanswered message: the reply button is shown, and the
        // public switch and its label are hidden. getAnswer must not return null.
        if (listinfo.get(position).getAnswer().getUuid() == null) {
            holder.tv_screen.setVisibility(View.GONE);
            holder.sw_screenchanel.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.VISIBLE);
        } else {
            holder.tv_screen.setVisibility(View.VISIBLE);
            holder.sw_screenchanel.setVisibility(View.VISIBLE);
            holder.tvReply.setVisibility(View.GONE);
        }
        // The switch is checked only when public_msg is 1; any other value leaves it unchecked.
        if (listinfo.get(position).getPublic_msg() == 1)
            holder.sw_screenchanel.setChecked(true);
        else
            holder.sw_screenchanel.setChecked(false);
        // A Switch's click callback runs after the toggle, so isChecked already gives the new
        // state. The model is updated before the network check, so the row keeps the new value
        // even when no request is sent.
        holder.sw_screenchanel.setOnClickListener(view -> {
            if (holder.sw_screenchanel.isChecked()) {
                swchanel = 1;
                listinfo.get(position).setPublic_msg(1);
            } else {
                swchanel = 0;
                listinfo.get(position).setPublic_msg(0);
            }
            if (Global.NetworkConnection())
                listener.Onclick_check(position, listinfo, holder.sw_screenchanel, holder.pb_switch, swchanel);
            else
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        });
        // Every bind resets the wave to the same sample data.
        holder.wave.setScaledData(data);
        ViewGroup.LayoutParams layoutParams = holder.iv_user.getLayoutParams();
        // The avatar is made square at one sixth of Global.getSizeScreen. For example, 1080 gives
        // 180 by 180.
        layoutParams.width = Global.getSizeScreen(continst) / 6;
        layoutParams.height = Global.getSizeScreen(continst) / 6;
        holder.iv_user.setLayoutParams(layoutParams);
        holder.tv_date.setText(listinfo.get(position).getDate());
        holder.tv_desc.setText(listinfo.get(position).getDescription());
        holder.tv_name.setText(listinfo.get(position).getUser().getFull_name());
        // swchanel is overwritten on each bind, so it holds the value of the row bound last.
        swchanel = listinfo.get(position).getPublic_msg();
        // The image URL is the base file URL followed by the user's image path. The placeholder
        // shows while the image loads.
        Glide.with(continst)
                .load(Global.BASE_URL_FILE + listinfo.get(position).getUser().getImage())
                .circleCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_user)
                .into(holder.iv_user);

        if (listinfo.get(position).getAnswer().getUuid() == null) {
            holder.cl_descadmin.setVisibility(View.GONE);
        } else {
            holder.cl_descadmin.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the text's space in the layout. The answer
            // description must not be null, or equals is called on null.
            if (listinfo.get(position).getAnswer().getDescription().equals("")) {
                holder.tv_descadmin.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_descadmin.setVisibility(View.VISIBLE);

            }
            // The voice block appears only when the answer has a file path.
            if (listinfo.get(position).getAnswer().getFile().getPath() == null) {
                holder.rl_voice.setVisibility(View.GONE);
            } else {
                holder.rl_voice.setVisibility(View.VISIBLE);
            }
            // A status_play of 1 shows the pause icon. Otherwise the times and wave progress are
            // reset, because a recycled holder may still show another row's playback.
            if (listinfo.get(position).getStatus_play() == 1) {
                holder.iv_play.setImageResource(R.drawable.ic_pause_item_gray);
            } else {
                holder.iv_play.setImageResource(R.drawable.ic_play_item_gray);
                holder.tvfirstTime.setText("00:00");
                holder.tvfinalTime.setText("00:00");
                holder.wave.setProgress(0);
            }
            holder.tv_descadmin.setText(listinfo.get(position).getAnswer().getDescription());

            // The path is decrypted at tap time, not at bind time. If PlayerService is already
            // running, the user must first confirm stopping it.
            holder.rl_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    link_voice = listinfo.get(position).getAnswer().getFile().getPath();
                    token_file = null;
                    try {
                        token_file = decrypte_link(link_voice);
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
                    // Any decryption failure leaves token_file null, so the tap does nothing.
                    if (token_file == null) return;
                    if (!isMyServiceRunning(PlayerService.class))
                        listener.Onclick(position, token_file, holder.iv_play, holder.AVLoading, holder.wave, holder.tvfirstTime, holder.tvfinalTime, holder.rl_play);
                    else
                        showdialog_stop(position, holder);
                }
            });
        }

        // Opens a bottom sheet with two choices. One starts the text-answer screen, the other
        // starts the voice recorder in create mode. Both carry the message and title uuids.
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = View.inflate(continst, R.layout.bottomsheet_question, null);
                dialogView.findViewById(R.id.tv_answer_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        Intent intent = new Intent(continst, Dialog_Answer_Question.class);
                        intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
                        continst.startActivity(intent);
                    }
                });
                dialogView.findViewById(R.id.tv_answer_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        Intent intent = new Intent(continst, Act_RecordVoiceAnswer.class);
                        intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
                        intent.putExtra("type", "create");
                        continst.startActivity(intent);
                    }
                });
                // A new sheet is built on each tap. Neither option dismisses it.
                mBottomSheetDialog = new BottomSheetDialog(continst);
                mBottomSheetDialog.setContentView(dialogView);
                mBottomSheetDialog.show();

            }
        });
        // Sends the question text currently on screen, not the model's description, as the text to
        // edit.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(continst, Dialog_Edit_Question.class);
                intent.putExtra("type", "question");
                intent.putExtra("desc", holder.tv_desc.getText().toString());
                intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                intent.putExtra("messageTitle_uuid", messageTitle_uuid);
                continst.startActivity(intent);
            }
        });
        holder.tv_edit_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A text answer takes precedence. Otherwise a voice answer opens the recorder in
                // edit mode. With neither, the tap does nothing.
                if (!listinfo.get(position).getAnswer().getDescription().equals("")) {
                    Intent intent = new Intent(continst, Dialog_Edit_Question.class);
                    intent.putExtra("type", "answer");
                    intent.putExtra("desc", holder.tv_descadmin.getText().toString());
                    intent.putExtra("message_uuid", listinfo.get(position).getAnswer().getUuid());
                    intent.putExtra("messageTitle_uuid", messageTitle_uuid);
                    continst.startActivity(intent);
                } else if (listinfo.get(position).getAnswer().getFile().getPath() != null) {
                    try {
                        // Unlike the play handler, this catches every Exception and goes on to
                        // start the recorder.
                        token_file = decrypte_link(listinfo.get(position).getAnswer().getFile().getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(continst, Act_RecordVoiceAnswer.class);
                    // The recorder gets the full URL: the base file URL followed by the decrypted
                    // path.
                    intent.putExtra("path", Global.BASE_URL_FILE + token_file);
                    intent.putExtra("type", "edit");
                    intent.putExtra("message_uuid", listinfo.get(position).getAnswer().getUuid());
                    intent.putExtra("messageTitle_uuid", messageTitle_uuid);
                    continst.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a confirm dialog. OK dismisses it, stops PlayerService if it is still running, and
     * plays this row through the listener. Cancel only dismisses.
     */
    private void showdialog_stop(int position, ItemViewHolder holder) {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // Checked again because the service may have stopped while the dialog was open.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    // This action string must match the one PlayerService handles.
                    intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep_delete");
                    continst.startService(intent);
                }
                listener.Onclick(position, token_file, holder.iv_play, holder.AVLoading, holder.wave, holder.tvfirstTime, holder.tvfinalTime, holder.rl_play);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Compares class names against every running service that ActivityManager reports. Passing
     * Integer.MAX_VALUE means the list is not truncated.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // Throws if setData has not been called, since listinfo would still be null.
        return listinfo.size();
    }

    /**
     * ButterKnife.bind fills these package-private fields through the generated ViewBinding, by
     * the ids in each annotation.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate)
        TextView tv_date;
        @BindView(R.id.tvDesc)
        TextView tv_desc;
        @BindView(R.id.tvName)
        TextView tv_name;
        @BindView(R.id.ivUser)
        ImageView iv_user;
        @BindView(R.id.rlWave)
        RelativeLayout rl_wave;
        @BindView(R.id.swScreenchanel)
        Switch sw_screenchanel;
        @BindView(R.id.tvReply)
        TextView tvReply;
        @BindView(R.id.avloading)
        AVLoadingIndicatorView AVLoading;
        @BindView(R.id.rlPlay)
        RelativeLayout rl_play;
        @BindView(R.id.tvDescadmin)
        TextView tv_descadmin;
        @BindView(R.id.tvFinalTime)
        TextView tvfinalTime;
        @BindView(R.id.tvFirstTime)
        TextView tvfirstTime;
        @BindView(R.id.ivPlay)
        ImageView iv_play;
        @BindView(R.id.rlVoice)
        RelativeLayout rl_voice;
        @BindView(R.id.pb_switch)
        AVLoadingIndicatorView pb_switch;
        @BindView(R.id.clDescadmin)
        ConstraintLayout cl_descadmin;
        @BindView(R.id.tv_screen)
        TextView tv_screen;
        @BindView(R.id.wave)
        AudioWaveView wave;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_edit_answer)
        TextView tv_edit_answer;
        OnclickListener listener;

        public ItemViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            // If binding fails, the error is printed and swallowed, and listener stays null
            // because it is assigned after bind.
            try {
                ButterKnife.bind(this, itemView);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Callbacks the hosting screen supplies. Onclick_check receives the switch, its loading
     * indicator and the new value, 0 or 1. Onclick receives the decrypted path and the row's
     * playback views.
     */
    public interface OnclickListener {
        void Onclick_check(int position, List<Obj_Message> objMessages, Switch sw_screenchanel, AVLoadingIndicatorView pb_switch, int swchanel);

        void Onclick(int i, String path, ImageView iv_play, AVLoadingIndicatorView avloading, AudioWaveView wave, TextView tvfirstTime, TextView tvfinalTime, RelativeLayout rl_play);
    }

}
