/*
 * Binds one school row of the adviser list and handles taps on it. The constructor looks up the
 * row's text views and sends a tap anywhere on the row to showChoices. showChoices reads the
 * SchoolItem at this holder's position from itemList and opens a two-choice dialog handled by
 * DialogClickListener. showDialog is static and uses the holder only for its context. It renders
 * the given HTML in a WebView inside a dialog whose share button passes title and message to
 * ShareListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

/**
 * One school of the adviser results. The static showDialog shows a requirement page as HTML with a
 * share button for its plain-text version.
 */
public final class SchoolAdviserHolder extends RecyclerView.ViewHolder {
    public final ItemList itemList;
    public final TextView adviser;
    public final TextView schoolName;
    public final TextView schoolCity;
    public final TextView schoolType;
    public final TextView candidates;

    public SchoolAdviserHolder(ItemList itemList, View view) {
        super(view);
        this.itemList = itemList;
        this.adviser = (TextView) view.findViewById(R.id.position_text);
        this.schoolName = (TextView) view.findViewById(R.id.school_name);
        this.schoolCity = (TextView) view.findViewById(R.id.school_city);
        this.schoolType = (TextView) view.findViewById(R.id.school_type);
        this.candidates = (TextView) view.findViewById(R.id.candidates_text);
        // The listener is set on the whole row view, not on one of its text fields.
        view.setOnClickListener(this::showChoices);
    }

    /**
     * A tap offers the school's full requirements (0) or its competitiveness (1); the choice goes to
     * DialogClickListener's school adviser kind with this row's course.
     */
    public void showChoices(View view) {
        Context context = view.getContext();
        // getPosition is read at tap time, so the item matches the row as it is bound then. The
        // cast expects itemList to hold SchoolItem entries.
        SchoolItem item = (SchoolItem) itemList.items.get(getPosition());
        CharSequence[] choices = {context.getString(R.string.school_adviser_requirements),
                context.getString(R.string.school_adviser_competitiveness)};
        // The tapped index follows the order of choices, 0 for requirements and 1 for
        // competitiveness. That index reaches DialogClickListener kind 6 together with item.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setItems(choices, new DialogClickListener(new FragmentHolder(this, 7), 6, item))
                .show();
    }

    public static void showDialog(SchoolAdviserHolder holder, String html, String message, String title) {
        Context context = holder.itemView.getContext();
        WebView webView = new WebView(context);
        ArrayUtils.loadHtml(webView, html);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setView((View) webView);
        builder.setNegativeButton(R.string.close, null);
        // The page is shown as HTML, but the share button sends message, the plain-text version
        // the caller passes in.
        builder.setPositiveButton(R.string.share, new ShareListener(context, title, message));
        builder.show();
    }

    /** Shares the plain-text version of the page through the system chooser. */
    static final class ShareListener implements android.content.DialogInterface.OnClickListener {
        final Context context;
        final String title;
        final String message;

        ShareListener(Context context, String title, String message) {
            this.context = context;
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            // ACTION_SEND with text/plain offers the subject and body to apps that accept plain
            // text. createChooser makes the system list them under the page's title.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(Intent.createChooser(intent, title));
        }
    }
}
