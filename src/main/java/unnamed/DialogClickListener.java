/*
 * Handles a dialog button press by choosing an action from the type code given at construction and
 * the two attached objects, which each branch casts to what it needs. A QuestionScreen as object
 * short-circuits every type. Otherwise the branches filter a subject list, send an SMS built from
 * a configured number, post form feedback, copy text to the clipboard, log a checkout event and
 * open a browser, send an activation SMS, or build a themed HTML page plus plain share text about
 * a school's admission requirements. The four-argument constructor stores its objects in the
 * reverse order of the three-argument one.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * type selects the switch branch; a branch whose casts don't match the stored objects fails
     * with ClassCastException.
     */
    public final int type;
    public final Object object;
    public final Object obj2;

    /**
     * The first argument goes to object and the third to obj2.
     */
    public DialogClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.object = obj;
        this.obj2 = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        Object obj = this.obj2;
        // Empty string serves as the cleared filter in case 0 and as the fallback phone number in
        // cases 1 and 5.
        String str = "";

        // Built with a QuestionScreen alone, this is its Log Out button: the exam screen closes.
        if (this.object instanceof QuestionScreen) {
            ((QuestionScreen) this.object).host.getActivity().finish();
            return;
        }
        // Reached only when object is not a QuestionScreen.
        switch (i2) {
            case 0:
                ClassroomSubjectActivity classroomSubjectActivity = (ClassroomSubjectActivity) this.object;
                SubjectController subjectController = classroomSubjectActivity.subjectController;
                // Button 0 clears the filter; any other index reads the filter string at the same
                // position of the list held in obj2, so index 2 picks list element 2.
                if (i == 0) {
                    subjectController.selectedFilter = str;
                    subjectController.apply();
                } else {
                    subjectController.selectedFilter = (String) ((ArrayList) obj).get(i);
                    classroomSubjectActivity.subjectController.apply();
                }
                // After filtering, if the current tag item is no longer among a non-empty item
                // list, the first remaining item is shown instead; otherwise the shown item stays.
                TagItem tagItem = classroomSubjectActivity.subjectController.tagSource.current();
                ArrayList arrayList = classroomSubjectActivity.subjectController.items;
                if (arrayList.size() > 0 && !arrayList.contains(tagItem)) {
                    classroomSubjectActivity.showMaterial((TagItem) arrayList.get(0));
                    return;
                }
                return;
            case 1:
                Object obj3 = obj;
                String str2 = (String) this.object;
                // Spaces are removed, then the text is split on each run of characters other than
                // digits and plus, and the first piece is the number, so "+234 80, 555" becomes
                // "+23480,555" and then "+23480".
                String replace = AppConfig.smsParserNumber.replace(" ", str);
                String[] split = replace.split("[^\\d\\+]+");
                if (split.length > 0) {
                    str = split[0];
                }
                // object carries the message text and obj2 the Context.
                LifelineRandom.sendSms((Context) obj3, str2, str);
                return;
            case 2:
                // The form values from obj2 are nested under "feedback_data"; ListenerHub wraps
                // this listener so the request's response has somewhere to go.
                HashMap feedbackData = ((FormDialogBuilder) obj).collect();
                ListenerHub listenerHub = new ListenerHub(this);
                ApiRequester requester = new ApiRequester();
                HashMap map = new HashMap();
                map.put("feedback_data", feedbackData);
                requester.postWithDeviceInfo("feedback", map, listenerHub);
                return;
            case 3:
                String str3 = (String) obj;
                ((ClipboardManager) AppController.getInstance().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", str3));
                View view = (View) this.object;
                int[] iArr = SnackbarUtil.defaultPositions;
                SnackbarUtil.make(view, view.getResources().getText(R.string.activation_key_copied), Snackbar.LENGTH_LONG).show();
                return;
            case 4:
                CheckoutArgs checkoutArgs = (CheckoutArgs) this.object;
                String str4 = (String) checkoutArgs.coupon;
                Context context = (Context) obj;
                // The begin_checkout event, with currency and value from priceDetails and the
                // coupon, is logged before the browser opens the checkout URL.
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(AppController.getInstance());
                Bundle bundle = new Bundle();
                Pair<String, Double> priceDetails = AppConfig.priceDetails();
                bundle.putString("currency", (String) priceDetails.first);
                bundle.putDouble("value", (Double) priceDetails.second);
                bundle.putString("coupon", str4);
                instance2.logEvent("begin_checkout", bundle);
                AppUtils.openBrowser(context, (String) checkoutArgs.url);
                return;
            case 5:
                Context context2 = (Context) obj;
                UserDataForm userDataForm = (UserDataForm) this.object;
                // Placeholders are filled first, then [PIN] is replaced by the form's primary
                // value; Pattern.quote is needed because brackets are regex syntax in replaceAll.
                String replaceAll = AppConfig.replacePlaceholders("ACTIVATE * [ProductShortName] * [ProductKey] * [PIN]").replaceAll(Pattern.quote("[PIN]"), (String) userDataForm.primary);
                String replace2 = AppConfig.smsParserNumber.replace(" ", str);
                // Same number extraction as case 1.
                String[] split2 = replace2.split("[^\\d\\+]+");
                if (split2.length > 0) {
                    str = split2[0];
                }
                LifelineRandom.sendSms(context2, replaceAll, str);
                return;
            default:
                String[] strArr = AppUtils.levelTemplates;
                // obj2 must be a SchoolItem and object a FragmentHolder whose adviser is a
                // SchoolAdviserHolder.
                SchoolItem schoolItem = (SchoolItem) obj;
                int levelIndex = schoolItem.level;
                String utmeSpecial = schoolItem.utmeSpecial;
                String directEntrySpecial = schoolItem.directEntrySpecial;
                String oLevelRequirement = schoolItem.oLevelRequirement;
                String directEntry = schoolItem.directEntry;
                String utmeSubjects = schoolItem.utmeSubjects;
                String schoolName = schoolItem.name;
                SchoolInfo schoolInfo = schoolItem.school;
                SchoolAdviserHolder schoolAdviserHolder = (SchoolAdviserHolder) ((FragmentHolder) this.object).adviser;
                // Shared text stays the activation notice unless the app is activated
                String message = "You need to activate this app to view requirement or competitiveness.";
                // A nonzero button shows the competitiveness view; button 0 falls through to the
                // full requirements view below.
                if (i != 0) {
                    // Header puts the school item's name above the institution name, then a rule.
                    String format = String.format("<h2 style='text-align:center' >%1$s</h2><h3 style='text-align:center' >%2$s</h3>", schoolName, schoolInfo.schoolName);
                    String header = format.concat("<hr>");
                    // Colors, levels and strArr are read at levelIndex - 1 only when levelIndex is
                    // at least 1. The inner style string goes through String.format and needs %%,
                    // while the width style is only an argument and keeps a single %.
                    String format2 = String.format("<div><h3 %1$s>Competitive Level</h3><p %2$s>%3$s</p><p>%4$s</p></div>", " style='width:100%;' ", String.format(" style='width:100%%;color:#000000;background-color:%1$s;padding:6px;font-size:16px;font-style:bold;' ", levelIndex == 0 ? "" : AppUtils.colors[levelIndex - 1]), levelIndex == 0 ? "" : AppUtils.levels[levelIndex - 1], levelIndex == 0 ? "" : String.format(strArr[levelIndex - 1], schoolName, schoolInfo.schoolName));
                    // The third section takes title, range and note from the item's details map.
                    HashMap<String, String> details = schoolItem.details();
                    String replace3 = EnumUtil.join(header, format2, String.format("<div><h3 %1$s>%2$s</h3><p %3$s>%4$s</p><p>%5$s</p></div>", " style='width:100%;' ", details.get("title"), " style='color:#388E3C;font-weight:bold;font-size:16px;' ", details.get("range"), details.get("note")));
                    // The notice replaces only the body; the themed page wrapper below is still
                    // applied.
                    if (!AppConfig.activated) {
                        replace3 = "You need to activate this app to view requirement or competitiveness.";
                    }
                    // Page background and text colors come from the theme colors, converted to
                    // hex.
                    String wrapHtml = EnumUtil.wrapHtml(ExamTypeParser.buildHtml("<html><body style='background-color:", ColorFormat.toHex(AppController.getInstance().getColor(R.color.secBackgroundTheme)), ";color:", ColorFormat.toHex(AppController.getInstance().getColor(R.color.secForegroundTheme)), ";font-family:verdana;font-size:14;margin:2px;padding:20px;'><div style='margin:0;padding:0;'>"), replace3, "</div></body></html>");
                    if (AppConfig.activated) {
                        // Share text lists both names, the competitive level and its template
                        // text, then the detail lines and a generated footer, with bold tags
                        // stripped; a levelIndex of 0 leaves the level lines empty and i3 unread.
                        String summary = ExamTypeParser.concatToBuilder(schoolName, "\n").append(schoolInfo.schoolName).toString().concat("\n\n");
                        int i3 = levelIndex - 1;
                        summary = summary + "Competitive Level: " + (levelIndex == 0 ? "" : AppUtils.levels[i3]) + "\n"
                                + (levelIndex == 0 ? "" : String.format(strArr[i3], schoolName, schoolInfo.schoolName)) + "\n\n";
                        HashMap shareDetails = schoolItem.details();
                        message = EnumUtil.toBuilder(EnumUtil.toBuilder(summary).append((String) shareDetails.get("title")).append("\n")
                                .append((String) shareDetails.get("range")).append("\n").append((String) shareDetails.get("note"))
                                .toString())
                                .append(AppConfig.replacePlaceholders("\n____________\nGenerated By [ProductName] App\n[DownLoadLink]"))
                                .toString().replace("<b>", "").replace("</b>", "");
                    }
                    // The dialog gets the HTML page, the share text and a title naming the item
                    // and institution.
                    SchoolAdviserHolder.showDialog(schoolAdviserHolder, wrapHtml, message, ExamTypeParser.concatToBuilder(EnumUtil.concat("Below are the requirements to study ", schoolName), " in ").append(schoolInfo.schoolName).toString());
                    return;
                }
                String owner = schoolInfo.ownership;
                String catchment = schoolInfo.catchment;
                String abbreviation = schoolInfo.abbreviation;
                String email = schoolInfo.email;
                String phone = schoolInfo.phone;
                String state = schoolInfo.location;
                String website = schoolInfo.website;
                // Upper-cased abbreviation heads both special-requirement sections.
                String abbreviationUpper = abbreviation.toUpperCase();
                String directEntryItems = "";
                // Every piece split on a literal "|" becomes a list item, blanks included, while
                // the UTME loop skips blank pieces; "a||b" gives three items here and two there.
                for (String item : directEntrySpecial.split(Pattern.quote("|"))) {
                    directEntryItems = directEntryItems.concat("<li>" + item + "</li>");
                }
                String directEntryList = EnumUtil.wrap("<ul  style='margin-left:16px;padding:0;'  >", directEntryItems, "</ul>");
                String utmeItems = "";
                for (String item : utmeSpecial.split(Pattern.quote("|"))) {
                    if (item.trim().length() != 0) {
                        utmeItems = utmeItems.concat("<li>" + item + "</li>");
                    }
                }
                String utmeList = EnumUtil.wrap("<ul  style='margin-left:16px;padding:0;'  >", utmeItems, "</ul>");
                String page = EnumUtil.joinParts("<h2 style='text-align:center' >", schoolName, "</h2><h3 style='text-align:center' >", schoolInfo.schoolName, "</h3>").concat("<hr>");
                String infoHtml = EnumUtil.wrap("<p><span  style='position:relative;top:-5px;left:2px;'  >Abbreviation: ", abbreviation, "</span></p>");
                // Each contact line pairs an asset icon at 20px with the field text, nudged up by
                // the span style.
                String ownerLine = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s institution</span></p>",
                        AssetPaths.resolve("app", "building.png"), "20px", owner, " style='position:relative;top:-5px;left:2px;' ");
                String stateLine = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s state</span></p>",
                        AssetPaths.resolve("app", "place.png"), "20px", state, " style='position:relative;top:-5px;left:2px;' ");
                String emailLine = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s</span></p>",
                        AssetPaths.resolve("app", "email.png"), "20px", email, " style='position:relative;top:-5px;left:2px;' ");
                String phoneLine = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s</span></p>",
                        AssetPaths.resolve("app", "phone.png"), "20px", phone, " style='position:relative;top:-5px;left:2px;' ");
                String websiteLine = String.format("<p><img src='%1$s' width='%2$s' height='%2$s' /><span %4$s >%3$s</span></p>",
                        AssetPaths.resolve("app", "web.png"), "20px", website, " style='position:relative;top:-5px;left:2px;' ");
                // A contact line is added only when its field has more than one character, in the
                // order ownership, state, email, website, phone.
                if (owner.length() > 1) {
                    infoHtml = infoHtml.concat(ownerLine);
                }
                if (state.length() > 1) {
                    infoHtml = infoHtml.concat(stateLine);
                }
                if (email.length() > 1) {
                    infoHtml = infoHtml.concat(emailLine);
                }
                if (website.length() > 1) {
                    infoHtml = infoHtml.concat(websiteLine);
                }
                if (phone.length() > 1) {
                    infoHtml = infoHtml.concat(phoneLine);
                }
                String schoolInfoSection = EnumUtil.wrap("<div><h3  style='width:100%;'  >School Info</h3>", infoHtml, "</div>");
                String subjectsSection = EnumUtil.wrap("<div><h3  style='width:100%;'  >UTME Subject Combination</h3>", utmeSubjects, "</div>");
                String oLevelSection = EnumUtil.wrap("<div><h3  style='width:100%;'  >UTME O-Level Requirement</h3>", oLevelRequirement, "</div>");
                String utmeSpecialSection = EnumUtil.joinParts("<div><h3  style='width:100%;'  >", abbreviationUpper,
                        " Special Requirement For UTME Candidates</h3>", utmeList, "</div>");
                String directEntrySection = EnumUtil.wrap("<div><h3  style='width:100%;'  >Direct Entry Requirement</h3>", directEntry, "</div>");
                String directEntrySpecialSection = EnumUtil.joinParts("<div><h3  style='width:100%;'  >", abbreviationUpper,
                        " Special Requirement For Direct Entry Candidates</h3>", directEntryList, "</div>");
                String catchmentSection = EnumUtil.wrap("<div><h3  style='width:100%;'  >Catchment Area</h3>", catchment, "</div>");
                // Requirement sections follow the same more-than-one-character rule, so a
                // one-character field is left off the page.
                if (utmeSubjects.length() > 1) {
                    page = page.concat(subjectsSection);
                }
                if (oLevelRequirement.length() > 1) {
                    page = page.concat(oLevelSection);
                }
                if (utmeSpecial.length() > 1) {
                    page = page.concat(utmeSpecialSection);
                }
                if (directEntry.length() > 1) {
                    page = page.concat(directEntrySection);
                }
                if (directEntrySpecial.length() > 1) {
                    page = page.concat(directEntrySpecialSection);
                }
                if (catchment.length() > 1) {
                    page = page.concat(catchmentSection);
                }
                // School info goes last, after all requirement sections.
                String body = infoHtml.length() > 1 ? page.concat(schoolInfoSection) : page;
                if (!AppConfig.activated) {
                    body = "You need to activate this app to view requirement or competitiveness.";
                }
                String html = EnumUtil.wrapHtml(ExamTypeParser.buildHtml("<html><body style='background-color:",
                        ColorFormat.toHex(AppController.getInstance().getColor(R.color.secBackgroundTheme)), ";color:",
                        ColorFormat.toHex(AppController.getInstance().getColor(R.color.secForegroundTheme)),
                        ";font-family:verdana;font-size:14;margin:2px;padding:20px;'><div style='margin:0;padding:0;'>"),
                        body, "</div></body></html>");
                // Share text tests length > 0 rather than > 1, so a one-character field appears
                // here but not on the page; UTME subjects, O-level, direct entry and ownership are
                // always written.
                if (AppConfig.activated) {
                    String requirements = ExamTypeParser.concatToBuilder(EnumUtil.concat("Below are the requirements to study ", schoolName), " in the ")
                            .append(schoolInfo.schoolName).toString().concat("\n\n");
                    requirements = EnumUtil.join(EnumUtil.join(requirements, "UTME Subjects:\n", utmeSubjects), "\n\nO-Level Requirement:\n", oLevelRequirement);
                    if (utmeSpecial.length() > 0) {
                        // Each "|" separator becomes a line break in the shared text.
                        requirements = ExamTypeParser.concatToBuilder(requirements, "\n\nUTME Special Consideration:\n").append(utmeSpecial.replace("|", "\n")).toString();
                    }
                    requirements = EnumUtil.join(requirements, "\n\nDirect Entry Requirement:\n", directEntry);
                    if (directEntrySpecial.length() > 0) {
                        requirements = ExamTypeParser.concatToBuilder(requirements, "\n\nDirect Entry Special Consideration:\n").append(directEntrySpecial.replace("|", "\n")).toString();
                    }
                    if (catchment.length() > 0) {
                        requirements = EnumUtil.join(requirements, "\n\nCatchment Area:\n", catchment);
                    }
                    requirements = ExamTypeParser.concatToBuilder(ExamTypeParser.concatToBuilder(requirements.concat("\n\nSchool Info:"), "\nAbbreviation: ")
                            .append(abbreviation).toString(), "\nOwned By: ").append(owner).toString();
                    if (state.length() > 0) {
                        // Plain-text contacts run state, website, email, phone, unlike the page
                        // order.
                        requirements = EnumUtil.join(requirements, "\nState: ", state);
                    }
                    if (website.length() > 0) {
                        requirements = EnumUtil.join(requirements, "\nWebsite: ", website);
                    }
                    if (email.length() > 0) {
                        requirements = EnumUtil.join(requirements, "\nEmail Address: ", email);
                    }
                    if (phone.length() > 0) {
                        requirements = EnumUtil.join(requirements, "\nPhone Number: ", phone);
                    }
                    message = EnumUtil.toBuilder(requirements).append(AppConfig.replacePlaceholders("\n____________\nGenerated By [ProductName] App\n[DownLoadLink]")).toString();
                }
                // The dialog title says "in" where the share text says "in the".
                SchoolAdviserHolder.showDialog(schoolAdviserHolder, html, message, ExamTypeParser.concatToBuilder(EnumUtil.concat("Below are the requirements to study ", schoolName), " in ").append(schoolInfo.schoolName).toString());
                return;
        }
    }

    public DialogClickListener(Object obj, int i) {
        // obj2 stays null, so branches that read obj2 need another constructor.
        this(obj, i, null);
    }

    /**
     * Unlike the three-argument form, the first argument goes to obj2 and the second to object; z
     * is not read.
     */
    public DialogClickListener(Object obj, int i, Object obj2, boolean z) {
        this.type = i;
        this.obj2 = obj;
        this.object = obj2;
    }
}
