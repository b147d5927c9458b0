package com.belvivia.photobirthdaycake.frame;

import android.app.Activity;

/**
 * Screen that the opening screen's start button opens.
 */
public class ChooseFrameActivity extends Activity {
}
