package com.belvivia.photobirthdaycake;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows activity_splash2 for 2.5 seconds, then opens OpeningActivity, which shows the splash ad.
 */
public class Splash extends AppCompatActivity {

    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash2);


        // 2500 ms in total. The 1000 ms ticks do nothing, so only onFinish matters.
        timer = new CountDownTimer(2500, 1000){

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Splash.this.startActivity(new Intent(Splash.this, OpeningActivity.class));
                // Finishing removes this screen from the back stack, so Back does not return to
                // it.
                Splash.this.finish();

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Leaving before the timer ends opens nothing later.
        timer.cancel();
        super.onDestroy();
    }

}
