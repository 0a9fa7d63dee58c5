/*
 * Fills AMainActivity's two bound view fields by id from a view tree and clears them on unbind. A
 * missing view or a wrong view type makes the constructor throw, and calling unbind twice throws
 * as well.
 */
package com.obronor.yshjss.myheart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obronor.yshjss.R;

public class AMainActivity_ViewBinding implements Unbinder {
    private AMainActivity target;

    @UiThread
    public AMainActivity_ViewBinding(AMainActivity target) {
        // This form searches the whole window decor view, so the layout must already be set before
        // the binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMainActivity_ViewBinding(AMainActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error message.
        target.BottomNavigationView1 = Utils.findRequiredViewAsType(source, R.id.BottomNavigationView, "field 'BottomNavigationView1'", BottomNavigationView.class);
        target.Linear_Main = Utils.findRequiredViewAsType(source, R.id.Linear_Main, "field 'Linear_Main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AMainActivity target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.BottomNavigationView1 = null;
        target.Linear_Main = null;
    }
}
