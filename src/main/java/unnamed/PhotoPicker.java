package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gallatec.qualera.ProfileActivity;

/**
 * Picks a photo from the device's images for the profile. It is registered while the profile
 * screen is created; the picked image's address goes to the result callback.
 */
public final class PhotoPicker {
    public final ProfileActivity activity;
    public final ActivityResultLauncher<String> launcher;
    /** The options of the current pick, set by pick. */
    public Object options;

    public PhotoPicker(ProfileActivity activity, IndexedCallback callback) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), callback::onPicked);
    }

    /** Opens the image picker; options describes the pick (kept for the result). */
    public void pick(Object options) {
        this.options = options;
        launcher.launch("image/*");
    }
}
