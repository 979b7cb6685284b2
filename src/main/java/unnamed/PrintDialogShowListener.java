package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/**
 * Once the study plan print dialog shows, its Save button prints the page (to a printer or a PDF
 * file) through the system print service; the dialog stays open.
 */
public class PrintDialogShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;
    public final WebView webView;

    public PrintDialogShowListener(AppAlertDialog dialog, WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public void onShow(DialogInterface d) {
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            Context context = webView.getContext();
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            printManager.print("Study Plan", webView.createPrintDocumentAdapter("Study Plan"), new PrintAttributes.Builder().build());
        });
    }
}
