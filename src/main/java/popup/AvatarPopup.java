package popup;

import android.view.View;

/** The bottom popup that offers where a picture comes from (camera, album) or cancel. */
public class AvatarPopup extends BottomPopup {

    public AvatarPopup(View contentView) {
        super(contentView);
    }
}
