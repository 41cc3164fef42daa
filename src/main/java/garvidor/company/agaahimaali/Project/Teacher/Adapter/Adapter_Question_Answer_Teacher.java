/*
 * Feeds a RecyclerView with a teacher's question-and-answer thread, where each row is either a
 * date separator or a user's question with an optional admin answer that may carry a voice file.
 * onBindViewHolder picks the row kind from the item type, fills the question and answer views, and
 * wires a play tap that turns the answer's file path into a token with decrypte_link. The token
 * goes to the host's OnclickListener when PlayerService is not running. Otherwise showdialog_stop
 * asks to stop the service first and then hands over the same token, which stays in the shared
 * token_file field between the tap and the dialog. setData must be called before the list is shown
 * or counted.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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

import garvidor.company.agaahimaali.Component.CustomTextView;
import garvidor.company.agaahimaali.Component.Dialog_Custom;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Project.Teacher.Model.Obj_Message_Teacher;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.TYPE_MESSAGE;

public class Adapter_Question_Answer_Teacher extends RecyclerView.Adapter<Adapter_Question_Answer_Teacher.ItemViewHolder> {
    int last_position = -1;
    /**
     * Held by reference, not copied: setData stores the caller's list and clear empties that same
     * list, so the caller and the adapter always see the same contents.
     */
    private List<Obj_Message_Teacher> listinfo;
    private Context continst;
    private OnclickListener listener;
    /**
     * Set by the most recent play tap on any row. The stop dialog reads token_file later, so it
     * holds the token of whichever row was tapped last.
     */
    private String link_voice, token_file;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Fixed sample values drawn as the waveform shape of every answered row. They are not computed
     * from the audio.
     */
    final byte[] data = {96, 0, 15, 91, 49, 77, 1, 1, 122,
            96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21,
            64, 6, 61, 25, 10, 95, 25, 21, 19, 19,
            89, 113, 14, 34, 92, 105, 65, 49, 22, 120,
            3, 18, 124, 2, 45, 23, 90, 32, 0, 122,
            1, 14, 13, 99, 36, 21, 123, 18, 32, 60,
            87, 98, 78, 31, 13, 72, 38, 5, 76, 18,
            65, 67, 12, 20, 15, 15, 105, 51, 91, 8,
            54, 78, 105, 62, 63, 50, 16, 78, 9, 56,
            66, 25, 51, 95, 55, 5, 67, 65, 99, 57,
            126, 113, 71, 37, 28, 71, 101, 37, 20, 67,
            9, 11, 117, 15, 108, 33, 10, 5, 99, 60,
            102, 68, 49, 117, 25, 24, 34, 60, 112, 126,
            93, 7, 30, 65, 18, 124, 2, 45, 23, 90,
            32, 0, 122, 1, 14, 13, 99, 36, 21, 123,
            18, 32, 60, 87, 98, 78, 31, 13, 72, 38,
            5, 76, 18, 65, 67
    };

    public Adapter_Question_Answer_Teacher(Context continst) {
        this.continst = continst;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public List<Obj_Message_Teacher> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Message_Teacher> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Throws if setData was never called. It does not notify the RecyclerView, so the caller must
     * do that after clearing.
     */
    public void clear() {
        listinfo.clear();
    }
    /**
     * Turns an encrypted file path into plain text. The string's bytes are read as Base64 and
     * decoded, then decrypted with AES in CBC mode with PKCS5 padding using the fixed key and IV
     * below, and the result is read as UTF-8. Any of the declared crypto failures, such as a bad
     * key length or corrupt padding, propagates to the caller.
     */
    public String decrypte_link(String encryptedValue) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] ivBytes;
        byte[] encryted = encryptedValue.getBytes();
        String key = "YOUR_AES_KEY_16B";
        byte[] crypt_key = key.getBytes();
        String ivKey = "0000000000000000";
        ivBytes = ivKey.getBytes();
        IvParameterSpec IV = new IvParameterSpec(ivBytes);

        SecretKeySpec skeyspec = new SecretKeySpec(crypt_key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeyspec, IV);
        byte[] decrypted = cipher.doFinal(Base64.decode(encryted, Base64.DEFAULT));

        // drop as many bytes from the end as there are zero bytes in the result
        int trim = 0;
        // Worked example: if 12 decrypted bytes end in 3 zero bytes and hold no other zeros, trim
        // is 3 and the first 9 bytes are kept.
        if (decrypted.length > 0) {
            for (int i = decrypted.length - 1; i >= 0; i--)
                if (decrypted[i] == 0)
                    trim++;
            if (trim > 0) {
                byte[] newArray = new byte[decrypted.length - trim];
                System.arraycopy(decrypted, 0, newArray, 0, decrypted.length - trim);
                decrypted = newArray;
            }
        }
        return new String(decrypted, "UTF-8");
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets matching layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_question_answer_teacher, parent, false);
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Date rows show only txtDate. Both the question and answer groups are hidden and the play
        // listener is cleared, because a recycled holder may still carry the views and click
        // handler of a question row.
        if (listinfo.get(position).getType() == TYPE_MESSAGE.DATE.ordinal()) {
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(listinfo.get(position).getDate());
            holder.clQuestion.setVisibility(View.GONE);
            holder.cl_admin.setVisibility(View.GONE);
            holder.rl_play.setOnClickListener(null);
        } else {
            holder.txtDate.setVisibility(View.GONE);
            holder.clQuestion.setVisibility(View.VISIBLE);
            holder.wave.setScaledData(data);

            ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
            // The avatar is a square one eighth of Global.getSizeScreen: for a value of 1080 that
            // is 135 by 135 pixels. Integer division drops any remainder.
            params.width = Global.getSizeScreen(continst) / 8;
            params.height = Global.getSizeScreen(continst) / 8;
            holder.iv_user.setLayoutParams(params);
            holder.tv_date.setText(listinfo.get(position).getTime());
            holder.tv_desc.setText(listinfo.get(position).getDescription());
            holder.tv_name.setText(listinfo.get(position).getUser().getFull_name());
            // The image path is appended to Global.BASE_URL_FILE, and the placeholder shows while
            // the image loads.
            Glide.with(continst)
                    .load(Global.BASE_URL_FILE + listinfo.get(position).getUser().getImage())
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_placeholder_user)
                    .into(holder.iv_user);

            // A non-null answer uuid marks the question as answered. getAnswer itself is used as
            // non-null for every non-date item.
            if (listinfo.get(position).getAnswer().getUuid() != null) {
                holder.cl_admin.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams paramsa = holder.iv_admin.getLayoutParams();
                paramsa.width = Global.getSizeScreen(continst) / 8;
                paramsa.height = Global.getSizeScreen(continst) / 8;
                holder.iv_admin.setLayoutParams(paramsa);


                // An empty answer text hides its view, so a voice-only answer shows no blank text
                // line.
                if (listinfo.get(position).getAnswer().getDescription().equals("")) {
                    holder.tv_desc_admin.setVisibility(View.GONE);
                } else {
                    holder.tv_desc_admin.setVisibility(View.VISIBLE);
                    holder.tv_desc_admin.setText(listinfo.get(position).getAnswer().getDescription());
                }
                // The voice block is shown only when the answer's file has a path, and the play
                // tap below reads that same path.
                if (listinfo.get(position).getAnswer().getFile().getPath() == null) {
                    holder.rl_voice.setVisibility(View.GONE);
                } else holder.rl_voice.setVisibility(View.VISIBLE);


                // Status 1 shows the pause icon and leaves the time labels and wave progress as
                // they are. Any other value shows the play icon and resets both times to 00:00 and
                // progress to zero, so a recycled row does not show another row's playback
                // position.
                if (listinfo.get(position).getStatus_play() == 1) {
                    holder.iv_play.setImageResource(R.drawable.ic_pause_item_gray);
                } else {
                    holder.iv_play.setImageResource(R.drawable.ic_play_item_gray);
                    holder.tvPlayeFile_firstTime.setText("00:00");
                    holder.tvPlayeFile_finalTime.setText("00:00");
                    holder.wave.setProgress(0.0F);
                }

                holder.tv_date_admin.setText(listinfo.get(position).getAnswer().getTime());
                holder.tv_name_admin.setText(listinfo.get(position).getAnswer().getAdmin().getFull_name());
                Glide.with(continst)
                        .load(Global.BASE_URL_FILE + listinfo.get(position).getAnswer().getAdmin().getImage())
                        .circleCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_placeholder_user)
                        .into(holder.iv_admin);
                // position is captured at bind time, so the handler reports the index the row had
                // when it was last bound.
                holder.rl_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        link_voice = listinfo.get(position).getAnswer().getFile().getPath();
                        // Reset first so that a failed decryption leaves null instead of an
                        // earlier token, and the tap is then ignored by the return below.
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
                        if (token_file == null) return;
                        // With the player service stopped, the host gets the token and this row's
                        // play views to drive playback. Otherwise the user is asked to stop the
                        // service first.
                        if (isMyServiceRunning(PlayerService.class) == false)
                            listener.Onclick(position, token_file,
                                    holder.iv_play,
                                    holder.AVLoading,
                                    holder.wave,
                                    holder.tvPlayeFile_firstTime,
                                    holder.tvPlayeFile_finalTime,
                                    holder.rl_play);
                        else
                            showdialog_stop(position, holder);
                    }
                });

            } else {
                // Hides the answer group and drops any play handler left from a previous binding
                // of this holder.
                holder.cl_admin.setVisibility(View.GONE);
                holder.rl_play.setOnClickListener(null);
            }
        }
    }


    /**
     * Builds and shows a confirm dialog. The first listener closes it, stops PlayerService through
     * an action intent if the service is still running, then calls the host with token_file and
     * this row's views, just as a tap does when the service is stopped. The second listener only
     * closes the dialog.
     */
    private void showdialog_stop(final int position, final ItemViewHolder holder) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // Checked again because the service may have ended while the dialog was open.
                if (isMyServiceRunning(PlayerService.class)) {

                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep_delete");
                    continst.startService(intent);

                }
                listener.Onclick(position, token_file,
                        holder.iv_play,
                        holder.AVLoading,
                        holder.wave,
                        holder.tvPlayeFile_firstTime,
                        holder.tvPlayeFile_finalTime,
                        holder.rl_play);


            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        // Sets the Persian message, OK label, title and cancel label before the dialog is shown.
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Check if service is running or not
     *
     * @param serviceClass Service class
     * @return True if service is running, false otherwise
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Scans the services reported by ActivityManager and compares fully qualified class names.
        // The first match returns true, and an empty list returns false.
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
        // Throws if setData has not been called, since listinfo starts null.
        return listinfo.size();
    }

    public interface OnclickListener {
        /**
         * position is the adapter index and link_voice is the decrypted token, not the raw path.
         * The views let the host show loading, play state, progress and times inside this row.
         */
        void Onclick(int position, String link_voice, ImageView iv_play, AVLoadingIndicatorView AVLoading, AudioWaveView wave, TextView tvPlayeFile_firstTime, TextView tvPlayeFile_finalTime, RelativeLayout rl_play);
    }

    /**
     * Holds the row's views, which ButterKnife fills through the generated binding class when the
     * holder is constructed.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        OnclickListener listener;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.rl_voice)
        RelativeLayout rl_voice;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.AVLoading)
        AVLoadingIndicatorView AVLoading;
        @BindView(R.id.rl_play)
        RelativeLayout rl_play;
        @BindView(R.id.waveview)
        AudioWaveView wave;
        @BindView(R.id.tvfinalTime)
        TextView tvPlayeFile_finalTime;
        @BindView(R.id.tvfirstTime)
        TextView tvPlayeFile_firstTime;
        @BindView(R.id.cl_admin)
        ConstraintLayout cl_admin;
        @BindView(R.id.tv_name_admin)
        TextView tv_name_admin;
        @BindView(R.id.tv_date_admin)
        TextView tv_date_admin;
        @BindView(R.id.tv_desc_admin)
        TextView tv_desc_admin;
        @BindView(R.id.iv_admin)
        ImageView iv_admin;
        @BindView(R.id.txt_date)
        CustomTextView txtDate;
        @BindView(R.id.cl_question)
        ConstraintLayout clQuestion;

        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            // If binding fails, the exception is only printed and listener stays null, because it
            // is assigned after bind inside the same try.
            try {
                ButterKnife.bind(this, itemView);
                this.listener = listener;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }
}
