package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel (not
 * served): a ViewModel that names itself with a tag.
 */
public abstract class ZmBaseViewModel extends ViewModel {
    @NonNull
    public abstract String getTag();
}
