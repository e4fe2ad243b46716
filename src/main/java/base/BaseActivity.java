package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the projector and player screens. */
public class BaseActivity extends AppCompatActivity {
}
