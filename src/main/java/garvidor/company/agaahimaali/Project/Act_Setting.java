/*
 * Settings screen that shows three stored preferences and writes each change straight back through
 * ClsSharedPreference: a crash-report switch, an auto-download switch and a Small/Medium/Large
 * font-size radio group. Each control is seeded from storage before its listener is attached, so
 * the initial setChecked or check call does not trigger a write.
 */
package garvidor.company.agaahimaali.Project;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.company.agaahimaali.Component.ClsSharedPreference;
import garvidor.company.agaahimaali.R;

public class Act_Setting extends AppCompatActivity {

    private ClsSharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        sharedPreference = new ClsSharedPreference(this);

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        Switch sw_crash_report = findViewById(R.id.sw_crash_report);
        sw_crash_report.setChecked(sharedPreference.getCheckCrashReport());
        sw_crash_report.setOnCheckedChangeListener((button, checked) -> sharedPreference.setCheckCrashReport(checked));

        Switch sw_auto_download = findViewById(R.id.sw_auto_download);
        sw_auto_download.setChecked(sharedPreference.get_auto_download());
        sw_auto_download.setOnCheckedChangeListener((button, checked) -> sharedPreference.set_auto_download(checked));

        RadioGroup rg_font_size = findViewById(R.id.rg_font_size);
        // Any stored value other than "Small" or "Large" selects rb_medium. For example, both
        // "Medium" and an unexpected string such as "Huge" map there.
        switch (sharedPreference.get_font_size()) {
            case "Small":
                rg_font_size.check(R.id.rb_small);
                break;
            case "Large":
                rg_font_size.check(R.id.rb_large);
                break;
            default:
                rg_font_size.check(R.id.rb_medium);
        }
        // Maps the checked id back to one of the three strings the switch above reads. Any id
        // other than rb_small or rb_large is saved as "Medium".
        rg_font_size.setOnCheckedChangeListener((group, checkedId) -> sharedPreference.set_font_size(
                checkedId == R.id.rb_small ? "Small" : checkedId == R.id.rb_large ? "Large" : "Medium"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
