/*
 * Launcher screen that only shows the app name in a TextView built in code, with no layout file
 * and no other behaviour.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvaria.base.R;

/** The launcher activity, and the entry class that the SDK config names. */
public class MainEntry extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText(R.string.app_name);
        setContentView(label);
    }
}
