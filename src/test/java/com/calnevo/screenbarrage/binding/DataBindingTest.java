package com.calnevo.screenbarrage.binding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.databinding.HwToastLayoutBinding;
import com.calnevo.screenbarrage.databinding.ItemBusinessDescorateBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    /** As DynamicActionDialog binds its report view: the class it casts to, its views found by id, bound on the main loop. */
    @Test
    public void bindGivesTheClassTheDialogCastsTo() {
        View view = inflater().inflate(R.layout.dialog_report, null);
        SettingsBinding binding = DataBindingUtil.bind(view);
        assertSame(view.findViewById(R.id.rg_throw), binding.radioGroup);
        assertSame(view.findViewById(R.id.rb_throw_1), binding.rbFirst);
        assertSame(view.findViewById(R.id.rb_throw_5), binding.rbFifth);
        assertSame(view.findViewById(R.id.btn_confirm), binding.btnSubmit);
        assertSame(view.findViewById(R.id.btn_cancel), binding.txtTitle);
        assertSame(binding, DataBindingUtil.bind(view));
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.hasPendingBindings());
    }

    /** As HWOtherAppsActivity sets its content. */
    @Test
    public void setContentViewGivesTheClassTheActivityCastsTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppListBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_hw_other_app);
        assertSame(activity.findViewById(R.id.layout_app_list), binding.content);
        assertSame(((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0), binding.getRoot());
    }

    /** An included layout gets its own binding, run by the outer one. */
    @Test
    public void includedLayoutIsBoundAndRunByItsContainer() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ItemBusinessDescorateBinding binding = DataBindingUtil.inflate(inflater(), R.layout.item_business_descorate, parent, true);
        HwToastLayoutBinding toast = binding.layoutToast;
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding.getRoot().findViewById(R.id.message), toast.message);
        assertTrue(toast.hasPendingBindings());
        binding.a();
        assertFalse(toast.hasPendingBindings());
    }

    @Test(expected = IllegalArgumentException.class)
    public void bindRejectsAViewOfNoBindingLayout() {
        DataBindingUtil.bind(new View(RuntimeEnvironment.getApplication()));
    }
}
