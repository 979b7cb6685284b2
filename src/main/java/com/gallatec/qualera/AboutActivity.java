package com.gallatec.qualera;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;

import unnamed.AppConfig;

/**
 * "About <ProductName>" from the home drawer: the product's name and version, the configured about
 * text, and how to reach support.
 */
public class AboutActivity extends unnamed.IntentUtil {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setActivityTitle("About " + AppConfig.productName);
        ((TextView) findViewById(R.id.title_view)).setText(AppConfig.productName + " " + AppConfig.productVersion);
        // The about text from the config may carry simple HTML.
        ((TextView) findViewById(R.id.about_text)).setText(Html.fromHtml(AppConfig.about, Html.FROM_HTML_MODE_LEGACY));
        ((TextView) findViewById(R.id.contact_text)).setText("E-mail: " + AppConfig.supportEmail + "\nPhone: " + AppConfig.supportPhone);
    }

    @Override
    public String getPageName() {
        return "about";
    }
}
