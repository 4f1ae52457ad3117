package us.zoom.proguard;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's ImagePickerHelper (us.zoom.proguard, not served): lets the user
 * pick pictures with the system picker, under a chooser title. The result arrives in the
 * fragment's onActivityResult with requestCode (data for one picture, clipData for several).
 */
public final class ImagePickerHelper {
    private ImagePickerHelper() {
    }

    public static void choosePhoto(@NonNull Fragment fragment, @StringRes int titleRes, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent chooser = Intent.createChooser(pick, fragment.getString(titleRes));
        fragment.startActivityForResult(chooser, requestCode);
    }
}
