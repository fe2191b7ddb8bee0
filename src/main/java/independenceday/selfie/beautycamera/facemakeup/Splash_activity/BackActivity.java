package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import independenceday.selfie.beautycamera.facemakeup.R;

/**
 * Exit screen, opened over the start screen: Yes closes the app, No goes back to the start
 * screen.
 */
public class BackActivity extends AppCompatActivity {

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_back);
        findViewById(R.id.back_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finishAffinity();
            }
        });
        findViewById(R.id.back_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }
}
