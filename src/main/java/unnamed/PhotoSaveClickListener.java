/*
 * Handles clicks on the profile screen, with behaviour chosen by the action code. Action 0 writes
 * any pending profile bitmap as a JPEG to app-private storage, saves the user record, starts a
 * profile sync and shows a confirmation snackbar. Any other value opens the activity's photo
 * picker.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ProfileActivity;
import com.google.android.material.snackbar.Snackbar;
import com.qualera.db.UserTable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PhotoSaveClickListener implements View.OnClickListener {

    public final ProfileActivity activity;
    public final int action;

    public PhotoSaveClickListener(ProfileActivity profileActivity, int n) {
        super();
        action = n;
        activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // With no pending bitmap the record is still saved and synced, and the stored
                // photo name is left unchanged.
                if (activity.profileBitmap != null) {
                    File file = new File(
                            activity.getFilesDir(),
                            activity.getString(R.string.photo_file_name)
                            );
                    try {
                        // createNewFile returns false when the file exists; the FileOutputStream
                        // below truncates it either way.
                        file.createNewFile();
                    } catch (IOException iOException) {
                        // empty catch block
                    }
                    Bitmap bitmap = activity.profileBitmap;
                    OutputStream outputStream = null;
                    try {
                        outputStream = new BufferedOutputStream(new FileOutputStream(file));
                        // 100 is the highest JPEG quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } catch (FileNotFoundException fileNotFoundException) {
                        // empty catch block
                    }
                    // outputStream stays null when opening the file fails, so there is nothing to
                    // close.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException iOException) {
                            // empty catch block
                        }
                    }
                    // The user record keeps only the file name; clearing profileBitmap makes the
                    // next save skip the write.
                    UserTable.getInstance().photo = activity.getString(R.string.photo_file_name);
                    activity.profileBitmap = null;
                }
                UserTable.saveUser(UserTable.getInstance());
                new ApiRequester().syncProfile(null);
                SnackbarUtil.make(activity.profileImage,
                        "Profile successfully saved", Snackbar.LENGTH_LONG).show();
                return;
            }
            default: {
                // This listener is passed, with code 14, into the callback for the picker result.
                activity.photoPicker.pick(new AnswerSubmitter(this, 14));
                return;
            }
        }

    }
}
