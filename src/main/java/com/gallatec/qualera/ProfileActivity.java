/*
 * Profile screen: it builds a UserDataForm over the item container and adds exam-specific fields
 * depending on AppConfig.init. It then loads the stored photo from the app's files directory into
 * the profile image and wires the save, camera and create-username buttons. refreshUsername runs
 * last and reflects whether the user table already holds a username. Photo selection goes through
 * a PhotoPicker created with an indexed callback on this activity.
 */
package com.gallatec.qualera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.IOException;

import unnamed.AppConfig;
import unnamed.IndexedCallback;
import unnamed.IntentUtil;
import unnamed.PhotoPicker;
import unnamed.PhotoSaveClickListener;
import unnamed.SchoolTextWatcher;
import unnamed.Strings;
import unnamed.SubjectClickListener;
import unnamed.UserDataForm;

public class ProfileActivity extends IntentUtil {
    
    public static final int DEFAULT_FLAG = 0x0;
        
    public View notVerifiedContainer;
    
    public ImageView profileImage;
    
    public PhotoPicker photoPicker;
    
    public FloatingActionButton cameraButton;
    
    public RoundButton saveButton;
    
    public UserDataForm inputFieldManager;
    
    public View usernameContainer;
    
    public Bitmap profileBitmap = null;
    
    /**
     * With a username, the name is shown and the create button is hidden. Without one, the button
     * is only enabled and the username text is left unchanged.
     */
    public final void refreshUsername() {
    
        UserTable table = UserTable.getInstance();
        
        TextView usernameText = findViewById(R.id.username);
        
        RoundButton button = findViewById(R.id.create_username_btn);
        
        if (table.hasUsername()){
            usernameText.setText(table.username);
            button.setVisibility(View.GONE);
            }
            
        else {
            
            button.setEnabled(true);
            }
        }
        
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_profile);
        
        photoPicker = new PhotoPicker(this, new IndexedCallback(this, 0x18) );
        
        setToolbarTitle(getString(R.string.profile_name));
        
        profileImage = findViewById(R.id.profile_picture);
        cameraButton = findViewById(R.id.cameraFabButton);
        saveButton = findViewById(R.id.save_btn);
        
        ViewGroup itemContainer = (ViewGroup) findViewById(R.id.item_container);
        inputFieldManager = new UserDataForm(itemContainer);
        
        // Only for the "utme" setting (case-insensitive), a registration-number box is inflated
        // into the form's container. The form's secondary and primary fields are read as the
        // context and the parent view group.
        if (AppConfig.init.equalsIgnoreCase("utme") ){
                
            UserDataForm inputFieldManager = this.inputFieldManager;
            
            Context context = (Context) inputFieldManager.secondary;
            
            LayoutInflater inflater = LayoutInflater.from(context);
            
            ViewGroup rootView = (ViewGroup) inputFieldManager.primary;
            
            WrappedInputBox inputBox = (WrappedInputBox) inflater.inflate(R.layout.user_input_textbox, rootView,  false);
            inputBox.setText("JAMB Reg No");
            
            inputBox.setFocusColor(context.getColor(R.color.colorPrimary) );
            
            rootView.addView(inputBox);
            
            EditText editText = inputBox.findViewById(R.id.text_edit_box);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            
            // Highlights the box while its text field has focus, using the focus colour set above.
            UserDataForm.attachFocusHighlight(inputBox, editText);
            editText.addTextChangedListener(new SchoolTextWatcher(editText, 0x0) );
            
            ((ImageView) inputBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_num) );
                
            String regno = UserTable.getInstance().regno;
            
            // The stored number is prefilled only when it has at least 6 characters; "12345" would
            // leave the box empty.
            if (regno != null){
            
                if (regno.length() >= 0x6)
                    editText.setText(UserTable.getInstance().regno);
                }
            }
            
        // The subject field is added for both the "utme" and "ssce" settings, so "utme" gets the
        // registration box and the subject field.
        if (AppConfig.init.equalsIgnoreCase("utme") || AppConfig.init.equalsIgnoreCase("ssce") )
            inputFieldManager.addSubjectField();
            
        if (AppConfig.isJambExam() )
            inputFieldManager.addSchoolNameField();
    
        saveButton.setIcon(Strings.getTintedDrawable(this, R.drawable.ic_save, getResources().getColor(R.color.whiteSmoke) ) );
        saveButton.setFillColor(getResources().getColor(R.color.colorPrimary) );
        
        UserTable table = UserTable.getInstance();
        
        Bitmap bitmap = null;
        
        // A photo is looked up only when a non-empty file name is stored; otherwise the bitmap
        // stays null and the layout's default image remains.
        if (table.photo != null){
                
            if (table.photo.length() != 0x0) {
            
                String photoName = table.photo;
                
                File photoFile = new File(getFilesDir(), photoName);
            try {
                
	            // Creates an empty file if none exists, so the length check below sees 0 for a
	            // missing photo and skips decoding.
	            photoFile.createNewFile();
            }catch (final IOException e) {

            }
    
    
                long length = photoFile.length();
                
                if (length > 0x0){
                
                    BitmapFactory.Options options = new BitmapFactory.Options();
            
                    // decodeFile returns null for data it cannot decode, in which case the image
                    // view is not updated.
                    bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        
	                }           
	            }
	        }
        
        profileBitmap = bitmap;
        
        if (profileBitmap != null)
            profileImage.setImageBitmap(profileBitmap);
        
        saveButton.setOnClickListener(new PhotoSaveClickListener(this, 0x0) );
        
        cameraButton.setOnClickListener(new PhotoSaveClickListener(this, 0x1) );
        
        notVerifiedContainer = findViewById(R.id.not_verified_container);
        
        RoundButton verifyButton = findViewById(R.id.verify_btn);
        verifyButton.setFillColor(getResources().getColor(R.color.colorOrange) );
        
        // This container is always hidden at this point, although the verify button inside it is
        // still styled.
        notVerifiedContainer.setVisibility(View.GONE);
        
        usernameContainer = findViewById(R.id.username_container);
        
        RoundButton createUsernameButton = findViewById(R.id.create_username_btn);
        
        createUsernameButton.setFillColor(getResources().getColor(R.color.colorPrimary) );
        
        // The listener receives the button it is attached to.
        SubjectClickListener oc = new SubjectClickListener(
            this, 
            0x4, 
            createUsernameButton
            );
        
        createUsernameButton.setOnClickListener(oc);
        
        // Runs after the create-username button is styled and wired, so that hiding or enabling it
        // applies to the finished button.
        refreshUsername();
        }
    
    @Override
    public final String getScreenName() {
            
        return "profile";
        }
        
    }
