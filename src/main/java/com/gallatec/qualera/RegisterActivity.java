/*
 * Shows the registration form with the product name and version, then adds extra fields by exam
 * type: a subject field for utme or ssce and a school name field when AppConfig.checkJambExam()
 * holds; clicks on the register button go to a FragmentHolder with code 5.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.examguide.ncee.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.FragmentHolder;
import unnamed.UserDataForm;

public class RegisterActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        RoundButton registerBtn = findViewById(R.id.register_btn);
        TextView productName = findViewById(R.id.product_name);
        TextView productVersion = findViewById(R.id.product_version);
        UserDataForm userDataForm = new UserDataForm((ViewGroup) findViewById(R.id.item_container));
        productName.setText(AppConfig.productName);
        // The text is "Version " plus productVersion, a dot, then isJambExam, all joined as
        // strings.
        productVersion.setText("Version "+AppConfig.productVersion+"."+AppConfig.isJambExam);
        // The match ignores case, so "UTME" also qualifies; the two checks are independent, so
        // both fields can be added.
        if (AppConfig.examType.equalsIgnoreCase("utme") || AppConfig.examType.equalsIgnoreCase("ssce")) {
            userDataForm.addSubjectField();
        }
        if (AppConfig.checkJambExam()) {
            userDataForm.addSchoolNameField();
        }
        registerBtn.setOnClickListener(new FragmentHolder(this, 5));
    }

    @Override
    public final String getPageName() {
        return "register_user";
    }
}
