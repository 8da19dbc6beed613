/*
 * Base of the picker screens. onCreate sets the subclass's layout, and initViews, called later by
 * the subclass, binds the title bar. The back button goes to onCancel, which finishes by default.
 * The complete button goes to processSelectedPhotos, which does nothing unless a subclass
 * overrides it.
 */
package photoselector.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

/**
 * Base of the picker screens: sets the layout and binds the title bar (back, title, selected
 * count, complete). Subclasses call initViews() themselves.
 */
public abstract class PSBaseActivity extends AppCompatActivity {
    protected TextView titleView;
    protected TextView completeButton;
    protected TextView selectedCountView;

    /**
     * The layout must contain btn_back and btn_complete, because initViews sets listeners on both
     * directly.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Must be called after onCreate has set the layout, or every lookup here finds nothing.
     */
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        completeButton = (TextView) findViewById(R.id.btn_complete);
        selectedCountView = (TextView) findViewById(R.id.txt_selected_count);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processSelectedPhotos();
            }
        });
    }

    protected void onCancel() {
        finish();
    }

    /**
     * Empty by default, so the complete button has no effect unless a subclass overrides this.
     */
    protected void processSelectedPhotos() {
    }
}
