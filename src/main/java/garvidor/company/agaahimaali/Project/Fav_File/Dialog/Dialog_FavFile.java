/*
 * Runs as a dialog-styled Activity where the user types a note about a file and saves it as a
 * favourite. onCreate reads the file, course and train details from the launching Intent into
 * fields, binds the views and sizes the card. tvsubmit then copies those fields and the typed text
 * into an Obj_FavFile, writes it through DbAdapter, and sets a shared-preference flag before
 * closing. Nothing is written unless the text is non-empty, and closing or going back discards the
 * input.
 */
package garvidor.company.agaahimaali.Project.Fav_File.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.Component.Global;
import garvidor.company.agaahimaali.Data.DbAdapter;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;
import garvidor.company.agaahimaali.R;

public class Dialog_FavFile extends AppCompatActivity {
    /**
     * These are all filled from Intent extras in onCreate and stored unchanged into the record on
     * submit. Any extra the launcher leaves out stays null.
     */
    private String time_file;
    private String final_time_file;
    private String name_file;
    private String link_file;
    private Context contInst;
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;
    /**
     * Defaults to 0 when the launching Intent has no type_file extra.
     */
    private int type_file;
    private String name_train;
    private String name_course;
    private String id_file;
    private String id_course;
    private String id_train;
    private String train_img;
    private String course_img;
    private String img_file;

    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.edt_content)
    EditText edt_content;

    public Dialog_FavFile() {
    }
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window fills the screen width, wraps its content height and sits centred. ll_base is
        // narrowed later, so the card sits inside this window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_fav_file);
        // Touches outside the card do not close it, so the note is dismissed only through iv_close
        // or back.
        setFinishOnTouchOutside(false);
        // This must follow setContentView, because binding looks the views up in the layout just
        // set. ll_base is used further down only after this call.
        ButterKnife.bind(this);
        contInst=Dialog_FavFile.this;
        dbAdapter=new DbAdapter(contInst);
        sharedPreference=new ClsSharedPreference(contInst);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        time_file = getIntent().getStringExtra("time_file");
        final_time_file = getIntent().getStringExtra("final_time_file");
        name_file = getIntent().getStringExtra("name_file");
        link_file = getIntent().getStringExtra("link_file");
        name_train = getIntent().getStringExtra("train_name");
        name_course = getIntent().getStringExtra("course_name");
        type_file = getIntent().getIntExtra("type_file", 0);
        id_file = getIntent().getStringExtra("id_file");
        id_course = getIntent().getStringExtra("id_course");
        id_train = getIntent().getStringExtra("id_train");
        train_img = getIntent().getStringExtra("train_img");
        course_img = getIntent().getStringExtra("course_img");
        img_file = getIntent().getStringExtra("img_file");
        ViewGroup.LayoutParams params = ll_base.getLayoutParams();
        // Multiplying before dividing keeps integer precision. A size of 1003 gives 4012 / 5 =
        // 802, while dividing first would give 200 * 4 = 800.
        params.width = (Global.getSizeScreen(Dialog_FavFile.this) * 4) / 5;
        ll_base.setLayoutParams(params);

    }
    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }
    @OnClick(R.id.tvsubmit)
    public void tvsubmit() {
        String content = edt_content.getText().toString();
        // Only emptiness is checked, so text made only of spaces is still saved as a note.
        if (!content.isEmpty()) {

            // The database is opened just for this one insert and closed right after, so no
            // connection stays open while the dialog is on screen.
            dbAdapter.open();
            Obj_FavFile obj_FavFile=new Obj_FavFile();
            obj_FavFile.setId_user(sharedPreference.get_uuid());
            obj_FavFile.setContent(content);
            obj_FavFile.setId_file(id_file);
            obj_FavFile.setTime(time_file);
            obj_FavFile.setFinal_time(final_time_file);
            // The link extra is stored in the record's token field.
            obj_FavFile.setToken(link_file);
            obj_FavFile.setName_file(name_file);
            obj_FavFile.setType(type_file);
            obj_FavFile.setName_course(name_course);
            obj_FavFile.setId_course(id_course);
            obj_FavFile.setName_train(name_train);
            obj_FavFile.setId_train(id_train);
            // Each record inserted here starts with status 0.
            obj_FavFile.setStatus(0);
            obj_FavFile.setTrain_img(train_img);
            obj_FavFile.setCourse_img(course_img);
            obj_FavFile.setFile_img(img_file);
            dbAdapter.INSERT_FavFile(obj_FavFile);
            dbAdapter.close();
            // On this path the flag is set only after the insert returns, so an empty note never
            // sets it.
            sharedPreference.SetStatusFavFile(true);
            finish();


        } else
            Toast.makeText(contInst, "متن خودرا برای نکته برداری وارد نمایید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends every view this activity inflates through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
