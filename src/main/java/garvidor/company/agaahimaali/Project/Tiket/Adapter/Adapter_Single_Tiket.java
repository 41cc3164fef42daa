/*
 * Drives a RecyclerView of ticket messages that mixes date separators, user rows and admin rows,
 * and lets attached image, video or audio files be opened. getItemViewType picks a row kind per
 * message, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills text and
 * avatar and then hands the file area to setFile. setFile installs click handlers that decrypt the
 * stored path with decrypte_link and open a viewer. When PlayerService is running, the handlers
 * first ask through showdialog_stop to stop it. The handlers pass links through shared instance
 * fields such as token_file rather than through locals.
 */
package garvidor.company.agaahimaali.Project.Tiket.Adapter;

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
import garvidor.company.agaahimaali.utils.TYPE_MESSAGE;
import garvidor.company.agaahimaali.utils.TYPE_VIDEO;

public class Adapter_Single_Tiket extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context continst;
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. The values only need to be distinct.
     */
    private static final int VIEW_USER= 0;
    private static final int VIEW_ADMIN= 1;
    private static final int VIEW_DATE= 2;
    /**
     * Null until setData is called. getItemCount and every bind dereference it, so setData has to
     * come before the adapter is laid out.
     */
    private List<Obj_Message> listinfo;
    /**
     * Reassigned on every showdialog_stop call. Its listeners read this field, so they act on the
     * most recently created dialog.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Written by setFile for the row being bound and read only inside that call's switch.
     */
    private int typefile;
    private ClsSharedPreference sharedPreference;
    /**
     * These hold the last clicked file's path and are shared by all rows, so each click overwrites
     * them.
     */
    private String link_voice;
    private String urlImage;
    /**
     * For a video click this holds the base URL plus the decrypted path, and for an audio click
     * only the decrypted path. showdialog_stop reads it in its video branch.
     */
    private String token_file;
    private String link_video;
    public Adapter_Single_Tiket(Context continst) {
        sharedPreference = new ClsSharedPreference(continst);
        this.continst = continst;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Only the reference is replaced. No notify method is called here, so the displayed rows
     * refresh only when the caller triggers it.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // VIEW_USER inflates item_question_tiket into an ItemViewHolderAdmin, and VIEW_ADMIN
        // inflates item_tiket_ansewer into an ItemViewHolderUser. onBindViewHolder casts with the
        // same pairing, so the two switches have to change together.
        switch (viewType) {
            case VIEW_USER:
                View view = LayoutInflater.from(continst).inflate(R.layout.item_question_tiket, parent, false);
                return new ItemViewHolderAdmin(view);
            case VIEW_ADMIN:
                View vieww = LayoutInflater.from(continst).inflate(R.layout.item_tiket_ansewer, parent, false);
                return new ItemViewHolderUser(vieww);
            case VIEW_DATE:
                View viewDate = LayoutInflater.from(continst).inflate(R.layout.item_date, parent, false);
                return new ItemViewHolderDate(viewDate);

        }
        // Reached only for a view type outside the three codes.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. A message typed DATE becomes a separator even if it carries
        // names; otherwise a non-null admin full name makes it VIEW_ADMIN. getAdmin() is
        // dereferenced for every non-date message.
        if (listinfo.get(position).getType()==TYPE_MESSAGE.DATE.ordinal())
            return VIEW_DATE;
        if (listinfo.get(position).getAdmin().getFull_name()!=null)
            return VIEW_ADMIN;
        // Both outcomes of this test are VIEW_USER, so every remaining message is a user row, even
        // one with a null user name. getUser() is still dereferenced here.
        if (listinfo.get(position).getUser().getFull_name()!=null)
            return VIEW_USER;
      else
          return VIEW_USER;
    }

    /**
     * Base64-decodes the link text, then decrypts it with AES in CBC mode with PKCS5 padding,
     * using the fixed key and IV bytes below. It then drops as many trailing bytes as there are
     * zero bytes and returns the rest as UTF-8. Every checked crypto failure is thrown to the
     * caller, and each click handler catches them type by type.
     */
    public String decrypte_link(String link) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // This local shadows the field of the same name; the field is not touched here.
        byte[] link_voice= link.getBytes();
        byte[] key= "AES_KEY_16_BYTES".getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // doFinal strips the PKCS5 padding itself, and padding that does not check out raises
        // BadPaddingException.
        byte[] result = cipher.doFinal(Base64.decode(link_voice, Base64.DEFAULT));

        // An empty result skips trimming and yields an empty string.
        if(result.length > 0) {

            int i = result.length - 1;
            int trim = 0;

            // counts every zero byte, then cuts that many bytes off the end
            for (; i >= 0; i--) {
                if (result[i] == 0) {
                    ++trim;
                }
            }

            if (trim > 0) {

                // Example: a 40-byte result with 3 zero bytes anywhere keeps bytes 0 to 36, a
                // 37-byte string.
                byte[] newArray = new byte[result.length - trim];
                System.arraycopy(result, 0, newArray, 0, result.length - trim);
                result = newArray;
            }
        }

        return new String(result, "UTF-8");
    }

    /**
     * Switches on the holder's own view type, which RecyclerView records from getItemViewType when
     * the holder is created. The casts therefore follow onCreateViewHolder's pairing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case VIEW_USER:
                ItemViewHolderAdmin itemViewHolderAdmin=(ItemViewHolderAdmin) holder;
                itemViewHolderAdmin.tv_desc.setText(listinfo.get(position).getDescription());
                itemViewHolderAdmin.tv_date.setText(listinfo.get(position).getTime());
                itemViewHolderAdmin.tv_name.setText(listinfo.get(position).getUser().getFull_name());
                // Loads BASE_URL_FILE plus the user's relative image path, cropped to a circle,
                // and shows the placeholder until the image arrives.
                Glide.with(continst)
                        .load(Global.BASE_URL_FILE+listinfo.get(position).getUser().getImage())
                        .circleCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_placeholder_user)
                        .into(itemViewHolderAdmin.iv_user);

                // Forces the avatar square at one eighth of Global.getSizeScreen. For example,
                // 1080 gives 135 px for both width and height.
                ViewGroup.LayoutParams para =itemViewHolderAdmin.iv_user.getLayoutParams();
                para.width=Global.getSizeScreen(continst)/8;
                para.height=Global.getSizeScreen(continst)/8;
                itemViewHolderAdmin.iv_user.setLayoutParams(para);
                setFile(itemViewHolderAdmin.cl_play_file,itemViewHolderAdmin.tv_play_file,position);
                break;
            case VIEW_ADMIN:
                ItemViewHolderUser itemViewHolderUser=(ItemViewHolderUser) holder;
                ViewGroup.LayoutParams paraa_user =itemViewHolderUser.iv_user.getLayoutParams();
                paraa_user.width=Global.getSizeScreen(continst)/8;
                paraa_user.height=Global.getSizeScreen(continst)/8;
                itemViewHolderUser.iv_user.setLayoutParams(paraa_user);
                itemViewHolderUser.tv_date.setText(listinfo.get(position).getTime());
                itemViewHolderUser.tv_desc.setText(listinfo.get(position).getDescription());
                // This branch also takes name and avatar from getUser() rather than getAdmin(), so
                // admin rows need a user object too.
                itemViewHolderUser.tv_name.setText(listinfo.get(position).getUser().getFull_name());
                Glide.with(continst)
                        .load(Global.BASE_URL_FILE+listinfo.get(position).getUser().getImage())
                        .circleCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_placeholder_user)
                        .into(itemViewHolderUser.iv_user);
                setFile(itemViewHolderUser.cl_play_file,itemViewHolderUser.tv_play_file,position);
                break;
            // Separator rows show getDate(), while message rows show getTime().
            case VIEW_DATE:
                ItemViewHolderDate itemViewHolderDate=(ItemViewHolderDate)holder;
                itemViewHolderDate.tv_date.setText(listinfo.get(position).getDate());

        }
    }

    /**
     * Scans every running service the ActivityManager reports and matches it by fully qualified
     * class name. Returns false when nothing matches or the list is empty.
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
     * Shows and styles the file button for one row and installs its click action by attachment
     * type. The lambdas capture position and call listinfo.get(position) again at click time.
     * getFile() is dereferenced for every message row, so it must be non-null.
     */
    public void setFile(ConstraintLayout cl_play_file, TextView tv_play_file, int position) {
        // Visibility is set in both branches because recycled holders can still carry the previous
        // row's state.
        if(listinfo.get(position).getFile().getPath()!=null ){
              typefile  =listinfo.get(position).getFile().getType();
                tv_play_file.setVisibility(View.VISIBLE);
                cl_play_file.setVisibility(View.VISIBLE);
          //  1 = video
          //  2 = audio

            switch (typefile)
            {
                // Type 0 opens the decrypted path as an image. Types other than 0, 1 and 2 make
                // both views visible but leave text, styling and listener as the recycled view
                // last had them.
                case 0:
                    tv_play_file.setText("باز کردن عکس");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_purple_radius));
                    tv_play_file.setTextColor( continst.getResources().getColor(R.color.purple_630460));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,continst.getResources().getDrawable(R.drawable.ic_img_purple),null);

                    tv_play_file.setOnClickListener(v -> {
                        // Reset before decrypting, so a failure leaves null and the early return
                        // below skips opening the viewer.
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
                        ArrayList<String> img=new ArrayList<>();
                        img.add(urlImage);
                        // The viewer receives a one-element list, with img_count and img_position
                        // both set to 1.
                        Intent intent_show_image = new Intent(continst, Act_ShowPic_adpter.class);
                        intent_show_image.putExtra("img_count", 1);
                        intent_show_image.putExtra("img_position", 1);
                        intent_show_image.putStringArrayListExtra("img_url", img);
                        continst.startActivity(intent_show_image);
                    });
                    break;
                case 1:

                    // The video click prefixes BASE_URL_FILE to the decrypted path and stores the
                    // result in token_file. showdialog_stop also reads token_file when the player
                    // service has to be stopped first.
                    tv_play_file.setOnClickListener(v -> {
                        link_video = null;
                        try {
                            link_video= decrypte_link(listinfo.get(position).getFile().getPath());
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
                        token_file=Global.BASE_URL_FILE+link_video;
                        // While PlayerService runs, the player is not opened directly. The user is
                        // asked to stop the service, and the file type is passed along so the
                        // dialog reopens the video.
                        if (!isMyServiceRunning(PlayerService.class)) {
                            Intent intentA = new Intent(continst, Act_VideoPlayer.class);
                            intentA.putExtra("file_name", token_file);
                            intentA.putExtra("type", TYPE_VIDEO.online.name());
                            continst.startActivity(intentA);
                        }
                        else {
                            showdialog_stop(listinfo.get(position).getFile().getType());

                        }
                    });
                    tv_play_file.setText("پخش ویدئو");
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_green));
                    tv_play_file.setTextColor( continst.getResources().getColor(R.color.green_27ae60));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,continst.getResources().getDrawable(R.drawable.ic_video),null);
                    break;
                case 2:
                    tv_play_file.setOnClickListener(v -> {
                        // The full URL is written to preferences inside the try, so a failed
                        // decryption writes nothing. The Intent below carries no extras.
                        link_voice=listinfo.get(position).getFile().getPath();
                        token_file = null;
                        try {
                            token_file=decrypte_link(link_voice);
                            sharedPreference.setLinkVoiceComment(Global.BASE_URL_FILE+token_file);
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
                        // Here token_file holds the decrypted path without the base URL, unlike in
                        // the video case.
                        if (token_file == null) return;
                        if(!isMyServiceRunning(PlayerService.class)) {
                            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                            continst.startActivity(intent);

                        }
                        else {
                            // Type 2 makes showdialog_stop reopen Dialog_Play_Voice after the
                            // service is stopped.
                            showdialog_stop(listinfo.get(position).getFile().getType());

                        }
                    });
                    tv_play_file.setText("پخش صدا");
                    tv_play_file.setTextColor( continst.getResources().getColor(R.color.blue_003471));
                    cl_play_file.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_border_radius_blue));
                    tv_play_file.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,continst.getResources().getDrawable(R.drawable.ic_voice_blue),null);
                    break;
            }
        }

       else{
            // INVISIBLE keeps the label's space in the layout, while GONE removes the container
            // from it.
            tv_play_file.setVisibility(View.INVISIBLE);
            cl_play_file.setVisibility(View.GONE);
        }

    }



    /**
     * Builds a confirmation dialog with two listeners. The first dismisses it, stops PlayerService
     * if it is still running, then opens the voice dialog for type 2 or the video player for any
     * other type using token_file. The second listener only dismisses.
     */
    private void showdialog_stop(final int typefilee) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {

                    Intent intent = new Intent(continst, PlayerService.class);
                    // The stop request is sent by delivering this action string to PlayerService
                    // through startService rather than stopService.
                    intent.setAction("garvidor.company.agaahimaali.component.action.stopservicep");
                    continst.startService(intent);
                }
                if (typefilee == 2)
                {
                    Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                    continst.startActivity(intent);
                }
                else {
                    Intent intentA = new Intent(continst, Act_VideoPlayer.class);
                    // token_file is whatever the latest video click stored, which is the URL of
                    // the file whose click opened this dialog.
                    intentA.putExtra("file_name", token_file);
                    intentA.putExtra("type", TYPE_VIDEO.online.name());
                    continst.startActivity(intentA);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        // Title, message and button texts are set before show(). The same message text is used for
        // audio and video.
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");

        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }


    /**
     * Throws if setData has not supplied a list yet.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }



    /**
     * Holds the same seven fields as ItemViewHolderAdmin and is created for VIEW_ADMIN rows. The
     * fields are package-private so the generated binding class in this package can assign them.
     */
    public class ItemViewHolderUser extends RecyclerView.ViewHolder{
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
            // ButterKnife.bind finds the matching _ViewBinding class and fills the fields, so no
            // field is usable before this call.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Created for VIEW_USER rows from the item_question_tiket layout.
     */
    public class ItemViewHolderAdmin extends RecyclerView.ViewHolder{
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


    /**
     * Holder for separator rows; only tv_date is bound.
     */
    public class ItemViewHolderDate extends RecyclerView.ViewHolder{
      @BindView(R.id.tv_date)
        TextView tv_date;


        public ItemViewHolderDate(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
