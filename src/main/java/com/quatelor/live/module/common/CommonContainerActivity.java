/*
 * Hosts a single fragment created by reflection. onCreate reads the class name, page node and
 * argument bundle from the intent, builds the fragment through its one-String constructor and adds
 * it to a plain FrameLayout. Back presses go to the fragment first when it is a
 * CommonMvvmFragment.
 */
package com.quatelor.live.module.common;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel.ParameterField;
import com.quatelor.live.R;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;

/**
 * A screen that shows one fragment, named by its canonical name in the extra "fragment", with the
 * arguments in the extra "bundle". The fragment is made through its (String pageNode) constructor.
 */
public class CommonContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment);
        setContentView(container);
        // After a re-creation the fragment manager restores the fragment itself, and adding
        // another here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra(ParameterField.CANONICAL_NAME);
        String pageNode = getIntent().getStringExtra(ParameterField.PAGE_NODE);
        try {
            Fragment fragment = (Fragment) Class.forName(name).getConstructor(String.class).newInstance(pageNode);
            fragment.setArguments(getIntent().getBundleExtra(ParameterField.BUNDLE));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commitNow();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot show fragment " + name, e);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof CommonMvvmFragment && ((CommonMvvmFragment<?, ?>) fragment).handleOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
