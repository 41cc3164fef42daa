/*
 * Shows a list of questions with their optional answers in a RecyclerView and lets the user play
 * an answer's voice file. setData supplies the list, onCreateViewHolder inflates item_teacher rows
 * bound through ItemViewHolder, and onBindViewHolder fills the question fields, then the answer
 * fields and the play button through setFile. Clicking play decrypts the file path into a token,
 * saves the full file URL in shared preferences, and then opens the voice dialog activity. If
 * PlayerService is already running, it first asks through a dialog that stops the service.
 * token_file, link_voice and typefile are shared by all rows and hold the values of the last bind
 * or click.
 */
package garvidor.company.agaahimaali.Project.Teacher.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import garvidor.company.agaahimaali.Project.Act_VideoPlayer;
import garvidor.company.agaahimaali.Project.Tiket.Dialog.Dialog_Play_Voice;
import garvidor.company.agaahimaali.R;
import garvidor.company.agaahimaali.Service.PlayerService;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class Adapter_Teacher extends RecyclerView.Adapter<Adapter_Teacher.ItemViewHolder> {
    private List<Obj_Data> listinfo;

    private Context continst;
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * link_voice and token_file are written on each play click and read later by showdialog_stop's
     * confirm handler, so they reflect the most recently clicked row, not a bound row.
     */
    private String link_video, link_voice, token_file;
    private int typefile;

    ClsSharedPreference sharedPreference;

    public Adapter_Teacher(Context con) {
        continst = con;
        sharedPreference = new ClsSharedPreference(con);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list by reference, so clear() also empties the caller's list. Nothing is
     * notified here, so the caller must refresh the RecyclerView itself.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Requires setData to have been called first, since it empties the stored list object.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_teacher, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Teacher.ItemViewHolder holder, int position) {
        // Every item needs a non-null user and answer object. An unanswered item is marked by a
        // null answer uuid, not by a null answer.
        holder.tv_name_user.setText(listinfo.get(position).getUser().getFull_name());
        holder.tv_title_question.setText(listinfo.get(position).getTitle());
        holder.tv_question.setText(listinfo.get(position).getDescription());
        if (listinfo.get(position).getAnswer().getUuid() != null) {
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tv_name_teacher.setText(listinfo.get(position).getAnswer().getAdmin().getFull_name());
            holder.tv_answer.setText(listinfo.get(position).getAnswer().getDescription());
            holder.tv_status.setVisibility(View.GONE);
            setFile(holder.cl_play_file, holder.tv_play_file, position);
        } else {
            // Both branches set the visibility of tv_status and ll_answer because recycled rows
            // keep whatever state the item they last showed left behind.
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.ll_answer.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the play button only when the answer's file has a path and type 2, which the click
     * handler treats as voice. Any other type, or a null path, hides the row's file area.
     */
    public void setFile(ConstraintLayout cl_file, TextView tv_file, int pos) {
        if (listinfo.get(pos).getAnswer().getFile().getPath() != null) {
            typefile = (listinfo.get(pos).getAnswer().getFile().getType());
            tv_file.setVisibility(View.VISIBLE);
            cl_file.setVisibility(View.VISIBLE);
            if (typefile == 2) {
                // The listener captures the bind-time position pos and reads the file path from
                // listinfo only when the button is clicked.
                tv_file.setOnClickListener(view -> {
                    link_voice = listinfo.get(pos).getAnswer().getFile().getPath();
                    // Reset so that, if decryption throws, the null check below ends the click
                    // instead of reusing a token from an earlier click.
                    token_file = null;
                    try {
                        token_file = decrypte_link(link_voice);
                        // The saved URL is Global.BASE_URL_FILE followed by the decrypted token.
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
                    // When PlayerService is already running, showdialog_stop asks the user to stop
                    // it before the voice activity opens.
                    if (!isMyServiceRunning(PlayerService.class)) {
                        Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                        continst.startActivity(intent);
                    } else showdialog_stop(listinfo.get(pos).getAnswer().getFile().getType());
                });
                tv_file.setText("\u067e\u062e\u0634 \u0635\u062f\u0627");
                // Voice styling uses blue text, a blue bordered background and a voice icon on the
                // end side. The relative variant makes the icon follow the layout direction.
                tv_file.setTextColor(continst.getResources().getColor(R.color.blue_003471));
                cl_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_radius_blue));
                tv_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_voice_blue), null);
            } else {
                // Clearing the listener keeps a recycled row from playing a previous item's file.
                tv_file.setOnClickListener(null);
                tv_file.setVisibility(View.INVISIBLE);
                cl_file.setVisibility(View.GONE);
            }
        } else {
            tv_file.setVisibility(View.INVISIBLE);
            cl_file.setVisibility(View.GONE);
        }

    }


    /**
     * Builds and shows a confirm dialog: the first listener is the confirm action and the second
     * only dismisses. Dialog_CustomeInst is replaced on each call, so both listeners dismiss the
     * latest dialog.
     */
    private void showdialog_stop(final int typefilee) {
        Dialog_CustomeInst = new Dialog_Custom(continst
                , new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // The service is checked again because it may have ended while the dialog was
                // open. Stopping works by sending the stop action to PlayerService through
                // startService.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    continst.startService(intent);
                }

                // Type 2 reopens the voice activity. Any other type opens Act_VideoPlayer as
                // online video with the shared token_file.
                if (typefilee == 2) {
                    Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                    continst.startActivity(intent);
                }else {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", token_file);
                    intent.putExtra("type", TYPE_VIDEO.online.name());
                    continst.startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst
                .setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");

        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }

    /**
     * Base64-decodes message, decrypts it with AES in CBC mode with PKCS5 padding, shortens the
     * result as described below, and returns it as UTF-8 text. Every crypto or encoding failure is
     * thrown to the caller.
     */
    public String decrypte_link(String message)
            throws UnsupportedEncodingException,
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {

        // getBytes without a charset uses the platform default; Base64 text is plain ASCII, so any
        // common default gives the same bytes.
        byte[] message_b = message.getBytes();

        // AES needs a 16, 24 or 32 byte key and CBC needs a 16 byte IV. Both strings here are 16
        // ASCII characters, so init accepts them.
        byte[] raw = "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // Flag 0 is Base64.DEFAULT. doFinal checks and removes the PKCS5 padding, and it throws
        // BadPaddingException when the key, IV or data do not match.
        byte[] result = cipher.doFinal(Base64.decode(message_b, 0));

        // drop as many bytes from the end as there are zero bytes in the result
        if (result.length > 0) {
            int padding = 0;
            for (int i = result.length - 1; i >= 0; i--) {
                if (result[i] == 0)
                    padding++;
            }
            if (padding > 0) {
                byte[] cp = new byte[result.length - padding];
                System.arraycopy(result, 0, cp, 0, result.length - padding);
                result = cp;
            }
        }

        // The charset-name constructor is what declares UnsupportedEncodingException.
        String res = new String(result, "UTF-8");
        return res;
    }


    /**
     * Returns true as soon as any reported running service has the same fully qualified class name
     * as serviceClass. Integer.MAX_VALUE asks for as many services as the system will report.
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
        // Requires setData first, because the size is read from the stored list without a null
        // check.
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        TextView tv_answer;

        @BindView(R.id.tv_question)
        TextView tv_question;

        @BindView(R.id.tv_name_teacher)
        TextView tv_name_teacher;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_name_user)
        TextView tv_name_user;

        @BindView(R.id.tv_title_question)
        TextView tv_title_question;

        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;

        @BindView(R.id.cl_play_file)
        ConstraintLayout cl_play_file;

        @BindView(R.id.tv_play_file)
        TextView tv_play_file;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated
            // Adapter_Teacher$ItemViewHolder_ViewBinding. The fields are package-visible so that
            // class can assign them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
