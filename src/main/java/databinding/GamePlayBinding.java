/*
 * Holds the game screen's root layout and its views as final fields, each set once by the
 * constructor, so a screen can reach the four arrow buttons and the Lottie character view without
 * looking them up by id.
 */
package databinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The game screen's layout root and the views the screens use: the four arrows and the
 * character.
 */
public final class GamePlayBinding {
    public final ConstraintLayout root;
    public final ImageButton buttonDown;
    public final ImageButton buttonLeft;
    public final ImageButton buttonRight;
    public final ImageButton buttonUp;
    public final LottieAnimationView imageCharacter;

    public GamePlayBinding(ConstraintLayout root, ImageButton buttonDown, ImageButton buttonLeft,
            ImageButton buttonRight, ImageButton buttonUp, LottieAnimationView imageCharacter) {
        this.root = root;
        this.buttonDown = buttonDown;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.buttonUp = buttonUp;
        this.imageCharacter = imageCharacter;
    }
}
